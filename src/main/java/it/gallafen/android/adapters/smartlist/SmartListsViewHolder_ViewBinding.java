/*
 * Binding class for SmartListsViewHolder: the constructor looks up each required row view by id
 * and assigns it to the holder's fields, and unbind clears them again. Each binding can be unbound
 * once only.
 */
package it.gallafen.android.adapters.smartlist;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public class SmartListsViewHolder_ViewBinding implements Unbinder {
  private SmartListsViewHolder target;

  @UiThread
  public SmartListsViewHolder_ViewBinding(SmartListsViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not present in the row, and the field name in the
    // message shows which view is missing.
    target.container = Utils.findRequiredView(source, R.id.smart_list_selection_row_root, "field 'container'");
    // The "AsType" variants also check that the found view is of the given class, so a wrong view
    // type in the layout fails here rather than later.
    target.listName = Utils.findRequiredViewAsType(source, R.id.smart_list_selection_row_name, "field 'listName'", TextView.class);
    target.lastUpdated = Utils.findRequiredViewAsType(source, R.id.smart_list_selection_row_last_updated, "field 'lastUpdated'", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", ImageButton.class);
    target.duplicateButton = Utils.findRequiredViewAsType(source, R.id.duplicate_button, "field 'duplicateButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartListsViewHolder target = this.target;
    // A second unbind throws, because the target has already been set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first so the binding no longer keeps the holder reachable.
    this.target = null;

    target.container = null;
    target.listName = null;
    target.lastUpdated = null;
    target.deleteButton = null;
    target.duplicateButton = null;
  }
}

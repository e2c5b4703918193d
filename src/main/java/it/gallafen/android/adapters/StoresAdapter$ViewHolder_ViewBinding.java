/*
 * Fills the four view fields of a StoresAdapter row holder from a row view, and clears them again
 * on unbind. The image and address views may be absent from the layout and are then left null,
 * while distance and name must exist or binding fails.
 */
package it.gallafen.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public class StoresAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoresAdapter.ViewHolder target;

  public StoresAdapter$ViewHolder_ViewBinding(StoresAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.address = Utils.findOptionalViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    StoresAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.distance = null;
    target.address = null;
    target.name = null;
  }
}

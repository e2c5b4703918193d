/*
 * Binds and releases the text view of a StoreInfoWindowAdapter: the constructor looks the view up
 * in source by id and assigns it to the adapter's field, and unbind clears both references.
 */
package it.gallafen.android.widgets.maps;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public class StoreInfoWindowAdapter_ViewBinding implements Unbinder {
  private StoreInfoWindowAdapter target;

  public StoreInfoWindowAdapter_ViewBinding(StoreInfoWindowAdapter target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a TextView; the quoted field name appears in that
    // error.
    target.textview = Utils.findRequiredViewAsType(source, R.id.shop_info_window_textview, "field 'textview'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreInfoWindowAdapter target = this.target;
    // A second unbind fails loudly instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textview = null;
  }
}

/*
 * Copies the row views of a store availability holder from a source view into the holder's fields,
 * then nulls them again on unbind. The image and address lookups are optional, so those fields
 * stay null when the layout has no such id, while availability and store_name are required
 * lookups.
 */
package it.gallafen.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public class ProductAvailabilityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductAvailabilityAdapter.ViewHolder target;

  @UiThread
  public ProductAvailabilityAdapter$ViewHolder_ViewBinding(ProductAvailabilityAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.availability = Utils.findRequiredViewAsType(source, R.id.availability, "field 'availability'", TextView.class);
    target.address = Utils.findOptionalViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductAvailabilityAdapter.ViewHolder target = this.target;
    // unbind works only once: the first call drops target, so any later call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.availability = null;
    target.address = null;
    target.name = null;
  }
}

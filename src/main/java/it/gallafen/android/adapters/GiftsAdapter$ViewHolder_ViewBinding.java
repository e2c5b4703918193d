/*
 * Binds a GiftsAdapter.ViewHolder to one gift row by looking up each of its seven views by id in
 * the source view and casting it to the field's type; a missing id or a wrong type makes the
 * lookup throw. unbind nulls all seven fields and the target, so it works only once.
 */
package it.gallafen.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public class GiftsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftsAdapter.ViewHolder target;

  public GiftsAdapter$ViewHolder_ViewBinding(GiftsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.gift_row_container, "field 'container'", ConstraintLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.validity, "field 'validity'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.gift_brand, "field 'brand'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'name'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.gift_detail, "field 'detail'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftsAdapter.ViewHolder target = this.target;
    // A second call sees the target already cleared and throws instead of nulling fields on a
    // holder it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.image = null;
    target.value = null;
    target.validity = null;
    target.brand = null;
    target.name = null;
    target.detail = null;
  }
}

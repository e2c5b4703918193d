/*
 * Binds every view of a smart list product row onto the matching holder field by resource id, and
 * nulls them all on unbind. Each lookup is required, so a layout missing any of these ids fails
 * while the holder is being built, rather than leaving a null field for later binding code to hit.
 * Each binder serves exactly one holder, held in target.
 */
package it.gallafen.android.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public class SmartListProductsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SmartListProductsAdapter.ViewHolder target;

  @UiThread
  public SmartListProductsAdapter$ViewHolder_ViewBinding(SmartListProductsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run against source, the inflated row. Each description string names the field in the
    // error raised when its id is absent.
    target.smartListProductContainer = Utils.findRequiredViewAsType(source, R.id.smartlist_product_container, "field 'smartListProductContainer'", CardView.class);
    target.productContainer = Utils.findRequiredViewAsType(source, R.id.product_container, "field 'productContainer'", ConstraintLayout.class);
    target.productAmount = Utils.findRequiredViewAsType(source, R.id.product_amount, "field 'productAmount'", TextView.class);
    target.productBrand = Utils.findRequiredViewAsType(source, R.id.product_brand, "field 'productBrand'", TextView.class);
    // The description field is taken from the product_title id, not from an id matching its own
    // name.
    target.productDescription = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productDescription'", TextView.class);
    target.productDetail = Utils.findRequiredViewAsType(source, R.id.product_detail, "field 'productDetail'", TextView.class);
    target.productCheckedState = Utils.findRequiredViewAsType(source, R.id.product_checked_state, "field 'productCheckedState'", CheckBox.class);
    // productEdit is fetched without a type cast because the holder declares it as a plain View,
    // so any widget may fill it.
    target.productEdit = Utils.findRequiredView(source, R.id.product_edit, "field 'productEdit'");
    target.moveHint = Utils.findRequiredViewAsType(source, R.id.product_move_hint_icon, "field 'moveHint'", ImageView.class);
    target.removeButton = Utils.findRequiredViewAsType(source, R.id.remove_button, "field 'removeButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartListProductsAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartListProductContainer = null;
    target.productContainer = null;
    target.productAmount = null;
    target.productBrand = null;
    target.productDescription = null;
    target.productDetail = null;
    target.productCheckedState = null;
    target.productEdit = null;
    target.moveHint = null;
    target.removeButton = null;
  }
}

/*
 * Fills the four views of a query result row into the holder by resource id, and nulls them again
 * on unbind. Every lookup is required, so a row layout lacking any of these ids fails when the
 * holder is built.
 */
package it.gallafen.android.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public class SmartListQueryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SmartListQueryAdapter.ViewHolder target;

  @UiThread
  public SmartListQueryAdapter$ViewHolder_ViewBinding(SmartListQueryAdapter.ViewHolder target, View source) {
    // target is kept so that unbind can later clear the same holder.
    this.target = target;

    target.productContainer = Utils.findRequiredViewAsType(source, R.id.product_container, "field 'productContainer'", ConstraintLayout.class);
    target.productBrand = Utils.findRequiredViewAsType(source, R.id.product_brand, "field 'productBrand'", TextView.class);
    // The description field is read from the product_title id.
    target.productDescription = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productDescription'", TextView.class);
    target.productDetail = Utils.findRequiredViewAsType(source, R.id.product_detail, "field 'productDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartListQueryAdapter.ViewHolder target = this.target;
    // Once target is cleared, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productContainer = null;
    target.productBrand = null;
    target.productDescription = null;
    target.productDetail = null;
  }
}

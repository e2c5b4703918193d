/*
 * Connects each field of a cart row holder to its view, following ButterKnife's binding pattern.
 * The constructor looks up every view by id inside the inflated row, casts it to the field's type
 * and assigns it to the holder, failing at once if a required id is missing from the layout.
 * unbind() clears all those fields and can run only once per binding.
 */
package it.gallafen.android.activities.selfscanning.cart.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import it.gallafen.android.R;

public final class SelfScanningProductsCartAdapter$SelfScanningProductViewHolder_ViewBinding implements Unbinder {

    /**
     * Kept so unbind() can reach the holder; a null value marks the bindings as already cleared.
     */
    private SelfScanningProductsCartAdapter.SelfScanningProductViewHolder target;

    public SelfScanningProductsCartAdapter$SelfScanningProductViewHolder_ViewBinding(SelfScanningProductsCartAdapter.SelfScanningProductViewHolder target, View view) {
        this.target = target;

        // CONTAINER VARIABLE
        target.baseContainer         = Utils.findRequiredViewAsType(view, R.id.sf_product_row_base_container, "field 'baseContainer'", MaterialCardView.class);

        // PRODUCT VARIABLE
        target.productAmount      = Utils.findRequiredViewAsType(view, R.id.product_amount, "field 'productAmount'", TextView.class);
        target.productDescription =  Utils.findRequiredViewAsType(view, R.id.product_description, "field 'productDescription'", TextView.class);
        target.productPrice       = Utils.findRequiredViewAsType(view, R.id.product_price, "field 'productPrice'", TextView.class);

        // PROMOTION VARIABLE
        target.promotionRowContainer = Utils.findRequiredViewAsType(view, R.id.promotion_row_container, "field 'promotionRowContainer'", LinearLayout.class);
        target.promotionDescription  = Utils.findRequiredViewAsType(view, R.id.promotion_description, "field 'promotionDescription'", TextView.class);
        target.promotionValue        = Utils.findRequiredViewAsType(view, R.id.promotion_value, "field 'promotionValue'", TextView.class);
        target.promotionValidity     = Utils.findRequiredViewAsType(view, R.id.promotion_validity, "field 'promotionValidity'", TextView.class);
    }

    @Override
    public void unbind() {
        SelfScanningProductsCartAdapter.SelfScanningProductViewHolder target = this.target;
        // A second unbind() finds target null and throws, so each binding instance supports
        // exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so even a failure below leaves
        // this binding marked as cleared.
        this.target = null;

        // CONTAINER VARIABLE
        target.baseContainer = null;

        // PRODUCT VARIABLE
        target.productAmount = null;
        target.productDescription = null;
        target.productPrice = null;

        // PROMOTION VARIABLE
        target.promotionRowContainer = null;
        target.promotionDescription = null;
        target.promotionValue = null;
        target.promotionValidity = null;
    }
}

/*
 * Binds the self-scanning product detail dialog layout to typed fields, so callers reach its
 * buttons, price texts and containers without looking each one up again. Callers either inflate
 * the layout with one of the two inflate methods or hand an already inflated root to bind. Both
 * paths end in bind, which finds each required child by ID, fails on the first one that is absent,
 * and otherwise passes all of them to the private constructor. The resulting object holds only
 * final references and no other state, and getRoot returns the same root view that bind received.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.gallafen.android.R;

/**
 * The view binding class for the self-scanning product detail dialog layout.
 */
@SuppressWarnings("all")
public final class SelfScanningProductDetailDialogBinding implements ViewBinding {

    /**
     * Root of the bound hierarchy, stored as a RelativeLayout because bind casts the view it
     * receives to that type; getRoot returns it unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton buyUpdateButton;

    @NonNull
    public final FloatingActionButton closeDialogButton;

    @NonNull
    public final MaterialButton deleteButton;

    @NonNull
    public final MaterialButton expiringPromotionButton;

    /**
     * Typed as a MaterialCardView, as is plusButton, although the name says button. Code that
     * needs Button methods cannot use these fields directly. The layout must keep a card view, or
     * a subclass of one, at these IDs, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MaterialCardView minusButton;

    @NonNull
    public final MaterialCardView plusButton;

    @NonNull
    public final TextView productAmount;

    @NonNull
    public final LinearLayout productAmountContainer;

    @NonNull
    public final TextView productBarcode;

    @NonNull
    public final TextView productDescription;

    @NonNull
    public final TextView productPromotionRowNetPrice;

    @NonNull
    public final TextView productRemoveLabel;

    @NonNull
    public final TextView productRowGrossPrice;

    @NonNull
    public final TextView productRowPrice;

    @NonNull
    public final TextView productUnitPrice;

    @NonNull
    public final LinearLayout promotionContainer;

    @NonNull
    public final LinearLayout quantityInfoContainer;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every parameter
     * after checking each lookup; the fields therefore never hold null.
     */
    private SelfScanningProductDetailDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton buyUpdateButton,
            @NonNull FloatingActionButton closeDialogButton,
            @NonNull MaterialButton deleteButton,
            @NonNull MaterialButton expiringPromotionButton,
            @NonNull MaterialCardView minusButton, @NonNull MaterialCardView plusButton,
            @NonNull TextView productAmount, @NonNull LinearLayout productAmountContainer,
            @NonNull TextView productBarcode, @NonNull TextView productDescription,
            @NonNull TextView productPromotionRowNetPrice, @NonNull TextView productRemoveLabel,
            @NonNull TextView productRowGrossPrice, @NonNull TextView productRowPrice,
            @NonNull TextView productUnitPrice, @NonNull LinearLayout promotionContainer,
            @NonNull LinearLayout quantityInfoContainer) {
        // Plain assignments in parameter order. Adding a view means adding a field, a parameter,
        // an assignment here and a lookup in bind, all kept in the same order.
        this.rootView = rootView;
        this.buyUpdateButton = buyUpdateButton;
        this.closeDialogButton = closeDialogButton;
        this.deleteButton = deleteButton;
        this.expiringPromotionButton = expiringPromotionButton;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.productAmount = productAmount;
        this.productAmountContainer = productAmountContainer;
        this.productBarcode = productBarcode;
        this.productDescription = productDescription;
        this.productPromotionRowNetPrice = productPromotionRowNetPrice;
        this.productRemoveLabel = productRemoveLabel;
        this.productRowGrossPrice = productRowGrossPrice;
        this.productRowPrice = productRowPrice;
        this.productUnitPrice = productUnitPrice;
        this.promotionContainer = promotionContainer;
        this.quantityInfoContainer = quantityInfoContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes in the XML get no LayoutParams
     * from a parent until the caller adds the view somewhere.
     */
    @NonNull
    public static SelfScanningProductDetailDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfScanningProductDetailDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, even when attachToParent is true. When told to attach,
        // LayoutInflater.inflate returns the parent rather than the new view, and bind needs the
        // inflated root. Passing the parent still lets the inflater build LayoutParams of the
        // parent's type.
        View root = inflater.inflate(R.layout.self_scanning_product_detail_dialog, parent, false);
        // Attaching is done by hand instead; with attachToParent true and a null parent, this call
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is already attached when bind runs, so a lookup failure leaves it inside the
        // parent.
        return bind(root);
    }

    @NonNull
    public static SelfScanningProductDetailDialogBinding bind(@NonNull View rootView) {
        // id is updated before each lookup to the resource being searched; the error path reports
        // missingId, the field name, instead.
        int id;
        String missingId;
        // Labeled block: each failed lookup sets missingId and breaks out to the throw below. When
        // all lookups succeed, the return inside the block exits the method, so the throw runs
        // only after a break.
        missingId: {
            // Lookups run in field order and stop at the first null, so only one missing view is
            // ever reported. findViewById also checks rootView itself, not only its descendants.
            id = R.id.buy_update_button;
            MaterialButton buyUpdateButton = rootView.findViewById(id);
            if (buyUpdateButton == null) {
                missingId = "buyUpdateButton";
                break missingId;
            }

            id = R.id.close_dialog_button;
            FloatingActionButton closeDialogButton = rootView.findViewById(id);
            if (closeDialogButton == null) {
                missingId = "closeDialogButton";
                break missingId;
            }

            id = R.id.delete_button;
            MaterialButton deleteButton = rootView.findViewById(id);
            if (deleteButton == null) {
                missingId = "deleteButton";
                break missingId;
            }

            id = R.id.expiring_promotion_button;
            MaterialButton expiringPromotionButton = rootView.findViewById(id);
            if (expiringPromotionButton == null) {
                missingId = "expiringPromotionButton";
                break missingId;
            }

            id = R.id.minus_button;
            MaterialCardView minusButton = rootView.findViewById(id);
            if (minusButton == null) {
                missingId = "minusButton";
                break missingId;
            }

            id = R.id.plus_button;
            MaterialCardView plusButton = rootView.findViewById(id);
            if (plusButton == null) {
                missingId = "plusButton";
                break missingId;
            }

            id = R.id.product_amount;
            TextView productAmount = rootView.findViewById(id);
            if (productAmount == null) {
                missingId = "productAmount";
                break missingId;
            }

            id = R.id.product_amount_container;
            LinearLayout productAmountContainer = rootView.findViewById(id);
            if (productAmountContainer == null) {
                missingId = "productAmountContainer";
                break missingId;
            }

            id = R.id.product_barcode;
            TextView productBarcode = rootView.findViewById(id);
            if (productBarcode == null) {
                missingId = "productBarcode";
                break missingId;
            }

            id = R.id.product_description;
            TextView productDescription = rootView.findViewById(id);
            if (productDescription == null) {
                missingId = "productDescription";
                break missingId;
            }

            id = R.id.product_promotion_row_net_price;
            TextView productPromotionRowNetPrice = rootView.findViewById(id);
            if (productPromotionRowNetPrice == null) {
                missingId = "productPromotionRowNetPrice";
                break missingId;
            }

            id = R.id.product_remove_label;
            TextView productRemoveLabel = rootView.findViewById(id);
            if (productRemoveLabel == null) {
                missingId = "productRemoveLabel";
                break missingId;
            }

            id = R.id.product_row_gross_price;
            TextView productRowGrossPrice = rootView.findViewById(id);
            if (productRowGrossPrice == null) {
                missingId = "productRowGrossPrice";
                break missingId;
            }

            id = R.id.product_row_price;
            TextView productRowPrice = rootView.findViewById(id);
            if (productRowPrice == null) {
                missingId = "productRowPrice";
                break missingId;
            }

            id = R.id.product_unit_price;
            TextView productUnitPrice = rootView.findViewById(id);
            if (productUnitPrice == null) {
                missingId = "productUnitPrice";
                break missingId;
            }

            id = R.id.promotion_container;
            LinearLayout promotionContainer = rootView.findViewById(id);
            if (promotionContainer == null) {
                missingId = "promotionContainer";
                break missingId;
            }

            id = R.id.quantity_info_container;
            LinearLayout quantityInfoContainer = rootView.findViewById(id);
            if (quantityInfoContainer == null) {
                missingId = "quantityInfoContainer";
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a
            // RelativeLayout, for instance when bind is given some view other than the dialog's
            // root.
            return new SelfScanningProductDetailDialogBinding((RelativeLayout) rootView,
                    buyUpdateButton, closeDialogButton, deleteButton, expiringPromotionButton,
                    minusButton, plusButton, productAmount, productAmountContainer, productBarcode,
                    productDescription, productPromotionRowNetPrice, productRemoveLabel,
                    productRowGrossPrice, productRowPrice, productUnitPrice, promotionContainer,
                    quantityInfoContainer);
        }
        // Example: a root whose subtree lacks product_barcode passes the first eight lookups and
        // then fails with the message "Missing required view with ID: productBarcode", which is
        // the field name rather than the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

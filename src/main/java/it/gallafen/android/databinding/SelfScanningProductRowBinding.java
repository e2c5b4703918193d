/*
 * Binds the self-scanning product row layout, rooted in a MaterialCardView, to its amount,
 * description and price texts and a base container card. The inflate overloads inflate the row and
 * delegate to bind. bind resolves each child by ID in a fixed order, stops with an exception at
 * the first missing one, and otherwise wraps them in an object holding only final references.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import it.gallafen.android.R;

/**
 * The view binding class for the self-scanning product row layout.
 */
@SuppressWarnings("all")
public final class SelfScanningProductRowBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView productAmount;

    @NonNull
    public final TextView productDescription;

    @NonNull
    public final TextView productPrice;

    /**
     * Same type as the root. Since findViewById checks the view it is called on before its
     * children, this field is the root itself whenever the root carries
     * sf_product_row_base_container.
     */
    @NonNull
    public final MaterialCardView sfProductRowBaseContainer;

    private SelfScanningProductRowBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView productAmount, @NonNull TextView productDescription,
            @NonNull TextView productPrice, @NonNull MaterialCardView sfProductRowBaseContainer) {
        this.rootView = rootView;
        this.productAmount = productAmount;
        this.productDescription = productDescription;
        this.productPrice = productPrice;
        this.sfProductRowBaseContainer = sfProductRowBaseContainer;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfScanningProductRowBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfScanningProductRowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so bind receives the row and not the parent; the parent is still
        // passed so the row's layout attributes become LayoutParams of the parent's type.
        View root = inflater.inflate(R.layout.self_scanning_product_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfScanningProductRowBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // The break targets the throw after the block. productAmount is checked first, so a row
        // lacking both product_amount and product_price reports only productAmount.
        missingId: {
            id = R.id.product_amount;
            TextView productAmount = rootView.findViewById(id);
            if (productAmount == null) {
                missingId = "productAmount";
                break missingId;
            }

            id = R.id.product_description;
            TextView productDescription = rootView.findViewById(id);
            if (productDescription == null) {
                missingId = "productDescription";
                break missingId;
            }

            id = R.id.product_price;
            TextView productPrice = rootView.findViewById(id);
            if (productPrice == null) {
                missingId = "productPrice";
                break missingId;
            }

            id = R.id.sf_product_row_base_container;
            MaterialCardView sfProductRowBaseContainer = rootView.findViewById(id);
            if (sfProductRowBaseContainer == null) {
                missingId = "sfProductRowBaseContainer";
                break missingId;
            }

            // Casting the root to MaterialCardView throws ClassCastException when bind is handed a
            // view of another type.
            return new SelfScanningProductRowBinding((MaterialCardView) rootView, productAmount,
                    productDescription, productPrice, sfProductRowBaseContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a search-result product row: brand, detail and title TextViews plus a ConstraintLayout
 * container, under a CardView root. The four IDs are the same ones SmartlistProductRowBinding
 * reads, but they are resolved in R.layout.smartlist_query_product_row. inflate builds that tree
 * and hands it to bind. bind looks up the four views in order and throws a NullPointerException
 * naming the first absent one.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class SmartlistQueryProductRowBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView productBrand;

    /**
     * Must be a ConstraintLayout under product_container, or the cast in bind throws a
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout productContainer;

    @NonNull
    public final TextView productDetail;

    @NonNull
    public final TextView productTitle;

    /**
     * Three parameters are TextViews and follow alphabetical field order. The call in bind must
     * keep that order, since a swap among them would still compile.
     */
    private SmartlistQueryProductRowBinding(@NonNull CardView rootView,
            @NonNull TextView productBrand, @NonNull ConstraintLayout productContainer,
            @NonNull TextView productDetail, @NonNull TextView productTitle) {
        this.rootView = rootView;
        this.productBrand = productBrand;
        this.productContainer = productContainer;
        this.productDetail = productDetail;
        this.productTitle = productTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartlistQueryProductRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartlistQueryProductRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation only borrows the parent's layout parameters. The row is added to the parent by
        // hand when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.smartlist_query_product_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartlistQueryProductRowBinding bind(@NonNull View rootView) {
        // Each lookup records the name of the view it expects, reported if it is missing.
        String missingName;
        // The block exits at the first null, and missingName holds that view's field name. For
        // example, if product_detail is missing, the message ends in productDetail and
        // product_title is never searched.
        missingId: {
            missingName = "productBrand";
            TextView productBrand = (TextView) rootView.findViewById(R.id.product_brand);
            if (productBrand == null) {
                break missingId;
            }

            missingName = "productContainer";
            ConstraintLayout productContainer = (ConstraintLayout) rootView.findViewById(R.id.product_container);
            if (productContainer == null) {
                break missingId;
            }

            missingName = "productDetail";
            TextView productDetail = (TextView) rootView.findViewById(R.id.product_detail);
            if (productDetail == null) {
                break missingId;
            }

            missingName = "productTitle";
            TextView productTitle = (TextView) rootView.findViewById(R.id.product_title);
            if (productTitle == null) {
                break missingId;
            }

            // The root must be a CardView, matching the type getRoot returns.
            return new SmartlistQueryProductRowBinding((CardView) rootView, productBrand,
                    productContainer, productDetail, productTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

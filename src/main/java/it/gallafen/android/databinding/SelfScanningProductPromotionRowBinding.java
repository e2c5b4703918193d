/*
 * Binds the self-scanning promotion row layout, whose root is a LinearLayout, to four typed child
 * views. Both inflate methods end in bind, which looks up the description, row container, validity
 * and value views by ID. It throws on the first absent one and otherwise builds an immutable
 * holder whose getRoot returns the root it was given.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

/**
 * The view binding class for the self-scanning product promotion row layout.
 */
@SuppressWarnings("all")
public final class SelfScanningProductPromotionRowBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView promotionDescription;

    /**
     * Found by ID at or below the root; because findViewById also matches the view it is called
     * on, this may be the same object as rootView if the root carries promotion_row_container.
     */
    @NonNull
    public final LinearLayout promotionRowContainer;

    @NonNull
    public final TextView promotionValidity;

    @NonNull
    public final TextView promotionValue;

    private SelfScanningProductPromotionRowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView promotionDescription,
            @NonNull LinearLayout promotionRowContainer, @NonNull TextView promotionValidity,
            @NonNull TextView promotionValue) {
        this.rootView = rootView;
        this.promotionDescription = promotionDescription;
        this.promotionRowContainer = promotionRowContainer;
        this.promotionValidity = promotionValidity;
        this.promotionValue = promotionValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfScanningProductPromotionRowBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfScanningProductPromotionRowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the call returns the new row rather than the parent, then
        // adds it by hand. attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.self_scanning_product_promotion_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfScanningProductPromotionRowBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Each failed lookup breaks to the throw with the field name. For example, a row missing
        // promotion_validity passes the first two lookups and throws "Missing required view with
        // ID: promotionValidity".
        missingId: {
            id = R.id.promotion_description;
            TextView promotionDescription = rootView.findViewById(id);
            if (promotionDescription == null) {
                missingId = "promotionDescription";
                break missingId;
            }

            id = R.id.promotion_row_container;
            LinearLayout promotionRowContainer = rootView.findViewById(id);
            if (promotionRowContainer == null) {
                missingId = "promotionRowContainer";
                break missingId;
            }

            id = R.id.promotion_validity;
            TextView promotionValidity = rootView.findViewById(id);
            if (promotionValidity == null) {
                missingId = "promotionValidity";
                break missingId;
            }

            id = R.id.promotion_value;
            TextView promotionValue = rootView.findViewById(id);
            if (promotionValue == null) {
                missingId = "promotionValue";
                break missingId;
            }

            // The cast fails with ClassCastException if the view passed to bind is not a
            // LinearLayout.
            return new SelfScanningProductPromotionRowBinding((LinearLayout) rootView,
                    promotionDescription, promotionRowContainer, promotionValidity, promotionValue);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

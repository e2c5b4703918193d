/*
 * Binds one product row card: twelve views including text fields, a checkbox, separators, an edit
 * view, a move-hint icon and a remove ImageButton, under a CardView root. inflate creates the tree
 * from R.layout.smartlist_product_row and passes it to bind. bind looks up all twelve in a fixed
 * order and constructs the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing field.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class SmartlistProductRowBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView productAmount;

    @NonNull
    public final TextView productBrand;

    /**
     * Typed as plain View and looked up without a cast, so any view type under this ID is
     * accepted. The same holds for productCheckedSeparator and productEdit.
     */
    @NonNull
    public final View productButtonSeparator;

    @NonNull
    public final View productCheckedSeparator;

    @NonNull
    public final CheckBox productCheckedState;

    @NonNull
    public final ConstraintLayout productContainer;

    @NonNull
    public final TextView productDetail;

    @NonNull
    public final View productEdit;

    @NonNull
    public final ImageView productMoveHintIcon;

    @NonNull
    public final TextView productTitle;

    /**
     * An ImageButton here, while the detail dialog binding reads the same ID as a RelativeLayout;
     * each binding searches only its own tree.
     */
    @NonNull
    public final ImageButton removeButton;

    /**
     * Also a CardView, like the root. findViewById matches the view it is called on as well, so if
     * the root carries this ID, this field is the root itself.
     */
    @NonNull
    public final CardView smartlistProductContainer;

    /**
     * Parameters follow alphabetical field order, the same order as the call in bind. The three
     * plain View parameters are interchangeable at compile time, as are the four TextViews, so a
     * swap would mis-wire fields without an error.
     */
    private SmartlistProductRowBinding(@NonNull CardView rootView,
            @NonNull TextView productAmount, @NonNull TextView productBrand,
            @NonNull View productButtonSeparator, @NonNull View productCheckedSeparator,
            @NonNull CheckBox productCheckedState, @NonNull ConstraintLayout productContainer,
            @NonNull TextView productDetail, @NonNull View productEdit,
            @NonNull ImageView productMoveHintIcon, @NonNull TextView productTitle,
            @NonNull ImageButton removeButton, @NonNull CardView smartlistProductContainer) {
        this.rootView = rootView;
        this.productAmount = productAmount;
        this.productBrand = productBrand;
        this.productButtonSeparator = productButtonSeparator;
        this.productCheckedSeparator = productCheckedSeparator;
        this.productCheckedState = productCheckedState;
        this.productContainer = productContainer;
        this.productDetail = productDetail;
        this.productEdit = productEdit;
        this.productMoveHintIcon = productMoveHintIcon;
        this.productTitle = productTitle;
        this.removeButton = removeButton;
        this.smartlistProductContainer = smartlistProductContainer;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartlistProductRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartlistProductRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so inflate returns the row card itself and the
        // parent only supplies layout parameters. It is added to the parent afterwards, only when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.smartlist_product_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartlistProductRowBinding bind(@NonNull View rootView) {
        // Each lookup records the name of the view it expects, reported if it is missing.
        String missingName;
        // Each lookup names its field before searching, and the block exits at the first null. For
        // example, with product_edit missing, the message ends in productEdit, and the later
        // lookups for the icon, title, remove button and container never run.
        missingId: {
            missingName = "productAmount";
            TextView productAmount = (TextView) rootView.findViewById(R.id.product_amount);
            if (productAmount == null) {
                break missingId;
            }

            missingName = "productBrand";
            TextView productBrand = (TextView) rootView.findViewById(R.id.product_brand);
            if (productBrand == null) {
                break missingId;
            }

            missingName = "productButtonSeparator";
            // No cast is applied, so this lookup fails only when the ID is absent, never because
            // of a type mismatch.
            View productButtonSeparator = rootView.findViewById(R.id.product_button_separator);
            if (productButtonSeparator == null) {
                break missingId;
            }

            missingName = "productCheckedSeparator";
            View productCheckedSeparator = rootView.findViewById(R.id.product_checked_separator);
            if (productCheckedSeparator == null) {
                break missingId;
            }

            missingName = "productCheckedState";
            CheckBox productCheckedState = (CheckBox) rootView.findViewById(R.id.product_checked_state);
            if (productCheckedState == null) {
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

            missingName = "productEdit";
            View productEdit = rootView.findViewById(R.id.product_edit);
            if (productEdit == null) {
                break missingId;
            }

            missingName = "productMoveHintIcon";
            ImageView productMoveHintIcon = (ImageView) rootView.findViewById(R.id.product_move_hint_icon);
            if (productMoveHintIcon == null) {
                break missingId;
            }

            missingName = "productTitle";
            TextView productTitle = (TextView) rootView.findViewById(R.id.product_title);
            if (productTitle == null) {
                break missingId;
            }

            missingName = "removeButton";
            ImageButton removeButton = (ImageButton) rootView.findViewById(R.id.remove_button);
            if (removeButton == null) {
                break missingId;
            }

            missingName = "smartlistProductContainer";
            CardView smartlistProductContainer = (CardView) rootView.findViewById(R.id.smartlist_product_container);
            if (smartlistProductContainer == null) {
                break missingId;
            }

            // The root is cast to CardView only after all twelve lookups pass.
            return new SmartlistProductRowBinding((CardView) rootView, productAmount, productBrand,
                    productButtonSeparator, productCheckedSeparator, productCheckedState,
                    productContainer, productDetail, productEdit, productMoveHintIcon,
                    productTitle, removeButton, smartlistProductContainer);
        }
        // The message names the field, not the resource ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

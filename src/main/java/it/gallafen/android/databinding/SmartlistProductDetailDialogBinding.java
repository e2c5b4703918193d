/*
 * Binds the product detail dialog: fifteen views covering buttons, containers, image, text and a
 * progress bar, held with a FrameLayout root. inflate builds the tree from
 * R.layout.smartlist_product_detail_dialog and passes it to bind. bind looks up all fifteen in a
 * fixed order and constructs the binding only when every one is found. On the first absent view it
 * throws a NullPointerException naming that field.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class SmartlistProductDetailDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button addToListButton;

    @NonNull
    public final LinearLayout addToListContainer;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final LinearLayout contentMain;

    @NonNull
    public final ImageButton exitButton;

    @NonNull
    public final LinearLayout modifyContainer;

    @NonNull
    public final ImageButton productAddButton;

    @NonNull
    public final TextView productAmount;

    @NonNull
    public final TextView productBarcode;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final ImageButton productRemoveButton;

    @NonNull
    public final TextView productTitle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView recyclerIco;

    /**
     * Typed as RelativeLayout, so only View and ViewGroup methods are available on it, not Button
     * ones. SmartlistProductRowBinding has a field of the same name typed ImageButton for the same
     * ID, and this works because each binding searches only its own tree.
     */
    @NonNull
    public final RelativeLayout removeButton;

    /**
     * Parameters come in alphabetical order of field name, matching the call at the end of bind.
     * Several share a type, such as the two Buttons, the three ImageButtons, the three
     * LinearLayouts and the four TextViews. Swapping two of one type would still compile while
     * wiring fields to the wrong views, so both lists must change together.
     */
    private SmartlistProductDetailDialogBinding(@NonNull FrameLayout rootView,
            @NonNull Button addToListButton, @NonNull LinearLayout addToListContainer,
            @NonNull Button confirmButton, @NonNull LinearLayout contentMain,
            @NonNull ImageButton exitButton, @NonNull LinearLayout modifyContainer,
            @NonNull ImageButton productAddButton, @NonNull TextView productAmount,
            @NonNull TextView productBarcode, @NonNull ImageView productImage,
            @NonNull ImageButton productRemoveButton, @NonNull TextView productTitle,
            @NonNull ProgressBar progressBar, @NonNull ImageView recyclerIco,
            @NonNull RelativeLayout removeButton) {
        this.rootView = rootView;
        this.addToListButton = addToListButton;
        this.addToListContainer = addToListContainer;
        this.confirmButton = confirmButton;
        this.contentMain = contentMain;
        this.exitButton = exitButton;
        this.modifyContainer = modifyContainer;
        this.productAddButton = productAddButton;
        this.productAmount = productAmount;
        this.productBarcode = productBarcode;
        this.productImage = productImage;
        this.productRemoveButton = productRemoveButton;
        this.productTitle = productTitle;
        this.progressBar = progressBar;
        this.recyclerIco = recyclerIco;
        this.removeButton = removeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartlistProductDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartlistProductDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so inflate returns the dialog's own root and the parent only
        // lends layout parameters. Attaching happens afterwards, only when attachToParent is true,
        // and then parent must be non-null.
        View root = inflater.inflate(R.layout.smartlist_product_detail_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartlistProductDetailDialogBinding bind(@NonNull View rootView) {
        // Each lookup records the name of the view it expects, reported if it is missing.
        String missingName;
        // The fifteen lookups run in field order and the block exits at the first null, so only
        // one missing view is ever reported. For example, if both product_image and progressBar
        // are absent, the message names productImage, because that lookup comes first and
        // progressBar is never searched.
        missingId: {
            missingName = "addToListButton";
            Button addToListButton = (Button) rootView.findViewById(R.id.add_to_list_button);
            if (addToListButton == null) {
                break missingId;
            }

            missingName = "addToListContainer";
            LinearLayout addToListContainer = (LinearLayout) rootView.findViewById(R.id.add_to_list_container);
            if (addToListContainer == null) {
                break missingId;
            }

            missingName = "confirmButton";
            Button confirmButton = (Button) rootView.findViewById(R.id.confirm_button);
            if (confirmButton == null) {
                break missingId;
            }

            missingName = "contentMain";
            // This ID and R.id.progressBar are written in camel case, unlike the underscore IDs
            // around them. The R.id names here must match the layout's IDs exactly as written.
            LinearLayout contentMain = (LinearLayout) rootView.findViewById(R.id.contentMain);
            if (contentMain == null) {
                break missingId;
            }

            missingName = "exitButton";
            ImageButton exitButton = (ImageButton) rootView.findViewById(R.id.exit_button);
            if (exitButton == null) {
                break missingId;
            }

            missingName = "modifyContainer";
            LinearLayout modifyContainer = (LinearLayout) rootView.findViewById(R.id.modify_container);
            if (modifyContainer == null) {
                break missingId;
            }

            missingName = "productAddButton";
            ImageButton productAddButton = (ImageButton) rootView.findViewById(R.id.product_add_button);
            if (productAddButton == null) {
                break missingId;
            }

            missingName = "productAmount";
            TextView productAmount = (TextView) rootView.findViewById(R.id.product_amount);
            if (productAmount == null) {
                break missingId;
            }

            missingName = "productBarcode";
            TextView productBarcode = (TextView) rootView.findViewById(R.id.product_barcode);
            if (productBarcode == null) {
                break missingId;
            }

            missingName = "productImage";
            ImageView productImage = (ImageView) rootView.findViewById(R.id.product_image);
            if (productImage == null) {
                break missingId;
            }

            missingName = "productRemoveButton";
            ImageButton productRemoveButton = (ImageButton) rootView.findViewById(R.id.product_remove_button);
            if (productRemoveButton == null) {
                break missingId;
            }

            missingName = "productTitle";
            TextView productTitle = (TextView) rootView.findViewById(R.id.product_title);
            if (productTitle == null) {
                break missingId;
            }

            missingName = "progressBar";
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            missingName = "recyclerIco";
            ImageView recyclerIco = (ImageView) rootView.findViewById(R.id.recycler_ico);
            if (recyclerIco == null) {
                break missingId;
            }

            missingName = "removeButton";
            // The view under remove_button must be a RelativeLayout, or this cast throws a
            // ClassCastException.
            RelativeLayout removeButton = (RelativeLayout) rootView.findViewById(R.id.remove_button);
            if (removeButton == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after every lookup has succeeded.
            return new SmartlistProductDetailDialogBinding((FrameLayout) rootView, addToListButton,
                    addToListContainer, confirmButton, contentMain, exitButton, modifyContainer,
                    productAddButton, productAmount, productBarcode, productImage,
                    productRemoveButton, productTitle, progressBar, recyclerIco, removeButton);
        }
        // The message carries the field name, such as productRemoveButton, not the resource ID
        // product_remove_button.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

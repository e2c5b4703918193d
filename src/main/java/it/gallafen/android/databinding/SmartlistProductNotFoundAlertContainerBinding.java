/*
 * Binds the product-not-found alert: a TextView for the barcode and an AutoCompleteTextView for
 * input, under a LinearLayout root. inflate builds the tree from
 * R.layout.smartlist_product_not_found_alert_container and hands it to bind. bind resolves both
 * views in order and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first missing field.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class SmartlistProductNotFoundAlertContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView barcodeText;

    /**
     * Shares the ID input with the CustomEditText in SmartlistCreateNewDialogBinding. Here the
     * view must be an AutoCompleteTextView, because the lookup casts to that type.
     */
    @NonNull
    public final AutoCompleteTextView input;

    private SmartlistProductNotFoundAlertContainerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView barcodeText, @NonNull AutoCompleteTextView input) {
        this.rootView = rootView;
        this.barcodeText = barcodeText;
        this.input = input;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartlistProductNotFoundAlertContainerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartlistProductNotFoundAlertContainerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only consulted for layout parameters while inflating. The view is added to
        // it afterwards, only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.smartlist_product_not_found_alert_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartlistProductNotFoundAlertContainerBinding bind(@NonNull View rootView) {
        // Each lookup records the name of the view it expects, reported if it is missing.
        String missingName;
        // missingName is set before each search, so the throw always names the lookup that failed.
        // If barcode_text exists but input does not, the message ends in input.
        missingId: {
            missingName = "barcodeText";
            TextView barcodeText = (TextView) rootView.findViewById(R.id.barcode_text);
            if (barcodeText == null) {
                break missingId;
            }

            missingName = "input";
            AutoCompleteTextView input = (AutoCompleteTextView) rootView.findViewById(R.id.input);
            if (input == null) {
                break missingId;
            }

            // A root other than LinearLayout fails this cast.
            return new SmartlistProductNotFoundAlertContainerBinding((LinearLayout) rootView,
                    barcodeText, input);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

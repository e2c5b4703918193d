/*
 * Binds the dialog layout for creating a smart list: a CustomEditText called input and a
 * TextInputLayout, held with a LinearLayout root. inflate builds the tree from
 * R.layout.smartlist_create_new_dialog and hands it to bind. bind looks up both views in a fixed
 * order. It returns a binding only when both are found and otherwise throws a NullPointerException
 * naming the first one missing.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import it.gallafen.android.R;
import it.gallafen.android.widgets.CustomEditText;

public final class SmartlistCreateNewDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomEditText input;

    @NonNull
    public final TextInputLayout inputSmartlistTitleLayout;

    /**
     * Private, so bind is the only way in and every field is checked non-null before it is stored.
     */
    private SmartlistCreateNewDialogBinding(@NonNull LinearLayout rootView,
            @NonNull CustomEditText input,
            @NonNull TextInputLayout inputSmartlistTitleLayout) {
        this.rootView = rootView;
        this.input = input;
        this.inputSmartlistTitleLayout = inputSmartlistTitleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartlistCreateNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartlistCreateNewDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflation only borrows the parent's layout
        // parameters. Attaching is done separately, only when attachToParent is true, and then
        // parent must not be null.
        View root = inflater.inflate(R.layout.smartlist_create_new_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartlistCreateNewDialogBinding bind(@NonNull View rootView) {
        // Each lookup records the name of the view it expects, reported if it is missing.
        String missingName;
        // The lookups stop at the first missing view. If input is present but the layout is not,
        // missingName is inputSmartlistTitleLayout when the throw runs.
        missingId: {
            missingName = "input";
            // The view with ID input must be a CustomEditText.
            // SmartlistProductNotFoundAlertContainerBinding reads the same ID as an
            // AutoCompleteTextView, and this works because each binding searches only its own
            // tree.
            CustomEditText input = (CustomEditText) rootView.findViewById(R.id.input);
            if (input == null) {
                break missingId;
            }

            missingName = "inputSmartlistTitleLayout";
            TextInputLayout inputSmartlistTitleLayout = (TextInputLayout) rootView.findViewById(R.id.input_smartlist_title_layout);
            if (inputSmartlistTitleLayout == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with a ClassCastException.
            return new SmartlistCreateNewDialogBinding((LinearLayout) rootView, input,
                    inputSmartlistTitleLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

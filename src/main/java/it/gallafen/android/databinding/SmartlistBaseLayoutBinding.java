/*
 * Turns the smart-list base layout into typed fields. Each inflate variant builds the tree from
 * R.layout.smartlist_base_layout and passes it to bind, which looks up the image button and the
 * search view by ID and wraps them together with the root. The constructor is private and bind
 * calls it only after both lookups succeed, so every instance holds two non-null views. If either
 * view is absent, bind throws a NullPointerException naming the field.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class SmartlistBaseLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView barcodeScanButton;

    @NonNull
    public final SearchView smartlistMainSearchContainer;

    private SmartlistBaseLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView barcodeScanButton,
            @NonNull SearchView smartlistMainSearchContainer) {
        this.rootView = rootView;
        this.barcodeScanButton = barcodeScanButton;
        this.smartlistMainSearchContainer = smartlistMainSearchContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartlistBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartlistBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false, so the parent only supplies layout
        // parameters. The view is then added by hand when attachToParent is true, which needs a
        // non-null parent. The one-argument form passes null and false, so its result is left
        // unattached.
        View root = inflater.inflate(R.layout.smartlist_base_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartlistBaseLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records the name of the view it expects, reported if it is missing.
        String missingName;
        // Any failed lookup breaks out of this labelled block straight to the throw below.
        // missingName always holds the field name of the last lookup tried. For example, with the
        // button present and no search view, the message ends in smartlistMainSearchContainer.
        missingId: {
            missingName = "barcodeScanButton";
            ImageView barcodeScanButton = (ImageView) rootView.findViewById(R.id.barcode_scan_button);
            if (barcodeScanButton == null) {
                break missingId;
            }

            missingName = "smartlistMainSearchContainer";
            // The cast needs the androidx.appcompat SearchView, so a platform
            // android.widget.SearchView under this ID would fail with a ClassCastException.
            SearchView smartlistMainSearchContainer = (SearchView) rootView.findViewById(R.id.smartlist_main_search_container);
            if (smartlistMainSearchContainer == null) {
                break missingId;
            }

            // Casting the root to LinearLayout means a tree rooted in any other type fails here
            // rather than in getRoot.
            return new SmartlistBaseLayoutBinding((LinearLayout) rootView, barcodeScanButton,
                    smartlistMainSearchContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

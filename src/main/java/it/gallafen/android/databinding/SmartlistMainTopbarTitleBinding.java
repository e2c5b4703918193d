/*
 * Binds the top bar title of a smart list: a modify ImageButton, a title TextView and a
 * ConstraintLayout container, held with a ConstraintLayout root. inflate builds the tree from
 * R.layout.smartlist_main_topbar_title and hands it to bind. bind looks the three views up in a
 * fixed order and throws a NullPointerException naming the first absent one.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class SmartlistMainTopbarTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton smartlistModifyButton;

    @NonNull
    public final TextView smartlistTitle;

    /**
     * Has the same type as the root. findViewById also matches the view it is called on, so if the
     * root carries this ID, this field and getRoot return the same object.
     */
    @NonNull
    public final ConstraintLayout smartlistTopbarContainer;

    private SmartlistMainTopbarTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton smartlistModifyButton, @NonNull TextView smartlistTitle,
            @NonNull ConstraintLayout smartlistTopbarContainer) {
        this.rootView = rootView;
        this.smartlistModifyButton = smartlistModifyButton;
        this.smartlistTitle = smartlistTitle;
        this.smartlistTopbarContainer = smartlistTopbarContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartlistMainTopbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartlistMainTopbarTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters during inflation. The view is attached
        // afterwards, only when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.smartlist_main_topbar_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartlistMainTopbarTitleBinding bind(@NonNull View rootView) {
        // Each lookup records the name of the view it expects, reported if it is missing.
        String missingName;
        // A failed lookup jumps to the throw with missingName still set to that view. For example,
        // if only smartlist_title is missing, the message ends in smartlistTitle.
        missingId: {
            missingName = "smartlistModifyButton";
            ImageButton smartlistModifyButton = (ImageButton) rootView.findViewById(R.id.smartlist_modify_button);
            if (smartlistModifyButton == null) {
                break missingId;
            }

            missingName = "smartlistTitle";
            TextView smartlistTitle = (TextView) rootView.findViewById(R.id.smartlist_title);
            if (smartlistTitle == null) {
                break missingId;
            }

            missingName = "smartlistTopbarContainer";
            ConstraintLayout smartlistTopbarContainer = (ConstraintLayout) rootView.findViewById(R.id.smartlist_topbar_container);
            if (smartlistTopbarContainer == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, matching the type getRoot declares.
            return new SmartlistMainTopbarTitleBinding((ConstraintLayout) rootView,
                    smartlistModifyButton, smartlistTitle, smartlistTopbarContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

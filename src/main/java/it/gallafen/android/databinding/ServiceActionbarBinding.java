/*
 * Binds the service actionbar layout, a Toolbar root holding a home logo image and a toolbar view,
 * to typed fields. inflate delegates to bind, which requires both IDs and throws on the first one
 * absent.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

/**
 * The view binding class for the service actionbar layout.
 */
@SuppressWarnings("all")
public final class ServiceActionbarBinding implements ViewBinding {

    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final ImageView homeLogo;

    @NonNull
    public final Toolbar toolbar;

    private ServiceActionbarBinding(@NonNull Toolbar rootView, @NonNull ImageView homeLogo,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.homeLogo = homeLogo;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceActionbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceActionbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so bind gets the Toolbar itself; adding it to a parent
        // happens afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.service_actionbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceActionbarBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId: {
            id = R.id.home_logo;
            ImageView homeLogo = rootView.findViewById(id);
            if (homeLogo == null) {
                missingId = "homeLogo";
                break missingId;
            }

            // findViewById matches rootView itself when its ID is toolbar, so this field can be
            // the same Toolbar object as the root.
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                missingId = "toolbar";
                break missingId;
            }

            // The root cast requires the androidx.appcompat Toolbar; a platform
            // android.widget.Toolbar at the root throws ClassCastException.
            return new ServiceActionbarBinding((Toolbar) rootView, homeLogo, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

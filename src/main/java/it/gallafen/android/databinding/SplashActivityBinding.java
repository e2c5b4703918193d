/*
 * Binds a layout with a LinearLayout root and one progress bar. inflate builds the tree, attaches
 * it to the parent only on request, and calls bind. bind fetches the bar by id or throws
 * NullPointerException naming loadingSpinner.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingSpinner;

  private SplashActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingSpinner) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it afterwards, so the binding's root is the layout
    // root either way. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block; its field name goes into the error.
    int id;
    String missingName;
    missingId: {
      // With a single lookup, the only possible error is "Missing required view with ID:
      // loadingSpinner".
      id = R.id.loading_spinner;
      missingName = "loadingSpinner";
      ProgressBar loadingSpinner = rootView.findViewById(id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other type throws ClassCastException here.
      return new SplashActivityBinding((LinearLayout) rootView, loadingSpinner);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

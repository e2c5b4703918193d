/*
 * View binding for the actionbar used by the scan activity, with a Toolbar root holding a home
 * logo and a toolbar found by id. Both inflate overloads end in bind, which throws, naming the
 * first missing view, when a required id is absent.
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
 * Default implementation of {@link androidx.viewbinding.ViewBinding} for layout files.
 */
public final class ActionbarScanActivityBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final Toolbar toolbar;

  private ActionbarScanActivityBinding(@NonNull Toolbar rootView, @NonNull ImageView homeLogo,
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
  public static ActionbarScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand below, so the value passed to bind is
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.actionbar_scan_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarScanActivityBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Leaving this block by break skips the return, so the method can only end with a full binding
    // or with the exception below.
    missingView: {
      ImageView homeLogo = rootView.findViewById(R.id.home_logo);
      if (homeLogo == null) {
        missingId = "homeLogo";
        break missingView;
      }

      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingView;
      }

      // The root must itself be a Toolbar; any other root type gives a ClassCastException.
      return new ActionbarScanActivityBinding((Toolbar) rootView, homeLogo, toolbar);
    }
    // missingId holds the field name of the first failed lookup, for example "toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

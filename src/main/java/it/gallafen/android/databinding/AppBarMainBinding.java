/*
 * Inflates the app_bar_main layout and binds its SimpleSearchView and toolbar container to typed
 * final fields. Both inflate overloads funnel into bind, which looks up the search view first,
 * then the container. bind builds the binding only if both are found, and otherwise throws naming
 * the first absent one.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ferfalk.simplesearchview.SimpleSearchView;

import it.gallafen.android.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SimpleSearchView searchView;

  @NonNull
  public final FrameLayout toolbarContainer;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SimpleSearchView searchView, @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the parent only supplies LayoutParams; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "searchView";
      // Checked before the container; if both are absent, only "searchView" is reported.
      SimpleSearchView searchView = rootView.findViewById(R.id.searchView);
      if (searchView == null) {
        break missingId;
      }

      missingId = "toolbarContainer";
      FrameLayout toolbarContainer = rootView.findViewById(R.id.toolbar_container);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type throws ClassCastException here.
      return new AppBarMainBinding((CoordinatorLayout) rootView, searchView, toolbarContainer);
    }
    // Example: a layout with searchView but without toolbar_container passes the first check, sets
    // missingId to "toolbarContainer", and throws with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

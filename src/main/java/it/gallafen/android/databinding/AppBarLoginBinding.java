/*
 * Inflates the app_bar_login layout and binds its toolbar container to a typed final field. Both
 * inflate overloads end in bind, which returns the binding only when that container exists under a
 * CoordinatorLayout root. Otherwise it throws, naming the view it could not find.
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

import it.gallafen.android.R;

public final class AppBarLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout toolbarContainer;

  private AppBarLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; if attachToParent is true, the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.app_bar_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarLoginBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "toolbarContainer";
      // Looks through the root and its descendants; null sends control to the throw below.
      FrameLayout toolbarContainer = rootView.findViewById(R.id.toolbar_container);
      if (toolbarContainer == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException at this cast.
      return new AppBarLoginBinding((CoordinatorLayout) rootView, toolbarContainer);
    }
    // Reached only by the break, so the message always ends with "toolbarContainer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

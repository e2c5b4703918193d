/*
 * Wraps the content_main layout in typed fields. inflate builds the tree from
 * R.layout.content_main, optionally adds it to a parent, and passes the root to bind. bind finds
 * the content frame, the indicator view and the navigation view by id. bind also accepts a tree
 * inflated elsewhere, as long as its root is a ConstraintLayout that contains all three ids.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;
import it.gallafen.android.widgets.BottomNavigationViewIndicator;
import it.gallafen.android.widgets.ListenableBottomNavigationView;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentMain;

  @NonNull
  public final BottomNavigationViewIndicator indicatorView;

  @NonNull
  public final ListenableBottomNavigationView navView;

  private ContentMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentMain,
      @NonNull BottomNavigationViewIndicator indicatorView,
      @NonNull ListenableBottomNavigationView navView) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.indicatorView = indicatorView;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachToParent is carried out by the addView
    // call below, which needs a non-null parent or throws NullPointerException. A non-null parent
    // still supplies the layout params for the root even when it is not attached.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Each step stores the field name before its lookup, so a break leaves missingId naming the
    // first absent view. A tree without R.id.indicator_view yields 'Missing required view with ID:
    // indicatorView', and navView is never searched.
    missingId: {
      missingId = "contentMain";
      FrameLayout contentMain = rootView.findViewById(R.id.content_main);
      if (contentMain == null) {
        break missingId;
      }

      missingId = "indicatorView";
      BottomNavigationViewIndicator indicatorView = rootView.findViewById(R.id.indicator_view);
      if (indicatorView == null) {
        break missingId;
      }

      missingId = "navView";
      ListenableBottomNavigationView navView = rootView.findViewById(R.id.nav_view);
      if (navView == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ContentMainBinding((ConstraintLayout) rootView, contentMain, indicatorView, navView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

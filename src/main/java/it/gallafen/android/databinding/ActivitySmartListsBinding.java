/*
 * Inflates the activity_smart_lists layout and binds its fragment container and a
 * CoordinatorLayout found by ID, keeping the root for getRoot. Both inflate overloads end in bind,
 * which checks each view and throws a NullPointerException naming the first one absent. The
 * constructor is private, so instances come only from these factories.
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

public final class ActivitySmartListsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast from the view given to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout activitySmartListsFragmentContainer;

  @NonNull
  public final CoordinatorLayout activitySmartListsRoot;

  private ActivitySmartListsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout activitySmartListsFragmentContainer,
      @NonNull CoordinatorLayout activitySmartListsRoot) {
    this.rootView = rootView;
    this.activitySmartListsFragmentContainer = activitySmartListsFragmentContainer;
    this.activitySmartListsRoot = activitySmartListsRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the parent, if any, only supplies LayoutParams, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_smart_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartListsBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "activitySmartListsFragmentContainer";
      // Searched under the root first; if absent, the method throws before the second lookup runs.
      FrameLayout activitySmartListsFragmentContainer =
          rootView.findViewById(R.id.activity_smart_lists_fragment_container);
      if (activitySmartListsFragmentContainer == null) {
        break missingId;
      }

      missingId = "activitySmartListsRoot";
      // findViewById also matches the view it is called on, so this lookup succeeds when the root
      // itself carries this ID.
      CoordinatorLayout activitySmartListsRoot =
          rootView.findViewById(R.id.activity_smart_lists_root);
      if (activitySmartListsRoot == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other type throws ClassCastException.
      return new ActivitySmartListsBinding((CoordinatorLayout) rootView,
          activitySmartListsFragmentContainer, activitySmartListsRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

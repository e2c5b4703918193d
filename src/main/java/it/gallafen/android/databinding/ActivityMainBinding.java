/*
 * Binds the main layout, whose app bar is an included layout wrapped in its own AppBarMainBinding,
 * plus a ConstraintLayout container. bind finds the app_bar_main view, binds it as a nested
 * binding, then finds container. It fails with NullPointerException on the first missing ID.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; its root is the view found under app_bar_main.
   */
  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final ConstraintLayout container;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarMainBinding appBarMain, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.app_bar_main;
      View appBarMain = rootView.findViewById(id);
      if (appBarMain == null) {
        missingName = "appBarMain";
        break missingId;
      }
      // Runs before container is searched, so anything AppBarMainBinding.bind throws propagates
      // first, even if container is also missing.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        missingName = "container";
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown after all lookups have passed.
      return new ActivityMainBinding((ConstraintLayout) rootView, binding_appBarMain, container);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

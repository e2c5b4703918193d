/*
 * View binding for the login actionbar layout, whose root is a Toolbar holding a home logo and a
 * toolbar found by id. Both inflate overloads end in bind, which throws, naming the first missing
 * view, when either id is absent.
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
public final class ActionbarLoginBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final Toolbar toolbar;

  private ActionbarLoginBinding(@NonNull Toolbar rootView, @NonNull ImageView homeLogo,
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
  public static ActionbarLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand below, so bind always gets the layout's
    // own root.
    View root = inflater.inflate(R.layout.actionbar_login, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarLoginBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // A failed lookup records the field name and breaks out of the block to reach the throw; the
    // return inside runs only when both views were found.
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

      // Casting the root to Toolbar throws ClassCastException when a view of another type is
      // passed to bind.
      return new ActionbarLoginBinding((Toolbar) rootView, homeLogo, toolbar);
    }
    // The message names the missing field, for example "homeLogo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

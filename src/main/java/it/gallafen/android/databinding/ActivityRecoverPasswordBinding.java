/*
 * Inflates the activity_recover_password layout and hands back its eight views as typed final
 * fields, so callers need no lookups or casts. Both inflate overloads end in bind. bind finds each
 * view under the inflated root and either builds the binding or throws, naming the first view it
 * could not find. The constructor is private, so these static factories are the only way in, and
 * no field changes after construction.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.gallafen.android.R;

public final class ActivityRecoverPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it stays private while the child views are
   * public.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button acceptBtn;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout contentMain;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailTil;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityRecoverPasswordBinding(@NonNull FrameLayout rootView, @NonNull Button acceptBtn,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout contentMain,
      @NonNull TextInputEditText emailEt, @NonNull TextInputLayout emailTil,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.appBarLayout = appBarLayout;
    this.contentMain = contentMain;
    this.emailEt = emailEt;
    this.emailTil = emailTil;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes get no LayoutParams from a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, so the parent only supplies
    // LayoutParams and addView below does the attaching. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_recover_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoverPasswordBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // A break out of this labeled block skips the return and lands on the throw, so each null
    // check needs a single jump.
    missingId: {
      missingId = "acceptBtn";
      // findViewById searches the root and its descendants; lookups run in alphabetical field
      // order and stop at the first miss.
      Button acceptBtn = rootView.findViewById(R.id.accept_btn);
      if (acceptBtn == null) {
        break missingId;
      }

      missingId = "appBarLayout";
      AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      missingId = "contentMain";
      ConstraintLayout contentMain = rootView.findViewById(R.id.contentMain);
      if (contentMain == null) {
        break missingId;
      }

      missingId = "emailEt";
      TextInputEditText emailEt = rootView.findViewById(R.id.email_et);
      if (emailEt == null) {
        break missingId;
      }

      missingId = "emailTil";
      TextInputLayout emailTil = rootView.findViewById(R.id.email_til);
      if (emailTil == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "toolbarTitle";
      TextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRecoverPasswordBinding((FrameLayout) rootView, acceptBtn, appBarLayout,
          contentMain, emailEt, emailTil, progressBar, toolbar, toolbarTitle);
    }
    // Example: if the layout lacks email_til, acceptBtn through emailEt are found, missingId
    // becomes "emailTil", and the message ends with emailTil; only the first absent view is ever
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

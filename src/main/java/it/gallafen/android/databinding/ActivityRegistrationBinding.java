/*
 * Inflates the activity_registration layout and binds its twenty-two views (edit texts with their
 * TextInputLayouts, a policy checkbox and its error text, a register button, a progress bar and
 * toolbar views) to typed final fields. Both inflate overloads funnel into bind. bind looks up
 * every view under the root in alphabetical field order and builds the binding only when all of
 * them exist. Otherwise it throws a NullPointerException naming the first view it did not find.
 * The private constructor makes these static factories the only entry point, and the fields never
 * change once set.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Top of the inflated tree, handed out by getRoot and cast from the view given to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView acceptTv;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout contentMain;

  @NonNull
  public final TextInputEditText cpasswordEt;

  @NonNull
  public final TextInputLayout cpasswordTil;

  @NonNull
  public final TextInputEditText dateEt;

  @NonNull
  public final TextInputLayout dateTil;

  /**
   * The edit text and its TextInputLayout are separate fields with separate lookups, so a layout
   * that keeps one of a pair but drops the other still fails in bind.
   */
  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailTil;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputLayout nameTil;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputLayout passwordTil;

  @NonNull
  public final CheckBox policyAcceptCheck;

  @NonNull
  public final TextView policyAcceptErrorTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final TextInputEditText surnameEt;

  @NonNull
  public final TextInputLayout surnameTil;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Receives views that bind has already checked for null. Six parameters are TextInputEditText
   * and six are TextInputLayout, so a swapped argument in the call from bind still compiles and
   * would quietly wire the wrong field; the argument order must match this list exactly.
   */
  private ActivityRegistrationBinding(@NonNull FrameLayout rootView, @NonNull TextView acceptTv,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout contentMain,
      @NonNull TextInputEditText cpasswordEt, @NonNull TextInputLayout cpasswordTil,
      @NonNull TextInputEditText dateEt, @NonNull TextInputLayout dateTil,
      @NonNull TextInputEditText emailEt, @NonNull TextInputLayout emailTil,
      @NonNull LinearLayout linearLayout2, @NonNull TextInputEditText nameEt,
      @NonNull TextInputLayout nameTil, @NonNull TextInputEditText passwordEt,
      @NonNull TextInputLayout passwordTil, @NonNull CheckBox policyAcceptCheck,
      @NonNull TextView policyAcceptErrorTv, @NonNull ProgressBar progressBar,
      @NonNull Button registerBtn, @NonNull TextInputEditText surnameEt,
      @NonNull TextInputLayout surnameTil, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.acceptTv = acceptTv;
    this.appBarLayout = appBarLayout;
    this.contentMain = contentMain;
    this.cpasswordEt = cpasswordEt;
    this.cpasswordTil = cpasswordTil;
    this.dateEt = dateEt;
    this.dateTil = dateTil;
    this.emailEt = emailEt;
    this.emailTil = emailTil;
    this.linearLayout2 = linearLayout2;
    this.nameEt = nameEt;
    this.nameTil = nameTil;
    this.passwordEt = passwordEt;
    this.passwordTil = passwordTil;
    this.policyAcceptCheck = policyAcceptCheck;
    this.policyAcceptErrorTv = policyAcceptErrorTv;
    this.progressBar = progressBar;
    this.registerBtn = registerBtn;
    this.surnameEt = surnameEt;
    this.surnameTil = surnameTil;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams and the tree
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false at inflation; the parent, if any, only shapes LayoutParams,
    // and attaching happens separately just below.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Breaking out of this labeled block skips the return and falls through to the throw, so
    // missingId always holds the name of the lookup that failed.
    missingId: {
      missingId = "acceptTv";
      // findViewById checks the root and all its descendants, returning null when no view carries
      // the ID.
      TextView acceptTv = rootView.findViewById(R.id.accept_tv);
      if (acceptTv == null) {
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

      missingId = "cpasswordEt";
      TextInputEditText cpasswordEt = rootView.findViewById(R.id.cpassword_et);
      if (cpasswordEt == null) {
        break missingId;
      }

      missingId = "cpasswordTil";
      TextInputLayout cpasswordTil = rootView.findViewById(R.id.cpassword_til);
      if (cpasswordTil == null) {
        break missingId;
      }

      missingId = "dateEt";
      TextInputEditText dateEt = rootView.findViewById(R.id.date_et);
      if (dateEt == null) {
        break missingId;
      }

      missingId = "dateTil";
      TextInputLayout dateTil = rootView.findViewById(R.id.date_til);
      if (dateTil == null) {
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

      // The only plain LinearLayout in the binding; like every other field here it is required, so
      // a layout without linearLayout2 cannot be bound.
      missingId = "linearLayout2";
      LinearLayout linearLayout2 = rootView.findViewById(R.id.linearLayout2);
      if (linearLayout2 == null) {
        break missingId;
      }

      missingId = "nameEt";
      TextInputEditText nameEt = rootView.findViewById(R.id.name_et);
      if (nameEt == null) {
        break missingId;
      }

      missingId = "nameTil";
      TextInputLayout nameTil = rootView.findViewById(R.id.name_til);
      if (nameTil == null) {
        break missingId;
      }

      missingId = "passwordEt";
      TextInputEditText passwordEt = rootView.findViewById(R.id.password_et);
      if (passwordEt == null) {
        break missingId;
      }

      missingId = "passwordTil";
      TextInputLayout passwordTil = rootView.findViewById(R.id.password_til);
      if (passwordTil == null) {
        break missingId;
      }

      missingId = "policyAcceptCheck";
      CheckBox policyAcceptCheck = rootView.findViewById(R.id.policy_accept_check);
      if (policyAcceptCheck == null) {
        break missingId;
      }

      missingId = "policyAcceptErrorTv";
      TextView policyAcceptErrorTv = rootView.findViewById(R.id.policy_accept_error_tv);
      if (policyAcceptErrorTv == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "registerBtn";
      Button registerBtn = rootView.findViewById(R.id.register_btn);
      if (registerBtn == null) {
        break missingId;
      }

      missingId = "surnameEt";
      TextInputEditText surnameEt = rootView.findViewById(R.id.surname_et);
      if (surnameEt == null) {
        break missingId;
      }

      missingId = "surnameTil";
      TextInputLayout surnameTil = rootView.findViewById(R.id.surname_til);
      if (surnameTil == null) {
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

      // The cast needs the layout's root to be a FrameLayout, or a ClassCastException is thrown
      // here instead of the missing-view error.
      return new ActivityRegistrationBinding((FrameLayout) rootView, acceptTv, appBarLayout,
          contentMain, cpasswordEt, cpasswordTil, dateEt, dateTil, emailEt, emailTil, linearLayout2,
          nameEt, nameTil, passwordEt, passwordTil, policyAcceptCheck, policyAcceptErrorTv,
          progressBar, registerBtn, surnameEt, surnameTil, toolbar, toolbarTitle);
    }
    // Example: with policy_accept_error_tv absent, the fifteen lookups before it succeed,
    // missingId is "policyAcceptErrorTv", and the lookups after it never run. The message names
    // only that first gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.login_layout to ten required children under a FrameLayout root: a
 * CoordinatorLayout, two CustomEditText fields each paired with a TextInputLayout, a
 * MaterialButton, two TextViews, a ProgressBar and a RelativeLayout. Callers get an instance from
 * inflate, which inflates the layout and delegates to bind, or from bind on an existing root. bind
 * resolves the ten IDs in field order and returns a binding only if all are found with matching
 * types. The binding holds no state beyond these final references.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import it.gallafen.android.R;
import it.gallafen.android.widgets.CustomEditText;

public final class LoginLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout contentMain;

  /**
   * Typed as CustomEditText, so the view under input_email must be that class or a subclass; a
   * stock EditText there makes bind throw ClassCastException.
   */
  @NonNull
  public final CustomEditText inputEmail;

  @NonNull
  public final TextInputLayout inputEmailLayout;

  @NonNull
  public final CustomEditText inputPassword;

  @NonNull
  public final TextInputLayout inputPasswordLayout;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextView passwordRecovery;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView signupHyper;

  @NonNull
  public final RelativeLayout toolbarContainer;

  private LoginLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout contentMain, @NonNull CustomEditText inputEmail,
      @NonNull TextInputLayout inputEmailLayout, @NonNull CustomEditText inputPassword,
      @NonNull TextInputLayout inputPasswordLayout, @NonNull MaterialButton loginButton,
      @NonNull TextView passwordRecovery, @NonNull ProgressBar progressBar,
      @NonNull TextView signupHyper, @NonNull RelativeLayout toolbarContainer) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.inputEmail = inputEmail;
    this.inputEmailLayout = inputEmailLayout;
    this.inputPassword = inputPassword;
    this.inputPasswordLayout = inputPasswordLayout;
    this.loginButton = loginButton;
    this.passwordRecovery = passwordRecovery;
    this.progressBar = progressBar;
    this.signupHyper = signupHyper;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no attachment and no parent-derived layout parameters; the returned
    // FrameLayout is the layout's own root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly;
      // the root is added only once, because the inflater itself was told not to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingName;
    // The block runs ten lookups, and each assigns id and missingName first, so after a break
    // missingName still holds the name of the failed lookup, not the previous successful one.
    missingId: {
      id = R.id.contentMain;
      missingName = "contentMain";
      CoordinatorLayout contentMain = rootView.findViewById(id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.input_email;
      missingName = "inputEmail";
      CustomEditText inputEmail = rootView.findViewById(id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_email_layout;
      missingName = "inputEmailLayout";
      TextInputLayout inputEmailLayout = rootView.findViewById(id);
      if (inputEmailLayout == null) {
        break missingId;
      }

      // The password field is checked only after both email views are found; with
      // input_email_layout missing, the message names inputEmailLayout and input_password is never
      // looked up.
      id = R.id.input_password;
      missingName = "inputPassword";
      CustomEditText inputPassword = rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_password_layout;
      missingName = "inputPasswordLayout";
      TextInputLayout inputPasswordLayout = rootView.findViewById(id);
      if (inputPasswordLayout == null) {
        break missingId;
      }

      id = R.id.login_button;
      missingName = "loginButton";
      MaterialButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.password_recovery;
      missingName = "passwordRecovery";
      TextView passwordRecovery = rootView.findViewById(id);
      if (passwordRecovery == null) {
        break missingId;
      }

      id = R.id.progressBar;
      missingName = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signup_hyper;
      missingName = "signupHyper";
      TextView signupHyper = rootView.findViewById(id);
      if (signupHyper == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      missingName = "toolbarContainer";
      RelativeLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // All ten references are non-null here; the cast makes a root that is not a FrameLayout
      // throw ClassCastException even though every child was found.
      return new LoginLayoutBinding((FrameLayout) rootView, contentMain, inputEmail,
          inputEmailLayout, inputPassword, inputPasswordLayout, loginButton, passwordRecovery,
          progressBar, signupHyper, toolbarContainer);
    }
    // Example: binding a root that contains every view except toolbar_container throws "Missing
    // required view with ID: toolbarContainer" after nine successful lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

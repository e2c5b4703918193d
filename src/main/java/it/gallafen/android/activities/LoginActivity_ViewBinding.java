/*
 * Wires a LoginActivity's eight view fields and its three click handlers to the inflated layout.
 * The constructor assigns the fields by id. It attaches a DebouncingOnClickListener to the login
 * button, the sign-up link and the password-recovery link, and each listener forwards to the
 * matching activity method. It keeps each clicked view so unbind can detach it. unbind nulls the
 * fields, removes the three listeners and drops the view references, and it may run only once.
 */
package it.gallafen.android.activities;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import it.gallafen.android.R;
import it.gallafen.android.widgets.CustomEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * These three views are kept only so unbind can remove their click listeners, since the
     * activity has no field for the two links.
     */
    private View loginButtonClickView;
    private View signUpHyperClickView;
    private View passwordRecoveryClickView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Each lookup message names the field, or the method when a click handler is bound, so a
        // missing id reports what depends on it.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.contentMain = Utils.findRequiredViewAsType(source, R.id.contentMain, "field 'contentMain'", CoordinatorLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View loginButtonView;
        // The login button is found once and used both as the bound field, through castView, and
        // as the click source. castView fails if the view is not a MaterialButton.
        loginButtonView = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onLoginButtonClicked'");
        target.loginButton = Utils.castView(loginButtonView, R.id.login_button, "field 'loginButton'", MaterialButton.class);
        loginButtonClickView = loginButtonView;
        // The debouncing listener ignores a second click delivered before the first has been
        // handled, so a rapid double tap starts one verify request, not two.
        loginButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLoginButtonClicked();
            }
        });
        target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", CustomEditText.class);
        target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", CustomEditText.class);
        target.inputPasswordLayout = Utils.findRequiredViewAsType(source, R.id.input_password_layout, "field 'inputPasswordLayout'", TextInputLayout.class);
        target.inputEmailLayout = Utils.findRequiredViewAsType(source, R.id.input_email_layout, "field 'inputEmailLayout'", TextInputLayout.class);
        View signUpHyperView;
        // The sign-up link has no field in the activity, so only its click handler is bound.
        signUpHyperView = Utils.findRequiredView(source, R.id.signup_hyper, "method 'onSignUpHyperClicked'");
        signUpHyperClickView = signUpHyperView;
        signUpHyperView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSignUpHyperClicked();
            }
        });
        View passwordRecoveryView;
        passwordRecoveryView = Utils.findRequiredView(source, R.id.password_recovery, "method 'onPasswordRecoveryClicked'");
        passwordRecoveryClickView = passwordRecoveryView;
        passwordRecoveryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPasswordRecoveryClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.contentMain = null;
        target.toolbar = null;
        target.loginButton = null;
        target.inputEmail = null;
        target.inputPassword = null;
        target.inputPasswordLayout = null;
        target.inputEmailLayout = null;

        // The listeners are cleared so the views no longer reference the anonymous listeners,
        // which capture the activity as target.
        loginButtonClickView.setOnClickListener(null);
        loginButtonClickView = null;
        signUpHyperClickView.setOnClickListener(null);
        signUpHyperClickView = null;
        passwordRecoveryClickView.setOnClickListener(null);
        passwordRecoveryClickView = null;
    }
}

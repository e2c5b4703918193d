/*
 * Connects SignupActivity's view fields to the views in its layout and routes clicks on the
 * birthday field, the confirm button and the privacy text to the activity's handlers. Every lookup
 * is required: a missing view or one of the wrong type throws, and the description string names
 * the field and method involved. unbind reverses all of this exactly once. The three clickable
 * views are kept here so their listeners can still be removed after the activity's fields are
 * cleared.
 */
package it.gallafen.android.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import it.gallafen.android.R;
import it.gallafen.android.widgets.CustomEditText;

public class SignupActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: unbind sets it to null, and a second unbind sees null and
   * throws.
   */
  private SignupActivity target;

  /**
   * Separate references are needed because unbind nulls the activity's fields before detaching
   * these listeners.
   */
  private View birthDateClick;
  private View signupButtonClick;
  private View signupPrivacyClick;

  public SignupActivity_ViewBinding(SignupActivity target) {
    // Uses the window's decor view as the search root, so it only works once the activity has
    // called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SignupActivity_ViewBinding(final SignupActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each view that needs both a field and a click listener.
    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.contentMain, "field 'contentMain'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputFidelityLayout = Utils.findRequiredViewAsType(source, R.id.input_fidelity_layout, "field 'inputFidelityLayout'", TextInputLayout.class);
    target.inputFidelity = Utils.findRequiredViewAsType(source, R.id.input_fidelity, "field 'inputFidelity'", CustomEditText.class);
    target.inputNameLayout = Utils.findRequiredViewAsType(source, R.id.input_name_layout, "field 'inputNameLayout'", TextInputLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", CustomEditText.class);
    target.inputLastNameLayout = Utils.findRequiredViewAsType(source, R.id.input_last_name_layout, "field 'inputLastNameLayout'", TextInputLayout.class);
    target.inputLastName = Utils.findRequiredViewAsType(source, R.id.input_last_name, "field 'inputLastName'", CustomEditText.class);
    target.inputBirthdayLayout = Utils.findRequiredViewAsType(source, R.id.input_birthday_layout, "field 'inputBirthdayLayout'", TextInputLayout.class);
    // Looked up as a plain View first and cast afterwards, because the same view is stored in the
    // field, kept for unbind and given a listener. The description mentions both the field and the
    // method so a failure names both.
    view = Utils.findRequiredView(source, R.id.input_birthday, "field 'inputBirthday' and method 'onBirthDatePressed'");
    target.inputBirthday = Utils.castView(view, R.id.input_birthday, "field 'inputBirthday'", CustomEditText.class);
    birthDateClick = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap calls onBirthDatePressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthDatePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_confirmation_button, "field 'signupConfirmationButton' and method 'onSignupConfirmationButtonClicked'");
    target.signupConfirmationButton = Utils.castView(view, R.id.signup_confirmation_button, "field 'signupConfirmationButton'", Button.class);
    signupButtonClick = view;
    // The same debouncing keeps a rapid double tap on the confirm button from starting two signup
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignupConfirmationButtonClicked();
      }
    });
    target.genderMaleRadio = Utils.findRequiredViewAsType(source, R.id.gender_male_radio, "field 'genderMaleRadio'", RadioButton.class);
    target.genderFemaleRadio = Utils.findRequiredViewAsType(source, R.id.gender_female_radio, "field 'genderFemaleRadio'", RadioButton.class);
    target.inputEmailLayout = Utils.findRequiredViewAsType(source, R.id.input_email_layout, "field 'inputEmailLayout'", TextInputLayout.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", CustomEditText.class);
    target.inputEmailConfirmLayout = Utils.findRequiredViewAsType(source, R.id.input_email_confirm_layout, "field 'inputEmailConfirmLayout'", TextInputLayout.class);
    target.inputEmailConfirm = Utils.findRequiredViewAsType(source, R.id.input_email_confirm, "field 'inputEmailConfirm'", CustomEditText.class);
    target.inputPasswordLayout = Utils.findRequiredViewAsType(source, R.id.input_password_layout, "field 'inputPasswordLayout'", TextInputLayout.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", CustomEditText.class);
    // The id must match the one in the activity's @BindView annotation for this field, spelling
    // included.
    target.inputPasswordConfirmLayout = Utils.findRequiredViewAsType(source, R.id.input_passowrd_confirm_layout, "field 'inputPasswordConfirmLayout'", TextInputLayout.class);
    target.inputPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.input_password_confirm, "field 'inputPasswordConfirm'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.signup_privacy, "field 'signupPrivacy' and method 'onSignupPrivacyClicked'");
    target.signupPrivacy = Utils.castView(view, R.id.signup_privacy, "field 'signupPrivacy'", TextView.class);
    signupPrivacyClick = view;
    // Routes taps on the privacy text to onSignupPrivacyClicked, which opens the privacy page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignupPrivacyClicked();
      }
    });
    target.policyAcceptCheck = Utils.findRequiredViewAsType(source, R.id.policy_accept_check, "field 'policyAcceptCheck'", CheckBox.class);
    target.privacyAcceptCheck = Utils.findRequiredViewAsType(source, R.id.privacy_accept_check, "field 'privacyAcceptCheck'", CheckBox.class);
    target.optional1AcceptCheck = Utils.findRequiredViewAsType(source, R.id.optional1_accept_check, "field 'optional1AcceptCheck'", CheckBox.class);
    // The field name is used exactly as declared in the activity.
    target.optiona2AcceptCheck = Utils.findRequiredViewAsType(source, R.id.optional2_accept_check, "field 'optiona2AcceptCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Clears the stored target before anything else, so any later unbind call hits the null check
    // and throws IllegalStateException.
    SignupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, the activity's view fields are null and must not be used.
    target.progressBar = null;
    target.contentMain = null;
    target.toolbar = null;
    target.inputFidelityLayout = null;
    target.inputFidelity = null;
    target.inputNameLayout = null;
    target.inputName = null;
    target.inputLastNameLayout = null;
    target.inputLastName = null;
    target.inputBirthdayLayout = null;
    target.inputBirthday = null;
    target.signupConfirmationButton = null;
    target.genderMaleRadio = null;
    target.genderFemaleRadio = null;
    target.inputEmailLayout = null;
    target.inputEmail = null;
    target.inputEmailConfirmLayout = null;
    target.inputEmailConfirm = null;
    target.inputPasswordLayout = null;
    target.inputPassword = null;
    target.inputPasswordConfirmLayout = null;
    target.inputPasswordConfirm = null;
    target.signupPrivacy = null;
    target.policyAcceptCheck = null;
    target.privacyAcceptCheck = null;
    target.optional1AcceptCheck = null;
    target.optiona2AcceptCheck = null;

    // Each listener is detached before its reference is dropped, using the views kept aside since
    // the activity's fields are already null.
    birthDateClick.setOnClickListener(null);
    birthDateClick = null;
    signupButtonClick.setOnClickListener(null);
    signupButtonClick = null;
    signupPrivacyClick.setOnClickListener(null);
    signupPrivacyClick = null;
  }
}

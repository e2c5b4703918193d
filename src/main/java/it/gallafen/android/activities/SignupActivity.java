/*
 * Runs a sign-up form: it collects personal data, consents and optional card codes, checks them,
 * fills a Profile and submits it through ProfileService. onCreate wires each field/layout pair
 * into validatorHelper, the birthday picker writes birthdateValue, and the confirm handler copies
 * the form into the shared profile before calling signup. The form is hidden while the request
 * runs. signupListener shows it again and reports the outcome in a dialog, and the activity closes
 * only after the user dismisses the success dialog.
 */
package it.gallafen.android.activities;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import it.gallafen.android.Manager;
import it.gallafen.android.R;
import it.gallafen.android.helpers.DialogHelper;
import it.gallafen.android.helpers.ValidatorHelper;
import it.gallafen.android.models.profile.Profile;
import it.gallafen.android.models.profile.ProfileCard;
import it.gallafen.android.services.ServiceListener;
import it.gallafen.android.services.profile.ProfileService;
import it.gallafen.android.widgets.CustomEditText;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SignupActivity extends AppCompatActivity {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.contentMain)
    LinearLayout contentMain;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.input_fidelity_layout)
    TextInputLayout inputFidelityLayout;

    @BindView(R.id.input_fidelity)
    CustomEditText inputFidelity;

    @BindView(R.id.input_name_layout)
    TextInputLayout inputNameLayout;

    @BindView(R.id.input_name)
    CustomEditText inputName;

    @BindView(R.id.input_last_name_layout)
    TextInputLayout inputLastNameLayout;

    @BindView(R.id.input_last_name)
    CustomEditText inputLastName;

    @BindView(R.id.input_birthday_layout)
    TextInputLayout inputBirthdayLayout;

    @BindView(R.id.input_birthday)
    CustomEditText inputBirthday;

    @BindView(R.id.signup_confirmation_button)
    Button signupConfirmationButton;

    @BindView(R.id.gender_male_radio)
    RadioButton genderMaleRadio;

    @BindView(R.id.gender_female_radio)
    RadioButton genderFemaleRadio;

    @BindView(R.id.input_email_layout)
    TextInputLayout inputEmailLayout;

    @BindView(R.id.input_email)
    CustomEditText inputEmail;

    @BindView(R.id.input_email_confirm_layout)
    TextInputLayout inputEmailConfirmLayout;

    @BindView(R.id.input_email_confirm)
    CustomEditText inputEmailConfirm;

    @BindView(R.id.input_password_layout)
    TextInputLayout inputPasswordLayout;

    @BindView(R.id.input_password)
    CustomEditText inputPassword;

    @BindView(R.id.input_passowrd_confirm_layout)
    TextInputLayout inputPasswordConfirmLayout;

    @BindView(R.id.input_password_confirm)
    CustomEditText inputPasswordConfirm;

    @BindView(R.id.signup_privacy)
    TextView signupPrivacy;

    @BindView(R.id.policy_accept_check)
    CheckBox policyAcceptCheck;

    @BindView(R.id.privacy_accept_check)
    CheckBox privacyAcceptCheck;

    @BindView(R.id.optional1_accept_check)
    CheckBox optional1AcceptCheck;

    @BindView(R.id.optional2_accept_check)
    CheckBox optiona2AcceptCheck;

    /**
     * Signup requests go through this service, taken once from the Manager's service factory when
     * the activity is constructed.
     */
    private final ProfileService profileService = Manager.getServiceFactory().getProfileService();

    /**
     * Holds the field/layout pairs registered in onCreate and is given the confirmation button
     * only after all seven pairs are added.
     */
    private ValidatorHelper validatorHelper = new ValidatorHelper();

    /**
     * Created once in onCreate and overwritten on each confirmation, so a retry after a failed
     * request reuses the same object.
     */
    private Profile profile;

    /**
     * Null until the user picks a date. It seeds the picker and is copied as is into
     * profile.birthDate, so a submission without a picked date sends null.
     */
    private Date birthdateValue;

    /**
     * monthOfYear is zero-based like Calendar.MONTH, so it passes straight into calendar.set:
     * picking 5 March gives year, 2, 5. Only those three fields are set, so the time of day stays
     * at the current time. The Date is kept separately from the text, which is locale-formatted
     * and never parsed back.
     */
    final DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, monthOfYear, dayOfMonth);
            birthdateValue = calendar.getTime();
            inputBirthday.setText(SimpleDateFormat.getDateInstance(DateFormat.MEDIUM).format(birthdateValue));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup_layout);
        // Binding must follow setContentView, because the lookups search the inflated layout.
        // Every @BindView field is null until then.
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp, null));
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these calls
        // depend on the previous line.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        profile = new Profile();

        // The string resources contain markup, so Html.fromHtml renders them as styled text
        // instead of raw tags.
        signupPrivacy.setText(Html.fromHtml(getString(R.string.signup_privacy_view)));
        policyAcceptCheck.setText(Html.fromHtml(getString(R.string.signup_policy_accept)));
        privacyAcceptCheck.setText(Html.fromHtml(getString(R.string.signup_privacy_accept)));

        inputEmail.setInputType(ValidatorHelper.InputValidatorType.EMAIL);
        inputEmailConfirm.setInputType(ValidatorHelper.InputValidatorType.EMAIL);

        // The fidelity field is not registered, so it stays optional and is only read in the
        // confirm handler.
        validatorHelper.addFormValidatorListener(inputNameLayout, inputName);
        validatorHelper.addFormValidatorListener(inputLastNameLayout, inputLastName);
        validatorHelper.addFormValidatorListener(inputBirthdayLayout, inputBirthday);
        validatorHelper.addFormValidatorListener(inputEmailLayout, inputEmail);
        validatorHelper.addFormValidatorListener(inputEmailConfirmLayout, inputEmailConfirm);
        validatorHelper.addFormValidatorListener(inputPasswordLayout, inputPassword);
        validatorHelper.addFormValidatorListener(inputPasswordConfirmLayout, inputPasswordConfirm);
        validatorHelper.setFormValidatorListeners(signupConfirmationButton);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Opens the picker at the previously chosen date or, if none, at today. The Holo dialog theme
     * with the calendar view hidden shows a spinner-style picker.
     */
    @OnClick(R.id.input_birthday)
    void onBirthDatePressed() {
        Calendar calendar;
        if (birthdateValue != null) {
            calendar = Calendar.getInstance();
            calendar.setTime(birthdateValue);
        } else {
            // Default
            calendar = Calendar.getInstance();
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog, onDateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.show();
    }

    @OnClick(R.id.signup_confirmation_button)
    void onSignupConfirmationButtonClicked() {
        if (!genderMaleRadio.isChecked() && !genderFemaleRadio.isChecked()) {
            genderMaleRadio.setError(getString(R.string.validator_mandatory_field));
            return;
        }
        genderMaleRadio.setError(null);
        if (!TextUtils.equals(inputEmail.getText(), inputEmailConfirm.getText())) {
            inputEmailConfirmLayout.setError(getString(R.string.validator_email_mismatch));
            return;
        }
        genderMaleRadio.setError(null);
        if (!TextUtils.equals(inputPassword.getText(), inputPasswordConfirm.getText())) {
            inputPasswordConfirmLayout.setError(getString(R.string.validator_password_mismatch));
            return;
        }
        genderMaleRadio.setError(null);
        if (!policyAcceptCheck.isChecked()) {
            policyAcceptCheck.setError(getString(R.string.validator_mandatory_field));
            return;
        }
        policyAcceptCheck.setError(null);
        if (!privacyAcceptCheck.isChecked()) {
            privacyAcceptCheck.setError(getString(R.string.validator_mandatory_field));
            return;
        }
        privacyAcceptCheck.setError(null);

        // Hides the form until signupListener answers. Both callbacks restore it, so the content
        // reappears on success and on error.
        hideContent();

        // A non-empty card code becomes a one-element card list. Otherwise cards is set to null,
        // so a code sent in an earlier attempt does not linger on the reused profile.
        if (!TextUtils.isEmpty(inputFidelity.getText())) {
            profile.cards = new ArrayList<>();
            ProfileCard card = new ProfileCard();
            card.code = inputFidelity.getText().toString();
            profile.cards.add(card);
        } else {
            profile.cards = null;
        }
        profile.firstName = inputName.getText().toString();
        profile.lastName = inputLastName.getText().toString();
        profile.birthDate = birthdateValue;
        // The first check guarantees one radio is checked, so not-male means female here.
        if (genderMaleRadio.isChecked())
            profile.gender = Profile.Gender.MALE;
        else
            profile.gender = Profile.Gender.FEMALE;
        profile.email = inputEmail.getText().toString();

        // Mandatory consents, already checked above
        profile.accept1 = true;
        profile.accept2 = true;
        // The two optional consents are copied directly from their checkboxes, unchecked meaning
        // false.
        profile.accept3 = optional1AcceptCheck.isChecked();
        profile.accept4 = optiona2AcceptCheck.isChecked();

        // The email goes both as a credential and inside the profile. The password is passed only
        // as an argument and is never stored on the profile.
        profileService.signup(inputEmail.getText().toString(), inputPassword.getText().toString(), profile, signupListener);
    }

    /**
     * Opens the privacy page through ACTION_VIEW. If no installed app can handle it, the exception
     * is only printed and the user sees nothing.
     */
    @OnClick(R.id.signup_privacy)
    void onSignupPrivacyClicked() {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.retailer.example/Privacy"));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both callbacks first bring the form back. On success, tapping the dialog button finishes the
     * activity. On error, a generic network message is shown, errorMessage is ignored, and the
     * entered data stays for another attempt.
     */
    final ServiceListener signupListener = new ServiceListener() {
        @Override
        public void onSuccess(Object obj) {
            showContent();
            DialogHelper.showDialog(SignupActivity.this, SignupActivity.this.getString(R.string.signup_successful), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }

        @Override
        public void onError(String errorMessage) {
            showContent();
            DialogHelper.showDialog(SignupActivity.this, SignupActivity.this.getString(R.string.network_error), null);
        }
    };

    /**
     * GONE rather than INVISIBLE also removes the form from layout while it is hidden.
     */
    void hideContent() {
        contentMain.setVisibility(View.GONE);
    }

    void showContent() {
        contentMain.setVisibility(View.VISIBLE);
    }
}

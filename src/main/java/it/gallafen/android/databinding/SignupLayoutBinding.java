/*
 * Binds the signup form layout to typed fields. These are the name, last name, birthday, email,
 * email confirmation, password, password confirmation and fidelity inputs with their text input
 * layouts, two gender radio buttons, four acceptance checkboxes, a progress bar, a confirmation
 * button and a privacy text. As in the other bindings, inflate inflates the FrameLayout root and
 * hands it to bind. bind resolves every child by ID in declaration order, throws on the first
 * missing one, and otherwise passes all twenty-six views to the private constructor. The holder
 * keeps only final references; the class itself reads and validates nothing.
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import it.gallafen.android.R;
import it.gallafen.android.widgets.CustomEditText;

/**
 * The view binding class for the signup layout.
 */
@SuppressWarnings("all")
public final class SignupLayoutBinding implements ViewBinding {

    /**
     * Root stored as a FrameLayout because bind casts to that type; getRoot hands back this same
     * object.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * contentMain and progressBar come from camel-case resource IDs, unlike the snake-case IDs
     * behind the other fields, so the layout must keep that spelling for R.id.contentMain and
     * R.id.progressBar to resolve.
     */
    @NonNull
    public final LinearLayout contentMain;

    /**
     * The two radio buttons are bound one by one; this class neither groups them nor ties checking
     * one to unchecking the other.
     */
    @NonNull
    public final RadioButton genderFemaleRadio;

    @NonNull
    public final RadioButton genderMaleRadio;

    /**
     * inputBirthday and the other CustomEditText fields must be that class, or a subclass of it,
     * in the layout; otherwise the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CustomEditText inputBirthday;

    /**
     * Each TextInputLayout is looked up independently of the edit text with a matching name; bind
     * does not check that one is nested in the other.
     */
    @NonNull
    public final TextInputLayout inputBirthdayLayout;

    @NonNull
    public final CustomEditText inputEmail;

    @NonNull
    public final CustomEditText inputEmailConfirm;

    @NonNull
    public final TextInputLayout inputEmailConfirmLayout;

    @NonNull
    public final TextInputLayout inputEmailLayout;

    @NonNull
    public final CustomEditText inputFidelity;

    @NonNull
    public final TextInputLayout inputFidelityLayout;

    @NonNull
    public final CustomEditText inputLastName;

    @NonNull
    public final TextInputLayout inputLastNameLayout;

    @NonNull
    public final CustomEditText inputName;

    @NonNull
    public final TextInputLayout inputNameLayout;

    /**
     * The field name follows the resource ID input_passowrd_confirm_layout exactly. The ID in the
     * layout and the reference in bind must change together, and callers see the field name change
     * with them.
     */
    @NonNull
    public final TextInputLayout inputPassowrdConfirmLayout;

    @NonNull
    public final CustomEditText inputPassword;

    @NonNull
    public final CustomEditText inputPasswordConfirm;

    @NonNull
    public final TextInputLayout inputPasswordLayout;

    /**
     * Four acceptance checkboxes, two of them named optional; their checked state is not read
     * anywhere in this class.
     */
    @NonNull
    public final CheckBox optional1AcceptCheck;

    @NonNull
    public final CheckBox optional2AcceptCheck;

    @NonNull
    public final CheckBox policyAcceptCheck;

    @NonNull
    public final CheckBox privacyAcceptCheck;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed as Button, so any Button subclass placed at signup_confirmation_button satisfies the
     * lookup.
     */
    @NonNull
    public final Button signupConfirmationButton;

    @NonNull
    public final TextView signupPrivacy;

    /**
     * Private and called only from bind after all twenty-six lookups succeeded, so none of the
     * fields is null.
     */
    private SignupLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout contentMain,
            @NonNull RadioButton genderFemaleRadio, @NonNull RadioButton genderMaleRadio,
            @NonNull CustomEditText inputBirthday, @NonNull TextInputLayout inputBirthdayLayout,
            @NonNull CustomEditText inputEmail, @NonNull CustomEditText inputEmailConfirm,
            @NonNull TextInputLayout inputEmailConfirmLayout,
            @NonNull TextInputLayout inputEmailLayout, @NonNull CustomEditText inputFidelity,
            @NonNull TextInputLayout inputFidelityLayout,
            @NonNull CustomEditText inputLastName, @NonNull TextInputLayout inputLastNameLayout,
            @NonNull CustomEditText inputName, @NonNull TextInputLayout inputNameLayout,
            @NonNull TextInputLayout inputPassowrdConfirmLayout,
            @NonNull CustomEditText inputPassword, @NonNull CustomEditText inputPasswordConfirm,
            @NonNull TextInputLayout inputPasswordLayout, @NonNull CheckBox optional1AcceptCheck,
            @NonNull CheckBox optional2AcceptCheck, @NonNull CheckBox policyAcceptCheck,
            @NonNull CheckBox privacyAcceptCheck, @NonNull ProgressBar progressBar,
            @NonNull Button signupConfirmationButton, @NonNull TextView signupPrivacy) {
        // Assignments follow parameter order. A new view needs a field, a parameter, an assignment
        // here and a lookup in bind, kept in the same order so arguments do not land in the wrong
        // field of the same type.
        this.rootView = rootView;
        this.contentMain = contentMain;
        this.genderFemaleRadio = genderFemaleRadio;
        this.genderMaleRadio = genderMaleRadio;
        this.inputBirthday = inputBirthday;
        this.inputBirthdayLayout = inputBirthdayLayout;
        this.inputEmail = inputEmail;
        this.inputEmailConfirm = inputEmailConfirm;
        this.inputEmailConfirmLayout = inputEmailConfirmLayout;
        this.inputEmailLayout = inputEmailLayout;
        this.inputFidelity = inputFidelity;
        this.inputFidelityLayout = inputFidelityLayout;
        this.inputLastName = inputLastName;
        this.inputLastNameLayout = inputLastNameLayout;
        this.inputName = inputName;
        this.inputNameLayout = inputNameLayout;
        this.inputPassowrdConfirmLayout = inputPassowrdConfirmLayout;
        this.inputPassword = inputPassword;
        this.inputPasswordConfirm = inputPasswordConfirm;
        this.inputPasswordLayout = inputPasswordLayout;
        this.optional1AcceptCheck = optional1AcceptCheck;
        this.optional2AcceptCheck = optional2AcceptCheck;
        this.policyAcceptCheck = policyAcceptCheck;
        this.privacyAcceptCheck = privacyAcceptCheck;
        this.progressBar = progressBar;
        this.signupConfirmationButton = signupConfirmationButton;
        this.signupPrivacy = signupPrivacy;
    }

    /**
     * Returns the FrameLayout root, the view to show or attach; every child field sits at or below
     * it.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the FrameLayout root gets no LayoutParams from a parent until
     * the caller attaches it.
     */
    @NonNull
    public static SignupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignupLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false so the call returns the inflated FrameLayout that bind needs, not
        // the parent; the parent argument still sets the LayoutParams type.
        View root = inflater.inflate(R.layout.signup_layout, parent, false);
        // Attaching is done by hand. A null parent with attachToParent true throws
        // NullPointerException, and the view stays attached even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignupLayoutBinding bind(@NonNull View rootView) {
        // id tracks the resource being looked up; the error message is built from missingId, the
        // field name.
        int id;
        String missingId;
        // Labeled block that ends either in the return below or in a break to the throw after it.
        missingId: {
            // Lookup order is the field order, so the first absent view wins: a layout missing
            // both input_email and privacy_accept_check reports only inputEmail.
            id = R.id.contentMain;
            LinearLayout contentMain = rootView.findViewById(id);
            if (contentMain == null) {
                missingId = "contentMain";
                break missingId;
            }

            id = R.id.gender_female_radio;
            RadioButton genderFemaleRadio = rootView.findViewById(id);
            if (genderFemaleRadio == null) {
                missingId = "genderFemaleRadio";
                break missingId;
            }

            id = R.id.gender_male_radio;
            RadioButton genderMaleRadio = rootView.findViewById(id);
            if (genderMaleRadio == null) {
                missingId = "genderMaleRadio";
                break missingId;
            }

            id = R.id.input_birthday;
            CustomEditText inputBirthday = rootView.findViewById(id);
            if (inputBirthday == null) {
                missingId = "inputBirthday";
                break missingId;
            }

            id = R.id.input_birthday_layout;
            TextInputLayout inputBirthdayLayout = rootView.findViewById(id);
            if (inputBirthdayLayout == null) {
                missingId = "inputBirthdayLayout";
                break missingId;
            }

            id = R.id.input_email;
            CustomEditText inputEmail = rootView.findViewById(id);
            if (inputEmail == null) {
                missingId = "inputEmail";
                break missingId;
            }

            id = R.id.input_email_confirm;
            CustomEditText inputEmailConfirm = rootView.findViewById(id);
            if (inputEmailConfirm == null) {
                missingId = "inputEmailConfirm";
                break missingId;
            }

            id = R.id.input_email_confirm_layout;
            TextInputLayout inputEmailConfirmLayout = rootView.findViewById(id);
            if (inputEmailConfirmLayout == null) {
                missingId = "inputEmailConfirmLayout";
                break missingId;
            }

            id = R.id.input_email_layout;
            TextInputLayout inputEmailLayout = rootView.findViewById(id);
            if (inputEmailLayout == null) {
                missingId = "inputEmailLayout";
                break missingId;
            }

            id = R.id.input_fidelity;
            CustomEditText inputFidelity = rootView.findViewById(id);
            if (inputFidelity == null) {
                missingId = "inputFidelity";
                break missingId;
            }

            id = R.id.input_fidelity_layout;
            TextInputLayout inputFidelityLayout = rootView.findViewById(id);
            if (inputFidelityLayout == null) {
                missingId = "inputFidelityLayout";
                break missingId;
            }

            id = R.id.input_last_name;
            CustomEditText inputLastName = rootView.findViewById(id);
            if (inputLastName == null) {
                missingId = "inputLastName";
                break missingId;
            }

            id = R.id.input_last_name_layout;
            TextInputLayout inputLastNameLayout = rootView.findViewById(id);
            if (inputLastNameLayout == null) {
                missingId = "inputLastNameLayout";
                break missingId;
            }

            id = R.id.input_name;
            CustomEditText inputName = rootView.findViewById(id);
            if (inputName == null) {
                missingId = "inputName";
                break missingId;
            }

            id = R.id.input_name_layout;
            TextInputLayout inputNameLayout = rootView.findViewById(id);
            if (inputNameLayout == null) {
                missingId = "inputNameLayout";
                break missingId;
            }

            // Resolved with R.id.input_passowrd_confirm_layout. The missingId text repeats the
            // field spelling, so a search for this error message must use that spelling too.
            id = R.id.input_passowrd_confirm_layout;
            TextInputLayout inputPassowrdConfirmLayout = rootView.findViewById(id);
            if (inputPassowrdConfirmLayout == null) {
                missingId = "inputPassowrdConfirmLayout";
                break missingId;
            }

            id = R.id.input_password;
            CustomEditText inputPassword = rootView.findViewById(id);
            if (inputPassword == null) {
                missingId = "inputPassword";
                break missingId;
            }

            id = R.id.input_password_confirm;
            CustomEditText inputPasswordConfirm = rootView.findViewById(id);
            if (inputPasswordConfirm == null) {
                missingId = "inputPasswordConfirm";
                break missingId;
            }

            id = R.id.input_password_layout;
            TextInputLayout inputPasswordLayout = rootView.findViewById(id);
            if (inputPasswordLayout == null) {
                missingId = "inputPasswordLayout";
                break missingId;
            }

            id = R.id.optional1_accept_check;
            CheckBox optional1AcceptCheck = rootView.findViewById(id);
            if (optional1AcceptCheck == null) {
                missingId = "optional1AcceptCheck";
                break missingId;
            }

            id = R.id.optional2_accept_check;
            CheckBox optional2AcceptCheck = rootView.findViewById(id);
            if (optional2AcceptCheck == null) {
                missingId = "optional2AcceptCheck";
                break missingId;
            }

            id = R.id.policy_accept_check;
            CheckBox policyAcceptCheck = rootView.findViewById(id);
            if (policyAcceptCheck == null) {
                missingId = "policyAcceptCheck";
                break missingId;
            }

            id = R.id.privacy_accept_check;
            CheckBox privacyAcceptCheck = rootView.findViewById(id);
            if (privacyAcceptCheck == null) {
                missingId = "privacyAcceptCheck";
                break missingId;
            }

            // Like every other view here, the progress bar is required, so removing it from the
            // XML makes bind throw even if the bar is never shown.
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                missingId = "progressBar";
                break missingId;
            }

            id = R.id.signup_confirmation_button;
            Button signupConfirmationButton = rootView.findViewById(id);
            if (signupConfirmationButton == null) {
                missingId = "signupConfirmationButton";
                break missingId;
            }

            id = R.id.signup_privacy;
            TextView signupPrivacy = rootView.findViewById(id);
            if (signupPrivacy == null) {
                missingId = "signupPrivacy";
                break missingId;
            }

            // Root cast to FrameLayout; a different root type throws ClassCastException before any
            // field is stored.
            return new SignupLayoutBinding((FrameLayout) rootView, contentMain, genderFemaleRadio,
                    genderMaleRadio, inputBirthday, inputBirthdayLayout, inputEmail,
                    inputEmailConfirm, inputEmailConfirmLayout, inputEmailLayout, inputFidelity,
                    inputFidelityLayout, inputLastName, inputLastNameLayout, inputName,
                    inputNameLayout, inputPassowrdConfirmLayout, inputPassword, inputPasswordConfirm,
                    inputPasswordLayout, optional1AcceptCheck, optional2AcceptCheck,
                    policyAcceptCheck, privacyAcceptCheck, progressBar, signupConfirmationButton,
                    signupPrivacy);
        }
        // Example: for a layout without input_fidelity_layout, ten lookups pass and the eleventh
        // throws with "Missing required view with ID: inputFidelityLayout".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

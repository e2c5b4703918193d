/*
 * Wires the views of a profile form layout into the fields of a BaseProfileScreen and later clears
 * them. The constructor looks up each view under the given root by resource id, checks its class
 * and stores it straight into the matching screen field. unbind sets each of those fields back to
 * null. Screen code can rely on these view fields only between construction and unbind, and unbind
 * can succeed only once per binding object.
 */
package it.gallafen.android.fragments.profile;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.gallafen.android.R;
import it.gallafen.android.widgets.CustomEditText;

/**
 * Implements Butter Knife's Unbinder, so the owner keeps this object and calls unbind when the
 * view hierarchy goes away. Because it writes the screen's fields directly, those fields cannot be
 * private in BaseProfileScreen.
 */
public class BaseProfileScreen_ViewBinding implements Unbinder {
  /**
   * The screen whose fields are filled. It is set to null by unbind, and that null is what marks
   * the binding as spent.
   */
  private BaseProfileScreen target;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException at once, so a construction that returns normally has filled every field.
   * If one lookup throws partway through, the fields assigned before it stay set on the target,
   * because nothing rolls them back.
   */
  public BaseProfileScreen_ViewBinding(BaseProfileScreen target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message. For example, if the layout has
    // no view with id progressBar, the error names field 'progressBar', which points straight at
    // the field to check.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.contentMain, "field 'contentMain'", LinearLayout.class);
    target.scrollBaseContainer = Utils.findRequiredViewAsType(source, R.id.scroll_base_container, "field 'scrollBaseContainer'", ScrollView.class);
    target.storeSpinnerTv = Utils.findRequiredViewAsType(source, R.id.store_spinner_tv, "field 'storeSpinnerTv'", TextView.class);
    // Two fidelity-number rows and two barcode buttons are bound under separate ids, with and
    // without the 2 suffix. Each pair is two distinct views, so code that changes one row does not
    // touch the other.
    target.fidelityNumberRl = Utils.findRequiredViewAsType(source, R.id.fidelity_number_rl, "field 'fidelityNumberRl'", RelativeLayout.class);
    target.fidelityCardRadioLl = Utils.findRequiredViewAsType(source, R.id.fidelity_card_radio_ll, "field 'fidelityCardRadioLl'", LinearLayout.class);
    target.fidelityNumberRl2 = Utils.findRequiredViewAsType(source, R.id.fidelity_number_rl2, "field 'fidelityNumberRl2'", RelativeLayout.class);
    target.barcodeButton = Utils.findRequiredViewAsType(source, R.id.barcode_button, "field 'barcodeButton'", ImageButton.class);
    target.barcodeButton2 = Utils.findRequiredViewAsType(source, R.id.barcode_button2, "field 'barcodeButton2'", ImageButton.class);
    target.inputFidelityLayout = Utils.findRequiredViewAsType(source, R.id.input_fidelity_layout, "field 'inputFidelityLayout'", TextInputLayout.class);
    // inputFidelity and inputFidelity2 are separate CustomEditText fields, and only the first has
    // its TextInputLayout wrapper bound here.
    target.inputFidelity = Utils.findRequiredViewAsType(source, R.id.input_fidelity, "field 'inputFidelity'", CustomEditText.class);
    target.inputFidelity2 = Utils.findRequiredViewAsType(source, R.id.input_fidelity2, "field 'inputFidelity2'", CustomEditText.class);
    // Most text inputs are bound as a pair: the TextInputLayout wrapper first, then the field
    // inside it. This lets the screen act on the wrapper and on the editable view separately.
    target.inputNameLayout = Utils.findRequiredViewAsType(source, R.id.input_name_layout, "field 'inputNameLayout'", TextInputLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", CustomEditText.class);
    target.inputLastNameLayout = Utils.findRequiredViewAsType(source, R.id.input_last_name_layout, "field 'inputLastNameLayout'", TextInputLayout.class);
    target.inputLastName = Utils.findRequiredViewAsType(source, R.id.input_last_name, "field 'inputLastName'", CustomEditText.class);
    target.inputBirthdayLayout = Utils.findRequiredViewAsType(source, R.id.input_birthday_layout, "field 'inputBirthdayLayout'", TextInputLayout.class);
    target.inputBirthday = Utils.findRequiredViewAsType(source, R.id.input_birthday, "field 'inputBirthday'", CustomEditText.class);
    // The radio group and each of its buttons are bound individually, so the screen can read the
    // group's checked state and also set a specific button.
    target.genderRadioGroup = Utils.findRequiredViewAsType(source, R.id.gender_radio_group, "field 'genderRadioGroup'", RadioGroup.class);
    target.genderMaleRadio = Utils.findRequiredViewAsType(source, R.id.gender_male_radio, "field 'genderMaleRadio'", RadioButton.class);
    target.genderFemaleRadio = Utils.findRequiredViewAsType(source, R.id.gender_female_radio, "field 'genderFemaleRadio'", RadioButton.class);
    target.fidelityCardRadioGroup = Utils.findRequiredViewAsType(source, R.id.fidelity_card_radio_group, "field 'fidelityCardRadioGroup'", RadioGroup.class);
    target.fidelityCardRadioBtnYes = Utils.findRequiredViewAsType(source, R.id.fidelity_card_radio_btn_yes, "field 'fidelityCardRadioBtnYes'", RadioButton.class);
    target.fidelityCardRadioBtnNo = Utils.findRequiredViewAsType(source, R.id.fidelity_card_radio_btn_no, "field 'fidelityCardRadioBtnNo'", RadioButton.class);
    target.inputSsnCodeLayout = Utils.findRequiredViewAsType(source, R.id.input_ssnCode_layout, "field 'inputSsnCodeLayout'", TextInputLayout.class);
    target.inputSsnCode = Utils.findRequiredViewAsType(source, R.id.input_ssnCode, "field 'inputSsnCode'", CustomEditText.class);
    // Origin and home address parts use AutoCompleteTextView, each inside its own TextInputLayout.
    // The field names say Counties, Cities and Streets while the ids say county, city and street,
    // so search by id when tracing a field back to the layout.
    target.autocompleteOriginNationsLayout = Utils.findRequiredViewAsType(source, R.id.autocomplete_origin_nations_layout, "field 'autocompleteOriginNationsLayout'", TextInputLayout.class);
    target.autocompleteOriginNations = Utils.findRequiredViewAsType(source, R.id.autocomplete_origin_nations, "field 'autocompleteOriginNations'", AutoCompleteTextView.class);
    target.autocompleteOriginCountiesLayout = Utils.findRequiredViewAsType(source, R.id.autocomplete_origin_county_layout, "field 'autocompleteOriginCountiesLayout'", TextInputLayout.class);
    target.autocompleteOriginCounties = Utils.findRequiredViewAsType(source, R.id.autocomplete_origin_county, "field 'autocompleteOriginCounties'", AutoCompleteTextView.class);
    target.autocompleteOriginCitiesLayout = Utils.findRequiredViewAsType(source, R.id.autocomplete_origin_city_layout, "field 'autocompleteOriginCitiesLayout'", TextInputLayout.class);
    target.autocompleteOriginCities = Utils.findRequiredViewAsType(source, R.id.autocomplete_origin_city, "field 'autocompleteOriginCities'", AutoCompleteTextView.class);
    target.autocompleteHomeNationsLayout = Utils.findRequiredViewAsType(source, R.id.autocomplete_home_nation_layout, "field 'autocompleteHomeNationsLayout'", TextInputLayout.class);
    target.autocompleteHomeNations = Utils.findRequiredViewAsType(source, R.id.autocomplete_home_nation, "field 'autocompleteHomeNations'", AutoCompleteTextView.class);
    target.autocompleteHomeCountiesLayout = Utils.findRequiredViewAsType(source, R.id.autocomplete_home_county_layout, "field 'autocompleteHomeCountiesLayout'", TextInputLayout.class);
    target.autocompleteHomeCounties = Utils.findRequiredViewAsType(source, R.id.autocomplete_home_county, "field 'autocompleteHomeCounties'", AutoCompleteTextView.class);
    target.autocompleteHomeCitiesLayout = Utils.findRequiredViewAsType(source, R.id.autocomplete_home_city_layout, "field 'autocompleteHomeCitiesLayout'", TextInputLayout.class);
    target.autocompleteHomeCities = Utils.findRequiredViewAsType(source, R.id.autocomplete_home_city, "field 'autocompleteHomeCities'", AutoCompleteTextView.class);
    target.autocompleteHomeStreetsLayout = Utils.findRequiredViewAsType(source, R.id.autocomplete_home_street_layout, "field 'autocompleteHomeStreetsLayout'", TextInputLayout.class);
    target.autocompleteHomeStreets = Utils.findRequiredViewAsType(source, R.id.autocomplete_home_street, "field 'autocompleteHomeStreets'", AutoCompleteTextView.class);
    target.inputHomeCivicNumberLayout = Utils.findRequiredViewAsType(source, R.id.input_home_civic_number_layout, "field 'inputHomeCivicNumberLayout'", TextInputLayout.class);
    target.inputHomeCivicNumber = Utils.findRequiredViewAsType(source, R.id.input_home_civic_number, "field 'inputHomeCivicNumber'", CustomEditText.class);
    target.inputHomeZipLayout = Utils.findRequiredViewAsType(source, R.id.input_home_zip_layout, "field 'inputHomeZipLayout'", TextInputLayout.class);
    target.inputHomeZip = Utils.findRequiredViewAsType(source, R.id.input_home_zip, "field 'inputHomeZip'", CustomEditText.class);
    target.inputPhoneNumberLayout = Utils.findRequiredViewAsType(source, R.id.input_phone_number_layout, "field 'inputPhoneNumberLayout'", TextInputLayout.class);
    target.inputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'inputPhoneNumber'", CustomEditText.class);
    target.inputTelephoneLayout = Utils.findRequiredViewAsType(source, R.id.input_telephone_layout, "field 'inputTelephoneLayout'", TextInputLayout.class);
    target.inputTelephone = Utils.findRequiredViewAsType(source, R.id.input_telephone, "field 'inputTelephone'", CustomEditText.class);
    target.storesSpinner = Utils.findRequiredViewAsType(source, R.id.stores_spinner, "field 'storesSpinner'", Spinner.class);
    target.policyAcceptCheck = Utils.findRequiredViewAsType(source, R.id.policy_accept_check, "field 'policyAcceptCheck'", CheckBox.class);
    target.optional1AcceptCheck = Utils.findRequiredViewAsType(source, R.id.optional1_accept_check, "field 'optional1AcceptCheck'", CheckBox.class);
    target.optional2AcceptCheck = Utils.findRequiredViewAsType(source, R.id.optional2_accept_check, "field 'optional2AcceptCheck'", CheckBox.class);
    // saveButton is bound here as a field, and ProfileScreen_ViewBinding looks up the same
    // save_button id again to attach the click handler, so both references point at one view.
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", MaterialButton.class);
    // These four bindings sit after the main address block rather than beside their related
    // fields. Their order has no effect on the result, since each lookup is independent.
    target.inputForeignBirthCounty = Utils.findRequiredViewAsType(source, R.id.input_foreignBirthCounty, "field 'inputForeignBirthCounty'", CustomEditText.class);
    target.inputOriginZip = Utils.findRequiredViewAsType(source, R.id.input_origin_zip, "field 'inputOriginZip'", CustomEditText.class);
    target.inputForeignBirthCountyLayout = Utils.findRequiredViewAsType(source, R.id.input_foreignBirthCounty_layout, "field 'inputForeignBirthCountyLayout'", TextInputLayout.class);
    target.inputOriginZipLayout = Utils.findRequiredViewAsType(source, R.id.input_origin_zip_layout, "field 'inputOriginZipLayout'", TextInputLayout.class);
    // In the credentials block, the email and password edit texts are Material TextInputEditText
    // rather than CustomEditText, and only the two password fields have their TextInputLayout
    // bound.
    target.credentialsLl = Utils.findRequiredViewAsType(source, R.id.credentials_ll, "field 'credentialsLl'", LinearLayout.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", TextInputEditText.class);
    target.confirmEmailEt = Utils.findRequiredViewAsType(source, R.id.confirm_email_et, "field 'confirmEmailEt'", TextInputEditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", TextInputEditText.class);
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'confirmPasswordEt'", TextInputEditText.class);
    target.passwordTil = Utils.findRequiredViewAsType(source, R.id.password_til, "field 'passwordTil'", TextInputLayout.class);
    target.confirmPasswordTil = Utils.findRequiredViewAsType(source, R.id.confirm_password_til, "field 'confirmPasswordTil'", TextInputLayout.class);
    // These TextViews are bound apart from the check boxes above, so a label and its box can be
    // changed separately.
    target.doubleCheckAsterickNoteTv = Utils.findRequiredViewAsType(source, R.id.double_check_asterick_note_tv, "field 'doubleCheckAsterickNoteTv'", TextView.class);
    target.optional1AcceptTv = Utils.findRequiredViewAsType(source, R.id.optional1_accept_tv, "field 'optional1AcceptTv'", TextView.class);
    target.optional2AcceptTv = Utils.findRequiredViewAsType(source, R.id.optional2_accept_tv, "field 'optional2AcceptTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local first, so the check and the clearing both work on one
    // reference.
    BaseProfileScreen target = this.target;
    // A second call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means any later unbind on this object hits
    // the check above, even though the screen itself still exists.
    this.target = null;

    // Nulling every view field lets the detached view tree be collected while the screen object
    // lives on. After this, the screen reads null from these fields, so screen code that runs
    // after unbind must not touch them. The list mirrors the constructor one for one, so a field
    // added there must also be cleared here.
    target.progressBar = null;
    target.contentMain = null;
    target.scrollBaseContainer = null;
    target.storeSpinnerTv = null;
    target.fidelityNumberRl = null;
    target.fidelityCardRadioLl = null;
    target.fidelityNumberRl2 = null;
    target.barcodeButton = null;
    target.barcodeButton2 = null;
    target.inputFidelityLayout = null;
    target.inputFidelity = null;
    target.inputFidelity2 = null;
    target.inputNameLayout = null;
    target.inputName = null;
    target.inputLastNameLayout = null;
    target.inputLastName = null;
    target.inputBirthdayLayout = null;
    target.inputBirthday = null;
    target.genderRadioGroup = null;
    target.genderMaleRadio = null;
    target.genderFemaleRadio = null;
    target.fidelityCardRadioGroup = null;
    target.fidelityCardRadioBtnYes = null;
    target.fidelityCardRadioBtnNo = null;
    target.inputSsnCodeLayout = null;
    target.inputSsnCode = null;
    target.autocompleteOriginNationsLayout = null;
    target.autocompleteOriginNations = null;
    target.autocompleteOriginCountiesLayout = null;
    target.autocompleteOriginCounties = null;
    target.autocompleteOriginCitiesLayout = null;
    target.autocompleteOriginCities = null;
    target.autocompleteHomeNationsLayout = null;
    target.autocompleteHomeNations = null;
    target.autocompleteHomeCountiesLayout = null;
    target.autocompleteHomeCounties = null;
    target.autocompleteHomeCitiesLayout = null;
    target.autocompleteHomeCities = null;
    target.autocompleteHomeStreetsLayout = null;
    target.autocompleteHomeStreets = null;
    target.inputHomeCivicNumberLayout = null;
    target.inputHomeCivicNumber = null;
    target.inputHomeZipLayout = null;
    target.inputHomeZip = null;
    target.inputPhoneNumberLayout = null;
    target.inputPhoneNumber = null;
    target.inputTelephoneLayout = null;
    target.inputTelephone = null;
    target.storesSpinner = null;
    target.policyAcceptCheck = null;
    target.optional1AcceptCheck = null;
    target.optional2AcceptCheck = null;
    target.saveButton = null;
    target.inputForeignBirthCounty = null;
    target.inputOriginZip = null;
    target.inputForeignBirthCountyLayout = null;
    target.inputOriginZipLayout = null;
    target.credentialsLl = null;
    target.emailEt = null;
    target.confirmEmailEt = null;
    target.passwordEt = null;
    target.confirmPasswordEt = null;
    target.passwordTil = null;
    target.confirmPasswordTil = null;
    target.doubleCheckAsterickNoteTv = null;
    target.optional1AcceptTv = null;
    target.optional2AcceptTv = null;
  }
}

/*
 * Holds direct references to the views of the profile_layout resource, so callers can reach each
 * input, button and container without repeated lookups. The inflate overloads build the view tree
 * with a LayoutInflater and pass its root to bind. bind finds every required child by resource ID
 * in a fixed sequence and hands them all to the private constructor. If any lookup returns null,
 * bind stops there and throws a NullPointerException naming the field whose view is absent, so no
 * binding object exists with a null field. The root must be a FrameLayout, and getRoot returns
 * that same instance.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.gallafen.android.R;
import it.gallafen.android.widgets.CustomEditText;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * final and set once in the constructor, so each reference stays the same for the life of the
 * object, whatever later happens to the view hierarchy.
 */
public final class ProfileLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout. bind obtains it by casting the view it was given, after all child lookups
   * succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up from R.id.abort_button. It is one of three MaterialButton fields here, together with
   * cancelProfileBtn and saveButton, so the field name rather than the type tells them apart.
   */
  @NonNull
  public final MaterialButton abortButton;

  /**
   * The autocomplete fields come in pairs: an AutoCompleteTextView and a TextInputLayout whose
   * field name adds the Layout suffix. The pairs cover home city, county, nation and street, and
   * origin city, county and nations. bind checks each half of a pair as a separate required view.
   */
  @NonNull
  public final AutoCompleteTextView autocompleteHomeCity;

  @NonNull
  public final TextInputLayout autocompleteHomeCityLayout;

  @NonNull
  public final AutoCompleteTextView autocompleteHomeCounty;

  @NonNull
  public final TextInputLayout autocompleteHomeCountyLayout;

  @NonNull
  public final AutoCompleteTextView autocompleteHomeNation;

  @NonNull
  public final TextInputLayout autocompleteHomeNationLayout;

  @NonNull
  public final AutoCompleteTextView autocompleteHomeStreet;

  @NonNull
  public final TextInputLayout autocompleteHomeStreetLayout;

  /**
   * The origin group mirrors the home group except that its last pair uses the plural Nations in
   * both field and resource names, so code that builds names from the home group by substitution
   * would not find these.
   */
  @NonNull
  public final AutoCompleteTextView autocompleteOriginCity;

  @NonNull
  public final TextInputLayout autocompleteOriginCityLayout;

  @NonNull
  public final AutoCompleteTextView autocompleteOriginCounty;

  @NonNull
  public final TextInputLayout autocompleteOriginCountyLayout;

  @NonNull
  public final AutoCompleteTextView autocompleteOriginNations;

  @NonNull
  public final TextInputLayout autocompleteOriginNationsLayout;

  /**
   * The two ImageButton fields come from barcode_button and barcode_button2. The suffix 2 appears
   * the same way on fidelityNumberRl2, inputFidelity2 and inputFidelityLayout2, and each of those
   * is a distinct required view.
   */
  @NonNull
  public final ImageButton barcodeButton;

  @NonNull
  public final ImageButton barcodeButton2;

  @NonNull
  public final MaterialButton cancelProfileBtn;

  /**
   * The email and password inputs are TextInputEditText, not CustomEditText. Each one pairs with a
   * TextInputLayout field ending in Til.
   */
  @NonNull
  public final TextInputEditText confirmEmailEt;

  @NonNull
  public final TextInputLayout confirmEmailTil;

  @NonNull
  public final TextInputEditText confirmPasswordEt;

  @NonNull
  public final TextInputLayout confirmPasswordTil;

  /**
   * Its resource ID R.id.contentMain is already camel case and equals the field name, unlike the
   * snake_case IDs that most other fields are looked up from.
   */
  @NonNull
  public final LinearLayout contentMain;

  @NonNull
  public final LinearLayout credentialsLl;

  @NonNull
  public final TextView doubleCheckAsterickNoteTv;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailTil;

  /**
   * Both fidelity card RadioButton fields are looked up on their own, apart from
   * fidelityCardRadioGroup. The binding therefore holds the buttons and the group as separate
   * references and does not check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton fidelityCardRadioBtnNo;

  @NonNull
  public final RadioButton fidelityCardRadioBtnYes;

  @NonNull
  public final RadioGroup fidelityCardRadioGroup;

  @NonNull
  public final LinearLayout fidelityCardRadioLl;

  /**
   * The two RelativeLayout fields differ only by the suffix 2, and each has its own resource ID,
   * fidelity_number_rl and fidelity_number_rl2.
   */
  @NonNull
  public final RelativeLayout fidelityNumberRl;

  @NonNull
  public final RelativeLayout fidelityNumberRl2;

  /**
   * As with the fidelity card group, the gender buttons and genderRadioGroup are separate lookups,
   * and each must be present for bind to succeed.
   */
  @NonNull
  public final RadioButton genderFemaleRadio;

  @NonNull
  public final RadioButton genderMaleRadio;

  @NonNull
  public final RadioGroup genderRadioGroup;

  /**
   * CustomEditText is a project widget type. The view under input_birthday must be that class or a
   * subclass, because bind assigns the findViewById result to this type.
   */
  @NonNull
  public final CustomEditText inputBirthday;

  @NonNull
  public final TextInputLayout inputBirthdayLayout;

  @NonNull
  public final CustomEditText inputFidelity;

  @NonNull
  public final CustomEditText inputFidelity2;

  @NonNull
  public final TextInputLayout inputFidelityLayout;

  @NonNull
  public final TextInputLayout inputFidelityLayout2;

  /**
   * The resource ID input_foreignBirthCounty mixes snake and camel case, while the field name and
   * the name reported on failure are inputForeignBirthCounty.
   */
  @NonNull
  public final CustomEditText inputForeignBirthCounty;

  @NonNull
  public final TextInputLayout inputForeignBirthCountyLayout;

  @NonNull
  public final CustomEditText inputHomeCivicNumber;

  @NonNull
  public final TextInputLayout inputHomeCivicNumberLayout;

  @NonNull
  public final CustomEditText inputHomeZip;

  @NonNull
  public final TextInputLayout inputHomeZipLayout;

  @NonNull
  public final CustomEditText inputLastName;

  @NonNull
  public final TextInputLayout inputLastNameLayout;

  @NonNull
  public final CustomEditText inputName;

  @NonNull
  public final TextInputLayout inputNameLayout;

  @NonNull
  public final CustomEditText inputOriginZip;

  @NonNull
  public final TextInputLayout inputOriginZipLayout;

  @NonNull
  public final CustomEditText inputPhoneNumber;

  @NonNull
  public final TextInputLayout inputPhoneNumberLayout;

  /**
   * The resource IDs input_ssnCode and input_ssnCode_layout mix case in the same way as the
   * foreign birth county pair.
   */
  @NonNull
  public final CustomEditText inputSsnCode;

  @NonNull
  public final TextInputLayout inputSsnCodeLayout;

  @NonNull
  public final CustomEditText inputTelephone;

  @NonNull
  public final TextInputLayout inputTelephoneLayout;

  /**
   * The two optional checkboxes each pair with a TextView field of the same prefix. All four are
   * required views, looked up and stored independently of each other.
   */
  @NonNull
  public final CheckBox optional1AcceptCheck;

  @NonNull
  public final TextView optional1AcceptTv;

  @NonNull
  public final CheckBox optional2AcceptCheck;

  @NonNull
  public final TextView optional2AcceptTv;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputLayout passwordTil;

  /**
   * A CheckBox with no TextView partner in this binding, unlike the two optional checkboxes.
   */
  @NonNull
  public final CheckBox policyAcceptCheck;

  /**
   * The resource ID R.id.progressBar is camel case and matches the field name directly.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Looked up from scroll_base_container. It is a descendant of the FrameLayout root, not the root
   * itself, because bind finds it through findViewById on that root.
   */
  @NonNull
  public final ScrollView scrollBaseContainer;

  @NonNull
  public final TextView storeSpinnerTv;

  /**
   * storeSpinnerTv and storesSpinner differ only by an s. In the lookup order storeSpinnerTv comes
   * first, since uppercase S sorts before lowercase s.
   */
  @NonNull
  public final Spinner storesSpinner;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The constructor copies the references without any checks of its own.
   */
  private ProfileLayoutBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton abortButton,
      @NonNull AutoCompleteTextView autocompleteHomeCity,
      @NonNull TextInputLayout autocompleteHomeCityLayout,
      @NonNull AutoCompleteTextView autocompleteHomeCounty,
      @NonNull TextInputLayout autocompleteHomeCountyLayout,
      @NonNull AutoCompleteTextView autocompleteHomeNation,
      @NonNull TextInputLayout autocompleteHomeNationLayout,
      @NonNull AutoCompleteTextView autocompleteHomeStreet,
      @NonNull TextInputLayout autocompleteHomeStreetLayout,
      @NonNull AutoCompleteTextView autocompleteOriginCity,
      @NonNull TextInputLayout autocompleteOriginCityLayout,
      @NonNull AutoCompleteTextView autocompleteOriginCounty,
      @NonNull TextInputLayout autocompleteOriginCountyLayout,
      @NonNull AutoCompleteTextView autocompleteOriginNations,
      @NonNull TextInputLayout autocompleteOriginNationsLayout,
      @NonNull ImageButton barcodeButton, @NonNull ImageButton barcodeButton2,
      @NonNull MaterialButton cancelProfileBtn, @NonNull TextInputEditText confirmEmailEt,
      @NonNull TextInputLayout confirmEmailTil, @NonNull TextInputEditText confirmPasswordEt,
      @NonNull TextInputLayout confirmPasswordTil, @NonNull LinearLayout contentMain,
      @NonNull LinearLayout credentialsLl, @NonNull TextView doubleCheckAsterickNoteTv,
      @NonNull TextInputEditText emailEt, @NonNull TextInputLayout emailTil,
      @NonNull RadioButton fidelityCardRadioBtnNo, @NonNull RadioButton fidelityCardRadioBtnYes,
      @NonNull RadioGroup fidelityCardRadioGroup, @NonNull LinearLayout fidelityCardRadioLl,
      @NonNull RelativeLayout fidelityNumberRl, @NonNull RelativeLayout fidelityNumberRl2,
      @NonNull RadioButton genderFemaleRadio, @NonNull RadioButton genderMaleRadio,
      @NonNull RadioGroup genderRadioGroup, @NonNull CustomEditText inputBirthday,
      @NonNull TextInputLayout inputBirthdayLayout, @NonNull CustomEditText inputFidelity,
      @NonNull CustomEditText inputFidelity2, @NonNull TextInputLayout inputFidelityLayout,
      @NonNull TextInputLayout inputFidelityLayout2,
      @NonNull CustomEditText inputForeignBirthCounty,
      @NonNull TextInputLayout inputForeignBirthCountyLayout,
      @NonNull CustomEditText inputHomeCivicNumber,
      @NonNull TextInputLayout inputHomeCivicNumberLayout, @NonNull CustomEditText inputHomeZip,
      @NonNull TextInputLayout inputHomeZipLayout, @NonNull CustomEditText inputLastName,
      @NonNull TextInputLayout inputLastNameLayout, @NonNull CustomEditText inputName,
      @NonNull TextInputLayout inputNameLayout, @NonNull CustomEditText inputOriginZip,
      @NonNull TextInputLayout inputOriginZipLayout, @NonNull CustomEditText inputPhoneNumber,
      @NonNull TextInputLayout inputPhoneNumberLayout, @NonNull CustomEditText inputSsnCode,
      @NonNull TextInputLayout inputSsnCodeLayout, @NonNull CustomEditText inputTelephone,
      @NonNull TextInputLayout inputTelephoneLayout, @NonNull CheckBox optional1AcceptCheck,
      @NonNull TextView optional1AcceptTv, @NonNull CheckBox optional2AcceptCheck,
      @NonNull TextView optional2AcceptTv, @NonNull TextInputEditText passwordEt,
      @NonNull TextInputLayout passwordTil, @NonNull CheckBox policyAcceptCheck,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton saveButton,
      @NonNull ScrollView scrollBaseContainer, @NonNull TextView storeSpinnerTv,
      @NonNull Spinner storesSpinner) {
    // The assignments follow the parameter order: rootView first, then alphabetical by field name.
    // bind must pass its arguments in that same order. Many parameters share a type, so a swapped
    // pair would still compile and would bind the wrong view to a field.
    this.rootView = rootView;
    this.abortButton = abortButton;
    this.autocompleteHomeCity = autocompleteHomeCity;
    this.autocompleteHomeCityLayout = autocompleteHomeCityLayout;
    this.autocompleteHomeCounty = autocompleteHomeCounty;
    this.autocompleteHomeCountyLayout = autocompleteHomeCountyLayout;
    this.autocompleteHomeNation = autocompleteHomeNation;
    this.autocompleteHomeNationLayout = autocompleteHomeNationLayout;
    this.autocompleteHomeStreet = autocompleteHomeStreet;
    this.autocompleteHomeStreetLayout = autocompleteHomeStreetLayout;
    this.autocompleteOriginCity = autocompleteOriginCity;
    this.autocompleteOriginCityLayout = autocompleteOriginCityLayout;
    this.autocompleteOriginCounty = autocompleteOriginCounty;
    this.autocompleteOriginCountyLayout = autocompleteOriginCountyLayout;
    this.autocompleteOriginNations = autocompleteOriginNations;
    this.autocompleteOriginNationsLayout = autocompleteOriginNationsLayout;
    this.barcodeButton = barcodeButton;
    this.barcodeButton2 = barcodeButton2;
    this.cancelProfileBtn = cancelProfileBtn;
    this.confirmEmailEt = confirmEmailEt;
    this.confirmEmailTil = confirmEmailTil;
    this.confirmPasswordEt = confirmPasswordEt;
    this.confirmPasswordTil = confirmPasswordTil;
    this.contentMain = contentMain;
    this.credentialsLl = credentialsLl;
    this.doubleCheckAsterickNoteTv = doubleCheckAsterickNoteTv;
    this.emailEt = emailEt;
    this.emailTil = emailTil;
    this.fidelityCardRadioBtnNo = fidelityCardRadioBtnNo;
    this.fidelityCardRadioBtnYes = fidelityCardRadioBtnYes;
    this.fidelityCardRadioGroup = fidelityCardRadioGroup;
    this.fidelityCardRadioLl = fidelityCardRadioLl;
    this.fidelityNumberRl = fidelityNumberRl;
    this.fidelityNumberRl2 = fidelityNumberRl2;
    this.genderFemaleRadio = genderFemaleRadio;
    this.genderMaleRadio = genderMaleRadio;
    this.genderRadioGroup = genderRadioGroup;
    this.inputBirthday = inputBirthday;
    this.inputBirthdayLayout = inputBirthdayLayout;
    this.inputFidelity = inputFidelity;
    this.inputFidelity2 = inputFidelity2;
    this.inputFidelityLayout = inputFidelityLayout;
    this.inputFidelityLayout2 = inputFidelityLayout2;
    this.inputForeignBirthCounty = inputForeignBirthCounty;
    this.inputForeignBirthCountyLayout = inputForeignBirthCountyLayout;
    this.inputHomeCivicNumber = inputHomeCivicNumber;
    this.inputHomeCivicNumberLayout = inputHomeCivicNumberLayout;
    this.inputHomeZip = inputHomeZip;
    this.inputHomeZipLayout = inputHomeZipLayout;
    this.inputLastName = inputLastName;
    this.inputLastNameLayout = inputLastNameLayout;
    this.inputName = inputName;
    this.inputNameLayout = inputNameLayout;
    this.inputOriginZip = inputOriginZip;
    this.inputOriginZipLayout = inputOriginZipLayout;
    this.inputPhoneNumber = inputPhoneNumber;
    this.inputPhoneNumberLayout = inputPhoneNumberLayout;
    this.inputSsnCode = inputSsnCode;
    this.inputSsnCodeLayout = inputSsnCodeLayout;
    this.inputTelephone = inputTelephone;
    this.inputTelephoneLayout = inputTelephoneLayout;
    this.optional1AcceptCheck = optional1AcceptCheck;
    this.optional1AcceptTv = optional1AcceptTv;
    this.optional2AcceptCheck = optional2AcceptCheck;
    this.optional2AcceptTv = optional2AcceptTv;
    this.passwordEt = passwordEt;
    this.passwordTil = passwordTil;
    this.policyAcceptCheck = policyAcceptCheck;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.scrollBaseContainer = scrollBaseContainer;
    this.storeSpinnerTv = storeSpinnerTv;
    this.storesSpinner = storesSpinner;
  }

  /**
   * Returns the same FrameLayout that bind received. Adding it to a window or parent is up to the
   * caller, unless inflate already attached it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. The root therefore gets no layout params from a
   * parent, and the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. The inflater then uses parent only to
    // build the root's layout params and returns the layout's own root. Passing true would make
    // the inflater return parent instead, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.profile_layout, parent, false);
    // Attaching by hand here gives the same end state as letting the inflater attach, while
    // keeping the layout root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing child view therefore throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all the required IDs, not only on one just inflated
   * by this class. rootView must itself be a FrameLayout because of the cast made just before
   * construction.
   */
  @NonNull
  public static ProfileLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // The labeled block lets every null check jump to the single throw after it. The block can
    // only end by returning the new binding or by a break, so the throw runs only after a failed
    // lookup.
    missingId: {
      // missingId is set before each lookup, so at a break it already holds the name of the view
      // that failed. For example, if abort_button is found but autocomplete_home_city is not, the
      // second check breaks with missingId equal to autocompleteHomeCity, and all later lookups
      // are skipped.
      missingId = "abortButton";
      // findViewById searches rootView and its descendants and returns the first view with a
      // matching ID. The result is assigned to the declared type, so a view of another class under
      // this ID fails with ClassCastException instead of taking the null path.
      MaterialButton abortButton = rootView.findViewById(R.id.abort_button);
      if (abortButton == null) {
        break missingId;
      }

      missingId = "autocompleteHomeCity";
      AutoCompleteTextView autocompleteHomeCity = rootView.findViewById(R.id.autocomplete_home_city);
      if (autocompleteHomeCity == null) {
        break missingId;
      }

      // Each TextInputLayout is checked as a required view of its own. Finding the
      // AutoCompleteTextView does not stand in for finding its Layout partner.
      missingId = "autocompleteHomeCityLayout";
      TextInputLayout autocompleteHomeCityLayout = rootView.findViewById(R.id.autocomplete_home_city_layout);
      if (autocompleteHomeCityLayout == null) {
        break missingId;
      }

      missingId = "autocompleteHomeCounty";
      AutoCompleteTextView autocompleteHomeCounty = rootView.findViewById(R.id.autocomplete_home_county);
      if (autocompleteHomeCounty == null) {
        break missingId;
      }

      missingId = "autocompleteHomeCountyLayout";
      TextInputLayout autocompleteHomeCountyLayout = rootView.findViewById(R.id.autocomplete_home_county_layout);
      if (autocompleteHomeCountyLayout == null) {
        break missingId;
      }

      missingId = "autocompleteHomeNation";
      AutoCompleteTextView autocompleteHomeNation = rootView.findViewById(R.id.autocomplete_home_nation);
      if (autocompleteHomeNation == null) {
        break missingId;
      }

      missingId = "autocompleteHomeNationLayout";
      TextInputLayout autocompleteHomeNationLayout = rootView.findViewById(R.id.autocomplete_home_nation_layout);
      if (autocompleteHomeNationLayout == null) {
        break missingId;
      }

      missingId = "autocompleteHomeStreet";
      AutoCompleteTextView autocompleteHomeStreet = rootView.findViewById(R.id.autocomplete_home_street);
      if (autocompleteHomeStreet == null) {
        break missingId;
      }

      missingId = "autocompleteHomeStreetLayout";
      TextInputLayout autocompleteHomeStreetLayout = rootView.findViewById(R.id.autocomplete_home_street_layout);
      if (autocompleteHomeStreetLayout == null) {
        break missingId;
      }

      missingId = "autocompleteOriginCity";
      AutoCompleteTextView autocompleteOriginCity = rootView.findViewById(R.id.autocomplete_origin_city);
      if (autocompleteOriginCity == null) {
        break missingId;
      }

      missingId = "autocompleteOriginCityLayout";
      TextInputLayout autocompleteOriginCityLayout = rootView.findViewById(R.id.autocomplete_origin_city_layout);
      if (autocompleteOriginCityLayout == null) {
        break missingId;
      }

      missingId = "autocompleteOriginCounty";
      AutoCompleteTextView autocompleteOriginCounty = rootView.findViewById(R.id.autocomplete_origin_county);
      if (autocompleteOriginCounty == null) {
        break missingId;
      }

      missingId = "autocompleteOriginCountyLayout";
      TextInputLayout autocompleteOriginCountyLayout = rootView.findViewById(R.id.autocomplete_origin_county_layout);
      if (autocompleteOriginCountyLayout == null) {
        break missingId;
      }

      missingId = "autocompleteOriginNations";
      AutoCompleteTextView autocompleteOriginNations = rootView.findViewById(R.id.autocomplete_origin_nations);
      if (autocompleteOriginNations == null) {
        break missingId;
      }

      missingId = "autocompleteOriginNationsLayout";
      TextInputLayout autocompleteOriginNationsLayout = rootView.findViewById(R.id.autocomplete_origin_nations_layout);
      if (autocompleteOriginNationsLayout == null) {
        break missingId;
      }

      missingId = "barcodeButton";
      ImageButton barcodeButton = rootView.findViewById(R.id.barcode_button);
      if (barcodeButton == null) {
        break missingId;
      }

      // Looked up separately from barcodeButton, so both IDs must be present. If one ID appears
      // more than once in the tree, the view that findViewById reaches first is the one bound.
      missingId = "barcodeButton2";
      ImageButton barcodeButton2 = rootView.findViewById(R.id.barcode_button2);
      if (barcodeButton2 == null) {
        break missingId;
      }

      missingId = "cancelProfileBtn";
      MaterialButton cancelProfileBtn = rootView.findViewById(R.id.cancel_profile_btn);
      if (cancelProfileBtn == null) {
        break missingId;
      }

      missingId = "confirmEmailEt";
      TextInputEditText confirmEmailEt = rootView.findViewById(R.id.confirm_email_et);
      if (confirmEmailEt == null) {
        break missingId;
      }

      missingId = "confirmEmailTil";
      TextInputLayout confirmEmailTil = rootView.findViewById(R.id.confirm_email_til);
      if (confirmEmailTil == null) {
        break missingId;
      }

      missingId = "confirmPasswordEt";
      TextInputEditText confirmPasswordEt = rootView.findViewById(R.id.confirm_password_et);
      if (confirmPasswordEt == null) {
        break missingId;
      }

      missingId = "confirmPasswordTil";
      TextInputLayout confirmPasswordTil = rootView.findViewById(R.id.confirm_password_til);
      if (confirmPasswordTil == null) {
        break missingId;
      }

      // The lookups run in field-name order, not layout order. When several views are missing, the
      // message therefore names the one whose field name sorts first.
      missingId = "contentMain";
      LinearLayout contentMain = rootView.findViewById(R.id.contentMain);
      if (contentMain == null) {
        break missingId;
      }

      missingId = "credentialsLl";
      LinearLayout credentialsLl = rootView.findViewById(R.id.credentials_ll);
      if (credentialsLl == null) {
        break missingId;
      }

      missingId = "doubleCheckAsterickNoteTv";
      TextView doubleCheckAsterickNoteTv = rootView.findViewById(R.id.double_check_asterick_note_tv);
      if (doubleCheckAsterickNoteTv == null) {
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

      missingId = "fidelityCardRadioBtnNo";
      RadioButton fidelityCardRadioBtnNo = rootView.findViewById(R.id.fidelity_card_radio_btn_no);
      if (fidelityCardRadioBtnNo == null) {
        break missingId;
      }

      missingId = "fidelityCardRadioBtnYes";
      RadioButton fidelityCardRadioBtnYes = rootView.findViewById(R.id.fidelity_card_radio_btn_yes);
      if (fidelityCardRadioBtnYes == null) {
        break missingId;
      }

      missingId = "fidelityCardRadioGroup";
      RadioGroup fidelityCardRadioGroup = rootView.findViewById(R.id.fidelity_card_radio_group);
      if (fidelityCardRadioGroup == null) {
        break missingId;
      }

      missingId = "fidelityCardRadioLl";
      LinearLayout fidelityCardRadioLl = rootView.findViewById(R.id.fidelity_card_radio_ll);
      if (fidelityCardRadioLl == null) {
        break missingId;
      }

      missingId = "fidelityNumberRl";
      RelativeLayout fidelityNumberRl = rootView.findViewById(R.id.fidelity_number_rl);
      if (fidelityNumberRl == null) {
        break missingId;
      }

      missingId = "fidelityNumberRl2";
      RelativeLayout fidelityNumberRl2 = rootView.findViewById(R.id.fidelity_number_rl2);
      if (fidelityNumberRl2 == null) {
        break missingId;
      }

      missingId = "genderFemaleRadio";
      RadioButton genderFemaleRadio = rootView.findViewById(R.id.gender_female_radio);
      if (genderFemaleRadio == null) {
        break missingId;
      }

      missingId = "genderMaleRadio";
      RadioButton genderMaleRadio = rootView.findViewById(R.id.gender_male_radio);
      if (genderMaleRadio == null) {
        break missingId;
      }

      missingId = "genderRadioGroup";
      RadioGroup genderRadioGroup = rootView.findViewById(R.id.gender_radio_group);
      if (genderRadioGroup == null) {
        break missingId;
      }

      // From here on most lookups return CustomEditText or its TextInputLayout partner. Each pair
      // is checked input first, then layout.
      missingId = "inputBirthday";
      CustomEditText inputBirthday = rootView.findViewById(R.id.input_birthday);
      if (inputBirthday == null) {
        break missingId;
      }

      missingId = "inputBirthdayLayout";
      TextInputLayout inputBirthdayLayout = rootView.findViewById(R.id.input_birthday_layout);
      if (inputBirthdayLayout == null) {
        break missingId;
      }

      missingId = "inputFidelity";
      CustomEditText inputFidelity = rootView.findViewById(R.id.input_fidelity);
      if (inputFidelity == null) {
        break missingId;
      }

      missingId = "inputFidelity2";
      CustomEditText inputFidelity2 = rootView.findViewById(R.id.input_fidelity2);
      if (inputFidelity2 == null) {
        break missingId;
      }

      missingId = "inputFidelityLayout";
      TextInputLayout inputFidelityLayout = rootView.findViewById(R.id.input_fidelity_layout);
      if (inputFidelityLayout == null) {
        break missingId;
      }

      missingId = "inputFidelityLayout2";
      TextInputLayout inputFidelityLayout2 = rootView.findViewById(R.id.input_fidelity_layout2);
      if (inputFidelityLayout2 == null) {
        break missingId;
      }

      // Reports inputForeignBirthCounty on failure, although the resource ID is
      // input_foreignBirthCounty. Search the layout for the resource ID, not the reported name.
      missingId = "inputForeignBirthCounty";
      CustomEditText inputForeignBirthCounty = rootView.findViewById(R.id.input_foreignBirthCounty);
      if (inputForeignBirthCounty == null) {
        break missingId;
      }

      missingId = "inputForeignBirthCountyLayout";
      TextInputLayout inputForeignBirthCountyLayout = rootView.findViewById(R.id.input_foreignBirthCounty_layout);
      if (inputForeignBirthCountyLayout == null) {
        break missingId;
      }

      missingId = "inputHomeCivicNumber";
      CustomEditText inputHomeCivicNumber = rootView.findViewById(R.id.input_home_civic_number);
      if (inputHomeCivicNumber == null) {
        break missingId;
      }

      missingId = "inputHomeCivicNumberLayout";
      TextInputLayout inputHomeCivicNumberLayout = rootView.findViewById(R.id.input_home_civic_number_layout);
      if (inputHomeCivicNumberLayout == null) {
        break missingId;
      }

      missingId = "inputHomeZip";
      CustomEditText inputHomeZip = rootView.findViewById(R.id.input_home_zip);
      if (inputHomeZip == null) {
        break missingId;
      }

      missingId = "inputHomeZipLayout";
      TextInputLayout inputHomeZipLayout = rootView.findViewById(R.id.input_home_zip_layout);
      if (inputHomeZipLayout == null) {
        break missingId;
      }

      missingId = "inputLastName";
      CustomEditText inputLastName = rootView.findViewById(R.id.input_last_name);
      if (inputLastName == null) {
        break missingId;
      }

      missingId = "inputLastNameLayout";
      TextInputLayout inputLastNameLayout = rootView.findViewById(R.id.input_last_name_layout);
      if (inputLastNameLayout == null) {
        break missingId;
      }

      missingId = "inputName";
      CustomEditText inputName = rootView.findViewById(R.id.input_name);
      if (inputName == null) {
        break missingId;
      }

      missingId = "inputNameLayout";
      TextInputLayout inputNameLayout = rootView.findViewById(R.id.input_name_layout);
      if (inputNameLayout == null) {
        break missingId;
      }

      missingId = "inputOriginZip";
      CustomEditText inputOriginZip = rootView.findViewById(R.id.input_origin_zip);
      if (inputOriginZip == null) {
        break missingId;
      }

      missingId = "inputOriginZipLayout";
      TextInputLayout inputOriginZipLayout = rootView.findViewById(R.id.input_origin_zip_layout);
      if (inputOriginZipLayout == null) {
        break missingId;
      }

      missingId = "inputPhoneNumber";
      CustomEditText inputPhoneNumber = rootView.findViewById(R.id.input_phone_number);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      missingId = "inputPhoneNumberLayout";
      TextInputLayout inputPhoneNumberLayout = rootView.findViewById(R.id.input_phone_number_layout);
      if (inputPhoneNumberLayout == null) {
        break missingId;
      }

      // The reported name is the field name. A failure here prints inputSsnCode even though the
      // resource ID is input_ssnCode.
      missingId = "inputSsnCode";
      CustomEditText inputSsnCode = rootView.findViewById(R.id.input_ssnCode);
      if (inputSsnCode == null) {
        break missingId;
      }

      missingId = "inputSsnCodeLayout";
      TextInputLayout inputSsnCodeLayout = rootView.findViewById(R.id.input_ssnCode_layout);
      if (inputSsnCodeLayout == null) {
        break missingId;
      }

      missingId = "inputTelephone";
      CustomEditText inputTelephone = rootView.findViewById(R.id.input_telephone);
      if (inputTelephone == null) {
        break missingId;
      }

      missingId = "inputTelephoneLayout";
      TextInputLayout inputTelephoneLayout = rootView.findViewById(R.id.input_telephone_layout);
      if (inputTelephoneLayout == null) {
        break missingId;
      }

      missingId = "optional1AcceptCheck";
      CheckBox optional1AcceptCheck = rootView.findViewById(R.id.optional1_accept_check);
      if (optional1AcceptCheck == null) {
        break missingId;
      }

      missingId = "optional1AcceptTv";
      TextView optional1AcceptTv = rootView.findViewById(R.id.optional1_accept_tv);
      if (optional1AcceptTv == null) {
        break missingId;
      }

      missingId = "optional2AcceptCheck";
      CheckBox optional2AcceptCheck = rootView.findViewById(R.id.optional2_accept_check);
      if (optional2AcceptCheck == null) {
        break missingId;
      }

      missingId = "optional2AcceptTv";
      TextView optional2AcceptTv = rootView.findViewById(R.id.optional2_accept_tv);
      if (optional2AcceptTv == null) {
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

      // Uses R.id.progressBar, which is camel case like R.id.contentMain, unlike the snake_case
      // IDs around it.
      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "saveButton";
      MaterialButton saveButton = rootView.findViewById(R.id.save_button);
      if (saveButton == null) {
        break missingId;
      }

      missingId = "scrollBaseContainer";
      ScrollView scrollBaseContainer = rootView.findViewById(R.id.scroll_base_container);
      if (scrollBaseContainer == null) {
        break missingId;
      }

      missingId = "storeSpinnerTv";
      TextView storeSpinnerTv = rootView.findViewById(R.id.store_spinner_tv);
      if (storeSpinnerTv == null) {
        break missingId;
      }

      // The last lookup. Passing this check means every required view has been found, and control
      // reaches the constructor call.
      missingId = "storesSpinner";
      Spinner storesSpinner = rootView.findViewById(R.id.stores_spinner);
      if (storesSpinner == null) {
        break missingId;
      }

      // The cast to FrameLayout comes only after all lookups. A root of another type can pass
      // every null check and still fail here with ClassCastException, not the NullPointerException
      // below.
      return new ProfileLayoutBinding((FrameLayout) rootView, abortButton, autocompleteHomeCity,
          autocompleteHomeCityLayout, autocompleteHomeCounty, autocompleteHomeCountyLayout,
          autocompleteHomeNation, autocompleteHomeNationLayout, autocompleteHomeStreet,
          autocompleteHomeStreetLayout, autocompleteOriginCity, autocompleteOriginCityLayout,
          autocompleteOriginCounty, autocompleteOriginCountyLayout, autocompleteOriginNations,
          autocompleteOriginNationsLayout, barcodeButton, barcodeButton2, cancelProfileBtn,
          confirmEmailEt, confirmEmailTil, confirmPasswordEt, confirmPasswordTil, contentMain,
          credentialsLl, doubleCheckAsterickNoteTv, emailEt, emailTil, fidelityCardRadioBtnNo,
          fidelityCardRadioBtnYes, fidelityCardRadioGroup, fidelityCardRadioLl, fidelityNumberRl,
          fidelityNumberRl2, genderFemaleRadio, genderMaleRadio, genderRadioGroup, inputBirthday,
          inputBirthdayLayout, inputFidelity, inputFidelity2, inputFidelityLayout,
          inputFidelityLayout2, inputForeignBirthCounty, inputForeignBirthCountyLayout,
          inputHomeCivicNumber, inputHomeCivicNumberLayout, inputHomeZip, inputHomeZipLayout,
          inputLastName, inputLastNameLayout, inputName, inputNameLayout, inputOriginZip,
          inputOriginZipLayout, inputPhoneNumber, inputPhoneNumberLayout, inputSsnCode,
          inputSsnCodeLayout, inputTelephone, inputTelephoneLayout, optional1AcceptCheck,
          optional1AcceptTv, optional2AcceptCheck, optional2AcceptTv, passwordEt, passwordTil,
          policyAcceptCheck, progressBar, saveButton, scrollBaseContainer, storeSpinnerTv,
          storesSpinner);
    }
    // concat builds the message from the last name assigned. For example, if only the final lookup
    // fails, the message is "Missing required view with ID: storesSpinner". missingId is never
    // null here, because every break follows an assignment to it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

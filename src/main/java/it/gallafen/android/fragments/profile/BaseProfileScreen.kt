/*
 * Drives a profile form: fillUi copies a Profile into the bound views, and a chain of text
 * watchers and service listeners then keeps the birth-place and home-address fields in step
 * (nation, then county, then city, then street for home). Every edit higher in a chain empties the
 * fields below it and drops their suggestion adapters. City and street suggestions come back
 * asynchronously through profileService listeners, which install fresh adapters and record the
 * picked city in the mTemp… fields. validateFields checks the required inputs before saving, and
 * fetchGeneratedSsnCode asks the service for a fiscal code once name, birth date, gender and birth
 * place are all filled. The context from onAttach, the bound views, mProfile and the nation and
 * county lists must all be ready before fillUi runs, because lateinit fields throw when read
 * unset.
 */
package it.gallafen.android.fragments.profile

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.activities.ScannerActivity
import it.gallafen.android.addresses.City
import it.gallafen.android.addresses.County
import it.gallafen.android.addresses.Street
import it.gallafen.android.helpers.LegacyValidatorHelper
import it.gallafen.android.helpers.ValidatorHelper
import it.gallafen.android.models.Address
import it.gallafen.android.models.Store
import it.gallafen.android.models.profile.Profile
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.analytics.FirebaseAnalyticsService
import it.gallafen.android.services.profile.ProfileService
import it.gallafen.android.services.profile.SsnCodeGenerationRequest
import it.gallafen.android.services.stores.StoresService
import it.gallafen.android.widgets.CustomEditText

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import org.apache.commons.lang3.BooleanUtils
import org.apache.commons.lang3.StringUtils

import timber.log.Timber

/**
 * Nothing in this class inflates a layout or runs the view binding, so every lateinit view below
 * throws if it is touched before that binding has run for the fragment's view.
 */
abstract class BaseProfileScreen : Fragment() {

    companion object {
        /**
         * Request code sent with the scanner launch in launchCameraActivity; a result callback can
         * tell the scanner's answer apart by this value.
         */
        const val REQUEST_CODE_SCANNER = 1002
        const val REQUEST_PERMISSIONS = 1001
    }

    protected lateinit var mActivity: BaseActivity

    //service
    protected val profileService: ProfileService = Manager.getServiceFactory().profileService

    /**
     * Like profileService above, these are read from the shared service factory when the fragment
     * object is built, which is before onAttach, so the factory must already be usable at
     * construction time.
     */
    protected val storesService: StoresService = Manager.getServiceFactory().storesService

    protected val firebaseAnalyticsService: FirebaseAnalyticsService = Manager.getServiceFactory().firebaseAnalyticsService

    //widgets
    @BindView(R.id.contentMain)
    lateinit var contentMain: LinearLayout

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.scroll_base_container)
    lateinit var scrollBaseContainer: ScrollView

    @BindView(R.id.barcode_button)
    lateinit var barcodeButton: ImageButton

    @BindView(R.id.fidelity_card_radio_group)
    lateinit var fidelityCardRadioGroup: RadioGroup

    @BindView(R.id.fidelity_card_radio_btn_no)
    lateinit var fidelityCardRadioBtnNo: RadioButton

    @BindView(R.id.fidelity_card_radio_btn_yes)
    lateinit var fidelityCardRadioBtnYes: RadioButton

    @BindView(R.id.fidelity_card_radio_ll)
    lateinit var fidelityCardRadioLl: LinearLayout

    /**
     * Shown only when the profile already has at least one card; it then holds the first card's
     * code, read-only.
     */
    @BindView(R.id.fidelity_number_rl)
    lateinit var fidelityNumberRl: RelativeLayout

    @BindView(R.id.input_fidelity)
    lateinit var inputFidelity: CustomEditText

    @BindView(R.id.fidelity_number_rl2)
    lateinit var fidelityNumberRl2: RelativeLayout

    @BindView(R.id.input_fidelity2)
    lateinit var inputFidelity2: CustomEditText

    @BindView(R.id.input_fidelity_layout)
    lateinit var inputFidelityLayout: TextInputLayout

    @BindView(R.id.barcode_button2)
    lateinit var barcodeButton2: ImageButton

    @BindView(R.id.input_name_layout)
    lateinit var inputNameLayout: TextInputLayout

    @BindView(R.id.input_name)
    lateinit var inputName: CustomEditText

    @BindView(R.id.input_last_name_layout)
    lateinit var inputLastNameLayout: TextInputLayout

    @BindView(R.id.input_last_name)
    lateinit var inputLastName: CustomEditText

    @BindView(R.id.input_birthday_layout)
    lateinit var inputBirthdayLayout: TextInputLayout

    @BindView(R.id.input_birthday)
    lateinit var inputBirthday: CustomEditText

    @BindView(R.id.gender_radio_group)
    lateinit var genderRadioGroup: RadioGroup

    @BindView(R.id.gender_male_radio)
    lateinit var genderMaleRadio: RadioButton

    @BindView(R.id.gender_female_radio)
    lateinit var genderFemaleRadio: RadioButton

    @BindView(R.id.autocomplete_origin_nations_layout)
    lateinit var autocompleteOriginNationsLayout: TextInputLayout

    @BindView(R.id.autocomplete_origin_nations)
    lateinit var autocompleteOriginNations: AutoCompleteTextView

    @BindView(R.id.autocomplete_origin_county)
    lateinit var autocompleteOriginCounties: AutoCompleteTextView

    @BindView(R.id.autocomplete_origin_county_layout)
    lateinit var autocompleteOriginCountiesLayout: TextInputLayout

    @BindView(R.id.autocomplete_origin_city_layout)
    lateinit var autocompleteOriginCitiesLayout: TextInputLayout

    @BindView(R.id.autocomplete_origin_city)
    lateinit var autocompleteOriginCities: AutoCompleteTextView

    /**
     * Shown instead of the county autocomplete whenever the birth nation is not "Italia".
     */
    @BindView(R.id.input_foreignBirthCounty_layout)
    lateinit var inputForeignBirthCountyLayout: TextInputLayout

    @BindView(R.id.input_foreignBirthCounty)
    lateinit var inputForeignBirthCounty: CustomEditText

    @BindView(R.id.autocomplete_home_nation)
    lateinit var autocompleteHomeNations: AutoCompleteTextView

    @BindView(R.id.autocomplete_home_nation_layout)
    lateinit var autocompleteHomeNationsLayout: TextInputLayout

    @BindView(R.id.autocomplete_home_county)
    lateinit var autocompleteHomeCounties: AutoCompleteTextView

    @BindView(R.id.autocomplete_home_county_layout)
    lateinit var autocompleteHomeCountiesLayout: TextInputLayout

    @BindView(R.id.autocomplete_home_city_layout)
    lateinit var autocompleteHomeCitiesLayout: TextInputLayout

    @BindView(R.id.autocomplete_home_city)
    lateinit var autocompleteHomeCities: AutoCompleteTextView

    @BindView(R.id.autocomplete_home_street_layout)
    lateinit var autocompleteHomeStreetsLayout: TextInputLayout

    @BindView(R.id.autocomplete_home_street)
    lateinit var autocompleteHomeStreets: AutoCompleteTextView

    @BindView(R.id.input_home_civic_number)
    lateinit var inputHomeCivicNumber: CustomEditText

    @BindView(R.id.input_home_civic_number_layout)
    lateinit var inputHomeCivicNumberLayout: TextInputLayout

    @BindView(R.id.input_home_zip)
    lateinit var inputHomeZip: CustomEditText

    @BindView(R.id.input_home_zip_layout)
    lateinit var inputHomeZipLayout: TextInputLayout

    /**
     * Visible only for a non-Italian birth nation, in step with the foreign birth county field.
     */
    @BindView(R.id.input_origin_zip)
    lateinit var inputOriginZip: CustomEditText

    @BindView(R.id.input_origin_zip_layout)
    lateinit var inputOriginZipLayout: TextInputLayout

    /**
     * Filled from the profile in fillUi, left empty there when the stored code is longer than 16
     * characters, and overwritten by any non-empty code returned through ssnGeneratedCodeListener.
     */
    @BindView(R.id.input_ssnCode)
    lateinit var inputSsnCode: CustomEditText

    @BindView(R.id.input_ssnCode_layout)
    lateinit var inputSsnCodeLayout: TextInputLayout

    /**
     * Kept visible exactly when the fiscal-code hint is the one without the trailing asterisk,
     * i.e. for a foreign birth nation.
     */
    @BindView(R.id.double_check_asterick_note_tv)
    lateinit var doubleCheckAsterickNoteTv: TextView

    @BindView(R.id.store_spinner_tv)
    lateinit var storeSpinnerTv: TextView

    @BindView(R.id.stores_spinner)
    lateinit var storesSpinner: Spinner

    @BindView(R.id.input_telephone_layout)
    lateinit var inputTelephoneLayout: TextInputLayout

    @BindView(R.id.input_telephone)
    lateinit var inputTelephone: CustomEditText

    @BindView(R.id.input_phone_number_layout)
    lateinit var inputPhoneNumberLayout: TextInputLayout

    @BindView(R.id.input_phone_number)
    lateinit var inputPhoneNumber: CustomEditText

    @BindView(R.id.policy_accept_check)
    lateinit var policyAcceptCheck: CheckBox

    /**
     * Hidden only when the profile's changed flag is exactly false; null or true shows it with
     * prefilled email and password.
     */
    @BindView(R.id.credentials_ll)
    lateinit var credentialsLl: LinearLayout

    @BindView(R.id.email_et)
    lateinit var emailEt: TextInputEditText

    @BindView(R.id.confirm_email_et)
    lateinit var confirmEmailEt: TextInputEditText

    @BindView(R.id.password_til)
    lateinit var passwordTil: TextInputLayout

    @BindView(R.id.password_et)
    lateinit var passwordEt: TextInputEditText

    @BindView(R.id.confirm_password_til)
    lateinit var confirmPasswordTil: TextInputLayout

    @BindView(R.id.confirm_password_et)
    lateinit var confirmPasswordEt: TextInputEditText

    @BindView(R.id.optional1_accept_tv)
    lateinit var optional1AcceptTv: TextView

    @BindView(R.id.optional1_accept_check)
    lateinit var optional1AcceptCheck: CheckBox

    @BindView(R.id.optional2_accept_tv)
    lateinit var optional2AcceptTv: TextView

    @BindView(R.id.optional2_accept_check)
    lateinit var optional2AcceptCheck: CheckBox

    @BindView(R.id.save_button)
    lateinit var saveButton: MaterialButton


    //Profile
    protected lateinit var mContext: Context
    /**
     * Never assigned in this class; it must be set before fillUi, which reads almost every initial
     * value from it.
     */
    protected lateinit var mProfile: Profile

    /**
     * Both addresses are assigned in fillUi through getAddressWithType, so reading them earlier
     * throws; a missing address type yields a new Address that is not added to the profile's list.
     */
    protected lateinit var mHomeAddress: Address
    protected lateinit var mOriginAddress: Address
    /**
     * Searched by getFavouriteStoreObject; while it is null or empty no store can be found and
     * validateFields fails.
     */
    protected var mStoresList: List<Store>? = null
    /**
     * Compared with each store's name using plain equality, so case and spacing must match
     * exactly.
     */
    protected var mSelectedStoreString: String? = null
    /**
     * Display format for the birthday field, e.g. 5 March 1990 is shown as "05/03/1990".
     */
    protected val birthdayDateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    /**
     * In this class it is set only from the profile in fillUi; typing in the birthday field does
     * not change it, and while it is null no fiscal code request is sent.
     */
    protected var birthDateValue: Date? = null
    /**
     * Request format for the fiscal-code service; Locale.US keeps ASCII digits, e.g. 5 March 1990
     * becomes "1990-03-05".
     */
    protected val ssnCodeBirthDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    //Validator Helper Service Helper
    protected var mValidatorHelper: ValidatorHelper = ValidatorHelper()

    //Origin Address
    protected var mNations: MutableList<String> = ArrayList()
    /**
     * Both county searches match against County.code here, and getCountyIdWithCode maps a typed
     * code to its id; while the list is empty there are no county suggestions and every id lookup
     * returns "".
     */
    protected var mCounties: MutableList<County> = ArrayList()
    /**
     * Replaced by a new adapter on each non-empty lookup result, so it always holds only the
     * latest suggestions.
     */
    private lateinit var mSearchedOriginCities: ArrayAdapter<City>
    /**
     * Reset to an empty City on every origin-city edit and on nation changes; filled again only by
     * a dropdown pick or by the prefill lookup in mOriginCityIdListener.
     */
    protected var mTempOriginSelectedCity: City? = null

    /**
     * Checked before each origin city lookup in originCitiesTextWatcher; a lookup is sent only
     * while it reads true.
     */
    private var canRequestCities = AtomicBoolean(true)

    //Home Address
    private lateinit var mSearchedHomeCities: ArrayAdapter<City>
    /**
     * Street suggestions for the home address, replaced on each non-empty street lookup result.
     */
    private lateinit var mSearchedHomeStreets: ArrayAdapter<Street>
    /**
     * Its id is sent with every street lookup, so streets are searched within whichever home city
     * was last picked or prefilled.
     */
    protected var mTempHomeSelectedCity: City? = null
    private var canRequestHomeStreets = AtomicBoolean(true)

    /**
     * The stored context is used to build every ArrayAdapter in this class, so fillUi and the
     * watchers may only run after attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * HELPERS
     */

    fun launchCameraActivity() {
        // The boolean extra is read by the scanner screen under that exact key; because the
        // fragment's own startActivityForResult is used, the result comes back to this fragment's
        // onActivityResult with REQUEST_CODE_SCANNER.
        val intent = Intent(activity, ScannerActivity::class.java)
        intent.putExtra("EXTRA_SCAN_FOR_FIDELITY", true)
        startActivityForResult(intent, REQUEST_CODE_SCANNER)
    }

    /**
     * This method is responsible for filling the UI with User Profile's information
     */
    fun fillUi() {

        // Empty adapters are created first so the lateinit adapter fields are initialised even if
        // no lookup ever returns; each later successful lookup replaces them.
        mSearchedOriginCities = ArrayAdapter(mContext, android.R.layout.simple_dropdown_item_1line, ArrayList<City>())
        mSearchedHomeCities = ArrayAdapter(mContext, android.R.layout.simple_dropdown_item_1line, ArrayList<City>())
        mSearchedHomeStreets = ArrayAdapter(mContext, android.R.layout.simple_dropdown_item_1line, ArrayList<Street>())

        //Credentials
        if (mProfile.changed != null && mProfile.changed == false) {
            // Only an explicit false hides the credentials block; a null changed flag is treated
            // like true and the fields are prefilled.
            credentialsLl.visibility = View.GONE
        } else {
            emailEt.setText(mProfile.email.lowercase(Locale.ROOT))
            confirmEmailEt.setText(mProfile.email.lowercase(Locale.ROOT))
            // The same stored password goes into both password fields so they match without
            // retyping.
            passwordEt.setText(profileService.profilePassword)
            confirmPasswordEt.setText(profileService.profilePassword)
        }

        //Fidelity Cards
        if (mProfile.cards != null && !mProfile.cards.isEmpty()) { //profile has fidelity card
            // Only the first card is shown; the field is locked and both the scan button and the
            // yes/no card choice are hidden, since the card cannot be changed here.
            fidelityNumberRl.visibility = View.VISIBLE
            inputFidelity.setText(mProfile.cards[0].code)
            inputFidelity.isEnabled = false
            barcodeButton.visibility = View.GONE
            fidelityCardRadioLl.visibility = View.GONE
        } else { // profile doesn't have fidelity card
            // With no card (null or empty list) the yes/no choice is offered and the number row
            // stays hidden.
            fidelityNumberRl.visibility = View.GONE
            fidelityCardRadioLl.visibility = View.VISIBLE
        }

        //User Info
        inputName.setText(mProfile.firstName)
        inputLastName.setText(mProfile.lastName)
        // A null birth date leaves the field untouched and birthDateValue null, which later keeps
        // fetchGeneratedSsnCode from sending a request.
        if (mProfile.birthDate != null) {
            inputBirthday.setText(birthdayDateFormat.format(mProfile.birthDate))
            birthDateValue = mProfile.birthDate
        }

        //Gender
        if (mProfile.gender != null) {
            // Any non-null gender other than MALE checks the female button; a null gender leaves
            // both unchecked.
            if (mProfile.gender == Profile.Gender.MALE) {
                genderMaleRadio.isChecked = true
            } else {
                genderFemaleRadio.isChecked = true
            }
        }

        //SsnCode
        if (mProfile.ssnCode != null) {
            //If profile has a ssn code
            inputSsnCode.setText(mProfile.ssnCode)

            //Check for Italian Fiscal Code length > 16
            if (mProfile.ssnCode.length > 16) {
                //Longer than an Italian fiscal code - set empty
                inputSsnCode.setText("")
            }
        }

        //HomeAddress
        mHomeAddress = getAddressWithType(Address.AddressType.HOME_ADDRESS)

        //Origin Address
        mOriginAddress = getAddressWithType(Address.AddressType.PLACE_OF_BIRTH)

        // Prefill Addresses inputs

        if (!mOriginAddress.nation.equals("Italia", ignoreCase = true)) { // Non Italian
            // Hide UI Fields
            autocompleteOriginCountiesLayout.visibility = View.GONE
            // Reached for any birth nation other than "Italia" ignoring case, including a blank or
            // missing one, and unlike the other branch it writes nothing into the nation or county
            // fields here.
            inputForeignBirthCountyLayout.visibility = View.VISIBLE

            // Show INPUT_ORIGIN_ZIP
            inputOriginZipLayout.visibility = View.VISIBLE

            //Change FiscalCode field label && Show Asterisk Note
            inputSsnCodeLayout.hint = "Codice Fiscale"
            // The unstarred hint and the note go together, marking the fiscal code as not required
            // in the same way for a foreign birth place.
            doubleCheckAsterickNoteTv.visibility = View.VISIBLE

        } else { // Italian Nation
            // Set Fields text
            autocompleteOriginNations.setText(mOriginAddress.nation)
            // These writes happen before the text watchers are attached further down, so on the
            // first fillUi they do not trigger the watchers' cascading resets.
            autocompleteHomeNations.setText(mHomeAddress.nation)
            // The origin county is written as stored; the county suggestions only appear after the
            // county watcher is attached and the user edits the field.
            autocompleteOriginCounties.setText(mOriginAddress.county)

            //Change Layouts Visibility
            autocompleteOriginCountiesLayout.visibility = View.VISIBLE
            // For an Italian birth nation the foreign county and birth zip fields are hidden and
            // the county autocomplete is shown.
            inputForeignBirthCountyLayout.visibility = View.GONE
            inputOriginZipLayout.visibility = View.GONE

            //Change FiscalCode field label && Hide Asterisk Note
            inputSsnCodeLayout.hint = "Codice Fiscale *"
            // The starred hint marks the fiscal code as required for an Italian birth place, so
            // the explanatory note is hidden.
            doubleCheckAsterickNoteTv.visibility = View.GONE
        }

        //Filling Addresses FIELDS
        if (
            !mHomeAddress.county.isNullOrBlank() &&
            !mHomeAddress.city.isNullOrBlank() &&
            !mOriginAddress.county.isNullOrBlank() &&
            !mOriginAddress.city.isNullOrBlank()
        ) {

            // If Home Nations isn't italian, then Home Counties are not used
            if (!mHomeAddress.nation.equals("Italia", ignoreCase = true)) {
                // This whole block runs only when both addresses have non-blank county and city;
                // if any of the four is blank, no city, street, civic number or home zip is
                // prefilled. A foreign home nation hides the county input, otherwise the stored
                // county is shown.
                autocompleteHomeCountiesLayout.visibility = View.GONE
            } else {
                autocompleteHomeCounties.setText(mHomeAddress.county)
            }
            // Writes the origin nation again, so a foreign birth nation also appears in the field
            // when this block runs.
            autocompleteOriginNations.setText(mOriginAddress.nation)

            autocompleteOriginCities.setText(mOriginAddress.city)

            // Call to API to fetch and set the Id
            // Fetch Origin City Id
            if (mOriginAddress.nation.equals("Italia", ignoreCase = true)) {
                // Looks the stored city up by the stored county text and city name so the city id
                // is known without a fresh pick; mOriginCityIdListener keeps the first match.
                // Unlike the watchers, the county is passed as stored rather than mapped through
                // getCountyIdWithCode.
                profileService.getGallafenCities(
                    mOriginAddress.county,
                    mOriginAddress.city,
                    mOriginCityIdListener
                )
            }


            // Set Home Nation and city
            autocompleteHomeNations.setText(mHomeAddress.nation)

            // The home city text is written directly; mTempHomeSelectedCity only gets an id later
            // if the lookup below succeeds.
            autocompleteHomeCities.setText(mHomeAddress.city)

            // The stored street is shown as text, and picking a suggestion later fills the zip
            // through mHomeStreetsOnItemClickListener.
            autocompleteHomeStreets.setText(mHomeAddress.address)
            autocompleteHomeStreets.onItemClickListener = mHomeStreetsOnItemClickListener

            //Call API to fetch and set the Id
            // Fetch Home City Id
            if (mHomeAddress.nation.equals("Italia", ignoreCase = true)) {
                // Same id prefill as for the origin city, only for an Italian home nation; its
                // result is what street lookups use until the user picks a city.
                profileService.getGallafenCities(
                    mHomeAddress.county,
                    mHomeAddress.city,
                    mHomeCityIdListener
                )
                // Debug logging of the values sent to the home city lookup.
                Timber.d(mHomeAddress.county)
                Timber.d(mHomeAddress.city)
            }

            // Civic number and zip are copied as stored; they are cleared again by any later
            // county, city or street edit.
            inputHomeCivicNumber.setText(mHomeAddress.civicNumber)

            inputHomeZip.setText(mHomeAddress.zip)
        }


        //Nation & City implementation
        autocompleteHomeStreets.setOnItemClickListener(mHomeStreetsOnItemClickListener)

        // Add callback Api Only when Nation is Italy
        if (autocompleteOriginNations.text.toString().equals("Italia", ignoreCase = true)) {
            // The city lookup watcher is attached only if the birth nation text is "Italia" at
            // this point; later nation edits add or remove it through
            // setOriginAddressFieldsStateForItaly.
            autocompleteOriginCities.addTextChangedListener(originCitiesTextWatcher)
        }
        // Attached after every prefill above, because each nation edit empties county and city and
        // would wipe the prefilled values.
        autocompleteOriginNations.addTextChangedListener(originNationsTextWatcher)

        // From here on every county edit empties the city field and its suggestions.
        autocompleteOriginCounties.addTextChangedListener(originCountiesTextWatcher)
        // A dropdown pick stores the chosen City, giving the form a real city id instead of the
        // empty one set on typing.
        autocompleteOriginCities.onItemClickListener = mOriginCitiesOnItemClickListener
        // Home city and street lookups are wired only for an Italian home nation, matching what
        // setHomeAddressFieldsStateForItaly does on later nation changes.
        if (autocompleteHomeNations.text.toString().equals("Italia", ignoreCase = true)) {
            autocompleteHomeCities.addTextChangedListener(homeCitiesTextWatcher)
            autocompleteHomeStreets.addTextChangedListener(homeStreetsTextWatcher)
        }
        // As with the origin nation, attached last so the prefilled home address is not reset.
        autocompleteHomeNations.addTextChangedListener(homeNationsTextWatcher)

        // Every home county edit empties city, street, civic number and zip.
        autocompleteHomeCounties.addTextChangedListener(homeCountiesTextWatcher)
        // The picked home city supplies the id used by later street lookups.
        autocompleteHomeCities.onItemClickListener = mHomeCitiesOnItemClickListener

        // Filled for every profile; the field is visible only when the birth nation is foreign.
        inputForeignBirthCounty.setText(mProfile.foreignBirthCounty)

        // Like the foreign county, the birth zip is filled for every profile but shown only for a
        // foreign birth nation.
        inputOriginZip.setText(mOriginAddress.zip)

        //Optionals
        if (BooleanUtils.isTrue(mProfile.accept4)) optional1AcceptCheck.isChecked = true
        // BooleanUtils.isTrue treats null as false, so a null or false flag leaves the box
        // unchecked; fillUi never unchecks a box.
        if (BooleanUtils.isTrue(mProfile.accept5)) optional2AcceptCheck.isChecked = true

        //User Numbers
        if (StringUtils.isNotBlank(mProfile.homePhone)) {
            // Blank or whitespace-only numbers are skipped and the field keeps whatever it already
            // held.
            inputTelephone.setText(mProfile.homePhone)
        }
        // Same blank check for the mobile number as for the home number.
        if (StringUtils.isNotBlank(mProfile.mobilePhone)) {
            inputPhoneNumber.setText(mProfile.mobilePhone)
        }
    }

    /**
     * Returns the first address whose type matches; enum constants are singletons, so the identity
     * check behaves like equality.
     */
    private fun getAddressWithType(type: Address.AddressType): Address {
        val profileAddresses = mProfile.addresses

        if (profileAddresses != null && !profileAddresses.isEmpty()) {
            for (address in mProfile.addresses) {
                if (address.addressType === type) {
                    return address
                }
            }
        }

        // A null or empty list, or no match, gives a fresh Address, so callers never receive null.
        return Address()
    }


    /*******************************************************************************************************************
     * Autocomplete Functionality
     * Origin
     */
    // Origin Nations Implementation
    private val originNationsTextWatcher: TextWatcher = object : TextWatcher {
        // Only onTextChanged and afterTextChanged do work in these watchers; beforeTextChanged is
        // left empty throughout.
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Only the text "Italia", ignoring case, selects the Italian layout, and so does an
        // empty field. Anything else, including a partial "Ita", switches to the foreign layout.
        // Each call also wipes county and city.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // On Nations change hide or visualize certain fields
            if (!TextUtils.isEmpty(s.toString())) {
                // If providing an International Nation - hide counties input field
                if (!s!!.toString().equals("Italia", ignoreCase = true)) {
                    // Foreign Address (Non Italiano)
                    setOriginAddressFieldsStateForItaly(false)
                } else {
                    // Internal Address (Italiano)
                    setOriginAddressFieldsStateForItaly(true)
                }
            } else {
                // Internal Address (Italiano)
                setOriginAddressFieldsStateForItaly(true)
            }
        }

        // Nation suggestions appear only from the second character: "I" gives an empty list, while
        // "It" lists every nation containing "it" anywhere, ignoring case.
        override fun afterTextChanged(s: Editable?) {
            if (!TextUtils.isEmpty(s.toString())) {
                // Go Ahead - Show Field and Search
                if (s!!.length > 1) {

                    //Search matching nations
                    autocompleteOriginNations.setAdapter(
                        ArrayAdapter(
                            mContext,
                            android.R.layout.simple_dropdown_item_1line,
                            searchNationWithQuery(s.toString())
                        )
                    )
                } else {
                    // Remove adapter to avoid considering next launch (thinking field is still filled)
                    autocompleteOriginNations.setAdapter(
                        ArrayAdapter(
                            mContext,
                            android.R.layout.simple_spinner_dropdown_item,
                            ArrayList<String>()
                        )
                    )
                }
            } else {
                // Hide elements
                // Remove adapter to avoid considering next launch (thinking field is still filled)
                autocompleteOriginNations.setAdapter(
                    ArrayAdapter(
                        mContext,
                        android.R.layout.simple_spinner_dropdown_item,
                        ArrayList<String>()
                    )
                )
            }
        }
    }

    //Origin Counties Implementation
    private val originCountiesTextWatcher: TextWatcher = object : TextWatcher {
        // Edits here also arrive when code empties the county field, e.g. from
        // setOriginAddressFieldsStateForItaly.
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Clearing the city also runs originCitiesTextWatcher when it is attached, which resets
        // mTempOriginSelectedCity.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Every time the field text change, we have to reset all the dependents AutoCompleteInputs

            //Clean city autocompletetextview
            autocompleteOriginCities.setText("")

            // Remove adapter to avoid considering next launch (think field is still filled)
            autocompleteOriginCities.setAdapter(
                ArrayAdapter(
                    mContext,
                    android.R.layout.simple_spinner_dropdown_item,
                    ArrayList<String>()
                )
            )
            fetchGeneratedSsnCode()
        }

        // Unlike nations, county suggestions start from the first character and match on the
        // county code, e.g. "M" lists every county whose code contains an M.
        override fun afterTextChanged(s: Editable?) {
            if (!TextUtils.isEmpty(s.toString())) {

                autocompleteOriginCounties.setAdapter(
                    ArrayAdapter(
                        mContext,
                        android.R.layout.simple_dropdown_item_1line,
                        searchCountyWithQuery(s.toString())
                    )
                )
            } else {
                // Remove adapter to avoid considering next launch (think field is still filled)
                autocompleteOriginCounties.setAdapter(
                    ArrayAdapter(
                        mContext,
                        android.R.layout.simple_spinner_dropdown_item,
                        ArrayList<String>()
                    )
                )
            }
        }
    }

    //Origin Cities Implementation
    private val originCitiesTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Picking a suggestion first replaces the text, which runs this reset, and the item click
        // listener then stores the picked city, so the pick is what remains afterwards.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Reset autoCompleteTextViews ids
            mTempOriginSelectedCity = City("", "")
        }

        // Every non-empty edit, even one character, sends a lookup; a county text that matches no
        // code sends an empty county id. Results arrive in mOriginCitiesListener.
        override fun afterTextChanged(s: Editable?) {
            if (!TextUtils.isEmpty(s.toString())) {
                if (canRequestCities.get()) {
                    //ApiCall search cities of the selected county
                    profileService.getGallafenCities(
                        getCountyIdWithCode(autocompleteOriginCounties.text.toString()),
                        s.toString(),
                        mOriginCitiesListener
                    )
                }
            } else {
                // Remove adapter to avoid considering next launch (think field is still filled)
                autocompleteOriginCities.setAdapter(
                    ArrayAdapter(
                        mContext,
                        android.R.layout.simple_spinner_dropdown_item,
                        ArrayList<String>()
                    )
                )
            }
        }
    }

    /**
     * Reads the item from whatever adapter is current, which is the one the latest lookup result
     * installed.
     */
    private val mOriginCitiesOnItemClickListener =
        AdapterView.OnItemClickListener { parent, view, position, id ->
            mTempOriginSelectedCity = (autocompleteOriginCities.adapter as ArrayAdapter<City>).getItem(position) as City
        }

    /** * Autocomplete Functionality * Origin */

    /*******************************************************************************************************************
     * Autocomplete Functionality
     * Home
     */
    // Home Nations Implementation
    private val homeNationsTextWatcher: TextWatcher = object : TextWatcher {
        // The home nation watcher reacts to edits like the origin one but clears the home street,
        // civic number and zip as well.
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Same rule as the origin nation: only "Italia", ignoring case, or an empty field gives the
        // Italian layout, and every edit wipes the rest of the home address.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (!TextUtils.isEmpty(s.toString())) {

                // Foreign Address (Non Italiano)
                if (!s!!.toString().equals("Italia", ignoreCase = true)) {
                    setHomeAddressFieldsStateForItaly(false)
                } else {
                    // Internal Address (Italiano)
                    setHomeAddressFieldsStateForItaly(true)
                }
            } else {
                // Internal Address (Italiano)
                setHomeAddressFieldsStateForItaly(true)
            }
        }

        // Unlike the origin nation, home nation suggestions start from the first character.
        override fun afterTextChanged(s: Editable?) {
            if (!TextUtils.isEmpty(s.toString())) {

                // Provide Nations list as AutoComplete Drop Down list
                autocompleteHomeNations.setAdapter(
                    ArrayAdapter(
                        mContext,
                        android.R.layout.simple_dropdown_item_1line,
                        searchNationWithQuery(s.toString())
                    )
                )
            } else {
                // Remove adapter to avoid considering next launch (think field is still filled)
                autocompleteHomeNations.setAdapter(
                    ArrayAdapter(
                        mContext,
                        android.R.layout.simple_spinner_dropdown_item,
                        ArrayList<String>()
                    )
                )
            }
        }
    }

    /**
     * Mirrors the origin county watcher but clears more fields below it and does not request a
     * fiscal code.
     */
    private val homeCountiesTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Emptying the city field also runs homeCitiesTextWatcher when attached, which resets the
        // selected home city id.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            autocompleteHomeCities.setText("")

            // Remove adapter to avoid considering next launch (think field is still filled)
            autocompleteHomeCities.setAdapter(
                ArrayAdapter(
                    mContext,
                    android.R.layout.simple_spinner_dropdown_item,
                    ArrayList<String>()
                )
            )

            // Remove Street and related INPUT fields
            autocompleteHomeStreets.setText("")
            // Remove adapter to avoid considering next launch (thinking field is still filled)
            autocompleteHomeStreets.setAdapter(
                ArrayAdapter(
                    mContext,
                    android.R.layout.simple_spinner_dropdown_item,
                    ArrayList<String>()
                )
            )
            inputHomeCivicNumber.setText("")
            inputHomeZip.setText("")
        }

        // County suggestions match on the county code from the first character, as for the origin
        // county.
        override fun afterTextChanged(s: Editable?) {
            if (!TextUtils.isEmpty(s.toString())) {

                // Provide Counties list as AutoComplete Drop Down list
                autocompleteHomeCounties.setAdapter(
                    ArrayAdapter(
                        mContext,
                        android.R.layout.simple_dropdown_item_1line,
                        searchCountyWithQuery(s.toString())
                    )
                )
            } else {
                // Remove adapter to avoid considering next launch (thinking field is still filled)
                autocompleteHomeCounties.setAdapter(
                    ArrayAdapter(
                        mContext,
                        android.R.layout.simple_spinner_dropdown_item,
                        ArrayList<String>()
                    )
                )
            }
        }
    }

    /**
     * Attached only while the home nation is "Italia", so a foreign home city is free text with no
     * lookups.
     */
    private val homeCitiesTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Any city edit discards the picked city and everything that depended on it: street, civic
        // number and zip.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Remove previous selected TmpCity Data
            mTempHomeSelectedCity = City("", "")

            autocompleteHomeStreets.setText("")
            // Remove adapter to avoid considering next launch (thinking field is still filled)
            autocompleteHomeStreets.setAdapter(
                ArrayAdapter(
                    mContext,
                    android.R.layout.simple_spinner_dropdown_item,
                    ArrayList<String>()
                )
            )
            // Remove related INPUT fields
            inputHomeCivicNumber.setText("")
            inputHomeZip.setText("")
        }

        override fun afterTextChanged(s: Editable?) {
            if (!TextUtils.isEmpty(s.toString())) {
                // Lookups start at two characters: "M" only clears suggestions, "Mi" sends the
                // query.
                if (s!!.length > 1) {

                    //Cities list as AutoComplete Drop Down list. Call Api based on >1 string chars
                    canRequestCities.set(false)
                    canRequestCities.set(true)

                    // The county id comes from the county field's text mapped through mCounties;
                    // an unknown code sends an empty id.
                    profileService.getGallafenCities(
                        getCountyIdWithCode(autocompleteHomeCounties.text.toString()),
                        s.toString(),
                        mHomeCitiesListener
                    )
                } else {
                    // Remove adapter to avoid considering next launch (thinking field is still filled)
                    autocompleteHomeCities.setAdapter(
                        ArrayAdapter(
                            mContext,
                            android.R.layout.simple_spinner_dropdown_item,
                            ArrayList<String>()
                        )
                    )
                }
            } else {
                // Remove adapter to avoid considering next launch (thinking field is still filled)
                autocompleteHomeCities.setAdapter(
                    ArrayAdapter(
                        mContext,
                        android.R.layout.simple_spinner_dropdown_item,
                        ArrayList<String>()
                    )
                )
            }
        }
    }

    /**
     * Stores the picked home city; its id is then sent with every street lookup.
     */
    private val mHomeCitiesOnItemClickListener =
        AdapterView.OnItemClickListener { parent, view, position, id ->
            mTempHomeSelectedCity = (autocompleteHomeCities.adapter as ArrayAdapter<City>).getItem(position) as City
        }

    /**
     * Attached together with the home city watcher and only for an Italian home nation.
     */
    private val homeStreetsTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Picking a street replaces the text, which runs this clearing first; the click listener
        // then writes the zip, so the zip survives a pick.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            inputHomeCivicNumber.setText("")
            inputHomeZip.setText("")
        }

        // Street lookups also wait for two characters; shorter text just clears the suggestions.
        override fun afterTextChanged(s: Editable?) {
            if (!TextUtils.isEmpty(s.toString())) {
                if (s!!.length > 1) {

                    //Lookup API Streets
                    canRequestHomeStreets.set(false)
                    canRequestHomeStreets.set(true)

                    // Sends the id of the last picked or prefilled home city; after a reset that
                    // id is an empty string.
                    profileService.getGallafenStreets(
                        mTempHomeSelectedCity?.id,
                        s.toString(),
                        mHomeStreetsListener
                    )
                } else {
                    // Remove adapter to avoid considering next launch (thinking field is still filled)
                    autocompleteHomeStreets.setAdapter(
                        ArrayAdapter(
                            mContext,
                            android.R.layout.simple_spinner_dropdown_item,
                            ArrayList<String>()
                        )
                    )
                }
            } else {
                // Remove adapter to avoid considering next launch (thinking field is still filled)
                autocompleteHomeStreets.setAdapter(
                    ArrayAdapter(
                        mContext,
                        android.R.layout.simple_spinner_dropdown_item,
                        ArrayList<String>()
                    )
                )
            }
        }
    }

    private val mHomeStreetsOnItemClickListener =
        AdapterView.OnItemClickListener { parent, view, position, id ->
            // Fill Zip Code
            val streetSelected = (autocompleteHomeStreets.adapter as ArrayAdapter<Street>).getItem(position) as Street
            // The zip is taken from the first entry of the picked street's list.
            inputHomeZip.setText(streetSelected.elencoCAP[0])
        }

    private val mOriginCitiesListener: ServiceListener<List<City>> =
        object : ServiceListener<List<City>>() {
            // A null or empty result leaves the previous adapter in place, so earlier suggestions
            // stay visible.
            override fun onSuccess(result: List<City>?) {
                if (!result.isNullOrEmpty()) {
                    mSearchedOriginCities = ArrayAdapter(
                        mContext,
                        android.R.layout.simple_dropdown_item_1line,
                        result
                    )
                    // A fresh adapter is installed each time, which is why the click listener
                    // reads from the view's current adapter.
                    autocompleteOriginCities.setAdapter(mSearchedOriginCities)
                    // After new cities arrive a fiscal code request is tried; it is only sent if
                    // all its inputs are filled.
                    mSearchedOriginCities.notifyDataSetChanged()
                    //update ssn code
                    fetchGeneratedSsnCode()
                }
            }
        }

    private val mHomeCitiesListener: ServiceListener<List<City>> =
        object : ServiceListener<List<City>>() {
            // Same handling as the origin lookup, without the fiscal code request.
            override fun onSuccess(result: List<City>?) {
                if (!result.isNullOrEmpty()) {
                    mSearchedHomeCities = ArrayAdapter(
                        mContext,
                        android.R.layout.simple_dropdown_item_1line,
                        result
                    )
                    autocompleteHomeCities.setAdapter(mSearchedHomeCities)
                    mSearchedHomeCities.notifyDataSetChanged()
                }
            }
        }

    private val mHomeStreetsListener: ServiceListener<List<Street>> =
        object : ServiceListener<List<Street>>() {
            // Only non-empty results replace the street suggestions.
            override fun onSuccess(result: List<Street>?) {
                if (!result.isNullOrEmpty()) {
                    mSearchedHomeStreets = ArrayAdapter(
                        mContext,
                        android.R.layout.simple_dropdown_item_1line,
                        result
                    )
                    autocompleteHomeStreets.setAdapter(mSearchedHomeStreets)
                    mSearchedHomeStreets.notifyDataSetChanged()
                }
            }
        }

    //Used to prefill the city id of the profile's address
    private val mOriginCityIdListener: ServiceListener<List<City>> =
        object : ServiceListener<List<City>>() {
            // Only the first match is kept, e.g. several cities matching the stored name yield the
            // id of the one listed first.
            override fun onSuccess(result: List<City>?) {
                if (!result.isNullOrEmpty()) {
                    mTempOriginSelectedCity = City(result[0].id, result[0].nome)
                }
            }
        }

    private val mHomeCityIdListener: ServiceListener<List<City>> =
        object : ServiceListener<List<City>>() {
            // Same first-match rule for the home city; the id is then logged.
            override fun onSuccess(result: List<City>?) {
                if (!result.isNullOrEmpty()) {
                    mTempHomeSelectedCity = City(result[0].id, result[0].nome)
                    Timber.d(mTempHomeSelectedCity!!.id.toString())
                }
            }
        }

    private val ssnGeneratedCodeListener: ServiceListener<String> =
        object : ServiceListener<String>() {
            // An empty result leaves the field as it is; any non-empty code replaces what the user
            // typed.
            override fun onSuccess(result: String) {
                if (result.length > 0) {
                    inputSsnCode.setText(result)
                }
            }
        }

    /**
     * Case-insensitive substring match over mNations, keeping their order; an empty query would
     * match every nation.
     */
    private fun searchNationWithQuery(target: String): List<String> {
        val searchedCitiesList: ArrayList<String> = ArrayList()

        for (nation in mNations) {
            //Case Insensitive
            if (nation.contains(target, ignoreCase = true)) {
                searchedCitiesList.add(nation)
            }
        }

        return searchedCitiesList
    }

    /**
     * Matches only on County.code, not on any other county field.
     */
    private fun searchCountyWithQuery(target: String): List<County> {
        val searchedCitiesList: ArrayList<County> = ArrayList()

        for (county in mCounties) {
            //Case Insensitive
            if (county.code.contains(target, ignoreCase = true)) {
                searchedCitiesList.add(county)
            }
        }

        return searchedCitiesList
    }

    /**
     * Needs the whole code to match, ignoring case, and returns the first matching county's id; no
     * match gives "".
     */
    private fun getCountyIdWithCode(targetCode: String): String {
        for (county in mCounties) {
            if (county.code.equals(targetCode, ignoreCase = true)) return county.id
        }

        return ""
    }
    /**
     * Autocomplete Functionality Home
     ***********************************************************************************************************************************/

    //Helpers
    private fun setOriginAddressFieldsStateForItaly(state: Boolean) {
        // Emptying the county field also runs originCountiesTextWatcher, which empties the city
        // field and its suggestions as well.
        autocompleteOriginCounties.setText("")
        autocompleteOriginCounties.setAdapter(
            ArrayAdapter(
                mContext,
                android.R.layout.simple_spinner_dropdown_item,
                ArrayList<String>()
            )
        )

        // Any nation change invalidates the picked birth city, so its id is reset to empty.
        mTempOriginSelectedCity = City("", "")
        autocompleteOriginCities.setText("")
        autocompleteOriginCities.setAdapter(
            ArrayAdapter(
                mContext,
                android.R.layout.simple_spinner_dropdown_item,
                ArrayList<String>()
            )
        )

        if (state) {
            autocompleteOriginCountiesLayout.visibility = View.VISIBLE
            // Removing before adding keeps exactly one copy attached; TextView keeps every
            // listener added, so adding twice would send two lookups per edit.
            autocompleteOriginCities.removeTextChangedListener(originCitiesTextWatcher)
            autocompleteOriginCities.addTextChangedListener(originCitiesTextWatcher)

            inputForeignBirthCountyLayout.visibility = View.GONE
            inputOriginZipLayout.visibility = View.GONE
            doubleCheckAsterickNoteTv.visibility = View.GONE
            // The Italian layout shows the county autocomplete and the starred fiscal-code hint.
            inputSsnCodeLayout.hint = "Codice Fiscale *"
        } else {
            autocompleteOriginCountiesLayout.visibility = View.GONE
            // Without the watcher a foreign birth city is plain text and no city lookups are sent.
            autocompleteOriginCities.removeTextChangedListener(originCitiesTextWatcher)

            inputForeignBirthCountyLayout.visibility = View.VISIBLE
            inputOriginZipLayout.visibility = View.VISIBLE
            doubleCheckAsterickNoteTv.visibility = View.VISIBLE
            inputSsnCodeLayout.hint = "Codice Fiscale"
        }
    }

    /**
     * Home counterpart of the origin helper; it also clears the street, civic number and zip
     * fields.
     */
    private fun setHomeAddressFieldsStateForItaly(state: Boolean) {
        // Emptying the county triggers homeCountiesTextWatcher, which clears the same lower fields
        // again.
        autocompleteHomeCounties.setText("")
        autocompleteHomeCounties.setAdapter(
            ArrayAdapter(
                mContext,
                android.R.layout.simple_spinner_dropdown_item,
                ArrayList<String>()
            )
        )

        // Reset so that street lookups no longer use the previous city's id.
        mTempHomeSelectedCity = City("", "")
        autocompleteHomeCities.setText("")
        autocompleteHomeCities.setAdapter(
            ArrayAdapter(
                mContext,
                android.R.layout.simple_spinner_dropdown_item,
                ArrayList<String>()
            )
        )

        autocompleteHomeStreets.setText("")
        autocompleteHomeStreets.setAdapter(
            ArrayAdapter(
                mContext,
                android.R.layout.simple_spinner_dropdown_item,
                ArrayList<String>()
            )
        )

        inputHomeCivicNumber.setText("")
        inputHomeZip.setText("")

        if (state == true) {
            autocompleteHomeCountiesLayout.visibility = View.VISIBLE
            // Remove-then-add keeps a single copy of each watcher when the Italian layout is
            // applied repeatedly.
            autocompleteHomeCities.removeTextChangedListener(homeCitiesTextWatcher)
            autocompleteHomeStreets.removeTextChangedListener(homeStreetsTextWatcher)
            autocompleteHomeCities.addTextChangedListener(homeCitiesTextWatcher)
            autocompleteHomeStreets.addTextChangedListener(homeStreetsTextWatcher)
        } else {
            autocompleteHomeCountiesLayout.visibility = View.GONE
            // With a foreign home nation city and street become free text and no lookups are sent.
            autocompleteHomeCities.removeTextChangedListener(homeCitiesTextWatcher)
            autocompleteHomeStreets.removeTextChangedListener(homeStreetsTextWatcher)
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure. Only these fields are examined;
     * name, birthday, gender, phones, credentials and the policy box are not checked here.
     */
    fun validateFields(): Boolean {
        if (!LegacyValidatorHelper.validateSsnCode(inputSsnCode)) {
            return false
        }

        if (!LegacyValidatorHelper.validateSimpleText(autocompleteOriginNations)) {
            return false
        }

        // County is required only when the nation text is "Italia" ignoring case; cities are
        // required whatever the nation.
        if (autocompleteOriginNations.text.toString().equals("Italia", ignoreCase = true)) {
            if (!LegacyValidatorHelper.validateSimpleText(autocompleteOriginCounties)) {
                return false
            }
        }

        if (!LegacyValidatorHelper.validateSimpleText(autocompleteOriginCities)) {
            return false
        }

        if (!LegacyValidatorHelper.validateSimpleText(autocompleteHomeNations)) {
            return false
        }

        if (autocompleteHomeNations.text.toString().equals("Italia", ignoreCase = true)) {
            if (!LegacyValidatorHelper.validateSimpleText(autocompleteHomeCounties)) {
                return false
            }
        }

        if (!LegacyValidatorHelper.validateSimpleText(autocompleteHomeCities)) {
            return false
        }

        if (!LegacyValidatorHelper.validateSimpleText(autocompleteHomeStreets)) {
            return false
        }

        if (!LegacyValidatorHelper.validateSimpleText(inputHomeCivicNumber)) {
            return false
        }

        if (!LegacyValidatorHelper.validateSimpleText(inputHomeZip)) {
            return false
        }

        // A store must be chosen and must also match a store in mStoresList by name.
        if (mSelectedStoreString.isNullOrEmpty()) {
            return false
        }

        if (getFavouriteStoreObject() == null) {
            return false
        }
        return true
    }

    /**
     * Linear search returning the first store whose name equals the selected string; null when the
     * list is null or empty, or when no name matches.
     */
    fun getFavouriteStoreObject(): Store? {
        if (!mStoresList.isNullOrEmpty()) {
            for (store in mStoresList!!) {
                if (store.name == mSelectedStoreString) {
                    return store
                }
            }
        }

        return null
    }

    /**
     * Builds the request from the current view texts rather than from mProfile, so it reflects
     * unsaved edits.
     */
    protected fun fetchGeneratedSsnCode() {
        val ssnCodeFields = SsnCodeGenerationRequest()
        ssnCodeFields.firstName = inputName.text.toString()
        ssnCodeFields.lastName = inputLastName.text.toString()
        if (birthDateValue != null) {
            ssnCodeFields.birthDate = ssnCodeBirthDateFormat.format(birthDateValue!!).toString()
        }

        // Gender is "F" whenever the male button is unchecked, including when neither button is
        // selected.
        if (genderMaleRadio.isChecked) {
            ssnCodeFields.gender = "M"
        } else {
            ssnCodeFields.gender = "F"
        }

        // With a foreign birth nation the county field is hidden, and emptied after a nation
        // change, so the county check below then keeps the request from being sent.
        ssnCodeFields.nation = autocompleteOriginNations.text.toString()
        ssnCodeFields.county = autocompleteOriginCounties.text.toString()
        ssnCodeFields.city = autocompleteOriginCities.text.toString()

        if (!ssnCodeFields.firstName.isNullOrBlank() &&
            !ssnCodeFields.lastName.isNullOrBlank() &&
            !ssnCodeFields.birthDate.isNullOrBlank() &&
            !ssnCodeFields.gender.isNullOrBlank() &&
            !ssnCodeFields.nation.isNullOrBlank() &&
            !ssnCodeFields.county.isNullOrBlank() &&
            !ssnCodeFields.city.isNullOrBlank()
        ) {
            // Sent only when all seven values are non-blank, e.g. a missing birth date or an empty
            // city skips it silently; the answer goes to ssnGeneratedCodeListener.
            profileService.fetchGeneratedSsnCode(ssnCodeFields, ssnGeneratedCodeListener)
        }
    }
}

/*
 * Decides what a user must do before playing the games, then acts on the single button press.
 * onCreate reads the profile from profileService, starts lookups for the city ids of the home and
 * birth addresses, and picks a mode in buttonBehaviour. The mode is one of three: activate games,
 * update consents on this screen, or send the user back to update the profile elsewhere. A profile
 * whose consents are both given opens GameDashboardActivity at once. The button click dispatches
 * on buttonBehaviour, and the service listeners show the content again and either navigate or show
 * an error. updateProfile reads the shared fields mProfile, the two addresses and the temporary
 * cities.
 */
package it.gallafen.android.activities

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.addresses.City
import it.gallafen.android.databinding.ActivityGameLandingBinding
import it.gallafen.android.helpers.DialogHelper
import it.gallafen.android.models.Address
import it.gallafen.android.models.profile.Profile
import it.gallafen.android.models.profile.ProfilePreferences
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.analytics.FirebaseAnalyticsService
import it.gallafen.android.services.profile.ProfileService
import it.gallafen.android.services.stores.StoresService

import timber.log.Timber

class GameLandingActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate before any view is touched; every helper below reads views through it.
     */
    private lateinit var binding: ActivityGameLandingBinding

    /**
     * Snapshot taken from profileService in onCreate; updateProfile edits it in place and sends
     * it, and the error listeners replace it with the service's copy.
     */
    lateinit var mProfile: Profile
    /**
     * Assigned in initializeCityIds; updateProfile sets its type and may change its county before
     * the profile is sent.
     */
    lateinit var mHomeAddress: Address
    lateinit var mOriginAddress: Address

    /**
     * Filled asynchronously with the first city returned by the lookup; stays null when no lookup
     * was made, when it has not answered yet, or when it returned nothing, and then updateProfile
     * leaves the matching city id unchanged.
     */
    var mTempHomeSelectedCity: City? = null
    var mTempOriginSelectedCity: City? = null

    val profileService: ProfileService = Manager.getServiceFactory().profileService
    val storesService: StoresService = Manager.getServiceFactory().storesService
    val firebaseAnalyticsService: FirebaseAnalyticsService =
        Manager.getServiceFactory().firebaseAnalyticsService


    /**
     * Holds one of the three mode constants from the companion object; set in onCreate or
     * activateListener and compared with == in the button click, so only an exact string match
     * selects a branch.
     */
    lateinit var buttonBehaviour:String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Html.fromHtml turns the anchor into a link span; the LinkMovementMethod set just after
        // is what makes it react to taps.
        binding.consentLinkTv.text =
            Html.fromHtml("<a href=\"https://shop.example/page/privacy-policy\">Leggi tutto sui consensi.</a>")

        binding.consentLinkTv.movementMethod = LinkMovementMethod.getInstance()


        binding.rulesTv.text =
            Html.fromHtml("Clicca <b><a href=\"" + "https://games.example:33333/api/cli/games/cms/tos" + "\">QUI</a></b> per consultare il regolamento completo")

        binding.rulesTv.movementMethod = LinkMovementMethod.getInstance()


        mProfile = profileService.profile

        // The lookups only start here; their results arrive later through originCityIdListener and
        // homeCityIdListener.
        initializeCityIds()


        // Comparing with == true treats a null enableGames as not enabled, which falls to the
        // activation branch.
        if (mProfile.enableGames == true) { // già abilitato: i consensi si possono modificare da qui
            // oppure aggiornare il profilo
            if (mProfile.changed == true && mProfile.principalCard != null)
            {
                // accept4 is filled from marketingCb and accept5 from statisticCb in
                // updateProfile, so each branch hides the row of the consent already given.
                if (!mProfile.accept4 && !mProfile.accept5) { // if both are not checked

                    checkRequiredFields()
                    this.buttonBehaviour = UPDATE_PROFILE_FROM_HERE
                    binding.consentLl.visibility = View.VISIBLE
                    updateStatusAndButtonText("Aggiorna i consensi del tuo profilo per poter giocare!", START_GAME_BTN_TEXT)

                } else if (!mProfile.accept4) { // PROFILAZIONE AI FINI DI MARKETING DIRETTO (NON CHECKED)

                    // checkRequiredFields runs before statisticLl is hidden, so the first button
                    // state uses the row visibility of that moment; a checkbox click recomputes it
                    // with the row gone.
                    checkRequiredFields()
                    this.buttonBehaviour = UPDATE_PROFILE_FROM_HERE
                    binding.consentLl.visibility = View.VISIBLE
                    binding.statisticLl.visibility = View.GONE
                    updateStatusAndButtonText("Aggiorna i consensi del tuo profilo per poter giocare!", START_GAME_BTN_TEXT)

                } else if (!mProfile.accept5) { // MARKETING DIRETTO

                    checkRequiredFields()
                    this.buttonBehaviour = UPDATE_PROFILE_FROM_HERE
                    binding.consentLl.visibility = View.VISIBLE
                    binding.marketingLl.visibility = View.GONE
                    updateStatusAndButtonText("Aggiorna i consensi del tuo profilo per poter giocare!", START_GAME_BTN_TEXT)
                } else {
                    // Both consents are given, so the landing page is skipped; return stops the
                    // listeners below from being attached to a finishing activity.
                    startActivity(Intent(this, GameDashboardActivity::class.java))
                    finish()
                    return
                }
            }
            else { // don't have all the data required to fulfill the profile update, ask to do it from profile activity
                // The consent rows are hidden because nothing on this screen can supply the
                // missing card or profile data.
                binding.consentLl.visibility = View.GONE
                this.buttonBehaviour = UPDATE_PROFILE_FROM_PROFILE
                updateStatusAndButtonText("Aggiorna il tuo profilo prima di iniziare a giocare!", PROFILE_UPDATE_BTN_TEXT)
            }

        } else { // non sei stato abilitato
            binding.consentLl.visibility = View.GONE
            this.buttonBehaviour = CALL_GAME_ACTIVATE
            updateStatusAndButtonText("Partecipa ai nostri giochi e raggiungi gli obiettivi per poter vincere sconti sulla spesa e molto altro!", START_GAME_BTN_TEXT)
        }

        // Every click on either checkbox re-evaluates whether the button may be enabled.
        binding.marketingCb.setOnClickListener {
            checkRequiredFields()

        }

        binding.statisticCb.setOnClickListener {
            checkRequiredFields()
        }


        binding.updateBtn.setOnClickListener {

            if (buttonBehaviour == UPDATE_PROFILE_FROM_PROFILE) {
                // Missing card or unchanged profile data cannot be fixed here, so this finishes
                // with UPDATE_PROFILE_SUCCESS instead of calling the service.
                setResult(BaseActivity.UPDATE_PROFILE_SUCCESS)
                finish()
            } else if (buttonBehaviour == UPDATE_PROFILE_FROM_HERE){
                updateProfile()
            }else if(buttonBehaviour == CALL_GAME_ACTIVATE){
                hideContent()
                // The content stays hidden until activateListener calls showContent on success or
                // error.
                profileService.activateGame(activateListener)
            }

        }
    }

    /**
     * Load the home and pob from the profile and allocate them in their vars
     * If the nation is Italy, request their city ids thanks to profileService functions
     */
    private fun initializeCityIds() {
        // A missing address type yields a new empty Address, so the lateinit fields are always
        // assigned.
        mHomeAddress = getAddressWithType(Address.AddressType.HOME_ADDRESS)
        mOriginAddress = getAddressWithType(Address.AddressType.PLACE_OF_BIRTH)

        // Only an Italian nation, matched ignoring case, gets a lookup; a null nation does not
        // match, and a missing county or city skips the call.
        if (mOriginAddress.nation.equals("Italia", true)) {
            if (mOriginAddress.county != null && mOriginAddress.city != null) {
                profileService.getGallafenCities(
                    mOriginAddress.county,
                    mOriginAddress.city,
                    originCityIdListener
                )
            }
        }

        if (mHomeAddress.nation.equals("Italia", true)
            && mHomeAddress.county != null && mHomeAddress.city != null) {
            profileService.getGallafenCities(mHomeAddress.county, mHomeAddress.city, homeCityIdListener)
        }
    }


    /** Update the status textview and the button text **/
    private fun updateStatusAndButtonText(status: String, buttonText: String) {
        binding.statusTv.text = status
        binding.updateBtn.text = buttonText
    }


    /**
     * Search in user profile if the givenType is present, if so return the given address, else returns an empty address
     * @return Address
     **/
    private fun getAddressWithType(givenType: Address.AddressType): Address {
        val profileAddresses: List<Address>? = mProfile.addresses
        if (profileAddresses == null || profileAddresses.isEmpty()) return Address()
        for (address in profileAddresses) {
            // Returns the first address of the requested type; later duplicates are ignored.
            if (address.addressType === givenType) {
                return address
            }
        }

        return Address()
    }

    private val originCityIdListener: ServiceListener<List<City>?> =
        object : ServiceListener<List<City>?>() {
            override fun onSuccess(result: List<City>?) {
                if (result != null) {
                    if (result.isNotEmpty()) {
                        // Only the first city of the result is kept, copied with its id and name.
                        mTempOriginSelectedCity = City(result[0].id, result[0].nome)
                        Timber.e(mTempOriginSelectedCity!!.id.toString())
                    }
                }
            }
        }

    private val homeCityIdListener: ServiceListener<List<City>?> =
        object : ServiceListener<List<City>?>() {
            override fun onSuccess(result: List<City>?) {
                if (result != null) {
                    if (result.isNotEmpty()) {
                        mTempHomeSelectedCity = City(result[0].id, result[0].nome)
                        Timber.e(mTempHomeSelectedCity!!.id.toString())
                    }
                }
            }
        }

    /**
     * Update listener
     */
    private val updateListener: ServiceListener<Profile> =
        object : ServiceListener<Profile>() {
            // On success the toast is shown, an analytics event is sent, and the dashboard
            // replaces this activity.
            override fun onSuccess(result: Profile) {
                showContent()
                Toast.makeText(
                    this@GameLandingActivity,
                    getString(R.string.profile_update_success),
                    Toast.LENGTH_LONG
                )
                    .show()
                firebaseAnalyticsService.sendEvent("profile_updated_event", Bundle())
                startActivity(Intent(this@GameLandingActivity, GameDashboardActivity::class.java))
                finish()
            }

            override fun onError(message: String) {
                showContent()
                // Reloading from the service discards the local edits, such as the password and
                // consent flags set in updateProfile, before the error dialog is shown.
                mProfile = profileService.profile
                DialogHelper.showDialog(this@GameLandingActivity, message, null)
            }
        }

    /** Listener for the game activation **/
    private val activateListener: ServiceListener<Profile> = object : ServiceListener<Profile>() {
        override fun onSuccess(result: Profile) {
            showContent()

            Toast.makeText(this@GameLandingActivity, "Game Activated!", Toast.LENGTH_LONG).show()

            // consent check before opening the games
            if (mProfile.changed == true && mProfile.principalCard != null)
            {
                if (!mProfile.accept4 && !mProfile.accept5) { // if both are not checked

                    checkRequiredFields()
                    this@GameLandingActivity.buttonBehaviour = "update_profile_from_here"
                    binding.consentLl.visibility = View.VISIBLE
                    updateStatusAndButtonText("Aggiorna i consensi del tuo profilo per poter giocare!", "COMINCIA A GIOCARE")

                } else if (!mProfile.accept4) { // PROFILAZIONE AI FINI DI MARKETING DIRETTO (NON CHECKED)

                    checkRequiredFields()
                    this@GameLandingActivity.buttonBehaviour = "update_profile_from_here"
                    binding.consentLl.visibility = View.VISIBLE
                    binding.statisticLl.visibility = View.GONE
                    updateStatusAndButtonText("Aggiorna i consensi del tuo profilo per poter giocare!", "COMINCIA A GIOCARE")

                } else if (!mProfile.accept5) { // MARKETING DIRETTO

                    checkRequiredFields()
                    this@GameLandingActivity.buttonBehaviour = "update_profile_from_here"
                    binding.consentLl.visibility = View.VISIBLE
                    binding.marketingLl.visibility = View.GONE
                    updateStatusAndButtonText("Aggiorna i consensi del tuo profilo per poter giocare!", "COMINCIA A GIOCARE")
                }else{
                    startActivity(Intent(this@GameLandingActivity, GameDashboardActivity::class.java))
                    finish()
                }

            }else{
                binding.consentLl.visibility = View.GONE
                buttonBehaviour  = "update_profile_from_profile"
                updateStatusAndButtonText("Aggiorna il tuo profilo prima di iniziare a giocare!", "AGGIORNA IL PROFILO")
            }
            this@GameLandingActivity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            // This is the framework action bar; the ?. call does nothing when there is none.
            val actionBar = this@GameLandingActivity.actionBar
            actionBar?.hide()

        }

        override fun onError(message: String) {
            showContent()
            mProfile = profileService.profile
            DialogHelper.showDialog(this@GameLandingActivity, message, null)
        }
    }

    /**
     * Update the profile with the params retrieved
     */
    private fun updateProfile() {
        // The stored password is attached before the profile is sent to updateAgreements.
        mProfile.password = profileService.getProfilePassword()

        mOriginAddress.addressType = Address.AddressType.PLACE_OF_BIRTH
        if (mOriginAddress.nation.equals("Italia", true)) {
            // The city id is a string turned into an Int; a non-numeric id would throw
            // NumberFormatException here.
            if (!(mTempOriginSelectedCity?.id.isNullOrEmpty())) {
                if (mProfile.placeOfBirthCityId != mTempOriginSelectedCity?.id?.toInt()) mProfile.placeOfBirthCityId =
                    mTempOriginSelectedCity?.id?.toInt()
            }
        } else {
            // Every non-Italian birth address gets the county "EE" before sending.
            mOriginAddress.county = "EE"
        } //not italy

        mHomeAddress.addressType = Address.AddressType.HOME_ADDRESS
        if (mHomeAddress.nation.equals("Italia", true)) {
            if (!(mTempHomeSelectedCity?.id.isNullOrEmpty())) {
                if (mProfile.homeAddressCityId != mTempHomeSelectedCity?.id?.toInt()) {
                    mProfile.homeAddressCityId = mTempHomeSelectedCity?.id?.toInt()
                    Timber.d(mTempHomeSelectedCity?.id)
                }
            }
        } else {
            mHomeAddress.county = "EE"
        } //not italy

        val preferences: ProfilePreferences = mProfile.preferences
        // The favourite store id, or null when there is no favourite store, replaces the stored
        // preference.
        preferences.storeId = storesService.favoriteStore?.id

        // Every update from this screen forces accept1 on and accept3 off, whatever their previous
        // values.
        mProfile.accept1 = true
        mProfile.accept3 = false

        // Only a false flag takes the checkbox value, so a consent already given is never
        // withdrawn here.
        if (!mProfile.accept4) mProfile.accept4 = binding.marketingCb.isChecked
        if (!mProfile.accept5) mProfile.accept5 = binding.statisticCb.isChecked

        // The content is hidden while the call runs; updateListener shows it again.
        hideContent()
        profileService.updateAgreements(mProfile, updateListener)
    }

    private fun checkRequiredFields(){

        // Only the visible consent rows must be checked. For example, with marketingLl gone and
        // statisticLl visible, only statisticCb matters; with both rows gone the result is false.
        val shouldUpdate: Boolean = when{
            (binding.marketingLl.visibility == View.VISIBLE && binding.statisticLl.visibility == View.VISIBLE) ->
                 binding.statisticCb.isChecked && binding.marketingCb.isChecked

            (binding.marketingLl.visibility == View.GONE && binding.statisticLl.visibility == View.VISIBLE) ->
                binding.statisticCb.isChecked

            (binding.marketingLl.visibility == View.VISIBLE && binding.statisticLl.visibility == View.GONE) ->
                binding.marketingCb.isChecked

            else -> false

        }

        // A disabled button is dimmed to half opacity; the enabled one also gets the primary
        // colour, which is never reset when it is disabled again.
        if (!shouldUpdate) {
            binding.updateBtn.isEnabled = false
            binding.updateBtn.alpha = .5f
        }else {
            binding.updateBtn.isEnabled = true
            binding.updateBtn.setBackgroundColor(resources.getColor(R.color.primary_color))
            binding.updateBtn.alpha = 1f
        }
    }

    /**
     * Paired with showContent, which each service listener calls on both success and error.
     */
    fun hideContent() {
        binding.contentMain.visibility = View.GONE
    }

    fun showContent() {
        binding.contentMain.visibility = View.VISIBLE
    }

    /**
     * The first three constants are mode values for buttonBehaviour; the last two are the texts
     * shown on the button.
     */
    companion object {
        const val CALL_GAME_ACTIVATE = "call_game_activate"
        const val UPDATE_PROFILE_FROM_PROFILE = "update_profile_from_profile"
        const val UPDATE_PROFILE_FROM_HERE = "update_profile_from_here"
        const val START_GAME_BTN_TEXT = "COMINCIA A GIOCARE"
        const val PROFILE_UPDATE_BTN_TEXT = "AGGIORNA IL PROFILO"
    }
}

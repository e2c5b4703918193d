/*
 * Lets the user pick up an existing self-scanning cart or open a new one by scanning a QR code. On
 * every resume it asks the service to recover a cart, then reviews that cart by id, and the review
 * result picks one of four layouts. If either step fails, only the new-cart button is shown. A new
 * cart goes through the camera permission, the scanner and then the open call, which moves on to
 * the cart screen. mRecoveredCart is the shared state: the review and open listeners write it, and
 * the review button and isCartOK read it.
 */
package it.gallafen.android.activities.selfscanning

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat

import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.ScannerActivity
import it.gallafen.android.activities.selfscanning.cart.SelfScanningCartScreen
import it.gallafen.android.databinding.SelfScanningCartCreationScreenBinding
import it.gallafen.android.helpers.ActivityHelper
import it.gallafen.android.helpers.DialogHelper
import it.gallafen.android.helpers.PreferencesHelper
import it.gallafen.android.models.AppConfiguration
import it.gallafen.android.models.selfscanning.SelfScanningCart
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.analytics.FirebaseAnalyticsService
import it.gallafen.android.services.configuration.ConfigurationService
import it.gallafen.android.services.profile.ProfileService
import it.gallafen.android.services.selfscanning.SelfScanningService
import it.gallafen.android.services.selfscanning.responses.SelfScanningCartReviewResponse

import java.io.Serializable
import java.util.UUID

import org.apache.commons.lang3.BooleanUtils

class SelfScanningCartCreationScreen : AppCompatActivity() {

    private val selfScanningService: SelfScanningService = Manager.getServiceFactory().selfScanningService
    private val profileService: ProfileService = Manager.getServiceFactory().profileService
    private val firebaseAnalyticsService: FirebaseAnalyticsService = Manager.getServiceFactory().firebaseAnalyticsService
    private val configurationService: ConfigurationService = Manager.getServiceFactory().configurationService
    /**
     * Filled in onCreate from the configuration service; only its stores description is used.
     */
    private var appConfiguration: AppConfiguration? = null

    private lateinit var mBinder: SelfScanningCartCreationScreenBinding

    private lateinit var preferencesHelper: PreferencesHelper

    /**
     * Set by a review or open success and cleared by a review error; the review button and
     * isCartOK read it with !!, so a review must have succeeded first.
     */
    private var mRecoveredCart: SelfScanningCart? = null

    /**
     * Shared by both new-cart buttons. On API 23+ without camera permission it only asks for it,
     * and onRequestPermissionsResult clicks again once the permission is granted.
     */
    private val newCartCreationButtonOnClickListener = View.OnClickListener {
        val intent = Intent(this, ScannerActivity::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                self_scanning_request_code_permissions
            )
        } else {
            // Puts the scanner in QR mode with a help text; the scanned code comes back in
            // onActivityResult under request code 1002.
            intent.putExtra("EXTRA_SCAN_FOR_QRCODE", true)
            intent.putExtra(
                "EXTRA_HELP_TOP_STRING",
                getString(R.string.sf_scanner_connection_qr_code_start_text)
            )

            startActivityForResult(intent, self_scanning_request_code_scanner)
        }
    }

    private val reviewCartButtonOnClickListener = View.OnClickListener {
        // A Frozen cart goes to the end screen and any other status to the cart screen; both get
        // the cart as a Serializable extra.
        if(mRecoveredCart!!.status == SelfScanningCart.Status.Frozen ) {
            startActivity(
                Intent(this, SelfScanningCartEndScreen::class.java).apply {
                    putExtra(
                        EXTRA_CURRENT_CART,
                        mRecoveredCart as Serializable
                    )
                },
                ActivityOptions.makeCustomAnimation(this, R.anim.slide_up, R.anim.slide_down).toBundle()
            )
        } else {
            startActivity(
                Intent(this, SelfScanningCartScreen::class.java).apply {
                    putExtra(
                        EXTRA_CURRENT_CART,
                        mRecoveredCart as Serializable
                    )
                },
                ActivityOptions.makeCustomAnimation(this, R.anim.slide_up, R.anim.slide_down).toBundle()
            )
        }
        // Closes this screen so that going back from the next screen skips it.
        finish()
    }

    /**
     * Recovery only locates the cart; its id is then passed to a second review call that supplies
     * the status and check flags.
     */
    private val recoverCartListener: ServiceListener<SelfScanningCartReviewResponse> = object: ServiceListener<SelfScanningCartReviewResponse>() {
        override fun onSuccess(response: SelfScanningCartReviewResponse) {
            // Expects the recovered cart to carry an id.
            selfScanningService.reviewSelfScanningCart(response.cart.id!!, reviewCartListener)
        }

        // A failed recovery leaves the screen as a failed review does: only a new cart can be started.
        override fun onError(message: String?) {
            reviewCartListener.onError(message)
        }
    }

    private val reviewCartListener: ServiceListener<SelfScanningCartReviewResponse> = object: ServiceListener<SelfScanningCartReviewResponse>() {
        override fun onSuccess(response: SelfScanningCartReviewResponse) {
            mRecoveredCart = response.cart
            when {
                // Example: a Frozen cart with spotCheck true and spotCheckDone null fails
                // isCartOK, so every action is hidden and only the warning container remains.
                mRecoveredCart!!.status == SelfScanningCart.Status.Frozen && !isCartOK() -> {
                    // caso 1: carrello già chiuso e da controllare

                    mBinder.createNewCartButton.visibility = View.GONE
                    mBinder.createNewCartWRButton.visibility = View.GONE
                    mBinder.cartPendingToBePaidText.visibility = View.GONE
                    mBinder.cartOpenInfoText.text = getString(R.string.sf_cart_creation_warning_frozen_with_checks)
                    mBinder.cartCreationSummaryTv.visibility = View.GONE
                    mBinder.reviewCartButton.visibility = View.GONE
                    mBinder.recoveredCartContainer.visibility = View.VISIBLE

                }
                // Frozen with all required checks done means the cart only awaits payment, so just
                // the pending text shows.
                mRecoveredCart!!.status == SelfScanningCart.Status.Frozen && isCartOK() -> {
                    //caso 2: carrello pendente da pagare
                    mBinder.recoveredCartContainer.visibility = View.GONE
                    mBinder.createNewCartWRButton.visibility = View.GONE
                    mBinder.createNewCartButton.visibility = View.GONE
                    mBinder.cartPendingToBePaidText.visibility = View.VISIBLE
                }
                // An open cart can be continued through the review button or replaced through
                // createNewCartWRButton.
                mRecoveredCart!!.status == SelfScanningCart.Status.Open -> {
                    // caso 3 : carrello aperto
                    mBinder.recoveredCartContainer.visibility = View.VISIBLE
                    mBinder.createNewCartWRButton.visibility = View.VISIBLE
                    mBinder.createNewCartButton.visibility = View.GONE
                    mBinder.cartPendingToBePaidText.visibility = View.GONE
                    mBinder.cartOpenInfoText.text = getString(R.string.sf_cart_creation_warning_cart_already_opened)
                    mBinder.reviewCartButton.text = getString(R.string.sf_cart_creation_button_continue)
                }
                else -> {
                    // caso 4 : altri stati del carrello
                    mBinder.recoveredCartContainer.visibility = View.VISIBLE
                    mBinder.createNewCartWRButton.visibility = View.GONE
                    mBinder.createNewCartButton.visibility = View.GONE
                    mBinder.cartPendingToBePaidText.visibility = View.GONE
                    mBinder.cartOpenInfoText.text = getString(R.string.sf_cart_creation_warning_frozen_with_checks)
                    mBinder.reviewCartButton.text = getString(R.string.sf_show_qr_code_button_label)

                }
            }

        }

        override fun onError(message: String?) {
            // Clearing the cart and the text leaves createNewCartButton as the only action.
            mRecoveredCart = null
            mBinder.recoveredCartContainer.visibility = View.GONE
            mBinder.createNewCartWRButton.visibility = View.GONE
            mBinder.cartPendingToBePaidText.visibility = View.GONE
            mBinder.cartOpenInfoText.text = ""
            mBinder.createNewCartButton.visibility = View.VISIBLE
        }
    }

    /**
     * Answers the open call made after hideContent, so both branches bring the content back first.
     */
    private val openCartListener: ServiceListener<SelfScanningCart> = object: ServiceListener<SelfScanningCart>() {
        override fun onSuccess(cart: SelfScanningCart) {
            showContent()
            // Stored before the cart is passed to the cart screen, which replaces this one.
            mRecoveredCart = cart

            startActivity(
                Intent(this@SelfScanningCartCreationScreen, SelfScanningCartScreen::class.java).apply {
                    putExtra(
                        EXTRA_CURRENT_CART,
                        mRecoveredCart as Serializable
                    )
                },
                ActivityOptions.makeCustomAnimation(this@SelfScanningCartCreationScreen, R.anim.slide_up, R.anim.slide_down).toBundle()
            )
            finish()
        }

        override fun onError(message: String) {
            showContent()
            // Stays on this screen after showing the error, so the user can scan again.
            DialogHelper.showDialog(this@SelfScanningCartCreationScreen, message, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces light mode for this screen.
        ActivityHelper.setDarkMode(this, AppCompatDelegate.MODE_NIGHT_NO)
        mBinder = SelfScanningCartCreationScreenBinding.inflate(layoutInflater)
        setContentView(mBinder.root)

        setSupportActionBar(mBinder.toolbar.toolbar)
        // Non-null here because setSupportActionBar ran on the line before.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        mBinder.toolbar.toolbar.setNavigationOnClickListener{ onBackPressed() }

        preferencesHelper = PreferencesHelper(this)

        // Sent once per creation with an empty bundle, not on every resume.
        firebaseAnalyticsService.sendEvent("mss_screen_click_event", Bundle())

        mBinder.reviewCartButton.setOnClickListener(reviewCartButtonOnClickListener)

        mBinder.createNewCartButton.setOnClickListener(newCartCreationButtonOnClickListener)

        // Both buttons start the same scan flow.
        mBinder.createNewCartWRButton.setOnClickListener(newCartCreationButtonOnClickListener)

        mBinder.faqButton.setOnClickListener {
            startActivity(
                Intent(this, SelfScanningFaqScreen::class.java),
                ActivityOptions.makeCustomAnimation(this, R.anim.slide_up, R.anim.slide_down).toBundle()
            )
        }

        appConfiguration = configurationService.appConfiguration
        // The HTML description is only rendered when it is present and not empty.
        appConfiguration?.gallafenSectionMssStoresDescription?.let {
            if (it.isNotEmpty()) {
                val mWebView = mBinder.mssWarningMessage
                // Software rendering is used for this WebView's HTML.
                mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                // With a null base URL, the string is loaded as UTF-8 HTML with no origin to
                // resolve relative links.
                mWebView.loadDataWithBaseURL(null, it, "text/html", "utf-8", null)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the layout is refreshed after returning from any screen.
        // onActivityResult comes before onResume, so after a scan the open and recover calls are
        // both issued.
        selfScanningService.recoverSelfScanningCart(recoverCartListener)
    }

    override fun onPause() {
        super.onPause()
        // Sets the exit transition each time the screen pauses.
        overridePendingTransition(R.anim.no_anim, R.anim.exit_to_right)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan or other request code does nothing.
        if (requestCode == self_scanning_request_code_scanner && resultCode == Activity.RESULT_OK) {
            // Hides the screen while the open call runs; openCartListener shows it again.
            hideContent()
            // The scanned QR text is used as the new cart id, and the extra must be present.
            val newCartId = data!!.getStringExtra("EXTRA_QRCODE")!!
            // Expects a profile with an id.
            val profileId = profileService.getProfile().id!!
            selfScanningService.openSelfScanningCart(
                newCartId,
                profileId,
                getAppId(),
                SelfScanningCart.TerminalType.Android.name,
                openCartListener
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == self_scanning_request_code_permissions) {
            // An empty result (an interrupted request) or a denial does nothing. A grant clicks
            // createNewCartButton, which checks the permission again and opens the scanner, even
            // if the other button started the request.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mBinder.createNewCartButton.callOnClick()
            }
        }
    }

    // Stored app id, generated once and then reused
    private fun getAppId(): String {
        // Reads the value stored under APP_ID; if it is missing or blank, a random UUID is stored
        // there, so later calls return the same id.
        var appId = preferencesHelper.getString("APP_ID")

        if (appId.isNullOrBlank()) {
            appId = UUID.randomUUID().toString()
            preferencesHelper.putString("APP_ID", appId)
        }

        return appId
    }

    /**
     * Each check passes when it is not required (flag null or false) or when its done flag is
     * true. Example: spotCheck true with spotCheckDone false returns false; sensitiveItemsCheck
     * null passes. Both checks must pass for the result to be true.
     */
    private fun isCartOK(): Boolean {
        if(! (BooleanUtils.isNotTrue(mRecoveredCart!!.spotCheck) || BooleanUtils.isTrue(mRecoveredCart!!.spotCheckDone))) return false
        if(! (BooleanUtils.isNotTrue(mRecoveredCart!!.sensitiveItemsCheck) || BooleanUtils.isTrue(mRecoveredCart!!.sensitiveItemsDone))) return false

        return true
    }

    //__________________________
    // ~~~~ Util Methods ~~~~~~ |
    //__________________________|
    fun hideContent(){
        // Hides all main content while an open call is running.
        mBinder.contentMain.visibility = View.GONE
    }
    fun showContent(){
        mBinder.contentMain.visibility = View.VISIBLE
    }
    //__________________________
    // ~~~~~~ Statics ~~~~~~~~~ |
    //__________________________|
    companion object {
        /**
         * Tells the scanner result (1002) apart from the permission result (1001).
         */
        private const val self_scanning_request_code_scanner = 1002
        private const val self_scanning_request_code_permissions = 1001
        /**
         * Key under which the cart is put in intents to the cart and end screens.
         */
        private const val EXTRA_CURRENT_CART = "it.retapps.smartbip.ui.selfscanning.shopping.EXTRA_CURRENT_CART"

    }

}

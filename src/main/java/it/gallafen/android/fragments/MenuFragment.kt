/*
 * Menu tab fragment. onViewCreated wires each entry to a destination: an in-app screen through the
 * hosting BaseActivity, a login-gated activity, an external link with an optional analytics event,
 * a dial intent, or log out. loginGate sends logged-out users to LoginActivity for a result. When
 * that login succeeds, onActivityResult has the activity refresh its logged-in state. The cake
 * order entry fetches its URL through profileService, showing the progress bar until
 * cakeLinkListener answers.
 */
package it.gallafen.android.fragments

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import it.gallafen.android.BuildConfig
import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.activities.GiftWalletActivity
import it.gallafen.android.activities.LoginActivity
import it.gallafen.android.activities.selfscanning.SelfScanningCartCreationScreen
import it.gallafen.android.databinding.MenuLayoutBinding
import it.gallafen.android.helpers.DialogHelper
import it.gallafen.android.services.ServiceListener

/**
 * The Menu tab: shortcuts to the app's screens, external links, the green number, the version
 * and the log out.
 */
class MenuFragment : Fragment() {

    companion object {
        // The code BaseActivity.onRequestPermissionsResult answers by launching the scanner.
        private const val REQUEST_PERMISSIONS = 1001
    }

    private lateinit var binding: MenuLayoutBinding
    /**
     * Set in onAttach, before any view callback uses it.
     */
    private lateinit var mContext: Context
    private lateinit var mActivity: BaseActivity

    private val profileService = Manager.getServiceFactory().profileService
    private val firebaseAnalyticsService = Manager.getServiceFactory().firebaseAnalyticsService

    /**
     * Answers getCakeLink; the progress bar is hidden on both outcomes.
     */
    private val cakeLinkListener = object : ServiceListener<String>() {
        override fun onSuccess(url: String) {
            binding.progressBar.visibility = View.GONE
            val bundle = Bundle()
            bundle.putString("cakes_url", url)
            firebaseAnalyticsService.sendEvent("cakes_url_click_event", bundle)
            // The answer can arrive after the fragment is detached, when startActivity would
            // throw; the analytics event is still sent in that case.
            if (isAdded) openLink(url)
        }

        override fun onError(message: String?) {
            binding.progressBar.visibility = View.GONE
            // The service's message is not shown; the user sees the generic network_error text.
            DialogHelper.showDialog(mActivity, mContext.getString(R.string.network_error), null)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MenuLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be a BaseActivity, or this cast throws.
        mActivity = activity as BaseActivity
        binding.progressBar.visibility = View.GONE
        binding.versionNumber.text = "Versione ${BuildConfig.VERSION_NAME}"

        binding.customerServiceEntry.setOnClickListener { mActivity.popToContent(CustomerServiceFragment(), null) }
        // The activity answers the permission with its scanner, and the scan with ProductAvailabilityFragment.
        binding.findProductEntry.setOnClickListener {
            ActivityCompat.requestPermissions(mActivity, arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSIONS)
        }
        binding.giftWallet.setOnClickListener {
            // Without a login the tap only opens LoginActivity; onActivityResult does not resume
            // the action, so the user taps again afterwards.
            if (loginGate()) startActivity(Intent(mContext, GiftWalletActivity::class.java))
        }
        binding.mssEntry.setOnClickListener {
            if (loginGate()) startActivity(Intent(mContext, SelfScanningCartCreationScreen::class.java))
        }
        binding.cakeOrderEntry.setOnClickListener { onCakeOrderEntryClicked() }
        binding.expertShopEntry.setOnClickListener { openLink(getString(R.string.link_expert_shop), "expert_click_event") }
        binding.workWithUsEntry.setOnClickListener { openLink(getString(R.string.link_work_with_us), "work_with_us_click_event") }
        binding.restaurantLinkTv.setOnClickListener { openLink(getString(R.string.link_restaurant), "book_your_lunch_click_event") }
        binding.rivistAmica.setOnClickListener { openLink(getString(R.string.link_rivista_amica), "rivistAmica_click_event") }
        binding.facebookTv.setOnClickListener { openLink(getString(R.string.link_facebook)) }
        binding.instagramTv.setOnClickListener { openLink(getString(R.string.link_instagram)) }
        binding.linkedinTv.setOnClickListener { openLink(getString(R.string.link_linkedin)) }
        binding.youtubeTv.setOnClickListener { openLink(getString(R.string.link_youtube)) }
        binding.greenNumber.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:800123456")
            firebaseAnalyticsService.sendEvent("green_number_clicked_event", Bundle())
            try {
                // On a device with no dialer this throws ActivityNotFoundException, which is only
                // logged, so the tap does nothing.
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        binding.logOutEntry.setOnClickListener { onLogOutEntryClicked() }
    }

    override fun onResume() {
        // Re-run on every resume, so the log out entry is shown again after returning from
        // LoginActivity.
        super.onResume()
        // Log out is offered only to a logged-in profile.
        binding.logOutEntry.visibility = if (profileService.isLogged()) View.VISIBLE else View.GONE
    }

    /**
     * The cake link is asked for the profile's principal card; without a card FidelityFragment is
     * shown instead, as the dashboard does.
     */
    private fun onCakeOrderEntryClicked() {
        // Sent before the login check, so taps by logged-out users are counted too.
        firebaseAnalyticsService.sendEvent("cakes_screen_click_event", Bundle())
        if (!loginGate()) return
        val card = profileService.profile.principalCard
        // isNullOrEmpty treats a missing card and an empty card number alike.
        if (card.isNullOrEmpty()) {
            mActivity.popToContent(FidelityFragment(), null)
        } else {
            // Stays visible until cakeLinkListener hides it on either outcome.
            binding.progressBar.visibility = View.VISIBLE
            profileService.getCakeLink(card, cakeLinkListener)
        }
    }

    private fun onLogOutEntryClicked() {
        // The session is cleared with no confirmation. The user is then taken to the home content
        // with the Dashboard tab selected.
        profileService.logout()
        Toast.makeText(mContext, getString(R.string.logout_success), Toast.LENGTH_LONG).show()
        firebaseAnalyticsService.sendEvent("logout_event", Bundle())
        mActivity.popToHome()
        mActivity.setCorrectBottomNavigationCheckedItem("Dashboard")
        mActivity.changeProfileMenuItemTitle()
    }

    /**
     * @return true when the profile is logged, otherwise opens LoginActivity and returns false.
     */
    private fun loginGate(): Boolean {
        if (!profileService.isLogged()) {
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult below.
            startActivityForResult(Intent(mContext, LoginActivity::class.java), BaseActivity.LOGIN_ACTION)
            return false
        }
        return true
    }

    /**
     * A null event means no analytics. With an event the URL is sent under "link"; for example, an
     * expert shop tap sends expert_click_event with that URL.
     */
    private fun openLink(url: String, event: String? = null) {
        if (event != null) {
            val bundle = Bundle()
            bundle.putString("link", url)
            firebaseAnalyticsService.sendEvent(event, bundle)
        }
        try {
            // A link no installed app can open throws ActivityNotFoundException, which is caught
            // and logged, so the tap does nothing.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful login from loginGate refreshes the activity; a cancelled login changes
        // nothing.
        if (requestCode == BaseActivity.LOGIN_ACTION && resultCode == BaseActivity.LOGIN_SUCCESS) {
            mActivity.handleProfileLoggedActions()
            mActivity.changeProfileMenuItemTitle()
        }
    }
}

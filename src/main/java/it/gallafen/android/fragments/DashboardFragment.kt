/*
 * Builds the home dashboard: a grid of tiles that open the app's sections, plus config-driven
 * sections, an update prompt, tutorial dialogs and two CMS banners. Tiles that need an account
 * first check the login state and start LoginActivity for a result; some also require a loyalty
 * card. Startup runs as a chain: onActivityCreated fetches the app configuration, whose success
 * fetches tutorials, which then fetch the "APP" banner, whose success may fetch the "CAKES"
 * banner. The banner listeners store their first item in fields that the banner click handlers
 * later open. onAttach, onViewCreated and onActivityCreated must run first, because they fill the
 * context, preferences and activity fields those listeners rely on.
 */
package it.gallafen.android.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.squareup.picasso.Picasso

import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.activities.ContestGameActivity
import it.gallafen.android.activities.GameDashboardActivity
import it.gallafen.android.activities.GameLandingActivity
import it.gallafen.android.activities.LoginActivity
import it.gallafen.android.dialogs.TutorialFloatingDialog
import it.gallafen.android.fragments.coupon.CouponFragment
import it.gallafen.android.fragments.onlus.OnlusMainFragment
import it.gallafen.android.fragments.profile.ProfileScreen
import it.gallafen.android.fragments.receipts.ReceiptsFragment
import it.gallafen.android.fragments.smartlist.SmartListBaseFragment
import it.gallafen.android.helpers.PreferencesHelper
import it.gallafen.android.models.AppConfiguration
import it.gallafen.android.models.Content
import it.gallafen.android.models.PaginatedList
import it.gallafen.android.models.Tutorial
import it.gallafen.android.models.profile.Profile
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.cms.CmsService
import it.gallafen.android.widgets.CustomUpdateDialog

import org.apache.commons.lang3.StringUtils

import timber.log.Timber

/**
 * The views below are injected by ButterKnife.bind in onCreateView, so they are only usable after
 * that call; the service listeners write their visibility when responses arrive.
 */
class DashboardFragment : Fragment() {

    @BindView(R.id.cake_container)
    lateinit var cakeContainer: ImageView

    @BindView(R.id.banner_footer)
    lateinit var bannerFooter: ImageView

    @BindView(R.id.banner_footer_container)
    lateinit var bannerFooterContainer: LinearLayout

    @BindView(R.id.onlus_container_layout)
    lateinit var onlusContainerLayout: LinearLayout

    @BindView(R.id.contest_container)
    lateinit var contestContainer: ImageView

    @BindView(R.id.contest_container_layout)
    lateinit var contestContainerLayout: LinearLayout

    private lateinit var mContext: Context
    private lateinit var mActivity: BaseActivity
    /**
     * Assigned only in onResume, and only when the profile service has a profile;
     * onGameImageViewClicked reads it on the logged-in path.
     */
    lateinit var mProfile: Profile
    private val cmsService : CmsService = Manager.getServiceFactory().cmsService
    private val profileService = Manager.getServiceFactory().profileService
    private val configurationService = Manager.getServiceFactory().configurationService
    private val firebaseAnalyticsService = Manager.getServiceFactory().firebaseAnalyticsService
    private val mPicasso = Picasso.get()
    /**
     * Hold the first item of the last successful banner response that had a non-blank image; while
     * null, the matching click handler does nothing.
     */
    private var mBottomBanner: Content? = null
    private var mCakeBanner: Content? = null
    /**
     * Replaced with a fresh copy on each non-empty tutorial response and scanned by
     * checkTutorials.
     */
    private var mAvailableTutorials: MutableList<Tutorial> = ArrayList()
    private lateinit var mPreferencesHelper: PreferencesHelper

    /**
     * Configuration cached by the service and read once in onViewCreated; configurationListener
     * works from its own result and does not update this field.
     */
    private var mAppConfiguration: AppConfiguration? = null

    /**
     * A logged-out user goes to LoginActivity under LOGIN_ACTION; onActivityResult then only runs
     * handleProfileLoggedActions and does not reopen the smart list.
     */
    @OnClick(R.id.smartlist_container)
    fun onSmartlistContainerClicked() {
        val logged = profileService.isLogged()
        if (!logged) {
            val intent = Intent(mContext, LoginActivity::class.java)
            startActivityForResult(intent, BaseActivity.LOGIN_ACTION)
        } else {
            (activity as BaseActivity).popToContent(SmartListBaseFragment(), null)
        }
    }

    @OnClick(R.id.leaflets_container)
    fun onPromotionsContainerClicked() {
        (activity as BaseActivity).popToContent(LeafletsFragment(), null)
    }

    @OnClick(R.id.online_shopping_container)
    fun onOnlineShoppingContainerClicked() {
        (activity as BaseActivity).popToOnlineShopping()
    }

    /**
     * When logged in, a non-null, non-empty cards list picks CouponFragment; a null or empty list
     * leads to FidelityFragment instead.
     */
    @OnClick(R.id.coupons_container)
    fun onCouponsContainerClicked() {
        // Should show coupons fragment if user has the card,
        // or the card collect fragment otherwise
        val logged = profileService.isLogged()
        if (!logged) {
            val intent = Intent(mContext, LoginActivity::class.java)
            startActivityForResult(intent, BaseActivity.LOGIN_ACTION)
        } else {
            if (profileService.isLogged()
                    && profileService.profile.cards != null
                    && profileService.profile.cards.size > 0) {
                (activity as BaseActivity).popToContent(CouponFragment(), null)
            } else {
                (activity as BaseActivity).popToContent(FidelityFragment(), null)
            }
        }
    }

    /**
     * This tile always leads to FidelityFragment once logged in, with no card check.
     */
    @OnClick(R.id.card_container)
    fun onCardContainerClicked() {
        val logged = profileService.isLogged()
        if (!logged) {
            val intent = Intent(mContext, LoginActivity::class.java)
            startActivityForResult(intent, BaseActivity.LOGIN_ACTION)
        } else {
            (activity as BaseActivity).popToContent(FidelityFragment(), null)
        }
    }

    @OnClick(R.id.customer_service_container)
    fun onCustomerServiceContainerClicked() {
        (activity as BaseActivity).popToContent(CustomerServiceFragment(), null)
    }

    /**
     * Same gate as coupons: login first, then ReceiptsFragment only with at least one card,
     * otherwise FidelityFragment.
     */
    @OnClick(R.id.receipts_container)
    fun onReceiptsContainerClicked() {
        // Should show receipts if the user has the card,
        // or the card collect fragment otherwise
        val logged = profileService.isLogged()
        if (!logged) {
            val intent = Intent(mContext, LoginActivity::class.java)
            startActivityForResult(intent, BaseActivity.LOGIN_ACTION)
        } else {
            if (profileService.isLogged()
                    && profileService.profile.cards != null
                    && profileService.profile.cards.size > 0) {
                (activity as BaseActivity).popToContent(ReceiptsFragment(), null)
            } else {
                (activity as BaseActivity).popToContent(FidelityFragment(), null)
            }
        }
    }

    @OnClick(R.id.game_image_view)
    fun onGameImageViewClicked() {
        // The analytics event is sent on every click, before the login check, with the profile
        // email as userId.
        val bundle = Bundle()
        bundle.putString("userId", profileService.profileEmail)
        firebaseAnalyticsService.sendEvent("games_section_click_event", bundle)
        val logged = profileService.isLogged()
        if (!logged) {
            startActivityForResult(Intent(mContext, LoginActivity::class.java), BaseActivity.LOGIN_ACTION)
        } else {
            // Any one failing condition sends the user to GameLandingActivity under
            // UPDATE_PROFILE_ACTION: changed explicitly false, no principal card, accept4 or
            // accept5 false, or enableGames null or false. A null changed does not block. For
            // example, changed null, a principal card set, both accepts true and enableGames true
            // opens GameDashboardActivity.
            if ((mProfile.changed != null && !mProfile.changed!!)
                    || mProfile.principalCard == null
                    || !mProfile.accept4
                    || !mProfile.accept5
                    || mProfile.enableGames == null
                    || mProfile.enableGames == false) {
                startActivityForResult(Intent(mContext, GameLandingActivity::class.java), BaseActivity.UPDATE_PROFILE_ACTION)
            } else {
                startActivity(Intent(mContext, GameDashboardActivity::class.java))
            }
        }
    }

    /**
     * Opens the stored bottom banner's URL with ACTION_VIEW and logs it as banner_link. A null or
     * blank URL does nothing, and when no app handles the URI the ActivityNotFoundException is
     * printed and swallowed.
     */
    @OnClick(R.id.banner_footer)
    fun onBannerFooterClicked() {
        if (mBottomBanner != null) {
            val bannerUrl = mBottomBanner?.bannerUrl
            if (bannerUrl != null && !bannerUrl.isBlank()) {
                val uri = Uri.parse(mBottomBanner!!.bannerUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                val bundle = Bundle()
                bundle.putString("banner_link", mBottomBanner!!.bannerUrl)
                firebaseAnalyticsService.sendEvent("jolly_section_click_event", bundle)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Same gate as coupons and receipts, leading to OnlusMainFragment only for a logged-in user
     * with at least one card.
     */
    @OnClick(R.id.onlus_container)
    fun onOnlusContainerClicked() {
        val logged = profileService.isLogged()
        if (!logged) {
            val intent = Intent(mContext, LoginActivity::class.java)
            startActivityForResult(intent, BaseActivity.LOGIN_ACTION)
        } else {
            if (profileService.isLogged()
                    && profileService.profile.cards != null
                    && profileService.profile.cards.size > 0) {
                (activity as BaseActivity).popToContent(OnlusMainFragment(), null)
            } else {
                (activity as BaseActivity).popToContent(FidelityFragment(), null)
            }
        }
    }

    /**
     * Works like the bottom banner click but sends no analytics event.
     */
    @OnClick(R.id.cake_container)
    fun onCakeContainerClicked() {
        if (mCakeBanner != null) {
            val bannerUrl = mCakeBanner?.bannerUrl
            if (bannerUrl != null && !bannerUrl.isBlank()) {
                val uri = Uri.parse(mCakeBanner!!.bannerUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Needs only a login, with no card check, before opening ContestGameActivity.
     */
    @OnClick(R.id.contest_container)
    fun onContestContainerClicked() {
        val logged = profileService.isLogged()
        if (!logged) {
            val intent = Intent(mContext, LoginActivity::class.java)
            startActivityForResult(intent, BaseActivity.LOGIN_ACTION)
        }else{
            if(profileService.isLogged())  {
                val intent = Intent(mContext, ContestGameActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Uses the first result only when its image field is non-blank, then loads imageUrl into the
     * footer; otherwise the footer container is hidden. After that it chains the cake request
     * whether or not the footer is shown.
     */
    private val bottomBannerListener = object : ServiceListener<PaginatedList<Content>>() {
        override fun onSuccess(result: PaginatedList<Content>) {
            if (result.data.isNotEmpty() && StringUtils.isNotBlank(result.data[0].image)) {
                mBottomBanner = result.data[0]
                mPicasso.load(result.data[0].imageUrl).into(bannerFooter)
                bannerFooterContainer.visibility = View.VISIBLE

            } else {
                bannerFooterContainer.visibility = View.GONE
            }
            if (profileService.isLogged()) {
                // The cake request needs a logged-in profile with a non-empty principal card; it
                // passes the card and the preferred store id, which may be null. Without a card
                // the cake view is hidden and no request is made.
                if (profileService.profile.principalCard != null && profileService.profile.principalCard.isNotEmpty()) {
                    cmsService.fetchBanners("CAKES", profileService.profile.preferences?.storeId, profileService.profile.principalCard, null, cakeBannerListener)
                } else {
                    cakeContainer.visibility = View.GONE
                }
            } else {
                cakeContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Same first-item and non-blank image rule as the bottom banner; an empty list or blank image
     * hides the cake view.
     */
    private val cakeBannerListener = object : ServiceListener<PaginatedList<Content>>() {
        override fun onSuccess(result: PaginatedList<Content>) {
            if (result.data.isNotEmpty() && StringUtils.isNotBlank(result.data[0].image)) {
                mCakeBanner = result.data[0]
                mPicasso.load(result.data[0].imageUrl).into(cakeContainer)
                cakeContainer.visibility = View.VISIBLE
            } else {
                cakeContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Reapplies the freshly fetched configuration. Sections are only ever made visible here, never
     * hidden. The chain always continues to the tutorials fetch at the end.
     */
    private val configurationListener = object : ServiceListener<AppConfiguration>() {
        override fun onSuccess(result: AppConfiguration) {
            var appVersionCode: Int? = null
            // The installed versionCode comes from PackageManager; if the package lookup fails,
            // the value stays null.
            try {
                val pm = mContext.packageManager
                val packageInfo = pm.getPackageInfo(mContext.packageName, 0)
                appVersionCode = packageInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            if (result.gallafenEnabledSectionOnlus != null) {
                val gallafenEnabledSectionOnlus = result.gallafenEnabledSectionOnlus
                if (gallafenEnabledSectionOnlus!!) {
                    onlusContainerLayout.visibility = View.VISIBLE
                }
            }

            if (result.gallafenEnabledSectionContest != null) {
                val gallafenEnabledSectionContest = result.gallafenEnabledSectionContest
                if (gallafenEnabledSectionContest!!) {
                    contestContainerLayout.visibility = View.VISIBLE
                }
            }

            if (result.minAndroidVersion != null) {
                val minAppVersion = result.minAndroidVersion
                if (minAppVersion != null) {
                    // Inside this object expression, this is the listener object, not the
                    // fragment, unlike the dialog built in onViewCreated.
                    val dialog = CustomUpdateDialog(mContext, this)
                    // Equal versions show the dialog and dismiss it at once. If the minimum is
                    // higher, for example 42 against an installed 40, it is shown, but only when
                    // no fragment tagged "signature" is already present, so the earlier prompt
                    // from onViewCreated is not duplicated.
                    if (result.minAndroidVersion != null && result.minAndroidVersion == appVersionCode) {
                        if (fragmentManager != null) dialog.show(fragmentManager!!, "signature")
                        if (fragmentManager != null) dialog.dismiss()
                    } else if (result.minAndroidVersion ?: 0 > appVersionCode!!) {
                        if (fragmentManager != null && fragmentManager!!.findFragmentByTag("signature") == null) dialog.show(fragmentManager!!, "signature")
                    }
                }
            }
            cmsService.fetchTutorials(tutorialsListener)
        }
    }

    /**
     * Replaces the tutorial list and checks it only when the response is non-empty. Both success
     * and onError go on to fetchBanners, so banners still load when tutorials fail.
     */
    private val tutorialsListener = object : ServiceListener<List<Tutorial>>() {
        override fun onSuccess(tutorials: List<Tutorial>) {
            if (tutorials.isNotEmpty()) {
                mAvailableTutorials = ArrayList()
                mAvailableTutorials.addAll(tutorials)
                checkTutorials()
            }
            fetchBanners()

        }

        override fun onError(message: String?) {
            fetchBanners()
        }
    }

    /**
     * Requests the "APP" banner for the preferred store, with no card filter; storeId is null when
     * there is no profile or no preferences.
     */
    fun fetchBanners() {
        val storeId =
        profileService.profile?.preferences?.storeId

        cmsService.fetchBanners("APP", storeId, null, null, bottomBannerListener)
    }

    /**
     * Removes any dialog already tagged TutorialFloatingDialog within the same transaction, adds
     * it to the back stack, and passes the tutorial as a Serializable argument.
     */
    private fun openTutorialDialog(tutorialToShow: Tutorial, savedTutorialIds: MutableSet<String>) {
        // remove any previously shown dialog within the transaction
        val transaction = mActivity.supportFragmentManager.beginTransaction()
        val previouslyShownDialog = mActivity.supportFragmentManager.findFragmentByTag("TutorialFloatingDialog")
        previouslyShownDialog?.let {
            transaction.remove(it)
        }
        transaction.addToBackStack(null)

        // create new dialog and pass information to show
        val dialog = TutorialFloatingDialog()
        val bundle = Bundle()
        bundle.putSerializable("it.gallafen.android.dialogs.EXTRA_TUTORIAL_TO_SHOW", tutorialToShow)
        dialog.arguments = bundle
        // The id set is persisted only on dismissal, so a tutorial that is shown but never
        // dismissed is not recorded. The set is the same instance checkTutorials keeps mutating,
        // so each write stores every id added so far.
        dialog.setDismissListener(object : TutorialFloatingDialog.DismissListener { // upon dismissal, update the saved ids to reflect the shown tutorial
            override fun onDismiss() {
                mPreferencesHelper.putStringSet("it.gallafen.android.services.cms.PREFS_LAST_TUTORIAL_SHOWN", savedTutorialIds)
            }
        })
        // show dialog
        try {
            // Showing commits the transaction, which throws IllegalStateException once the
            // activity state is saved; the tutorial is then skipped silently.
            dialog.show(transaction, "TutorialFloatingDialog")
        } catch (ignored: IllegalStateException) {
        }
    }

    private fun checkTutorials() {
        // Ids of already shown tutorials are kept in preferences. For example, with saved {a} and
        // available a, b, c, both b and c get added and get a dialog, and the set grows to {a, b,
        // c}.
        val savedTutorialIds = mPreferencesHelper.getStringSet("it.gallafen.android.services.cms.PREFS_LAST_TUTORIAL_SHOWN")
        if (!mAvailableTutorials.isEmpty()) {
            for (tutorial in mAvailableTutorials) {
                if (!savedTutorialIds.contains(tutorial.id)) {
                    // new tutorial, store the id to prevent showing it again
                    savedTutorialIds.add(tutorial.id)

                    // show dialog with tutorial
                    openTutorialDialog(tutorial, savedTutorialIds)
                }
            }
        }
    }

    /**
     * The stored context is used later for intents, the package manager and PreferencesHelper.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.dashboard_layout, container, false)
        // Binding must happen before any listener or onViewCreated touches the injected views.
        ButterKnife.bind(this, view)
        return view
    }

    /**
     * Applies the configuration the service already holds, so sections and the update prompt
     * reflect the last known values before the fresh fetch returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restore preferences
        mPreferencesHelper = PreferencesHelper(mContext)

        // Show/hide the onlus container
        mAppConfiguration = configurationService.appConfiguration
        if (mAppConfiguration != null) {
            if (mAppConfiguration!!.gallafenEnabledSectionOnlus != null) {
                val gallafenEnabledSectionOnlus = mAppConfiguration!!.gallafenEnabledSectionOnlus
                if (gallafenEnabledSectionOnlus!!) {
                    onlusContainerLayout.visibility = View.VISIBLE
                }
            }
        }

        if (mAppConfiguration != null) {
            if (mAppConfiguration!!.gallafenEnabledSectionContest != null) {
                val gallafenEnabledSectionContest = mAppConfiguration!!.gallafenEnabledSectionContest
                if (gallafenEnabledSectionContest!!) {
                    contestContainerLayout.visibility = View.VISIBLE
                }
            }
        }

        if (mAppConfiguration != null) {
            val minAppVersion = mAppConfiguration!!.minAndroidVersion
            if (minAppVersion != null) {
                // Same versionCode lookup as in configurationListener; a null code skips the
                // equality branch.
                var appVersionCode: Int? = null
                try {
                    val pm = mContext.packageManager
                    val packageInfo = pm.getPackageInfo(mContext.packageName, 0)
                    appVersionCode = packageInfo.versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }

                // Unlike the listener, this version passes the fragment itself to the dialog, and
                // its higher-minimum branch shows the dialog without checking for an existing
                // "signature" fragment.
                val dialog = CustomUpdateDialog(mContext, this)
                if (appVersionCode != null && mAppConfiguration!!.minAndroidVersion == appVersionCode) {
                    if (fragmentManager != null) dialog.show(fragmentManager!!, "signature")
                    if (fragmentManager != null) dialog.dismiss()
                } else if (mAppConfiguration!!.minAndroidVersion ?: 0 > appVersionCode!!) {
                    if (fragmentManager != null) dialog.show(fragmentManager!!, "signature")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes mProfile on every resume, so the game tile sees the profile as it was after a
        // return from login or from the profile screens.
        if (profileService.profile != null) {
            mProfile = profileService.profile
            Timber.d(mProfile.toString())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // mActivity must be set before the configuration fetch starts the chain, since
        // openTutorialDialog later uses its fragment manager.
        mActivity = activity as BaseActivity
        // Show/hide the onlus container
        configurationService.fetchAppConfiguration(configurationListener)
    }

    /**
     * Request LOGIN_ACTION is the login screen, and LOGIN_SUCCESS marks a completed login. Request
     * UPDATE_PROFILE_ACTION is the game landing screen, and UPDATE_PROFILE_SUCCESS sends the user
     * to the profile.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request and result pair, such as a cancelled login, is ignored.
        if (requestCode == BaseActivity.LOGIN_ACTION && resultCode == BaseActivity.LOGIN_SUCCESS) {
            mActivity.handleProfileLoggedActions()
        }else if (requestCode == BaseActivity.UPDATE_PROFILE_ACTION && resultCode == BaseActivity.UPDATE_PROFILE_SUCCESS) {
            (activity as BaseActivity).popToContent(ProfileScreen(), null)
        }
    }
}

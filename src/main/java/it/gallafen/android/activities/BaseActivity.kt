package it.gallafen.android.activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import com.ferfalk.simplesearchview.SimpleSearchView
import com.ferfalk.simplesearchview.utils.DimensUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.Utils
import it.gallafen.android.fragments.CustomerServiceFragment
import it.gallafen.android.fragments.FidelityFragment
import it.gallafen.android.fragments.MenuFragment
import it.gallafen.android.fragments.NotificationsFragment
import it.gallafen.android.fragments.ProductAvailabilityFragment
import it.gallafen.android.fragments.coupon.CouponFragment
import it.gallafen.android.fragments.profile.ProfileScreen
import it.gallafen.android.fragments.store.StoresFragment
import it.gallafen.android.helpers.ActionBarHelper
import it.gallafen.android.helpers.ActivityHelper
import it.gallafen.android.helpers.FragmentContentHelper
import it.gallafen.android.models.Barcode
import it.gallafen.android.widgets.BottomNavigationViewIndicator
import it.gallafen.android.widgets.ListenableBottomNavigationView
import ru.nikartm.support.ImageBadgeView
import timber.log.Timber

/**
 * The activity that holds most of our application.
 *
 *
 * This activity holds the bottom navigation and the toolbar images. This activity also
 * wraps the [FragmentContentHelper] which is the helper class which allows us to navigate
 * among most of our pages.
 */
class BaseActivity : AppCompatActivity() {

    private var mMenu: Menu? = null
    private var mSortByMenu: MenuItem? = null
    private var mSearchButton: MenuItem? = null
    private var mBarcodeScanMenu: MenuItem? = null

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.searchView) lateinit var searchInstance: SimpleSearchView
    @BindView(R.id.notifications_bubble) lateinit var badgeView: ImageBadgeView
    @BindView(R.id.gift_card) lateinit var giftCard: ImageView
    @BindView(R.id.indicator_view) lateinit var indicatorView: BottomNavigationViewIndicator
    @BindView(R.id.nav_view) lateinit var navigationView: ListenableBottomNavigationView
    @BindView(R.id.stores_tabbar) lateinit var tabsLayout: TabLayout

    /** The helper class which allows us to navigate among fragments in a stack like style */
    private lateinit var mFragmentContentHelper: FragmentContentHelper

    /** The [ActionBarHelper] instance which enables individual setters for image views */
    private lateinit var mActionBarHelper: ActionBarHelper

    private val profileService = Manager.getServiceFactory().profileService
    private val notificationService = Manager.getServiceFactory().notificationService
    private val firebaseAnalyticsService = Manager.getServiceFactory().firebaseAnalyticsService

    private val onNavigationItemSelected: BottomNavigationView.OnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_home -> {
                popToHome()
            }
            R.id.navigation_menu -> {
                popToContentWithNavVisible(MenuFragment(), null)
            }
            R.id.navigation_profile -> {
                if (!profileService.isLogged()) {
                    // A logged-out profile tap opens LoginActivity with LOGIN_ACTION, so a
                    // successful login refreshes the badge state in onActivityResult.
                    launchActivity(Intent(this@BaseActivity, LoginActivity::class.java), LOGIN_ACTION)
                } else {
                    popToContentWithNavVisible(ProfileScreen(), null)
                }
            }
            R.id.navigation_stores -> {
                popToContentWithNavVisible(StoresFragment(), null)
            }
        }
        true
    }

    /**
     * CONNECTIVITY_ACTION is a sticky broadcast. Registering in onResume therefore delivers the
     * current state at once, and an offline device is sent back to SplashActivity on every resume.
     */
    private val internetStatusBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val status = Utils.getConnectivityStatusString(context)

            if (status != null && status == "noInternet") {
                startActivity(Intent(this@BaseActivity, SplashActivity::class.java))
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setContentView must come before ButterKnife.bind, and bind before setSupportActionBar,
        // because the toolbar field is only assigned once the layout exists.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        ActivityHelper.setDarkMode(this, AppCompatDelegate.MODE_NIGHT_NO)
        ButterKnife.bind(this)
        setSupportActionBar(toolbar)
        // The fragment helper and the navigation listener have to be ready before
        // checkIntentCustomActions runs, since that call pushes fragments and selects tabs.
        mFragmentContentHelper = FragmentContentHelper(this)
        mActionBarHelper = ActionBarHelper.create(this)
                .enableBackButton { onBackPressed() }
                .enableNotificationBubble { if (!profileService.isLogged()) {
                    startActivityForResult(Intent(this, LoginActivity::class.java), LOGIN_ACTION)
                } else {
                    popToContent(NotificationsFragment(), null) } }
                .enableActionBarLogo { setCorrectBottomNavigationCheckedItem("Dashboard") }
        // Every branch of this listener returns true, so the tapped item is always marked as
        // selected, even when a logged-out profile tap only opens LoginActivity.
        navigationView.setOnNavigationItemSelectedListener(onNavigationItemSelected)
        // A null tint list keeps the icons' own colours, so they are not recoloured by the
        // selection state.
        navigationView.itemIconTintList = null
        // A null ripple colour removes the touch ripple from the bottom items.
        navigationView.itemRippleColor = null
        //Add action for BottomNavigation profile to change name for what is logged or not.
        changeProfileMenuItemTitle()
        // Immediately reacts to the authentication status of the user.
        handleProfileLoggedActions()
        // Checks if the activity is launched from a shortCuts of 3Dtouch/Applauncher
        checkIntentCustomActions()
        // Check if the activity is launched with data in order to log out and redirect to login
        checkBrowserIntentAndSendToLogin()
    }

    /**
     * The tab label switches between login ("Accedi") and profile ("Profilo") depending on the
     * current session.
     */
    fun changeProfileMenuItemTitle() {
        val item = navigationView.menu.findItem(R.id.navigation_profile)

        if (!profileService.isLogged()) {
            item.title = "Accedi"
        } else {
            item.title = "Profilo"
        }
    }

    private fun checkBrowserIntentAndSendToLogin() {
        // Any launch that carries a data URI logs the user out if needed and opens LoginActivity.
        // It uses startActivity, so no LOGIN_SUCCESS result comes back to onActivityResult.
        if (intent.data != null) {

            Timber.d(intent.data.toString())

            if (profileService.isLogged()) {
                Timber.d("Logging out!")

                profileService.logout()
                Toast.makeText(
                    this@BaseActivity,
                    getString(R.string.logout_success),
                    Toast.LENGTH_LONG
                ).show()
            }

            startActivity(
                Intent(this@BaseActivity, LoginActivity::class.java)
            )
        }
    }

    /**
     * An open search view takes the first back press and only closes itself; the fragment stack is
     * left untouched until the next press.
     */
    override fun onBackPressed() {
        if (searchInstance.isSearchOpen) {
            searchInstance.closeSearch()
            return
        }

        when {
            // For normal of the fragments
            mFragmentContentHelper.stackSize > 2 -> {
                // Updates the stack and to retrieves the top in the stack.
                mFragmentContentHelper.updateStack()

                // Get current top of the stack in order to updates the bottombar accordingly
                val stack = mFragmentContentHelper.stack
                val currentTopInStack = stack[mFragmentContentHelper.stackSize - 1]

                // Update the bottombar
                setCorrectBottomNavigationCheckedItem(currentTopInStack)
            }

            // For second to last fragment popping
            mFragmentContentHelper.stackSize == 2 -> {
                // With exactly two entries, the only step here is selecting the Dashboard tab. Any
                // smaller stack falls through to finish().
                setCorrectBottomNavigationCheckedItem("Dashboard")
            }
            else -> {
                // Finally if we are here the activity must be
                // finished as usual...
                finish()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Result of the permission request.
        when (requestCode) {
            REQUEST_PERMISSIONS -> {

                // The permission was granted.
                // Now in order to perform the request we need to launch the scannerActivity.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCameraActivity()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // LOGIN_SUCCESS is 1, the same value as Activity.RESULT_FIRST_USER, so it cannot collide
        // with RESULT_OK (-1) or RESULT_CANCELED (0).
        if (requestCode == LOGIN_ACTION && resultCode == LOGIN_SUCCESS) {
            handleProfileLoggedActions()
        } else if (requestCode == REQUEST_CODE_SCANNER && resultCode == Activity.RESULT_OK) {
            val barcode = data!!.getSerializableExtra("EXTRA_BARCODE") as Barcode
            val bundle = Bundle().apply {
                // Only the barcode's data string is passed on, under the same EXTRA_BARCODE key.
                putString("EXTRA_BARCODE", barcode.data)
            }

            popToContent(ProductAvailabilityFragment(), bundle)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.actionbar_menu, menu)
        setUpSearchButton(menu)
        setupSearchView(menu)
        setupFilterView(menu)
        setupBarcodeScanButton(menu)
        // The menu items are looked up only here. Until this has run, the show/hide methods below
        // do nothing because their fields are still null.
        mMenu = menu
        return true
    }

    /**
     * Check if the activity is launched from a Intent with a custom action like:
     * {[BaseActivity.OPEN_NOTIFICATIONS_SCREEN]}
     */
    private fun checkIntentCustomActions() {
        // Here we handle the intent extras data to launch the notification fragment.
        val intent = intent
        // Dashboard is selected in every branch. When the notifications extra is present,
        // NotificationsFragment is pushed after that, which hides the bottom bar again.
        if (intent != null && intent.extras != null) {
            val bundle = intent.extras
            if (bundle != null && bundle.containsKey(OPEN_NOTIFICATIONS_SCREEN)) {
                setCorrectBottomNavigationCheckedItem("Dashboard")
                popToContent(NotificationsFragment(), null)
            } else {
                setCorrectBottomNavigationCheckedItem("Dashboard")
            }
        } else {
            setCorrectBottomNavigationCheckedItem("Dashboard")
        }

        // Check if the activity is launched from Launcher Shortcuts
        if (intent.action == "it.gallafen.Fidelity.Shortcut") {
            if (!profileService.isLogged()) {
                launchActivity(Intent(this@BaseActivity, LoginActivity::class.java), LOGIN_ACTION)
            } else {
                popToContent(FidelityFragment(), null)
            }
        } else if (intent.action == "it.gallafen.Coupon.Shortcut") {
            if (!profileService.isLogged()) {
                launchActivity(Intent(this@BaseActivity, LoginActivity::class.java), LOGIN_ACTION)
            } else if (profileService.getProfile().cards != null && profileService.getProfile().cards.size > 0) {
                popToContent(CouponFragment(), null)
            } else {
                // If there a no cards registered we navigate to the Fidelity fragment.
                popToContent(FidelityFragment(), null)
            }
        } else if (intent.action == "it.gallafen.CustomerService.Shortcut") {
            popToContent(CustomerServiceFragment(), null)
        }
    }

    /**
     * This method is safe to repeat: each call sets the badge, gift card and bubble visibility
     * from the current login state.
     */
    fun handleProfileLoggedActions() {
        if (profileService.isLogged()) {
            // Show notification badgeView value if we have the badgeCounter present, else show the default no-notification bell.
            if (notificationService.getBadgeCounter() != null) {
                val value = notificationService.getBadgeCounter()
                // The badge is only set when the counter is greater than 0. A null or 0 counter
                // leaves whatever value the badge already shows.
                if (value != null && value > 0) {
                    badgeView.setBadgeValue(value)
                }
            }
            badgeView.visibility = View.VISIBLE

            // Dismiss giftCard image if the user logs in
            giftCard.visibility = View.GONE
            // The notification bubble is shown only for a logged-in user and is dismissed on
            // logout.
            showNotificationContainer()
        } else {
            giftCard.visibility = View.GONE
            badgeView.clearBadge()
            badgeView.visibility = View.GONE
            // On logout the stored counter is reset to 0, so a later login starts with no badge
            // value.
            notificationService.saveBadgeCounter(0)
            hideGiftCardContianer()
            hideNotificationContainer()
        }
    }

    /**
     * Selects the bottom navigation item matching the given screen identifier and shows
     * the bottom navigation, or hides it for any other identifier.
     *
     * @param id the identifier of the screen we came from.
     */
    fun setCorrectBottomNavigationCheckedItem(id: String?) {
        // Only the four known screen ids show the bottom bar. Null or any other id hides it and
        // the indicator.
        id?.let {
            when (id) {
                "Profile" -> {
                    val item = navigationView.menu.findItem(R.id.navigation_profile)
                    navigationView.onNavigationItemSelected(item)
                    navigationView.visibility = View.VISIBLE
                    indicatorView.visibility = View.VISIBLE
                }
                "Dashboard" -> {
                    val item = navigationView.menu.findItem(R.id.navigation_home)
                    navigationView.onNavigationItemSelected(item)
                    navigationView.visibility = View.VISIBLE
                    indicatorView.visibility = View.VISIBLE
                }
                "Stores" -> {
                    val item = navigationView.menu.findItem(R.id.navigation_stores)
                    navigationView.onNavigationItemSelected(item)
                    navigationView.visibility = View.VISIBLE
                    indicatorView.visibility = View.VISIBLE
                }
                "MenuScreen" -> {
                    val item = navigationView.menu.findItem(R.id.navigation_menu)
                    navigationView.onNavigationItemSelected(item)
                    navigationView.visibility = View.VISIBLE
                    indicatorView.visibility = View.VISIBLE
                }
                else -> {
                    indicatorView.visibility = View.GONE
                    navigationView.visibility = View.GONE
                    // Group 0 is the menu's default group. Making it non-checkable stops any tab
                    // from appearing selected while the bar is hidden; popToContentWithNavVisible
                    // makes it checkable again.
                    navigationView.menu.setGroupCheckable(0, false, true)
                }
            }
        } ?: run {
            indicatorView.visibility = View.GONE
            navigationView.visibility = View.GONE
            navigationView.menu.setGroupCheckable(0, false, true)
        }
    }

    private fun launchCameraActivity() {
        val cameraIntent = Intent(this@BaseActivity, ScannerActivity::class.java).apply {
            putExtra("EXTRA_SCAN_FOR_BARCODE", true)
        }
        launchActivity(cameraIntent, REQUEST_CODE_SCANNER)
    }

    /**
     * Pushes the fragment to the screen via [FragmentContentHelper].
     *
     * @param fragment the fragment to be pushed on the top of the screen.
     * @param args the arguments to put in the [fragment] instance if wanted.
     */
    fun popToContent(fragment: Fragment, args: Bundle?) {
        // Pushed fragments always hide the bottom bar and indicator, unlike
        // popToContentWithNavVisible, which leaves their visibility unchanged.
        mFragmentContentHelper.popToContent(fragment, args, true)
        showBackButton()
        indicatorView.visibility = View.GONE
        navigationView.visibility = View.GONE
        navigationView.menu.setGroupCheckable(0, false, true)
    }

    /**
     * Pushes the fragment to the screen via [FragmentContentHelper]
     * while showing the BottomNavigation on top.
     *
     * @param fragment the fragment to be pushed on the top of the screen.
     * @param args the arguments to put in the [fragment] instance if wanted.
     */
    private fun popToContentWithNavVisible(fragment: Fragment, args: Bundle?) {
        mFragmentContentHelper.popToContent(fragment, args, true)
        // The bottom bar's visibility is not changed here. Only checkability is restored, so the
        // selected tab can be highlighted again.
        navigationView.menu.setGroupCheckable(0, true, true)
    }

    /**
     * Send the user to the home screen.
     */
    fun popToHome() {
        // Returning home always hides the back button and re-applies the login-dependent toolbar
        // state.
        mFragmentContentHelper.popToHome()
        hideBackButton()
        handleProfileLoggedActions()
    }

    /**
     * Launches the given activity after a short delay, through [startActivityForResult]
     * if the request code is not 0, otherwise through [startActivity].
     *
     * @param intent      the intent with the desired activity to be launched.
     * @param requestCode the request code that the activity will return.
     */
    private fun launchActivity(intent: Intent, requestCode: Int) {
        // Handler() binds to the calling thread's looper, so the start runs on that thread 300 ms
        // later. Request code 0 means the activity is started without expecting a result.
        Handler()
                .postDelayed(
                        {
                            if (requestCode != 0) {
                                startActivityForResult(intent, requestCode)
                            } else {
                                startActivity(intent)
                            }
                        },
                        300)
    }

    private fun setupSearchView(menu: Menu) {
        val item = menu.findItem(R.id.action_search)
        searchInstance.setMenuItem(item)
        val centerPoint = searchInstance.getRevealAnimationCenter()
        // This moves the reveal centre left by 40 dp converted to pixels for this screen, for
        // example 120 px at density 3.
        centerPoint.x -= DimensUtils.convertDpToPx(40, this)
    }

    private fun setupFilterView(menu: Menu) {
        mSortByMenu = menu.findItem(R.id.action_sortby)
    }

    private fun setupBarcodeScanButton(menu: Menu) {
        mBarcodeScanMenu = menu.findItem(R.id.action_barcode)
    }

    private fun setUpSearchButton(menu: Menu) {
        mSearchButton = menu.findItem(R.id.action_search)
    }

    fun showBarcodeScanButton() {
        mBarcodeScanMenu?.isVisible = true
    }

    fun hideBarcodeScanButton() {
        mBarcodeScanMenu?.isVisible = false
    }

    fun getBarcodeScanButton(): MenuItem? {
        return mBarcodeScanMenu
    }

    fun showSearchButton() {
        mSearchButton?.isVisible = true
    }

    fun hideSearchButton() {
        mSearchButton?.isVisible = false
    }

    fun getSearchButton(): MenuItem? {
        return mSearchButton
    }

    fun showSortByButton() {
        mSortByMenu?.isVisible = true
    }

    fun hideSortByButton() {
        mSortByMenu?.isVisible = false
    }

    fun getSortByButton(): MenuItem? {
        return mSortByMenu
    }

    /**
     * Calls the [ActionBarHelper]'s [ActionBarHelper.showBackButton] method.
     */
    private fun showBackButton() {
        mActionBarHelper.showBackButton()
    }

    /**
     * Calls the [ActionBarHelper]'s [ActionBarHelper.hideBackButton] method.
     */
    private fun hideBackButton() {
        mActionBarHelper.hideBackButton()
    }

    fun hideNotificationContainer() {
        mActionBarHelper.dismissNotificationBubble()
    }

    fun hideGiftCardContianer() {
        mActionBarHelper.dismissGiftCard()
    }

    fun showNotificationContainer() {
        mActionBarHelper.showNotificationBubble()
    }

    fun showGiftCardContainer() {
    }

    fun showStoresTabBarLayout() {
        tabsLayout.visibility = View.VISIBLE
    }

    fun hideStoresTabBarLayout() {
        tabsLayout.visibility = View.GONE
    }

    /**
     * @return the [FragmentContentHelper] instance for this activity.
     */
    fun getFragmentContentHelperInstance(): FragmentContentHelper {
        return mFragmentContentHelper
    }

    fun popToOnlineShopping() {
        var intent = packageManager.getLaunchIntentForPackage("it.digitelematica.ebsn.gallafen")

        if (intent == null) {
            intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=" + ("it.digitelematica.ebsn.gallafen"))
        }

        // NEW_TASK starts the target in its own task rather than on top of this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The analytics event is sent before the launch, so it is recorded even if starting the
        // activity fails.
        firebaseAnalyticsService.sendEvent("online_shopping_click_event", Bundle())
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Registration here must stay paired with unregisterReceiver in onPause. Unregistering a
        // receiver that was never registered throws.
        registerReceiver(internetStatusBroadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // The title is refreshed on each resume so that a login or logout done in another activity
        // shows up here.
        changeProfileMenuItemTitle()
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(internetStatusBroadcastReceiver)
    }

    companion object {
        // Constants //Activity Request Codes
        private const val REQUEST_PERMISSIONS = 1001
        private const val REQUEST_CODE_SCANNER = 1002
        /**
         * LOGIN_ACTION is the request code matched in onActivityResult. Every login launch that
         * should refresh this screen has to use it.
         */
        const val LOGIN_ACTION = 100
        const val LOGIN_SUCCESS = 1
        const val UPDATE_PROFILE_ACTION = 101
        const val UPDATE_PROFILE_SUCCESS = 2
        /**
         * This value is a key checked for presence in the launch extras; its associated value is
         * never read.
         */
        const val OPEN_NOTIFICATIONS_SCREEN = "it.gallafen.android.activities.BaseActivity.OPEN_NOTIFICATIONS_SCREEN"
    }
}

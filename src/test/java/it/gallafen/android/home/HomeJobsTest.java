/*
 * Drives the home screen under Robolectric, one scenario per test. Each test may first edit the
 * backend stub's live state, such as config flags. It then starts BaseActivity through AppRun,
 * either with stored credentials or logged out, clicks views by id, and checks which fragment is
 * shown, which intent was started or which analytics event was recorded. The static helpers
 * launch, home, click, assertShown, back and nextStarted are imported by the mail box and menu
 * tests. launch returns only once the tutorial dialog exists, so home can close it before any tile
 * is clicked; only the tutorial test uses launch directly.
 */
package it.gallafen.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import it.gallafen.android.AnalyticsRecorder;
import it.gallafen.android.AppRun;
import it.gallafen.android.AppTestCase;
import it.gallafen.android.R;
import it.gallafen.android.activities.BaseActivity;
import it.gallafen.android.activities.ContestGameActivity;
import it.gallafen.android.activities.GameLandingActivity;
import it.gallafen.android.activities.LoginActivity;
import it.gallafen.android.activities.OfflineActivity;
import it.gallafen.android.fragments.CustomerServiceFragment;
import it.gallafen.android.fragments.DashboardFragment;
import it.gallafen.android.fragments.FidelityFragment;
import it.gallafen.android.fragments.LeafletsFragment;
import it.gallafen.android.fragments.NotificationsFragment;
import it.gallafen.android.fragments.coupon.CouponFragment;
import it.gallafen.android.fragments.onlus.OnlusMainFragment;
import it.gallafen.android.fragments.receipts.ReceiptsFragment;
import it.gallafen.android.fragments.smartlist.SmartListBaseFragment;
import it.gallafen.android.helpers.PreferencesHelper;
import it.gallafen.android.stub.BackendStub;
import ru.nikartm.support.ImageBadgeView;

/**
 * Dashboard, banners, tutorials, update prompt, toolbar, launcher shortcuts, connection lost.
 */
public class HomeJobsTest extends AppTestCase {

    /**
     * Preference key holding the set of tutorial ids already shown. The tutorial test reads it
     * back as a string set and expects closing the first tutorial to have added that tutorial's
     * id.
     */
    static final String TUTORIALS_SHOWN = "it.gallafen.android.services.cms.PREFS_LAST_TUTORIAL_SHOWN";

    /**
     * Runs before every test and ahead of any launch, so the analytics events the app logs can be
     * read back through AnalyticsRecorder.last and AnalyticsRecorder.names.
     */
    @Before
    public void recordEvents() throws ReflectiveOperationException {
        AnalyticsRecorder.install();
    }

    /** The app started with the given profile (null: logged out), its dashboard loaded, its tutorial shown. */
    static BaseActivity launch(String user, String password) {
        // A null user skips storing credentials, so the app starts logged out. Storing has to
        // happen before the launch so the activity starts with that profile.
        if (user != null) {
            storeCredentials(user, password);
        }
        BaseActivity home = AppRun.launch(BaseActivity.class);
        // home() clicks the dialog's close button right after this, so the dialog has to be
        // attached by the time launch returns.
        waitFor(() -> tutorial(home) != null);
        return home;
    }

    static DialogFragment tutorial(BaseActivity home) {
        // Looks the dialog up by its fragment tag. The result is null once the dialog is closed or
        // when it was never shown, and the tutorial test asserts both cases.
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("TutorialFloatingDialog");
    }

    /** As launch, with the tutorial closed. */
    static BaseActivity home(String user, String password) {
        BaseActivity home = launch(user, password);
        // The tutorial is closed through its own close button, which is the path the tutorial test
        // shows recording the tutorial as shown. idle then lets the dismissal complete before the
        // caller goes on.
        tutorial(home).requireView().findViewById(R.id.close_button).performClick();
        idle();
        return home;
    }

    /**
     * Each click is followed by idle, so work the click posts (fragment changes, started
     * activities) has run before the next assertion.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void assertShown(Activity home, Class<?> expected) {
        // Idles first so a pending fragment change is applied. The check compares exact classes,
        // so a subclass of the expected fragment fails it.
        idle();
        assertEquals(expected, AppRun.shownFragment(home).getClass());
    }

    static void back(BaseActivity home) {
        // Uses the activity's own back handling; the tile tests call it between tiles so each next
        // click starts from the dashboard.
        home.onBackPressed();
        idle();
    }

    static Intent nextStarted(Activity activity) {
        idle();
        // Robolectric's shadow queues the intents the activity started, and each call removes one.
        // A second call after a single click therefore sees the next intent or null, not the same
        // one.
        return shadowOf(activity).getNextStartedActivity();
    }

    static JsonObject config() {
        // The stub's live config object: addProperty on it changes what the next launch receives,
        // so tests edit it before calling home.
        return BackendStub.state().getAsJsonObject("config");
    }

    @Test
    public void dashboardShowsSectionsTheConfigurationEnables() {
        config().addProperty("gallafenEnabledSectionOnlus", false);
        config().addProperty("gallafenEnabledSectionContest", false);
        BaseActivity home = home(null, null);
        assertEquals(View.GONE, home.findViewById(R.id.onlus_container_layout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.contest_container_layout).getVisibility());

        config().addProperty("gallafenEnabledSectionOnlus", true);
        config().addProperty("gallafenEnabledSectionContest", true);
        // A second launch in the same test picks up the flags just set to true. Waiting on the
        // onlus container covers the time the configuration takes to arrive and apply.
        BaseActivity again = AppRun.launch(BaseActivity.class);
        waitFor(() -> again.findViewById(R.id.onlus_container_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.contest_container_layout).getVisibility());
    }

    @Test
    public void tilesOpenTheirScreensWhenLoggedWithCard() {
        BaseActivity home = home(USER, PASSWORD);
        click(home, R.id.coupons_container);
        assertShown(home, CouponFragment.class);
        back(home);
        click(home, R.id.onlus_container);
        assertShown(home, OnlusMainFragment.class);
        back(home);
        click(home, R.id.contest_container);
        // The contest and game tiles start separate activities instead of swapping fragments, so
        // no back is needed before the next click.
        assertEquals(ContestGameActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        click(home, R.id.game_image_view);
        assertEquals(GameLandingActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        click(home, R.id.online_shopping_container);
        // The online shopping tile opens a store listing through a market URI instead of an in-app
        // screen.
        assertEquals("market://details?id=it.digitelematica.ebsn.gallafen", nextStarted(home).getDataString());
        click(home, R.id.leaflets_container);
        assertShown(home, LeafletsFragment.class);
        back(home);
        click(home, R.id.smartlist_container);
        assertShown(home, SmartListBaseFragment.class);
        back(home);
        click(home, R.id.customer_service_container);
        assertShown(home, CustomerServiceFragment.class);
        back(home);
        click(home, R.id.receipts_container);
        assertShown(home, ReceiptsFragment.class);
    }

    @Test
    public void tilesNeedingACardOpenTheCardWithoutOne() {
        // The second stub profile, which this test treats as having no card. For it, the coupon
        // and receipt tiles must show FidelityFragment instead of their own screens.
        BaseActivity home = home("anna.bianchi@example.com", "Password2");
        click(home, R.id.coupons_container);
        assertShown(home, FidelityFragment.class);
        back(home);
        click(home, R.id.receipts_container);
        assertShown(home, FidelityFragment.class);
    }

    @Test
    public void tilesNeedingLoginOpenLoginWhenLoggedOut() {
        BaseActivity home = home(null, null);
        // Logged out, each of these tiles must start LoginActivity. nextStarted consumes each
        // intent, so every iteration checks only its own click; the final assertion shows none of
        // the clicks replaced the dashboard.
        for (int tile : new int[]{R.id.card_container, R.id.coupons_container, R.id.smartlist_container,
                R.id.receipts_container, R.id.onlus_container, R.id.contest_container, R.id.game_image_view}) {
            click(home, tile);
            assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        }
        assertShown(home, DashboardFragment.class);
    }

    @Test
    public void analyticsEventsReachFirebaseWithTheirBundles() {
        BaseActivity home = home(USER, PASSWORD);
        click(home, R.id.game_image_view);
        // The game click event carries the logged user's id in its bundle.
        assertEquals(USER, AnalyticsRecorder.last("games_section_click_event").getString("userId"));
        click(home, R.id.online_shopping_container);
        // The online shopping event is logged with an empty bundle.
        assertTrue(AnalyticsRecorder.last("online_shopping_click_event").isEmpty());
    }

    @Test
    public void bannersComeForTheFavouriteStoreAndCardAndOpenTheirLinks() {
        BaseActivity home = home(USER, PASSWORD);
        // Banners load after login. The cake banner appears only with a logged profile, as
        // cakeBannerIsHiddenWhenLoggedOut checks from the other side.
        waitFor(() -> home.findViewById(R.id.cake_container).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner_footer_container).getVisibility());

        click(home, R.id.banner_footer);
        Intent footer = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, footer.getAction());
        // The opened footer link must equal the bannerUrl of the first entry in the stub's
        // contents, and the same URL is logged as banner_link.
        assertEquals(BackendStub.state().getAsJsonArray("contents").get(0).getAsJsonObject().get("bannerUrl").getAsString(),
                footer.getDataString());
        assertEquals(footer.getDataString(), AnalyticsRecorder.last("jolly_section_click_event").getString("banner_link"));
        click(home, R.id.cake_container);
        assertEquals("https://www.shop.example/torte", nextStarted(home).getDataString());
    }

    @Test
    public void cakeBannerIsHiddenWhenLoggedOut() {
        BaseActivity home = home(null, null);
        // Waiting for the footer banner shows that banners have finished loading, so GONE on the
        // cake banner is its final state and not a not-yet-loaded one.
        waitFor(() -> home.findViewById(R.id.banner_footer_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.cake_container).getVisibility());
    }

    @Test
    public void newTutorialShowsItsCardsOnceAndClosingRecordsIt() {
        // Calls launch and not home, so the dialog is still open for inspection.
        BaseActivity home = launch(null, null);
        DialogFragment dialog = tutorial(home);
        View view = dialog.requireView();
        assertEquals("Benvenuto nella nuova app", ((TextView) view.findViewById(R.id.tutorial_title)).getText().toString());
        assertEquals(2, ((ViewPager) view.findViewById(R.id.tutorials_pager)).getAdapter().getCount());
        view.findViewById(R.id.close_button).performClick();
        idle();
        assertNull(tutorial(home));
        // Closing the dialog has added TUT1 to the stored set of shown tutorials.
        assertTrue(new PreferencesHelper(context()).getStringSet(TUTORIALS_SHOWN).contains("TUT1"));

        BaseActivity again = AppRun.launch(BaseActivity.class);
        // A visible footer banner marks the relaunched dashboard as loaded. A null tutorial lookup
        // after that means the tutorial was skipped, not that it is still pending.
        waitFor(() -> again.findViewById(R.id.banner_footer_container).getVisibility() == View.VISIBLE);
        assertNull(tutorial(again));
    }

    @Test
    public void updatePromptShowsWhenTheMinimumVersionIsAboveThisOne() {
        // A minimum version far above this build forces the update prompt. The prompt is found
        // under the tag "signature" and cannot be cancelled, so its update button to the store
        // listing is the only way on.
        config().addProperty("minAndroidVersion", 9999);
        BaseActivity home = home(null, null);
        DialogFragment prompt = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("signature");
        assertNotNull(prompt);
        assertFalse(prompt.isCancelable());
        prompt.requireView().findViewById(R.id.update).performClick();
        assertEquals("market://details?id=it.gallafen.android", nextStarted(home).getDataString());
    }

    @Test
    public void updatePromptIsNotShownForAnOlderMinimum() {
        // With the stub's default minimum version, nothing is registered under that tag.
        BaseActivity home = home(null, null);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("signature"));
    }

    @Test
    public void toolbarLogoBellBackAndBadge() {
        BaseActivity home = home(USER, PASSWORD);
        ImageBadgeView bell = home.findViewById(R.id.notifications_bubble);
        assertEquals(View.VISIBLE, bell.getVisibility());
        // Logged in, the bell is visible and shows the loaded count, 2 here; MailBoxJobsTest shows
        // a received push raising it to 3.
        assertEquals(2, bell.getBadgeValue());
        click(home, R.id.notifications_bubble);
        assertShown(home, NotificationsFragment.class);
        // Away from the dashboard the toolbar shows a back button. Both that button and the logo
        // return to the dashboard, where the back button hides and the bottom navigation stays
        // visible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.back_button).getVisibility());
        click(home, R.id.back_button);
        assertShown(home, DashboardFragment.class);
        click(home, R.id.coupons_container);
        click(home, R.id.home_logo);
        assertShown(home, DashboardFragment.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.nav_view).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.back_button).getVisibility());
    }

    @Test
    public void bellOpensLoginWhenLoggedOut() {
        BaseActivity home = home(null, null);
        // Logged out, the bell is GONE, yet a click performed on it must still start
        // LoginActivity.
        assertEquals(View.GONE, home.findViewById(R.id.notifications_bubble).getVisibility());
        click(home, R.id.notifications_bubble);
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    static Activity shortcut(String action) {
        // Acts as a launcher shortcut: starts a new BaseActivity carrying the shortcut's action,
        // separate from any home already running.
        return AppRun.start(new Intent(action).setClass(context(), BaseActivity.class));
    }

    @Test
    public void launcherShortcutsOpenCardCouponsAndCustomerService() {
        // The login here stores the credentials that the shortcut activities then start with.
        home(USER, PASSWORD);
        assertShown(shortcut("it.gallafen.Fidelity.Shortcut"), FidelityFragment.class);
        assertShown(shortcut("it.gallafen.Coupon.Shortcut"), CouponFragment.class);
        assertShown(shortcut("it.gallafen.CustomerService.Shortcut"), CustomerServiceFragment.class);
    }

    @Test
    public void couponShortcutOpensTheCardWithoutOne() {
        home("anna.bianchi@example.com", "Password2");
        assertShown(shortcut("it.gallafen.Coupon.Shortcut"), FidelityFragment.class);
    }

    @Test
    public void shortcutsAskForLoginWhenLoggedOut() {
        home(null, null);
        // A non-null result from AppRun.follow means the shortcut activity led to LoginActivity.
        // Both the card and coupon shortcuts must do so.
        assertNotNull(AppRun.follow(shortcut("it.gallafen.Fidelity.Shortcut"), LoginActivity.class));
        assertNotNull(AppRun.follow(shortcut("it.gallafen.Coupon.Shortcut"), LoginActivity.class));
    }

    @Test
    public void lostConnectionSendsTheAppToTheOfflineScreen() {
        BaseActivity home = home(USER, PASSWORD);
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network and broadcasting the connectivity change acts as a lost
        // connection. The running home must then start OfflineActivity and finish itself.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertNotNull(AppRun.follow(home, OfflineActivity.class));
        assertTrue(home.isFinishing());
    }
}

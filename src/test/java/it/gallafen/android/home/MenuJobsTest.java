/*
 * Covers the Menu tab, reached through the bottom navigation after HomeJobsTest.home. Tests click
 * entries and check the started activity's class, the intent's action and data, or the analytics
 * event logged with the link. Logged-out runs check that the gated entries start LoginActivity.
 * The log-out test checks that the profile, the stored password, the push tags and the bell are
 * all cleared.
 */
package it.gallafen.android.home;

import static it.gallafen.android.home.HomeJobsTest.assertShown;
import static it.gallafen.android.home.HomeJobsTest.click;
import static it.gallafen.android.home.HomeJobsTest.home;
import static it.gallafen.android.home.HomeJobsTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;

import it.gallafen.android.AnalyticsRecorder;
import it.gallafen.android.AppTestCase;
import it.gallafen.android.Manager;
import it.gallafen.android.R;
import it.gallafen.android.activities.BaseActivity;
import it.gallafen.android.activities.GiftWalletActivity;
import it.gallafen.android.activities.LoginActivity;
import it.gallafen.android.activities.ScannerActivity;
import it.gallafen.android.activities.selfscanning.SelfScanningCartCreationScreen;
import it.gallafen.android.fragments.CustomerServiceFragment;
import it.gallafen.android.fragments.DashboardFragment;
import it.gallafen.android.fragments.MenuFragment;
import it.gallafen.android.helpers.PreferencesHelper;

/**
 * The Menu tab's entries.
 */
public class MenuJobsTest extends AppTestCase {

    @Before
    public void forget() throws ReflectiveOperationException {
        AnalyticsRecorder.install();
        // Cleared so the log-out test's final isEmpty check reflects only the login within that
        // test.
        OneSignal.getTags().clear();
    }

    static BaseActivity menu(String user, String password) {
        BaseActivity home = home(user, password);
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_menu);
        assertShown(home, MenuFragment.class);
        return home;
    }

    static String started(BaseActivity home) {
        // Consumes the next started intent, as nextStarted does, and returns its target class
        // name.
        return nextStarted(home).getComponent().getClassName();
    }

    @Test
    public void entriesReachTheirScreens() {
        BaseActivity home = menu(USER, PASSWORD);
        assertEquals("Versione 4.2-5", ((TextView) home.findViewById(R.id.version_number)).getText().toString());
        click(home, R.id.gift_wallet);
        assertEquals(GiftWalletActivity.class.getName(), started(home));
        click(home, R.id.mss_entry);
        assertEquals(SelfScanningCartCreationScreen.class.getName(), started(home));

        click(home, R.id.find_product_entry);
        // Without camera permission, the product finder first requests it; Robolectric records
        // that request as a started intent with ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted(home).getAction());
        // The grant is delivered by hand with request code 1001, which has to match the code the
        // activity handles for the scanner to start.
        home.onRequestPermissionsResult(1001, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // peekNextStartedActivity waits for the scanner intent without consuming it, so
        // nextStarted can take it next.
        HomeJobsTest.waitFor(() -> org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Intent scan = nextStarted(home);
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getBooleanExtra("EXTRA_SCAN_FOR_BARCODE", false));

        click(home, R.id.customer_service_entry);
        assertShown(home, CustomerServiceFragment.class);
    }

    @Test
    public void entriesNeedingLoginOpenLoginWhenLoggedOut() {
        BaseActivity home = menu(null, null);
        // Log out is hidden when logged out; the gift wallet, self-scanning and cake order entries
        // all require login.
        assertEquals(View.GONE, home.findViewById(R.id.log_out_entry).getVisibility());
        for (int entry : new int[]{R.id.gift_wallet, R.id.mss_entry, R.id.cake_order_entry}) {
            click(home, entry);
            assertEquals(LoginActivity.class.getName(), started(home));
        }
    }

    @Test
    public void cakesEntryOpensTheCardsCakeLink() {
        BaseActivity home = menu(USER, PASSWORD);
        click(home, R.id.cake_order_entry);
        // The cake link carries the card number as a query parameter. Waiting on the event makes
        // sure the link has been built before the intent is read.
        String link = "https://www.shop.example/torte?card=2900000012349";
        waitFor(() -> AnalyticsRecorder.last("cakes_url_click_event") != null);
        assertEquals(link, nextStarted(home).getDataString());
        assertEquals(link, AnalyticsRecorder.last("cakes_url_click_event").getString("cakes_url"));
        assertTrue(AnalyticsRecorder.names.contains("cakes_screen_click_event"));
    }

    @Test
    public void externalLinksOpenWithTheirEvents() {
        BaseActivity home = menu(null, null);
        int[] entries = {R.id.expert_shop_entry, R.id.work_with_us_entry, R.id.restaurant_link_tv, R.id.rivist_amica};
        String[] events = {"expert_click_event", "work_with_us_click_event", "book_your_lunch_click_event", "rivistAmica_click_event"};
        // entries and events are parallel arrays: entry i must log events[i] with a link value
        // equal to the URL it opened.
        for (int i = 0; i < entries.length; i++) {
            click(home, entries[i]);
            Intent link = nextStarted(home);
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(link.getDataString(), AnalyticsRecorder.last(events[i]).getString("link"));
        }
        for (int social : new int[]{R.id.facebook_tv, R.id.instagram_tv, R.id.linkedin_tv, R.id.youtube_tv}) {
            click(home, social);
            // The social links are checked only for a shared URL prefix.
            assertTrue(nextStarted(home).getDataString().startsWith("https://www.store.example/"));
        }
        click(home, R.id.green_number);
        Intent dial = nextStarted(home);
        // The green number opens the dialer with the number filled in instead of placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:800123456", dial.getDataString());
        assertTrue(AnalyticsRecorder.names.contains("green_number_clicked_event"));
    }

    @Test
    public void logOutForgetsTheProfileAndItsPushTags() {
        BaseActivity home = menu(USER, PASSWORD);
        // The push tags are set by the login inside menu(), so finding them empty after logout
        // shows that logout cleared them.
        assertEquals("P1", OneSignal.getTags().get("profileId"));
        click(home, R.id.log_out_entry);
        assertShown(home, DashboardFragment.class);
        // After logout the profile tab's title goes back to the login label, and the service
        // reports no logged profile.
        assertEquals("Accedi", ((BottomNavigationView) home.findViewById(R.id.nav_view)).getMenu()
                .findItem(R.id.navigation_profile).getTitle().toString());
        assertTrue(!Manager.getServiceFactory().getProfileService().isLogged());
        // The stored password key is removed, so a relaunch would start logged out.
        assertNull(new PreferencesHelper(context()).getString("PASSWORD"));
        assertTrue(OneSignal.getTags().isEmpty());
        assertTrue(AnalyticsRecorder.names.contains("logout_event"));
        assertEquals(View.GONE, home.findViewById(R.id.notifications_bubble).getVisibility());
    }
}

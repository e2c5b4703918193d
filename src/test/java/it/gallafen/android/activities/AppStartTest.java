/*
 * Robolectric tests of app start-up against the seeded backend stub: each launches from the splash
 * screen, follows the started activities to the expected one and checks the screen shown, the
 * login state and what the app fetched or kept. Credentials are put in preferences before launch
 * to take the logged-in path. The bottom-bar test drives navigation by setting the bar's selected
 * item and idling the main looper so each fragment change lands before it is checked.
 */
package it.gallafen.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import it.gallafen.android.AppRun;
import it.gallafen.android.AppTestCase;
import it.gallafen.android.Manager;
import it.gallafen.android.R;
import it.gallafen.android.fragments.DashboardFragment;
import it.gallafen.android.fragments.MenuFragment;
import it.gallafen.android.fragments.store.StoresFragment;
import it.gallafen.android.helpers.PreferencesHelper;
import it.gallafen.android.stub.BackendStub;

public class AppStartTest extends AppTestCase {

    /**
     * The profile tab's title is the login indicator these tests read: "Accedi" while logged out,
     * "Profilo" after a login.
     */
    private static String profileTitle(BaseActivity activity) {
        BottomNavigationView bar = activity.findViewById(R.id.nav_view);
        return bar.getMenu().findItem(R.id.navigation_profile).getTitle().toString();
    }

    @Test
    public void withoutCredentialsShowsDashboardWithBottomBar() {
        BaseActivity home = AppRun.launch(BaseActivity.class);
        assertTrue(AppRun.shownFragment(home) instanceof DashboardFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.nav_view).getVisibility());
        assertEquals("Accedi", profileTitle(home));
    }

    @Test
    public void storedCredentialsLogInAndFetchStoreAndMailBox() {
        storeCredentials(USER, PASSWORD);
        BaseActivity home = AppRun.launch(BaseActivity.class);
        assertEquals("Profilo", profileTitle(home));
        // The favourite store id and a badge count of 2 are what the seeded stub serves for this
        // user once the stored credentials have logged in.
        assertEquals("S001", Manager.getServiceFactory().getStoresService().getFavoriteStore().id);
        assertEquals(Integer.valueOf(2), Manager.getServiceFactory().getNotificationService().getBadgeCounter());
    }

    @Test
    public void refusedCredentialsAreClearedAndAppIsLoggedOut() {
        storeCredentials(USER, "wrong");
        BaseActivity home = AppRun.launch(BaseActivity.class);
        assertEquals("Accedi", profileTitle(home));
        // A refused login must also remove the stored password from preferences, not only leave
        // the app logged out.
        assertNull(new PreferencesHelper(context()).getString("PASSWORD"));
    }

    @Test
    public void withoutConnectionOffersTheStoredCard() {
        storeCredentials(USER, PASSWORD);
        AppRun.launch(BaseActivity.class);
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is dropped only after the first, logged-in launch, so the second launch from
        // the splash screen takes the offline path and the card number it shows must be one the
        // app kept from the first run.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        OfflineActivity offline = AppRun.launch(OfflineActivity.class);
        offline.findViewById(R.id.open_cartamica_btn).performClick();
        OfflineFidelityActivity card = AppRun.follow(offline, OfflineFidelityActivity.class);
        assertEquals("2900000012349", ((TextView) card.findViewById(R.id.fidelity_card)).getText().toString());
    }

    @Test
    public void bottomBarSwitchesScreens() {
        BaseActivity home = AppRun.launchHome();
        BottomNavigationView bar = home.findViewById(R.id.nav_view);
        bar.setSelectedItemId(R.id.navigation_menu);
        idle();
        assertTrue(AppRun.shownFragment(home) instanceof MenuFragment);
        bar.setSelectedItemId(R.id.navigation_stores);
        idle();
        assertTrue(AppRun.shownFragment(home) instanceof StoresFragment);
        bar.setSelectedItemId(R.id.navigation_profile);
        // While logged out, the profile tab starts LoginActivity instead of switching fragments,
        // so follow waits for that activity rather than checking the container.
        assertNotNull(AppRun.follow(home, LoginActivity.class));
        bar.setSelectedItemId(R.id.navigation_home);
        idle();
        assertTrue(AppRun.shownFragment(home) instanceof DashboardFragment);
        bar.setSelectedItemId(R.id.navigation_menu);
        idle();
        // Back from the menu tab must return to the dashboard instead of leaving the activity.
        home.onBackPressed();
        idle();
        assertTrue(AppRun.shownFragment(home) instanceof DashboardFragment);
    }
}

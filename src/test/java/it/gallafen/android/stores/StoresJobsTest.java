/*
 * Robolectric tests of the Stores tab of the home activity. They cover the list, sorting by name
 * and by distance, search, the map tab, the store detail with its links and webcam, and the
 * favourite store saved in a profile. Each test launches the home activity through
 * CustomerServiceJobsTest and opens the tab with openStores. It then reads the list through its
 * adapter and compares it with what the seed in BackendStub.state() holds. deviceAtMonza is called
 * before launch so a GPS fix exists, and the helpers names, rowText, click, started and texts turn
 * rows, taps and views into plain strings to compare.
 */
package it.gallafen.android.stores;

import static it.gallafen.android.customerservice.CustomerServiceJobsTest.tap;
import static it.gallafen.android.scanner.ScannerJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.MapView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import it.gallafen.android.AppRun;
import it.gallafen.android.AppTestCase;
import it.gallafen.android.Manager;
import it.gallafen.android.R;
import it.gallafen.android.activities.BaseActivity;
import it.gallafen.android.activities.WebViewActivity;
import it.gallafen.android.customerservice.CustomerServiceJobsTest;
import it.gallafen.android.fragments.store.StoreDetailFragment;
import it.gallafen.android.fragments.store.StoreDetailWebCamFragment;
import it.gallafen.android.fragments.store.StoresFragment;
import it.gallafen.android.models.Store;
import it.gallafen.android.scanner.ScannerJobsTest;
import it.gallafen.android.stub.BackendStub;

public class StoresJobsTest extends AppTestCase {

    /** The device is near the Monza store. */
    static void deviceAtMonza() {
        // A GPS fix at 45.58, 9.27. Robolectric's shadow enables the GPS provider and then
        // delivers this as the simulated location, so callers run it before launching the home
        // activity.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.58);
        here.setLongitude(9.27);
        LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(here);
    }

    /** The Stores tab, with the location permission answered. */
    static ListView openStores(BaseActivity home, boolean allowLocation) {
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_stores);
        // The fragment check follows idle() so that the tab switch has already been carried out.
        idle();
        assertTrue(AppRun.shownFragment(home) instanceof StoresFragment);
        // The location permission is answered only once the Stores fragment is showing; with
        // allowLocation false it is denied.
        ScannerJobsTest.answerPermissions(home, allowLocation);
        ListView list = home.findViewById(R.id.listview);
        // Returns only once the adapter holds at least one store, so callers can index rows at
        // once.
        waitFor(() -> list.getAdapter().getCount() > 0);
        return list;
    }

    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // Reads names from the adapter's Store items rather than from laid-out rows, so every
        // entry counts whether or not it is on screen; an item that is not a Store fails the cast.
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(((Store) list.getAdapter().getItem(i)).name);
        return names;
    }

    static String rowText(ListView list, int position, int id) {
        // Builds a fresh row view for the position, with no recycled view, and reads the TextView
        // with the given id from it.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    static void click(ListView list, int position) {
        // The adapter position serves as both the position and the row id passed to
        // performItemClick.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    @Test
    public void storesTabListsSearchesAndSortsByName() {
        BaseActivity home = CustomerServiceJobsTest.launch(false);
        ListView list = openStores(home, false);
        // With location denied, the first list is expected in the order of the stores array in the
        // backend state.
        List<String> stub = new ArrayList<>();
        BackendStub.state().getAsJsonArray("stores").forEach(s -> stub.add(s.getAsJsonObject().get("name").getAsString()));
        assertEquals(stub, names(list));
        assertTrue(rowText(list, 0, R.id.address).contains("Via Roma"));

        ((MenuItemImpl) home.getSortByButton()).invoke();
        // The first press of the sort button gives names in descending order and the second in
        // ascending order.
        assertEquals(List.of("Roma Corso", "Monza Nord", "Milano Centro"), names(list));
        ((MenuItemImpl) home.getSortByButton()).invoke();
        assertEquals(List.of("Milano Centro", "Monza Nord", "Roma Corso"), names(list));

        ((MenuItemImpl) home.getSearchButton()).invoke();
        assertTrue(home.getSearchInstance().isSearchOpen());
        // The query field is reached as the first child of the first child of the search view, so
        // this path depends on that view's layout.
        EditText query = (EditText) ((ViewGroup) home.getSearchInstance().getChildAt(0)).getChildAt(0);
        query.setText("monza");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The result arrives later, so the test waits until exactly one row is left; "monza"
        // matches "Monza Nord" regardless of case.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(List.of("Monza Nord"), names(list));
    }

    @Test
    public void sortsByDistanceFromTheDevice() {
        deviceAtMonza();
        BaseActivity home = CustomerServiceJobsTest.launch(false);
        ListView list = openStores(home, true);
        // With the device at Monza, the list starts in distance order, nearest first.
        assertEquals(List.of("Monza Nord", "Milano Centro", "Roma Corso"), names(list));
        // Distances below a kilometre are expected in whole metres.
        assertEquals("607 m", rowText(list, 0, R.id.distance));
        // From 45.58, 9.27 to 45.4642, 9.19, the point in Milano Centro's location link, is about
        // 12.9 km north-south and 6.2 km east-west, about 14.3 km in all. String.format uses the
        // default locale, so the expected decimal separator follows that locale.
        assertEquals(String.format("%.1f km", 14.3), rowText(list, 1, R.id.distance));

        ((MenuItemImpl) home.getSortByButton()).invoke();
        // With location allowed, one press of the sort button switches from distance order to
        // ascending names.
        assertEquals(List.of("Milano Centro", "Monza Nord", "Roma Corso"), names(list));

        // a pull to refresh keeps the order the sort button shows, and the distances
        SwipeRefreshLayout refresh = home.findViewById(R.id.stores_list);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // SwipeRefreshLayout keeps its listener in the private field mListener, which is read by
        // reflection to fire a refresh as a pull would; the refresh counts as done once the
        // indicator is off.
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(List.of("Milano Centro", "Monza Nord", "Roma Corso"), names(list));
        // Row 0 is now Milano Centro by name, and its distance is still shown after the refresh.
        assertEquals(String.format("%.1f km", 14.3), rowText(list, 0, R.id.distance));
    }

    @Test
    public void mapTabShowsTheMapAsFarAsPlayServicesGo() {
        BaseActivity home = CustomerServiceJobsTest.launch(false);
        openStores(home, true);
        TabLayout tabs = home.findViewById(R.id.stores_tabbar);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        tabs.getTabAt(1).select();
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.map_layout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.stores_list).getVisibility());
        // On the map tab the list is hidden and the sort button is not offered.
        assertFalse(home.getSortByButton().isVisible());
        MapView map = home.findViewById(R.id.mapview);
        // Without Google Play services on the device, play-services-maps shows its own notice and
        // never hands the map to getMapAsync's callback.
        assertTrue(texts(map).contains("Google Play services"));
        // The reset button is tapped with no map handed over; the test then only checks that tab 0
        // shows the list again.
        tap(home, R.id.map_reset_button);
        tabs.getTabAt(0).select();
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.stores_list).getVisibility());
    }

    @Test
    public void storeDetailShowsTheStoreAndOpensItsLinks() {
        deviceAtMonza();
        BaseActivity home = CustomerServiceJobsTest.launch(false);
        ListView list = openStores(home, true);
        // Position 1 in distance order from Monza is Milano Centro.
        click(list, 1);
        assertTrue(AppRun.shownFragment(home) instanceof StoreDetailFragment);
        assertEquals("Milano Centro", text(home, R.id.store_text_banner));
        assertEquals(String.format("%.1f km", 14.3), text(home, R.id.store_address_distance));
        assertTrue(text(home, R.id.store_address).contains("Via Roma"));
        // The schedule is expected with a blank line after each opening-hours line, including the
        // last.
        assertEquals("Lun-Sab 8:00-21:00\n\nDom 9:00-20:00\n", text(home, R.id.store_schedule));
        assertEquals("Parcheggio gratuito", text(home, R.id.store_infos));
        assertEquals(2, ((ViewPager) home.findViewById(R.id.services_viewpager)).getAdapter().getCount());
        ViewPager leaflets = home.findViewById(R.id.leaflets_viewpager);
        // The test waits for the leaflet container to become visible before counting pages.
        waitFor(() -> home.findViewById(R.id.store_leaflets_container).getVisibility() == View.VISIBLE);
        // The expected count is read from the first seeded store, so this assumes Milano Centro is
        // seeded first.
        assertEquals(BackendStub.state().getAsJsonArray("stores").get(0).getAsJsonObject().getAsJsonArray("_leaflets").size(),
                leaflets.getAdapter().getCount());

        // Each call takes the next started intent off Robolectric's queue, so every tap must be
        // followed by its own check, in order.
        assertEquals(Intent.ACTION_DIAL + " tel:02 1234567", started(home, R.id.store_phone_number));
        tap(home, R.id.store_email);
        // The e-mail tap starts an intent that carries the mail intent in EXTRA_INTENT; the
        // scheme-specific part of that intent's data is the bare address.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("milano.centro@shop.example", mail.getData().getSchemeSpecificPart());
        assertEquals(Intent.ACTION_VIEW + " https://www.shop.example/negozi/milano-centro", started(home, R.id.store_link));
        assertEquals(Intent.ACTION_VIEW + " https://www.google.com/maps/search/?api=1&query=45.4642,9.19", started(home, R.id.store_location_button));
        tap(home, R.id.store_gallery_button);
        Intent gallery = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("https://shop.example:33333/resources/gallery/S001.html", gallery.getStringExtra("EXTRA_URL_STRING"));
        // Tapping the first leaflet page starts an activity whose EXTRA_URL_STRING extra holds the
        // first leaflet's PDF address, the same extra the gallery uses.
        leaflets.getChildAt(0).performClick();
        assertEquals("https://shop.example:33333/resources/leaflets/L1.pdf", shadowOf(home).getNextStartedActivity().getStringExtra("EXTRA_URL_STRING"));

        tap(home, R.id.store_webcam_button);
        assertTrue(AppRun.shownFragment(home) instanceof StoreDetailWebCamFragment);
        WebView webcam = home.findViewById(R.id.webView);
        assertEquals("https://api.shop.example:33333/api/cli/stores/S001/webcam", shadowOf(webcam).getLastLoadedUrl());

        // The first back press leaves the webcam fragment and the second leaves the store detail.
        home.onBackPressed();
        home.onBackPressed();
        idle();
        assertTrue(AppRun.shownFragment(home) instanceof StoresFragment);
        // The list is looked up again after returning, rather than reusing the earlier ListView
        // reference.
        ListView again = home.findViewById(R.id.listview);
        waitFor(() -> again.getAdapter().getCount() > 0);
        // Row 0 is Monza Nord, the store nearest the device, and its detail hides the webcam
        // button.
        click(again, 0);
        assertEquals("Monza Nord", text(home, R.id.store_text_banner));
        assertEquals(View.GONE, home.findViewById(R.id.store_webcam_button).getVisibility());
    }

    /** Taps the view; the action and data of the activity it starts. */
    static String started(BaseActivity home, int id) {
        // Returns the action and the data string joined by one space, for example
        // "android.intent.action.DIAL tel:02 1234567"; it throws a NullPointerException if the tap
        // started nothing.
        tap(home, id);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent.getAction() + " " + intent.getDataString();
    }

    static String texts(View v) {
        // Concatenates, depth first and with no separators, the text of this view if it is a
        // TextView and that of every descendant; other leaves add nothing.
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    @Test
    public void theFavouriteStoreSavedByLoginIsTheOneCustomerServiceUses() {
        // The seed's first profile gets preference storeId "4" before launch, so the backend state
        // already holds it from the first request.
        JsonObject profile = BackendStub.state().getAsJsonArray("profiles").get(0).getAsJsonObject();
        profile.getAsJsonObject("preferences").addProperty("storeId", "4");
        BaseActivity home = CustomerServiceJobsTest.launch(true);
        assertEquals("Monza Nord", Manager.getServiceFactory().getStoresService().getFavoriteStore().name);

        tap(home, R.id.customer_service_container);
        // The customer service form preselects the same store, and the title of the sent request
        // carries its name.
        assertEquals("Monza Nord", CustomerServiceJobsTest.form(home).getSelectedItem());
        assertEquals("Monza Nord", CustomerServiceJobsTest.send(home, "Avete il pane senza glutine?").get("title").getAsString());
    }
}

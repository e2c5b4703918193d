/*
 * Robolectric tests that open the leaflets screen from the home dashboard tile and run against the
 * stubbed backend. openLeaflets starts the app, logged in or not, taps the tile and waits for the
 * LeafletsFragment to finish refreshing. It stores the started activity in home, so chooseStore
 * and openDigitalLeaflet only work after it has run. The other helpers read row titles, pick a
 * store from the selection dialog, or open the second row as a WebViewLeaflet and fetch its
 * JavaScript bridge. Tests check store names, leaflet titles, the URLs opened, and the smart list
 * JSON the bridge writes into.
 */
package it.gallafen.android.leaflets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import it.gallafen.android.AppRun;
import it.gallafen.android.AppTestCase;
import it.gallafen.android.R;
import it.gallafen.android.activities.BaseActivity;
import it.gallafen.android.activities.LoginActivity;
import it.gallafen.android.activities.WebViewLeaflet;
import it.gallafen.android.adapters.CustomListViewDialog;
import it.gallafen.android.fragments.LeafletsFragment;
import it.gallafen.android.smartlist.SmartListJobsTest;
import it.gallafen.android.widgets.CustomDialog;
import it.gallafen.android.widgets.WebInterface;

public class LeafletJobsTest extends AppTestCase {

    /**
     * Activity started by openLeaflets; null until then, and read by chooseStore and
     * openDigitalLeaflet.
     */
    private BaseActivity home;

    /** From the start (logged in or not, tutorial seen) to the leaflets of the dashboard tile. */
    private ListView openLeaflets(boolean logged) {
        home = SmartListJobsTest.start(logged);
        home.findViewById(R.id.leaflets_container).performClick();
        // the spinner stops once the stores have arrived
        waitFor(() -> AppRun.shownFragment(home) instanceof LeafletsFragment && !((SwipeRefreshLayout) home.findViewById(R.id.leaflets_list)).isRefreshing());
        return home.findViewById(R.id.listview);
    }

    private static String title(ListView list, int position) {
        // Builds a fresh row view from the adapter instead of reading a laid-out child, so any
        // position can be read whether or not the ListView has laid it out yet.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.leaflet_name)).getText().toString();
    }

    private void chooseStore(int position) {
        home.findViewById(R.id.store_selection).performClick();
        // The first idle lets the click show the store dialog; the second lets the chosen store
        // reload the leaflets before callers start waiting on the count.
        idle();
        // The latest dialog is taken as the store picker, and position is the index in its list: 1
        // switches from Milano Centro to Monza Nord in the first test.
        AlertDialog stores = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(stores.getListView()).performItemClick(position);
        idle();
    }

    private WebViewLeaflet openDigitalLeaflet(ListView list) {
        // The digital leaflet is the second of two rows, so the helper waits for a count of 2
        // before clicking position 1; for a store with a single leaflet this wait never passes.
        waitFor(() -> list.getAdapter().getCount() == 2);
        shadowOf(list).performItemClick(1);
        return AppRun.follow(home, WebViewLeaflet.class);
    }

    private static WebInterface bridge(WebViewLeaflet leaflet) {
        // The bridge is looked up under the interface name "Android" registered on the leaflet's
        // WebView.
        return (WebInterface) shadowOf(leaflet.webView).getJavascriptInterface("Android");
    }

    private static JsonObject firstList() {
        // Returns the first list object held by SmartListJobsTest.lists(); the bridge tests read
        // its items back to prove that the app changed it or left it alone.
        return SmartListJobsTest.lists().get(0).getAsJsonObject();
    }

    @Test
    public void favouriteStoreLeafletsAndAnotherChosenStore() {
        ListView list = openLeaflets(true);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("Milano Centro", ((Button) home.findViewById(R.id.store_selection)).getText().toString());
        assertEquals("Volantino settimanale", title(list, 0));
        assertEquals("Volantino digitale", title(list, 1));
        // Store index 1 is Monza Nord, which has one leaflet, so the count drops from 2 to 1.
        chooseStore(1);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Monza Nord", ((Button) home.findViewById(R.id.store_selection)).getText().toString());
        assertEquals("Volantino Monza", title(list, 0));
    }

    @Test
    public void withoutFavouriteTheDefaultStoreLeafletsThenNoLeafletsMessage() {
        ListView list = openLeaflets(false);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Monza Nord", ((Button) home.findViewById(R.id.store_selection)).getText().toString());
        assertEquals("Volantino Monza", title(list, 0));
        // Store index 2 has no leaflets, so the adapter empties and the empty view shows its
        // message.
        chooseStore(2);
        waitFor(() -> list.getAdapter().getCount() == 0);
        TextView empty = home.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("Nessun volantino disponibile", empty.getText().toString());
    }

    @Test
    public void pdfLeafletOpensInCustomTabAndDigitalOneInWebViewLeaflet() {
        ListView list = openLeaflets(true);
        waitFor(() -> list.getAdapter().getCount() == 2);
        shadowOf(list).performItemClick(0);
        // The PDF row is not shown in the app: it starts an ACTION_VIEW intent for the file URL.
        Intent tab = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://shop.example:33333/resources/leaflets/L1.pdf", tab.getDataString());

        WebViewLeaflet leaflet = openDigitalLeaflet(list);
        // The digital leaflet's URL gets platform=ANDROID appended before it is loaded.
        assertEquals("https://shop.example:33333/resources/leaflets/L2.html?platform=ANDROID", shadowOf(leaflet.webView).getLastLoadedUrl());
    }

    @Test
    public void digitalLeafletBridgeAddsProductToChosenList() {
        // A second list, SL2 "Feste" with no items, is built from a copy of the first, so the
        // picker offers two lists and the test can tell which one received the product.
        JsonObject second = firstList().deepCopy();
        second.addProperty("id", "SL2");
        second.addProperty("title", "Feste");
        second.add("items", new JsonArray());
        SmartListJobsTest.lists().add(second);
        WebViewLeaflet leaflet = openDigitalLeaflet(openLeaflets(true));
        // trigger plays the part of the page, sending a barcode as JSON through the bridge.
        bridge(leaflet).trigger("{\"barcode\":\"8001000000030\"}");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomListViewDialog && ShadowDialog.getLatestDialog().isShowing());
        CustomListViewDialog dialog = (CustomListViewDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.recyclerView);
        // Row 1 of the dialog's list is the new list, because it was appended after the first.
        View feste = SmartListJobsTest.row(rows, 1).itemView;
        assertEquals("Feste", ((TextView) feste.findViewById(R.id.userName)).getText().toString());
        feste.performClick();
        idle();
        dialog.findViewById(R.id.yes).performClick();
        // Product PR3 must land only in the chosen list, while the first list keeps its 2 items.
        waitFor(() -> second.getAsJsonArray("items").size() == 1);
        assertEquals("PR3", second.getAsJsonArray("items").get(0).getAsJsonObject().get("itemId").getAsString());
        assertEquals(2, firstList().getAsJsonArray("items").size());
        waitFor(() -> leaflet.getString(R.string.info_product_added).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loggedOutDigitalLeafletBridgeAsksToLogIn() {
        ListView list = openLeaflets(false);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // Logged out, the default store is Monza Nord with one leaflet; choosing store 0 gives the
        // two rows openDigitalLeaflet needs.
        chooseStore(0);
        WebViewLeaflet leaflet = openDigitalLeaflet(list);
        bridge(leaflet).trigger("{\"barcode\":\"8001000000030\"}");
        idle();
        // Without a login the bridge shows the login dialog instead of the list picker, and
        // nothing is added to the first list.
        assertTrue(CustomDialog.Companion.getDialog().isShowing());
        assertEquals(leaflet.getString(R.string.leaflet_login_to_add_message),
                ((TextView) CustomDialog.Companion.getDialog().findViewById(R.id.title_message)).getText().toString());
        CustomDialog.Companion.getDialog().findViewById(R.id.login).performClick();
        assertTrue(AppRun.follow(leaflet, LoginActivity.class) != null);
        assertEquals(2, firstList().getAsJsonArray("items").size());
    }
}

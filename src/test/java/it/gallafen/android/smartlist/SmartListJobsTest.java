/*
 * Drives the smart-list screens through Robolectric as a user would: launching BaseActivity,
 * opening lists from the dashboard tile, ticking, dragging and removing products, searching,
 * scanning barcodes, and managing lists on the selection screen. Each test acts on views and
 * dialogs, then waits until both the UI and the backend stub state match. lists() reads the stub's
 * JSON for USER's profile, so assertions check what the server stored, while checkedRows() reads
 * the local ObjectBox store. The view helpers read home, so openSmartLists (or a direct launch)
 * must run first; row() forces a layout so view holders exist.
 */
package it.gallafen.android.smartlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import it.gallafen.android.AppRun;
import it.gallafen.android.AppTestCase;
import it.gallafen.android.R;
import it.gallafen.android.activities.BaseActivity;
import it.gallafen.android.activities.LoginActivity;
import it.gallafen.android.activities.ScannerActivity;
import it.gallafen.android.db.ObjectBoxHelper;
import it.gallafen.android.db.SmartListCheckedItem;
import it.gallafen.android.dialogs.SmartListProductDetailDialog;
import it.gallafen.android.fragments.smartlist.SmartListBaseFragment;
import it.gallafen.android.fragments.smartlist.SmartListMainFragment;
import it.gallafen.android.fragments.smartlist.SmartListSearchResultsFragment;
import it.gallafen.android.fragments.smartlist.SmartListSelectionFragment;
import it.gallafen.android.helpers.PreferencesHelper;
import it.gallafen.android.models.Barcode;
import it.gallafen.android.stub.BackendStub;

public class SmartListJobsTest extends AppTestCase {

    /**
     * Activity under test; every view and fragment helper reads from it.
     */
    private BaseActivity home;

    /** Logs in from the start and opens the smart lists from the dashboard tile. */
    private SmartListBaseFragment openSmartLists() {
        home = start(true);
        return reopen();
    }

    /** A returning user (tutorial seen), logged in or not, from the start. */
    public static BaseActivity start(boolean logged) {
        if (logged) storeCredentials(USER, PASSWORD);
        // Written before the launch so the activity finds the preference when it starts.
        new PreferencesHelper(context()).putStringSet("it.gallafen.android.services.cms.PREFS_LAST_TUTORIAL_SHOWN", new HashSet<>(List.of("TUT1")));
        return AppRun.launch(BaseActivity.class);
    }

    private SmartListBaseFragment reopen() {
        home.findViewById(R.id.smartlist_container).performClick();
        // Waits for rows as well as the fragment because the list loads afterwards; callers can
        // then index rows at once.
        waitFor(() -> AppRun.shownFragment(home) instanceof SmartListBaseFragment && rowCount() > 0);
        return (SmartListBaseFragment) AppRun.shownFragment(home);
    }

    private Fragment child() {
        // The child in the base fragment's content container shows which sub-screen is current,
        // such as the main list or the search results.
        return ((SmartListBaseFragment) AppRun.shownFragment(home)).getChildFragmentManager().findFragmentById(R.id.content_main_smartlist);
    }

    private int rowCount() {
        RecyclerView rows = home.findViewById(R.id.recycler_list_products);
        // Yields 0 while the recycler is absent or has no adapter, so waitFor conditions can poll
        // it before the screen exists.
        return rows == null || rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount();
    }

    /** A laid-out row of a RecyclerView. */
    public static RecyclerView.ViewHolder row(RecyclerView rows, int position) {
        // A fixed 1080x1920 measure and layout makes the RecyclerView bind its visible rows;
        // without it findViewHolderForAdapterPosition can return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(position);
    }

    private RecyclerView.ViewHolder row(int position) {
        return row(home.findViewById(R.id.recycler_list_products), position);
    }

    private static AlertDialog dialog() {
        // Idling first lets a pending task show its dialog before the latest one is taken.
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void answer(int button) {
        // Idling after the click lets the button's handler and any follow-up work run before the
        // test continues.
        dialog().getButton(button).performClick();
        idle();
    }

    public static JsonArray lists() {
        // Finds USER's profile in the stub state; if there is none, the AssertionError fails the
        // test.
        for (JsonElement p : BackendStub.state().getAsJsonArray("profiles")) {
            if (USER.equals(p.getAsJsonObject().get("email").getAsString())) return p.getAsJsonObject().getAsJsonArray("_lists");
        }
        throw new AssertionError();
    }

    private static List<String> items(String field) {
        List<String> found = new ArrayList<>();
        // Reads only the first list of the profile.
        for (JsonElement e : lists().get(0).getAsJsonObject().getAsJsonArray("items")) found.add(e.getAsJsonObject().get(field).getAsString());
        return found;
    }

    private static List<SmartListCheckedItem> checkedRows() {
        // Every checked row in the local store, whatever its list.
        return ObjectBoxHelper.get().boxFor(SmartListCheckedItem.class).getAll();
    }

    @Test
    public void dashboardTileOpensCurrentListWithTitle() {
        SmartListBaseFragment base = openSmartLists();
        assertTrue(child() instanceof SmartListMainFragment);
        // The title and the two products are the stub's data for USER's first list.
        assertEquals("Spesa settimanale", base.smartListTitle.getText().toString());
        assertEquals(2, rowCount());
        assertEquals("Latte intero 1L", ((TextView) row(0).itemView.findViewById(R.id.product_title)).getText().toString());
    }

    @Test
    public void loggedOutTileAsksToLogIn() {
        // Without storeCredentials the user is logged out, and skipping start() also leaves the
        // tutorial preference unset.
        home = AppRun.launch(BaseActivity.class);
        home.findViewById(R.id.smartlist_container).performClick();
        assertNotNull(AppRun.follow(home, LoginActivity.class));
    }

    @Test
    public void tickedProductIsStoredShownAgainAndDeletedWithTheChecked() {
        openSmartLists();
        // Ticking writes a local record for list SL1 and product I1, checked below in ObjectBox.
        row(0).itemView.findViewById(R.id.product_checked_state).performClick();
        assertEquals(1, checkedRows().size());
        assertEquals("SL1", checkedRows().get(0).getListId());
        assertEquals("I1", checkedRows().get(0).getProductId());

        // Going back and reopening rebuilds the list, so the tick must be restored from the local
        // record.
        home.onBackPressed();
        waitFor(() -> home.findViewById(R.id.smartlist_container) != null);
        reopen();
        assertTrue(((CheckBox) row(0).itemView.findViewById(R.id.product_checked_state)).isChecked());
        assertFalse(((CheckBox) row(1).itemView.findViewById(R.id.product_checked_state)).isChecked());

        // Deleting the checked products removes I1 from the backend list, leaving only I2.
        home.findViewById(R.id.all_checked_products_delete_button).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> rowCount() == 1);
        assertEquals(List.of("I2"), items("id"));
    }

    @Test
    public void draggedRowSendsItsIndexAndRemovedRowLeavesTheList() throws Exception {
        openSmartLists();
        RecyclerView rows = home.findViewById(R.id.recycler_list_products);
        // ItemTouchHelper keeps its callback in the private field mCallback, read here by
        // reflection; the helper is assumed to be the recycler's first item decoration.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callback.get(rows.getItemDecorationAt(0));
        assertTrue(drag.isLongPressDragEnabled());
        // Moving row 0 onto row 1 must send the new order to the backend, giving I2 then I1.
        drag.onMove(rows, row(0), row(1));
        waitFor(() -> items("id").equals(List.of("I2", "I1")));

        // After the move row 0 holds I2, so removing it leaves only I1.
        row(0).itemView.findViewById(R.id.remove_button).performClick();
        assertEquals(home.getString(R.string.smartlist_product_delete_confirmation), message(dialog()));
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> items("id").equals(List.of("I1")));
        waitFor(() -> rowCount() == 1);
    }

    @Test
    public void typedTextListsCatalogueProductsAndChosenOneIsAddedWithQuantity() {
        SmartListBaseFragment base = openSmartLists();
        // With submit false the text is only typed, which fills the suggestions; the catalogue has
        // one match for "pasta".
        base.searchView.setQuery("pasta", false);
        waitFor(() -> base.searchView.getSuggestionsAdapter().getCount() == 1);
        AutoCompleteTextView field = base.searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        // Simulates choosing the first suggestion; the view and parent arguments are passed as
        // null.
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        idle();
        SmartListProductDetailDialog detail = (SmartListProductDetailDialog) base.getChildFragmentManager().findFragmentByTag("SmartListProductDetailDialog");
        View view = detail.getView();
        assertEquals("Pasta di semola 500g", ((TextView) view.findViewById(R.id.product_title)).getText().toString());
        // For a product not yet in the list, the amount field is shown and the confirm button is
        // hidden.
        assertTrue(view.findViewById(R.id.product_amount).isShown());
        assertFalse(view.findViewById(R.id.confirm_button).isShown());
        // One tap on add raises the amount to 2, which is sent with the new item.
        view.findViewById(R.id.product_add_button).performClick();
        idle();
        assertEquals("2", ((TextView) view.findViewById(R.id.product_amount)).getText().toString());
        view.findViewById(R.id.add_to_list_button).performClick();
        waitFor(() -> rowCount() == 3);
        // The stub gives the new item id I1001, while itemId keeps the catalogue product PR3.
        assertEquals(List.of("I1", "I2", "I1001"), items("id"));
        JsonObject added = lists().get(0).getAsJsonObject().getAsJsonArray("items").get(2).getAsJsonObject();
        assertEquals("PR3", added.get("itemId").getAsString());
        assertEquals(2, added.get("amount").getAsInt());
    }

    @Test
    public void submittedTextIsAddedAsCustomProduct() {
        SmartListBaseFragment base = openSmartLists();
        // With submit true the text opens the search results, whose first row offers the text
        // itself as a custom product.
        base.searchView.setQuery("Candele", true);
        waitFor(() -> child() instanceof SmartListSearchResultsFragment);
        ListView results = home.findViewById(R.id.query_list);
        View first = results.getAdapter().getView(0, null, results);
        assertEquals("Candele", ((TextView) first.findViewById(R.id.product_title)).getText().toString());
        first.findViewById(R.id.product_container).performClick();
        waitFor(() -> child() instanceof SmartListMainFragment && rowCount() == 3);
        assertEquals(List.of("Latte intero 1L", "Fiori per la nonna", "Candele"), items("description"));
    }

    private void scan(SmartListBaseFragment base, String code) {
        // Granting the camera permission makes the scan button start ScannerActivity instead of
        // asking for it.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.findViewById(R.id.barcode_scan_button).performClick();
        Intent scanner = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ScannerActivity.class.getName(), scanner.getComponent().getClassName());
        // The scanner's answer is faked as an EAN-13 barcode delivered as the activity result.
        Intent data = new Intent().putExtra(ScannerActivity.EXTRA_BARCODE, new Barcode(Barcode.Format.EAN_13, code));
        shadowOf(home).receiveResult(scanner, Activity.RESULT_OK, data);
        idle();
    }

    @Test
    public void scannedBarcodeFromCatalogueIsAdded() {
        SmartListBaseFragment base = openSmartLists();
        scan(base, "8001000000054");
        // A catalogue barcode yields exactly one result row to pick.
        waitFor(() -> home.findViewById(R.id.query_list) != null && ((ListView) home.findViewById(R.id.query_list)).getAdapter().getCount() == 1);
        ListView results = home.findViewById(R.id.query_list);
        results.getAdapter().getView(0, null, results).findViewById(R.id.product_container).performClick();
        waitFor(() -> child() instanceof SmartListMainFragment && rowCount() == 3);
        assertEquals("Caff\u00e8 macinato 250g", items("description").get(2));
    }

    @Test
    public void unknownBarcodeOffersCustomProductOrIgnore() {
        SmartListBaseFragment base = openSmartLists();
        // "123" matches no catalogue product, so a not-found dialog showing the code is expected.
        scan(base, "123");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && dialog().isShowing());
        AlertDialog notFound = dialog();
        assertTrue(((TextView) notFound.findViewById(R.id.barcode_text)).getText().toString().contains("123"));
        // The negative button ignores the code, so the list keeps its two items.
        answer(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> child() instanceof SmartListMainFragment);
        assertEquals(2, items("id").size());

        scan(base, "123");
        // Waits for a new dialog instance, since the earlier not-found dialog is still the latest
        // until then.
        waitFor(() -> dialog() != notFound && dialog().isShowing());
        ((EditText) dialog().findViewById(R.id.input)).setText("Sapone artigianale");
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> items("id").size() == 3);
        assertEquals("Sapone artigianale", items("description").get(2));
        // The custom product keeps the scanned barcode, so a third scan finds it already in the
        // list.
        assertEquals("123", lists().get(0).getAsJsonObject().getAsJsonArray("items").get(2).getAsJsonObject().get("barcode").getAsString());

        waitFor(() -> child() instanceof SmartListMainFragment && rowCount() == 3);
        scan(base, "123");
        assertEquals(home.getString(R.string.smartlist_product_already_present), message(dialog()));
    }

    @Test
    public void productAlreadyInListSaysSo() {
        SmartListBaseFragment base = openSmartLists();
        // This barcode belongs to a product already in the list; confirming the notice adds
        // nothing.
        scan(base, "8001000000016");
        assertEquals(home.getString(R.string.smartlist_product_already_present), message(dialog()));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, items("id").size());
    }

    private SmartListSelectionFragment openSelection() {
        home.findViewById(R.id.smartlist_topbar_container).performClick();
        // Also waits for the title field to be filled, since the current list's title arrives
        // after the fragment is shown.
        waitFor(() -> AppRun.shownFragment(home) instanceof SmartListSelectionFragment && lists().size() > 0
                && ((TextView) home.findViewById(R.id.input_smartlist_title)).getText().length() > 0);
        idle();
        return (SmartListSelectionFragment) AppRun.shownFragment(home);
    }

    private void typeInDialog(String text, int button) {
        ((EditText) dialog().findViewById(R.id.input)).setText(text);
        answer(button);
    }

    private View listRow(int position) {
        return row(home.findViewById(R.id.recycler_list_smartlist), position).itemView;
    }

    private static List<String> titles() {
        List<String> found = new ArrayList<>();
        for (JsonElement e : lists()) found.add(e.getAsJsonObject().get("title").getAsString());
        return found;
    }

    private String currentTitle() {
        return ((TextView) home.findViewById(R.id.input_smartlist_title)).getText().toString();
    }

    @Test
    public void listsAreCreatedRenamedCopiedDeletedAndMadeCurrent() {
        SmartListBaseFragment base = openSmartLists();
        openSelection();
        assertEquals("Spesa settimanale", currentTitle());
        // The button opens a name dialog; the new list is appended and becomes the current one.
        home.findViewById(R.id.activity_smart_list_selection_fab).performClick();
        typeInDialog("Feste", DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> AppRun.shownFragment(home) instanceof SmartListBaseFragment);
        assertEquals(List.of("Spesa settimanale", "Feste"), titles());
        waitFor(() -> "Feste".equals(((SmartListBaseFragment) AppRun.shownFragment(home)).smartListTitle.getText().toString()));

        openSelection();
        assertEquals("Feste", currentTitle());
        // Tapping the current title opens a rename dialog for that list.
        home.findViewById(R.id.input_smartlist_title).performClick();
        typeInDialog("Feste di Natale", DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> titles().contains("Feste di Natale") && "Feste di Natale".equals(currentTitle()));

        idle();
        home.findViewById(R.id.copy_button).performClick();
        typeInDialog("Regali", DialogInterface.BUTTON_POSITIVE);
        // Three lists but two rows: the selection recycler lists only the lists that are not
        // current.
        waitFor(() -> titles().size() == 3 && ((RecyclerView) home.findViewById(R.id.recycler_list_smartlist)).getAdapter().getItemCount() == 2);

        // Row 1 is the copy "Regali"; deleting it leaves two lists.
        listRow(1).findViewById(R.id.delete_button).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> titles().equals(List.of("Spesa settimanale", "Feste di Natale")));

        waitFor(() -> ((RecyclerView) home.findViewById(R.id.recycler_list_smartlist)).getAdapter().getItemCount() == 1);
        // Tapping the one remaining row makes "Spesa settimanale" current and returns to its two
        // products.
        listRow(0).performClick();
        waitFor(() -> AppRun.shownFragment(home) instanceof SmartListBaseFragment && rowCount() == 2);
        assertEquals("Spesa settimanale", ((SmartListBaseFragment) AppRun.shownFragment(home)).smartListTitle.getText().toString());

        openSelection();
        // Deleting the current list makes the remaining "Feste di Natale" current.
        home.findViewById(R.id.delete_button).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> titles().equals(List.of("Feste di Natale")) && "Feste di Natale".equals(currentTitle()));
    }

    @Test
    public void lastListCannotBeDeleted() {
        openSmartLists();
        openSelection();
        // With a single list, deletion is refused with an error dialog and the list stays.
        home.findViewById(R.id.delete_button).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> dialog().isShowing() && home.getString(R.string.smartlist_last_list_deletion_error).equals(message(dialog())));
        assertEquals(List.of("Spesa settimanale"), titles());
    }
}

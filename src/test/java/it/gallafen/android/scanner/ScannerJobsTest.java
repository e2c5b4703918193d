/*
 * Robolectric tests of the barcode scanner and the find-product flow, with static helpers that
 * other job tests reuse. A scan is simulated in a fixed order. The test follows the started
 * ScannerActivity, fires the surface callbacks so the camera starts, and shows one code with
 * CameraSource.show. It then hands the scanner's result back to the caller by hand, since
 * Robolectric does not deliver it. Stock assertions read the expected counts from the stub's
 * per-store stock instead of literals.
 */
package it.gallafen.android.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import it.gallafen.android.AppRun;
import it.gallafen.android.AppTestCase;
import it.gallafen.android.R;
import it.gallafen.android.activities.BaseActivity;
import it.gallafen.android.activities.ScannerActivity;
import it.gallafen.android.customerservice.CustomerServiceJobsTest;
import it.gallafen.android.fragments.ProductAvailabilityFragment;
import it.gallafen.android.models.Store;
import it.gallafen.android.selfscanning.SelfScanningJobsTest;
import it.gallafen.android.stub.BackendStub;

public class ScannerJobsTest extends AppTestCase {

    /** The user answers the last permission dialog the activity showed. */
    public static void answerPermissions(Activity activity, boolean granted) {
        // Answers only the most recent request; an earlier pending one stays unanswered.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // One result per requested permission, all granted or all denied; there is no mixed
        // answer.
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            // The grant is also recorded on the application, so later permission checks agree with
            // the callback.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // The callback is invoked directly, as the system would after the user answered.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** The preview's surface appears (Robolectric creates none), so CameraSourcePreview starts the camera. */
    static void surfaceReady(ScannerActivity scanner) {
        // The preview's surface is taken as the container's first child.
        SurfaceView surface = (SurfaceView) ((ViewGroup) scanner.findViewById(R.id.camera_preview)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            // Every registered callback gets surfaceCreated, which is what starts the camera in
            // the preview.
            callback.surfaceCreated(holder);
        }
    }

    /** A code of that format in front of the started camera for one frame; false when none is started. */
    static boolean show(int format, String value) {
        Barcode code = new Barcode();
        code.format = format;
        code.rawValue = value;
        // The returned flag tells whether a started camera saw the code; idle then lets the
        // scanner's reaction run.
        boolean seen = CameraSource.show(code);
        idle();
        return seen;
    }

    /**
     * The scanner the caller started sees the code; its result goes back to the caller, as Android
     * delivers it when the scanner finishes.
     */
    public static ScannerActivity scan(Activity caller, int format, String value) {
        ScannerActivity scanner = AppRun.follow(caller, ScannerActivity.class);
        surfaceReady(scanner);
        // The scan must be seen and must finish the scanner; otherwise the result below would be
        // empty.
        assertTrue(show(format, value));
        assertTrue(scanner.isFinishing());
        // The scanner's recorded result code and intent are passed to the caller, so the caller's
        // result handling runs.
        shadowOf(caller).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
        return scanner;
    }

    static void availability(BaseActivity home) {
        // The fragment's presence is not enough; contentMain becomes visible only after the lookup
        // answered.
        waitFor(() -> AppRun.shownFragment(home) instanceof ProductAvailabilityFragment
                && home.findViewById(R.id.contentMain).getVisibility() == View.VISIBLE);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The stub's stock of the product in its index-th store. */
    static int stock(int index, String barcode) {
        // Reads the stub's _stock map for the store at that index, keyed by barcode.
        return BackendStub.state().getAsJsonArray("stores").get(index).getAsJsonObject().getAsJsonObject("_stock").get(barcode).getAsInt();
    }

    static BaseActivity findProduct() {
        // Starts the home screen through the customer-service helper.
        BaseActivity home = CustomerServiceJobsTest.launch(false);
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_menu);
        idle();
        home.findViewById(R.id.find_product_entry).performClick();
        // The find-product entry asks for the camera permission, and granting it lets the scanner
        // start.
        answerPermissions(home, true);
        return home;
    }

    @Test
    public void findProductShowsItsStockPerStore() {
        BaseActivity home = findProduct();
        ScannerActivity scanner = scan(home, Barcode.EAN_13, "8001000000016");
        assertEquals(context().getString(R.string.product_availability_camera_top_help_title), text(scanner, R.id.scanner_help_top_textview));

        availability(home);
        assertEquals("Latte intero 1L", text(home, R.id.product_view));
        ListView list = home.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        // Each of the two rows shows the stub's stock for the store at the same index.
        for (int i = 0; i < 2; i++) assertEquals(stock(i, "8001000000016"), (int) ((Store) list.getAdapter().getItem(i)).productStock);
        View row = list.getAdapter().getView(0, null, list);
        // A row's label is the fixed prefix plus the stock number, for example 12 gives "Pezzi
        // disponibili: 12".
        assertEquals("Pezzi disponibili: " + stock(0, "8001000000016"), ((TextView) row.findViewById(R.id.availability)).getText().toString());
    }

    @Test
    public void unknownProductThenScanAgainAndToolbarButton() {
        BaseActivity home = findProduct();
        scan(home, Barcode.EAN_13, "8009999999995");
        availability(home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.product_not_found_container).getVisibility());
        assertEquals(context().getString(R.string.empty_product_availability_string), text(home, R.id.product_not_found_title));

        // Scanning again restarts the scanner from the not-found view, and the found product then
        // hides that view.
        home.findViewById(R.id.scan_again_button).performClick();
        scan(home, Barcode.EAN_13, "8001000000030");
        waitFor(() -> ((ListView) home.findViewById(R.id.listview)).getAdapter().getCount() == 1);
        assertEquals("Pasta di semola 500g", text(home, R.id.product_view));
        assertEquals(View.GONE, home.findViewById(R.id.product_not_found_container).getVisibility());

        // Pulling to refresh reloads the scanned product and stops the spinner.
        SwipeRefreshLayout refresh = home.findViewById(R.id.stores_list);
        // setRefreshing does not call the listener, so the listener is read by reflection and
        // called directly.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // The spinner must stop once the reload is done, and the product must stay the same.
        waitFor(() -> !refresh.isRefreshing());
        assertEquals("Pasta di semola 500g", text(home, R.id.product_view));
        assertEquals(View.GONE, home.findViewById(R.id.product_not_found_container).getVisibility());

        ((MenuItemImpl) home.getBarcodeScanButton()).invoke();
        scan(home, Barcode.EAN_13, "8001000000047");
        waitFor(() -> home.findViewById(R.id.product_not_found_container).getVisibility() == View.VISIBLE);
        // A known product with no availability shows the not-found view with the product name in
        // the message.
        assertEquals(context().getString(R.string.product_availability_not_available_error, "VINO ROSSO 75CL"),
                text(home, R.id.product_not_found_title));

        // Without the server the lookup says so, instead of leaving the last results as current.
        BackendStub.stop();
        ((MenuItemImpl) home.getBarcodeScanButton()).invoke();
        // With the stub stopped the lookup fails, and the error dialog shows the network message.
        scan(home, Barcode.EAN_13, "8001000000016");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(context().getString(R.string.network_error), SelfScanningJobsTest.dialogMessage());
    }

    @Test
    public void leavingBeforeTheAnswerDropsIt() {
        BaseActivity home = findProduct();
        scan(home, Barcode.EAN_13, "8009999999995");
        // Leaves the availability screen while the lookup may still be pending.
        home.onBackPressed();
        idle();
        assertFalse(AppRun.shownFragment(home) instanceof ProductAvailabilityFragment);
        // Gives the late answer time to arrive after the fragment is gone; the test fails only if
        // that answer throws.
        for (int i = 0; i < 50; i++) pause();
    }

    @Test
    public void scannerAnswersEachCallersRequest() {
        BaseActivity home = CustomerServiceJobsTest.launch(false);
        Intent forQr = new Intent(home, ScannerActivity.class).putExtra(ScannerActivity.EXTRA_SCAN_FOR_QRCODE, true);
        // The scanner is started directly with the QR extra, without a caller waiting for a
        // result.
        ScannerActivity qr = (ScannerActivity) AppRun.start(forQr);
        surfaceReady(qr);
        assertTrue(show(Barcode.EAN_13, "8001000000016"));
        // An EAN-13 code does not satisfy a QR request, so the scanner keeps running.
        assertFalse(qr.isFinishing());
        assertTrue(show(Barcode.QR_CODE, "MSS-S001"));
        assertTrue(qr.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());
        // The QR text comes back in its own extra with RESULT_OK.
        assertEquals("MSS-S001", shadowOf(qr).getResultIntent().getStringExtra(ScannerActivity.EXTRA_QRCODE));

        Intent forCode = new Intent(home, ScannerActivity.class).putExtra(ScannerActivity.EXTRA_SCAN_FOR_FIDELITY, true)
                .putExtra(ScannerActivity.EXTRA_PRODUCT_BARCODE, "8001000000016");
        ScannerActivity barcode = (ScannerActivity) AppRun.start(forCode);
        surfaceReady(barcode);
        // A CODE_128 code is accepted for a fidelity request, and the result keeps its format.
        assertTrue(show(Barcode.CODE_128, "2900000012349"));
        Intent result = shadowOf(barcode).getResultIntent();
        it.gallafen.android.models.Barcode scanned = (it.gallafen.android.models.Barcode) result.getSerializableExtra(ScannerActivity.EXTRA_BARCODE);
        assertEquals(it.gallafen.android.models.Barcode.Format.CODE_128, scanned.getFormat());
        assertEquals("2900000012349", scanned.getData());
        assertEquals("8001000000016", result.getStringExtra(ScannerActivity.EXTRA_PRODUCT_BARCODE));
        // The QR extra stays empty when a barcode was asked for.
        assertNull(result.getStringExtra(ScannerActivity.EXTRA_QRCODE));
    }
}

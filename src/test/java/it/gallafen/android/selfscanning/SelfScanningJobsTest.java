/*
 * Robolectric tests of the self-scanning shopping flow: opening or recovering a cart, adding and
 * changing products, promotion codes, aborting, closing at the till, and the FAQ page. Carts live
 * in the stub's state, and putCart seeds one before a test starts. The tests check both the
 * screens and the stub's carts array through cart and item. Scanning is simulated without a real
 * scanner. The screen's request is taken from Robolectric's record of started activities, and a
 * result intent shaped like ScannerActivity's own is delivered back to it. Screens are reached
 * from the app's start through openCreation and openCart. Helpers wait for contentMain or dialogs,
 * because stub answers arrive asynchronously.
 */
package it.gallafen.android.selfscanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import it.gallafen.android.AppRun;
import it.gallafen.android.Manager;
import it.gallafen.android.AppTestCase;
import it.gallafen.android.R;
import it.gallafen.android.activities.BaseActivity;
import it.gallafen.android.activities.ScannerActivity;
import it.gallafen.android.activities.selfscanning.SelfScanningCartCreationScreen;
import it.gallafen.android.activities.selfscanning.SelfScanningCartEndScreen;
import it.gallafen.android.activities.selfscanning.SelfScanningFaqScreen;
import it.gallafen.android.activities.selfscanning.cart.SelfScanningCartScreen;
import it.gallafen.android.activities.selfscanning.cart.SelfScanningExpiringPromotionDetailDialog;
import it.gallafen.android.activities.selfscanning.cart.SelfScanningProductDetailDialog;
import it.gallafen.android.dialogs.GenericConfirmationDialog;
import it.gallafen.android.helpers.BarcodeHelper;
import it.gallafen.android.helpers.PreferencesHelper;
import it.gallafen.android.stub.BackendStub;

public class SelfScanningJobsTest extends AppTestCase {

    @Before
    public void grantCamera() {
        // Granting the camera permission first lets every scan request start without a permission
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** From the app's start: Menu tab, self-scanning entry, recovery answered. */
    static SelfScanningCartCreationScreen openCreation() {
        // Logs in as the default stub user, whose profile the stub's carts refer to.
        storeCredentials(USER, PASSWORD);
        BaseActivity home = AppRun.launch(BaseActivity.class);
        // The dashboard fetches the configuration that these screens read.
        waitFor(() -> Manager.getServiceFactory().getConfigurationService().getAppConfiguration() != null);
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_menu);
        idle();
        // The Menu tab's fragment holds the entry that opens the self-scanning screen.
        AppRun.shownFragment(home).requireView().findViewById(R.id.mss_entry).performClick();
        return AppRun.follow(home, SelfScanningCartCreationScreen.class);
    }

    /** Answers the scanner the activity started, with the result Intent ScannerActivity builds for a QR code. */
    static void scanQr(Activity activity, String data) {
        // A QR result holds only the text; deliver adds the product barcode and the request check.
        deliver(activity, new Intent().putExtra(ScannerActivity.EXTRA_QRCODE, data));
    }

    /** The same for a barcode (EAN-13), echoing the product barcode the caller passed. */
    static void scanBarcode(Activity activity, String data) {
        com.google.android.gms.vision.barcode.Barcode vision = new com.google.android.gms.vision.barcode.Barcode();
        vision.format = com.google.android.gms.vision.barcode.Barcode.EAN_13;
        vision.rawValue = data;
        // BarcodeHelper turns the vision barcode into the app's model, the same way the real
        // scanner builds its result.
        deliver(activity, new Intent().putExtra(ScannerActivity.EXTRA_BARCODE, new BarcodeHelper().createFromVisionBarcode(vision)));
    }

    private static void deliver(Activity activity, Intent result) {
        // Takes the pending request for a result; a test that scanned without first opening the
        // scanner has none to take.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Also takes the same start from the plain list of started activities, so a later follow
        // does not find the scanner request.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), request.getComponent().getClassName());
        // Echoes the product barcode the caller passed, or null when it passed none.
        result.putExtra(ScannerActivity.EXTRA_PRODUCT_BARCODE, request.getStringExtra(ScannerActivity.EXTRA_PRODUCT_BARCODE));
        // Always answers RESULT_OK; canceled scans are not simulated.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
    }

    public static String dialogMessage() {
        // Reads the latest dialog even if it was dismissed, so callers check it right after it
        // appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static JsonObject cart(String status) {
        for (JsonElement e : BackendStub.state().getAsJsonArray("carts")) {
            // Returns the first cart with that exact status, or null.
            if (status.equals(e.getAsJsonObject().get("status").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Seeds a cart for profile P1 in store S001 with no items; all seeded carts share the id
     * CART1.
     */
    static JsonObject putCart(String status, boolean spotCheck) {
        JsonObject c = new JsonObject();
        c.addProperty("id", "CART1");
        c.addProperty("storeId", "S001");
        c.addProperty("storeDescription", "Milano Centro");
        c.addProperty("profileId", "P1");
        c.addProperty("status", status);
        c.addProperty("spotCheck", spotCheck);
        c.addProperty("spotCheckDone", false);
        c.add("items", new JsonArray());
        c.addProperty("itemsCount", 0);
        BackendStub.state().getAsJsonArray("carts").add(c);
        return c;
    }

    /** A new cart opened from the app's start by scanning the store's QR code. */
    static SelfScanningCartScreen openCart() {
        SelfScanningCartCreationScreen creation = openCreation();
        // A hidden recovered-cart container means the creation screen has checked and found no
        // cart to recover, so starting a new one is allowed.
        waitFor(() -> creation.findViewById(R.id.recovered_cart_container).getVisibility() == View.GONE);
        creation.findViewById(R.id.create_new_cart_button).performClick();
        scanQr(creation, "MSS-S001");
        return AppRun.follow(creation, SelfScanningCartScreen.class);
    }

    static void scanProduct(SelfScanningCartScreen screen, String barcode) {
        screen.findViewById(R.id.add_product_button).performClick();
        scanBarcode(screen, barcode);
        // Waiting for contentMain makes sure the stub has answered before the test reads the cart.
        waitUntilShown(screen);
    }

    static void waitUntilShown(Activity activity) {
        waitFor(() -> activity.findViewById(R.id.contentMain).getVisibility() == View.VISIBLE);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        // Dialogs are looked up by a tag equal to their class name.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(type.getName()) != null);
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    /** Taps the cart row of the product and returns the detail dialog it opens. */
    static SelfScanningProductDetailDialog openRow(SelfScanningCartScreen screen, int position) {
        RecyclerView list = screen.findViewById(R.id.cart_products_list);
        // The row exists only after the list has laid it out.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return dialog(screen, SelfScanningProductDetailDialog.class);
    }

    static void click(DialogFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        idle();
    }

    static JsonObject item(String barcode) {
        // Looks only in the open cart, matching the barcode exactly.
        for (JsonElement e : cart("Open").getAsJsonArray("items")) {
            if (barcode.equals(e.getAsJsonObject().get("barcode").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void startScansStoreQrAndOpensCart() {
        SelfScanningCartCreationScreen creation = openCreation();
        waitFor(() -> creation.findViewById(R.id.recovered_cart_container).getVisibility() == View.GONE);
        creation.findViewById(R.id.create_new_cart_button).performClick();
        scanQr(creation, "MSS-S001");
        SelfScanningCartScreen screen = AppRun.follow(creation, SelfScanningCartScreen.class);
        JsonObject cart = cart("Open");
        assertEquals("S001", cart.get("storeId").getAsString());
        // The cart records this device's APP_ID preference as its terminal id.
        assertEquals(new PreferencesHelper(context()).getString("APP_ID"), cart.get("terminalId").getAsString());
        // The welcome text includes the store name taken from the cart.
        assertEquals("Benvenuto da Milano Centro", text(screen, R.id.store_welcome_title));
    }

    @Test
    public void startRecoversOpenCart() {
        putCart("Open", false);
        SelfScanningCartCreationScreen creation = openCreation();
        // An open cart is recovered: the review button offers to continue the shopping and a
        // new-cart option appears too.
        waitFor(() -> text(creation, R.id.review_cart_button).equals("Continua la spesa"));
        assertEquals(View.VISIBLE, creation.findViewById(R.id.create_new_cart_w_r_button).getVisibility());
        creation.findViewById(R.id.review_cart_button).performClick();
        SelfScanningCartScreen screen = AppRun.follow(creation, SelfScanningCartScreen.class);
        assertEquals("0", text(screen, R.id.cart_products_count));
        // Resuming uses the seeded cart, so the stub still has one cart.
        assertEquals(1, BackendStub.state().getAsJsonArray("carts").size());
    }

    @Test
    public void startShowsFrozenCartWaitingForChecks() {
        putCart("Frozen", true);
        SelfScanningCartCreationScreen creation = openCreation();
        // A frozen cart waiting for a spot check can be neither resumed nor replaced.
        waitFor(() -> text(creation, R.id.cart_open_info_text).contains("in attesa di controllo"));
        assertEquals(View.GONE, creation.findViewById(R.id.review_cart_button).getVisibility());
        assertEquals(View.GONE, creation.findViewById(R.id.create_new_cart_button).getVisibility());
        assertEquals("Frozen", cart("Frozen").get("status").getAsString());
    }

    @Test
    public void startRefusesInvalidQrCodeAndDisabledStore() {
        SelfScanningCartCreationScreen creation = openCreation();
        waitFor(() -> creation.findViewById(R.id.recovered_cart_container).getVisibility() == View.GONE);
        creation.findViewById(R.id.create_new_cart_button).performClick();
        scanQr(creation, "NON-UN-NEGOZIO");
        waitUntilShown(creation);
        // A code that is not a store QR is refused with this message.
        assertEquals("Codice QR non valido.", dialogMessage());
        creation.findViewById(R.id.create_new_cart_button).performClick();
        scanQr(creation, "MSS-S002");
        waitUntilShown(creation);
        // A store with self-scanning turned off is refused too, and no cart is created in either
        // case.
        assertEquals("La spesa veloce non è attiva in questo negozio.", dialogMessage());
        assertEquals(0, BackendStub.state().getAsJsonArray("carts").size());
    }

    @Test
    public void cartAddsChangesAndRemovesProducts() {
        // Turns off expiring promotions so the promotion button stays hidden in the detail dialog.
        BackendStub.state().getAsJsonObject("config").addProperty("enableExpiringPromotions", false);
        SelfScanningCartScreen screen = openCart();
        scanProduct(screen, "8001000000016");
        assertEquals("Aggiunto: Latte intero 1L", text(screen, R.id.last_updated_item_label));
        scanProduct(screen, "8001000000016");
        // A second scan of the same product updates its row, giving amount 2.
        assertEquals("Aggiornato: Latte intero 1L", text(screen, R.id.last_updated_item_label));
        assertEquals(2, item("8001000000016").get("amount").getAsInt());

        scanProduct(screen, "8001000000023");
        SelfScanningProductDetailDialog detail = openRow(screen, 1);
        // The unit price is shown with a comma decimal and per-kilogram unit.
        assertEquals("3,20 € / KG", ((TextView) detail.requireView().findViewById(R.id.product_unit_price)).getText().toString());
        assertEquals(View.GONE, detail.requireView().findViewById(R.id.expiring_promotion_button).getVisibility());
        click(detail, R.id.plus_button);
        click(detail, R.id.plus_button);
        // Two plus clicks bring the amount from 1 to 3, and the dialog shows 4,80 € for the row.
        assertEquals("4,80 €", ((TextView) detail.requireView().findViewById(R.id.product_row_price)).getText().toString());
        click(detail, R.id.buy_update_button);
        waitUntilShown(screen);
        assertEquals(3, item("8001000000023").get("amount").getAsInt());
        // The count sums amounts: 2 milk plus 3 of the second product gives 5.
        assertEquals("5", text(screen, R.id.cart_products_count));

        click(openRow(screen, 0), R.id.delete_button);
        waitUntilShown(screen);
        assertEquals("Rimosso: Latte intero 1L", text(screen, R.id.last_updated_item_label));
        assertEquals(null, item("8001000000016"));
        // Removing the milk row leaves 3, and both the total shown and the stub's net total are
        // 4,80.
        assertEquals("3", text(screen, R.id.cart_products_count));
        assertEquals("4,80 €", text(screen, R.id.cart_total));
        assertEquals(4.8, cart("Open").get("netTotal").getAsDouble(), 0.001);
    }

    @Test
    public void cartShowsUnknownProduct() {
        SelfScanningCartScreen screen = openCart();
        scanProduct(screen, "8009999999999");
        assertEquals("Prodotto non riconosciuto.", dialogMessage());
        assertEquals(0, cart("Open").getAsJsonArray("items").size());
    }

    @Test
    public void promotionCodeIsScannedAppliedAndRefused() {
        SelfScanningCartScreen screen = openCart();
        scanProduct(screen, "8001000000030");
        scanProduct(screen, "8001000000030");
        click(openRow(screen, 0), R.id.expiring_promotion_button);
        // A promotion code scanned from the row's button is attached to that product.
        scanBarcode(screen, "2990000000101");
        waitUntilShown(screen);
        assertEquals("2990000000101", item("8001000000030").get("expiringPromotionCode").getAsString());
        // The net total after the code is 1,12; the next step checks its effect when the code's
        // amount is raised.
        assertEquals(1.12, cart("Open").get("netTotal").getAsDouble(), 0.001);

        click(openRow(screen, 0), R.id.expiring_promotion_button);
        SelfScanningExpiringPromotionDetailDialog promo = dialog(screen, SelfScanningExpiringPromotionDetailDialog.class);
        // One plus click raises the promotion amount from 1 to 2 and lowers the net total to 0,82.
        click(promo, R.id.plus_button);
        click(promo, R.id.confirm_button);
        waitUntilShown(screen);
        assertEquals(2, item("8001000000030").get("expiringPromotionCodeAmount").getAsInt());
        assertEquals(0.82, cart("Open").get("netTotal").getAsDouble(), 0.001);

        scanProduct(screen, "8001000000016");
        click(openRow(screen, 1), R.id.expiring_promotion_button);
        scanBarcode(screen, "2990000000200");
        waitUntilShown(screen);
        // An unknown promotion code is refused, and nothing is attached to the product.
        assertEquals("Codice promozione non valido.", dialogMessage());
        assertTrue(item("8001000000016").get("expiringPromotionCode") == null);
    }

    @Test
    public void abortAsksAndDeletesCart() {
        SelfScanningCartScreen screen = openCart();
        scanProduct(screen, "8001000000016");
        screen.findViewById(R.id.sf_cart_delete_button).performClick();
        // Aborting asks for confirmation; the stub then marks the cart Aborted and no open cart
        // remains.
        click(dialog(screen, GenericConfirmationDialog.class), R.id.call_to_action_button);
        waitFor(screen::isFinishing);
        assertEquals("Spesa annullata", ShadowToast.getTextOfLatestToast());
        assertTrue(cart("Aborted") != null && cart("Open") == null);
    }

    @Test
    public void closeAtTheTillFreezesCart() {
        SelfScanningCartScreen screen = openCart();
        scanProduct(screen, "8001000000047");
        screen.findViewById(R.id.end_cart_button).performClick();
        // The till's QR code ends the cart; the confirm dialog follows the scan.
        scanQr(screen, "MSS-S001-CASSA1");
        click(dialog(screen, GenericConfirmationDialog.class), R.id.call_to_action_button);
        SelfScanningCartEndScreen end = AppRun.follow(screen, SelfScanningCartEndScreen.class);
        assertEquals("Spesa completata", text(end, R.id.title));
        assertEquals(View.GONE, end.findViewById(R.id.cart_qrcode).getVisibility());
        // With no spot check the end screen hides its QR code and the frozen cart records the
        // till.
        assertEquals("MSS-S001-CASSA1", cart("Frozen").get("posId").getAsString());
    }

    @Test
    public void closeAtTheTillAsksForSpotCheck() {
        // A spot-check threshold of 1.0 in the store's settings makes this cart need a check.
        BackendStub.state().getAsJsonArray("stores").get(0).getAsJsonObject().getAsJsonObject("_mss").addProperty("spotCheckAbove", 1.0);
        SelfScanningCartScreen screen = openCart();
        scanProduct(screen, "8001000000047");
        screen.findViewById(R.id.end_cart_button).performClick();
        scanQr(screen, "MSS-S001-CASSA2");
        click(dialog(screen, GenericConfirmationDialog.class), R.id.call_to_action_button);
        SelfScanningCartEndScreen end = AppRun.follow(screen, SelfScanningCartEndScreen.class);
        assertEquals("Controllo richiesto", text(end, R.id.title));
        assertEquals(View.VISIBLE, end.findViewById(R.id.cart_qrcode).getVisibility());
        // Closing before the check is done is refused with a toast, and the cart stays frozen with
        // its check flag set.
        end.findViewById(R.id.close_button).performClick();
        waitUntilShown(end);
        assertEquals("Il controllo non è ancora concluso: attendi l'operatore.", ShadowToast.getTextOfLatestToast());
        assertTrue(cart("Frozen").get("spotCheck").getAsBoolean());
    }

    @Test
    public void faqShowsConfigurationHelpText() {
        SelfScanningCartCreationScreen creation = openCreation();
        creation.findViewById(R.id.faq_button).performClick();
        SelfScanningFaqScreen faq = AppRun.follow(creation, SelfScanningFaqScreen.class);
        WebView help = faq.findViewById(R.id.mss_warning_message);
        // The FAQ page loads the help text from the configuration into the WebView as data.
        assertTrue(shadowOf(help).getLastLoadDataWithBaseURL().data.contains("Inquadra il QR code all'ingresso"));
    }
}

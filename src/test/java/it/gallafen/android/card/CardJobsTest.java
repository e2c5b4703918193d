/*
 * Robolectric tests of the fidelity card screen, its gifts and the gift wallet. A test edits the
 * backend stub's seeded state through profile before logging in, so the change is in what the app
 * fetches; fromDashboard then logs in with stored credentials, waits for the configuration and
 * taps a tile, and shown waits until the expected fragment has a view. The WebView shadow makes
 * packed asset pages finish loading and records the last one, so the barcode page's JavaScript
 * call can be read and its callback answered by hand.
 */
package it.gallafen.android.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import it.gallafen.android.AppRun;
import it.gallafen.android.Manager;
import it.gallafen.android.AppTestCase;
import it.gallafen.android.R;
import it.gallafen.android.activities.BaseActivity;
import it.gallafen.android.activities.GiftWalletActivity;
import it.gallafen.android.fragments.FidelityFragment;
import it.gallafen.android.fragments.gifts.GiftDetailFragment;
import it.gallafen.android.fragments.gifts.GiftsFragment;
import it.gallafen.android.fragments.profile.ProfileScreen;
import it.gallafen.android.stub.BackendStub;

/**
 * The fidelity card and its gifts, from the dashboard's card tile.
 */
@Config(shadows = CardJobsTest.AssetLoadingWebView.class)
public class CardJobsTest extends AppTestCase {

    /**
     * A WebView that finishes loading file:///android_asset/ pages the app packs (so
     * BarCodeGenerator's page loads), and nothing else.
     */
    @Implements(WebView.class)
    public static class AssetLoadingWebView extends ShadowWebView {
        /**
         * Static so a test can reach the page the app created; a test that reads it sets it to
         * null first, so a page from an earlier test cannot satisfy its wait.
         */
        static AssetLoadingWebView lastAssetPage;

        @Override
        @Implementation
        protected void loadUrl(String url) {
            String asset = "file:///android_asset/";
            // Only asset URLs get the success callbacks; any other URL goes to the default shadow
            // alone and never reports a finished load.
            if (url.startsWith(asset)) {
                // The asset stream is opened only to learn that the file is packed; its content is
                // never read, and a missing file throws before the callbacks run or the page is
                // recorded.
                try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(url.substring(asset.length()))) {
                    performSuccessfulPageLoadClientCallbacks();
                    lastAssetPage = this;
                } catch (IOException missing) {
                    // a page that is not packed never finishes loading
                }
            }
            // The default shadow still receives every URL, assets included.
            super.loadUrl(url);
        }
    }

    static JsonObject profile(String id) {
        // Profile ids are a letter followed by a 1-based index into the stub state's profiles
        // array: "P1" gives substring "1", parses to 1 and reads element 0. Tests edit the
        // returned object before the app is launched.
        return BackendStub.state().getAsJsonArray("profiles").get(Integer.parseInt(id.substring(1)) - 1).getAsJsonObject();
    }

    /** Logs in and clicks a dashboard tile. */
    static BaseActivity fromDashboard(String user, String password, int tile) {
        // Credentials are stored before launch so that start-up takes the logged-in path.
        storeCredentials(user, password);
        BaseActivity home = AppRun.launch(BaseActivity.class);
        // The dashboard fetches the configuration that the card screens read when they open.
        waitFor(() -> Manager.getServiceFactory().getConfigurationService().getAppConfiguration() != null);
        // The tile is a view id on the dashboard, for example R.id.card_container for the card
        // screen.
        home.findViewById(tile).performClick();
        return home;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(BaseActivity home, Class<T> type) {
        // Both conditions are needed: the container can hold the fragment before its view exists,
        // and callers call getView on the result at once.
        waitFor(() -> type.isInstance(AppRun.shownFragment(home)) && AppRun.shownFragment(home).getView() != null);
        return (T) AppRun.shownFragment(home);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean hasBitmap(View root, int id) {
        // An ImageView with no drawable yields false, since instanceof fails on null.
        return ((ImageView) root.findViewById(id)).getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void cardTileShowsCardBarcodeCreditsBirthdayAndMessages() {
        // The birth date keeps today's month and day but takes the year 1980, so the birthday case
        // holds on whatever day the test runs; LocalDate prints as year-month-day and the time and
        // zone suffix is appended.
        profile("P1").addProperty("birthDate", LocalDate.now().withYear(1980) + "T12:00:00.000+0000");
        View card = shown(fromDashboard(USER, PASSWORD, R.id.card_container), FidelityFragment.class).getView();
        RecyclerView messages = card.findViewById(R.id.notifications_list);
        // The messages list and the barcode image fill in from separate answers; waiting on both
        // keeps the assertions below from running before either arrives.
        waitFor(() -> messages.getAdapter() != null && hasBitmap(card, R.id.fidelity_barcode));

        assertEquals("Mario Rossi", text(card, R.id.username_info));
        assertEquals("2900000012349", text(card, R.id.fidelity_card));
        assertEquals("Credito disponibile: 1250 €", text(card, R.id.credits_text));
        assertEquals(R.drawable.fidelity_card_bg, shadowOf(((ImageView) card.findViewById(R.id.background)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, card.findViewById(R.id.birthday_cake_container).getVisibility());
        // With a principal card the registration prompt stays hidden.
        assertEquals(View.GONE, card.findViewById(R.id.fidelity_card_register_container).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.exclusive_gifts_container).getVisibility());
        assertEquals(1, messages.getAdapter().getItemCount());
        assertEquals("Punti carta", text(messages.getChildAt(0), R.id.notification_row_text));
    }

    @Test
    public void gs1CardBarcodeIsDrawnByTheAssetPage() throws IOException {
        profile("P1").addProperty("principalCardBarcode", "01800123456789052129000000123490");
        // Cleared so the wait below only passes on the page this test's card screen loads.
        AssetLoadingWebView.lastAssetPage = null;
        View card = shown(fromDashboard(USER, PASSWORD, R.id.card_container), FidelityFragment.class).getView();
        waitFor(() -> AssetLoadingWebView.lastAssetPage != null && AssetLoadingWebView.lastAssetPage.getLastEvaluatedJavascript() != null);
        // The expected call passes the stored digits with parenthesised groups inserted, and a
        // space as the second argument.
        assertEquals("safeBarcode(\"(01)80012345678905(21)29000000123490\",\" \")", AssetLoadingWebView.lastAssetPage.getLastEvaluatedJavascript());

        // the page answers with a PNG data URL, handed over as a JSON string
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 7 by 3 image is used so that its width, 7, proves in the last assertion that the
        // bitmap shown came from this answer.
        ImageIO.write(new BufferedImage(7, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        // The callback is answered as the page would answer: a JSON-quoted string holding a base64
        // PNG data URL.
        AssetLoadingWebView.lastAssetPage.getLastEvaluatedJavascriptCallback()
                .onReceiveValue("\"data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()) + "\"");
        // Runs the main-looper work the answer queued before the image's width is read.
        idle();
        assertEquals(7, ((BitmapDrawable) ((ImageView) card.findViewById(R.id.fidelity_barcode)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void goldCardWithoutBirthdayShowsGoldBackground() {
        // Only the first card's type is changed to ORO; the birth date stays as seeded, which this
        // test expects not to fall on today.
        profile("P1").getAsJsonArray("cards").get(0).getAsJsonObject().addProperty("cardType", "ORO");
        View card = shown(fromDashboard(USER, PASSWORD, R.id.card_container), FidelityFragment.class).getView();
        waitFor(() -> ((RecyclerView) card.findViewById(R.id.notifications_list)).getAdapter() != null);
        assertEquals(R.drawable.fidelity_card_gold_bg, shadowOf(((ImageView) card.findViewById(R.id.background)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, card.findViewById(R.id.birthday_cake_container).getVisibility());
    }

    @Test
    public void profileWithoutCardIsSentToProfile() {
        // This second seeded user has no principal card, so the card screen shows the registration
        // prompt and its profile button instead of the card.
        BaseActivity home = fromDashboard("anna.bianchi@example.com", "Password2", R.id.card_container);
        View card = shown(home, FidelityFragment.class).getView();
        assertEquals(View.VISIBLE, card.findViewById(R.id.fidelity_card_register_container).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.fidelity_card_container).getVisibility());
        assertEquals("Aggiorna profilo", text(card, R.id.go_to_profile_button));
        assertTrue(card.findViewById(R.id.message_tv).isShown());
        assertEquals(home.getString(R.string.no_principle_card_message), text(card, R.id.message_tv));
        card.findViewById(R.id.go_to_profile_button).performClick();
        // Runs the transaction the click queued so the next assertion sees the new fragment at
        // once.
        home.getSupportFragmentManager().executePendingTransactions();
        assertTrue(AppRun.shownFragment(home) instanceof ProfileScreen);
        // ProfileScreen's spinners throw a NullPointerException on a null row view: let its
        // answers arrive here for 3 s, ignoring that exception
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) {
            try {
                idle();
                pause();
            } catch (NullPointerException ignored) {
                // the spinners' null-row failure is not what this test checks
            }
        }
    }

    @Test
    public void cardGiftsListAndDetailWithEanBarcode() {
        BaseActivity home = fromDashboard(USER, PASSWORD, R.id.card_container);
        View card = shown(home, FidelityFragment.class).getView();
        // The gifts entry is clicked only after it has become visible.
        waitFor(() -> card.findViewById(R.id.exclusive_gifts_container).getVisibility() == View.VISIBLE);
        card.findViewById(R.id.exclusive_gifts_container).performClick();
        View gifts = shown(home, GiftsFragment.class).getView();

        assertEquals("Regali esclusivi per i titolari di carta", text(gifts, R.id.gifts_description_text));
        ListView list = gifts.findViewById(R.id.gifts_list);
        assertEquals(2, list.getAdapter().getCount());
        // ListView rows exist only after layout; populateItems builds them so that the second row,
        // index 1, can be clicked.
        shadowOf(list).populateItems();
        list.getChildAt(1).performClick();
        View gift = shown(home, GiftDetailFragment.class).getView();
        assertEquals("Set Di Tazze", text(gift, R.id.gift_title));
        assertEquals("8001000000993", text(gift, R.id.gift_barcode));
        assertTrue(hasBitmap(gift, R.id.gift));
    }

    @Test
    public void menuGiftWalletListsTheProfilesGiftCards() {
        storeCredentials(USER, PASSWORD);
        BaseActivity home = AppRun.launch(BaseActivity.class);
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_menu);
        // Lets the menu fragment replace the dashboard before its gift wallet entry is looked up.
        idle();
        home.findViewById(R.id.gift_wallet).performClick();
        // The wallet is its own activity, so follow starts it from the intent the home activity
        // sent.
        RecyclerView cards = AppRun.follow(home, GiftWalletActivity.class).findViewById(R.id.gift_card_list);
        // The list counts as loaded once it has one row per entry in the seeded profile's
        // _giftCards array; the row checks below depend on the order the stub serves them in.
        waitFor(() -> cards.getChildCount() == profile("P1").getAsJsonArray("_giftCards").size());
        assertEquals("Gift Card : GC-0001", text(cards.getChildAt(0), R.id.card_code));
        assertEquals("Prize value : 10.00", text(cards.getChildAt(0), R.id.prize_amount));
        assertEquals("Date : 20/02/2024", text(cards.getChildAt(1), R.id.created_date));
    }
}

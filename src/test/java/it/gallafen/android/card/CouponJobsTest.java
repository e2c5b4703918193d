/*
 * Runs the coupon screens of the logged-in profile end to end against the backend stub. coupons()
 * opens the list from the dashboard and waits until its rows exist. Each test then taps a row or
 * button and checks both the views and the stub's stored coupon record. status reads a coupon's
 * status from profile P1's _coupons, so assertions see what the stub recorded and not only what
 * the screen shows. coupons() must run first because it also sets home, which the detail tests
 * pass to shown.
 */
package it.gallafen.android.card;

import static it.gallafen.android.card.CardJobsTest.fromDashboard;
import static it.gallafen.android.card.CardJobsTest.hasBitmap;
import static it.gallafen.android.card.CardJobsTest.profile;
import static it.gallafen.android.card.CardJobsTest.shown;
import static it.gallafen.android.card.CardJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import it.gallafen.android.AppRun;
import it.gallafen.android.AppTestCase;
import it.gallafen.android.R;
import it.gallafen.android.activities.BaseActivity;
import it.gallafen.android.fragments.coupon.CouponDetailFragment;
import it.gallafen.android.fragments.coupon.CouponFragment;

/**
 * The profile's coupons, from the dashboard's coupons tile.
 */
public class CouponJobsTest extends AppTestCase {

    private BaseActivity home;


    /** The coupon list once loaded; rows in the stub's order (CP1 online, CP2 used up, CP3 standard, CP4 active). */
    private ListView coupons() {
        home = fromDashboard(USER, PASSWORD, R.id.coupons_container);
        View screen = shown(home, CouponFragment.class).getView();
        ListView list = screen.findViewById(R.id.listview);
        // Four rows are not enough on their own: the list counts as loaded only when all four
        // exist and the fragment's refresh indicator has also stopped.
        waitFor(() -> list.getAdapter().getCount() == 4 && !((CouponFragment) AppRun.shownFragment(home)).couponList.isRefreshing());
        // Makes the shadowed ListView create its child views; without this step getChildAt has no
        // rows to return.
        shadowOf(list).populateItems();
        return list;
    }

    private static String status(String id) {
        // Linear scan over the stub's stored coupons by id; returns null when no entry matches.
        for (var c : profile("P1").getAsJsonArray("_coupons")) {
            if (id.equals(((JsonObject) c).get("id").getAsString())) return ((JsonObject) c).get("status").getAsString();
        }
        return null;
    }

    /** The app's alert (DialogHelper) being shown, if any. */
    static Dialog alert() {
        // Returns the first AlertDialog that is still showing, skipping dismissed ones and other
        // dialog types; null means none is up, which callers poll with waitFor.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) return d;
        }
        return null;
    }

    @Test
    public void listShowsCouponsAndDescriptionAndActivatesOnlineCoupon() {
        ListView list = coupons();
        View screen = list.getRootView();
        // The description is checked after tapping the hint link, and only its ending is compared.
        screen.findViewById(R.id.see_all_hint_text).performClick();
        assertTrue(text(screen, R.id.coupon_layout_hint).endsWith("Attiva i coupon online e usali alla cassa"));
        assertEquals("Sconto 2 € sulla pasta", text(list.getChildAt(0), R.id.coupon_name));
        // Row 3 (CP4, already active) has its activate container hidden, while row 0 can still be
        // activated.
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.activate_button_container).getVisibility());

        list.getChildAt(0).findViewById(R.id.coupon_action_button).performClick();
        // Waits on the stub's record first and then on the row; each poll repopulates the items so
        // the refreshed row view is the one read.
        waitFor(() -> "SELECTED".equals(status("CP1")));
        waitFor(() -> {
            shadowOf(list).populateItems();
            return list.getChildAt(0).findViewById(R.id.coupon_activated_status_text).isShown();
        });
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.activate_button_container).getVisibility());
        assertEquals("✓ Coupon attivato", text(list.getChildAt(0), R.id.coupon_activated_status_text));
    }

    @Test
    public void refusedActivationShowsTheStubsMessage() {
        ListView list = coupons();
        // Row 1 is CP2, the used-up coupon, whose activation the stub refuses with the message
        // checked below.
        list.getChildAt(1).findViewById(R.id.coupon_action_button).performClick();
        waitFor(() -> alert() != null);
        assertEquals("Hai esaurito gli utilizzi di questo coupon", ((TextView) alert().findViewById(android.R.id.message)).getText().toString());
        // The refusal leaves the stub unchanged: CP2 stays AVAILABLE and its usedQuantity is still
        // 2.
        assertEquals("AVAILABLE", status("CP2"));
        assertEquals(2, profile("P1").getAsJsonArray("_coupons").get(1).getAsJsonObject().get("usedQuantity").getAsInt());
    }

    @Test
    public void standardCouponDetailShowsItsBarcode() {
        // Row 2 is CP3, the standard coupon, whose detail shows a barcode text and image and hides
        // the use button.
        coupons().getChildAt(2).performClick();
        View detail = shown(home, CouponDetailFragment.class).getView();
        assertEquals("10% sul latte", text(detail, R.id.coupon_title));
        assertEquals("2900000056787", text(detail, R.id.coupon_barcode));
        assertTrue(hasBitmap(detail, R.id.coupon));
        assertEquals(View.GONE, detail.findViewById(R.id.use_coupon_button).getVisibility());
    }

    @Test
    public void onlineCouponDetailUsesTheCoupon() {
        // Row 0 is the online coupon CP1. Its detail title is capitalised differently from the
        // list name. The use button disappears once the stub records SELECTED, while the content
        // stays visible.
        coupons().getChildAt(0).performClick();
        View detail = shown(home, CouponDetailFragment.class).getView();
        assertEquals("Sconto 2 € Sulla Pasta", text(detail, R.id.coupon_title));
        View use = detail.findViewById(R.id.use_coupon_button);
        assertEquals(View.VISIBLE, use.getVisibility());
        use.performClick();
        waitFor(() -> use.getVisibility() == View.GONE);
        assertEquals("SELECTED", status("CP1"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.contentMain).getVisibility());
    }
}

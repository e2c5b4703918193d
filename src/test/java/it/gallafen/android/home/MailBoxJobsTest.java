/*
 * Exercises the mail box and push handling on top of HomeJobsTest's helpers. Tests open the
 * notifications fragment from the toolbar bell and lay its RecyclerView out by hand. They check
 * both the rows on screen and the first stub profile's _mailbox array, which the app changes by
 * marking entries displayed or updated and by removing them. Push tests pass OSNotification
 * objects through OneSignal.open and OneSignal.receive, then check the started intent and the
 * badge counter.
 */
package it.gallafen.android.home;

import static it.gallafen.android.home.HomeJobsTest.assertShown;
import static it.gallafen.android.home.HomeJobsTest.click;
import static it.gallafen.android.home.HomeJobsTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import it.gallafen.android.AnalyticsRecorder;
import it.gallafen.android.AppRun;
import it.gallafen.android.AppTestCase;
import it.gallafen.android.Manager;
import it.gallafen.android.R;
import it.gallafen.android.activities.BaseActivity;
import it.gallafen.android.fragments.DashboardFragment;
import it.gallafen.android.fragments.NotificationsFragment;
import it.gallafen.android.stub.BackendStub;
import ru.nikartm.support.ImageBadgeView;

/**
 * The mail box, pushes and their tags.
 */
public class MailBoxJobsTest extends AppTestCase {

    @Before
    public void forget() throws ReflectiveOperationException {
        AnalyticsRecorder.install();
        // OneSignal tags persist across tests otherwise, so they are cleared to let each tag
        // assertion see only the current test's login.
        OneSignal.getTags().clear();
    }

    /** The main profile's messages in the stub. */
    static JsonArray mailbox() {
        // The first stub profile, used with USER. Its _mailbox array is the server-side copy the
        // app reads and edits, so tests assert on it after app actions.
        return BackendStub.state().getAsJsonArray("profiles").get(0).getAsJsonObject().getAsJsonArray("_mailbox");
    }

    static JsonObject message(String id) {
        // Linear search by id that returns null when the message is absent; the swipe test relies
        // on that null after a deletion.
        for (JsonElement m : mailbox()) {
            if (id.equals(m.getAsJsonObject().get("id").getAsString())) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    static RecyclerView list(BaseActivity home) {
        RecyclerView list = home.findViewById(R.id.notifications_layout_list_rv);
        // Waits until the refresh spinner stops, meaning loading has ended. It then forces a 480
        // by 800 layout so rows exist as positioned children before a test reads or swipes them.
        waitFor(() -> !((SwipeRefreshLayout) home.findViewById(R.id.notifications_layout_list_srl)).isRefreshing());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    static BaseActivity mailBox(String user, String password) {
        BaseActivity home = home(user, password);
        click(home, R.id.notifications_bubble);
        // Fails early if the bell did not lead to the mail box.
        assertShown(home, NotificationsFragment.class);
        return home;
    }

    /** A finger drags the row across the list to the left. */
    static void swipeLeft(RecyclerView list, View row) {
        // All events sit at the row's vertical centre. The finger goes down at x 400, moves left
        // in 20-pixel steps through 20 moves from 380 to 0, each 10 ms later, and lifts at x 0.
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, y, 0));
        for (int x = 380; x >= 0; x -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 0, y, 0));
    }

    @Test
    public void mailBoxListsOpensMarksReadAndResetsTheBadge() {
        BaseActivity home = mailBox(USER, PASSWORD);
        RecyclerView list = list(home);
        // The main profile has three messages. Opening the box marks them displayed on the server
        // (checked on M3), the service's badge counter drops to 0, and the bell follows.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Benvenuto", ((TextView) list.getChildAt(0).findViewById(R.id.notification_row_text)).getText().toString());
        waitFor(() -> Integer.valueOf(0).equals(Manager.getServiceFactory().getNotificationService().getBadgeCounter()));
        assertTrue(message("M3").get("displayed").getAsBoolean());
        assertEquals(0, ((ImageBadgeView) home.findViewById(R.id.notifications_bubble)).getBadgeValue());
        assertTrue(AnalyticsRecorder.names.contains("mail_box_screen_click_event"));

        // Tapping the first row marks M1 updated and displayed in the stub, opens an alert whose
        // title is the message title, and logs the message id.
        list.getChildAt(0).findViewById(R.id.notification_row_root).performClick();
        waitFor(() -> message("M1").has("updated"));
        assertTrue(message("M1").get("displayed").getAsBoolean());
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Benvenuto", title.getText().toString());
        assertEquals("M1", AnalyticsRecorder.last("mail_box_notification_clicked_event").getString("notification_id"));
    }

    @Test
    public void swipeDeletesAndRefreshReloads() throws Exception {
        BaseActivity home = mailBox(USER, PASSWORD);
        RecyclerView list = list(home);
        // Swiping the second row deletes M2 from the stub. The adapter count is waited on
        // separately because the list changes after the server call.
        swipeLeft(list, list.getChildAt(1));
        waitFor(() -> mailbox().size() == 2);
        assertEquals(null, message("M2"));
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // The new message is added only to the stub, so the list can show it only after a reload.
        mailbox().add(new com.google.gson.JsonParser().parse(
                "{\"id\":\"M9\",\"title\":\"Nuovo\",\"category\":\"MESSAGE\",\"displayed\":false,"
                        + "\"created\":\"2024-03-04T09:00:00.000+0100\"}"));
        SwipeRefreshLayout refresh = home.findViewById(R.id.notifications_layout_list_srl);
        // Reads SwipeRefreshLayout's private mListener field by reflection and calls it directly
        // in place of a pull gesture. This depends on that internal field name, which is why the
        // test declares throws Exception.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void emptyMailBoxShowsTheEmptyState() {
        // Uses the second stub profile, whose mailbox this test expects to be empty. list() still
        // waits for loading to end before the empty view is checked.
        BaseActivity home = mailBox("anna.bianchi@example.com", "Password2");
        list(home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.notifications_layout_empty_list).getVisibility());
    }

    @Test
    public void openedPushShowsTheMailBox() {
        home(USER, PASSWORD);
        // Opening a push starts an activity from the application. Starting that intent as a fresh
        // BaseActivity must land on the mail box with the main profile's three messages.
        OneSignal.open(new OSNotification());
        Intent started = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        BaseActivity fromPush = (BaseActivity) AppRun.start(started);
        assertShown(fromPush, NotificationsFragment.class);
        assertEquals(3, list(fromPush).getAdapter().getItemCount());
    }

    @Test
    public void receivedPushRaisesTheBadge() {
        BaseActivity home = home(USER, PASSWORD);
        OneSignal.receive(new OSNotification());
        // A received push raises the service's counter to 3. The bell shows the new value after
        // the logo click returns to the dashboard.
        assertEquals(Integer.valueOf(3), Manager.getServiceFactory().getNotificationService().getBadgeCounter());
        click(home, R.id.coupons_container);
        click(home, R.id.home_logo);
        assertShown(home, DashboardFragment.class);
        assertEquals(3, ((ImageBadgeView) home.findViewById(R.id.notifications_bubble)).getBadgeValue());
    }

    @Test
    public void loginSendsTheProfilesPushTags() {
        home(USER, PASSWORD);
        // Login sets OneSignal tags from the main profile: its id, its card number and several
        // registry fields, each compared with the stub's value.
        assertEquals("P1", OneSignal.getTags().get("profileId"));
        assertEquals("2900000012349", OneSignal.getTags().get("Card"));
        assertEquals("1", OneSignal.getTags().get("ANA_CLASSE"));
        assertEquals("M", OneSignal.getTags().get("ANA_SEX"));
        assertEquals("S001", OneSignal.getTags().get("ANA_IDPUNTOVENDPREF"));
        assertEquals("Milano", OneSignal.getTags().get("ANA_RES_CITTA"));
        assertEquals("20121", OneSignal.getTags().get("ANA_RES_CAP"));
    }
}

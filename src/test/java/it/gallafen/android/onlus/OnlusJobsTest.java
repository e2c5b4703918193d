/*
 * Robolectric tests of the onlus donation area. openOnlus logs in with stored credentials,
 * launches home, taps the onlus tile and waits until the OnlusMainFragment shows the points
 * header. openRegion and openSection then go from dashboard to region to section by clicking list
 * rows by name. These screens are swapped inside the main fragment's child FragmentManager, so
 * child and waitChild poll its content container. Donation tests press the amount buttons and
 * answer the confirmation and result AlertDialogs. They then compare the header, the stub
 * backend's profile points and donations, and the recorded analytics event.
 */
package it.gallafen.android.onlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import it.gallafen.android.AppRun;
import it.gallafen.android.AnalyticsRecorder;
import it.gallafen.android.AppTestCase;
import it.gallafen.android.R;
import it.gallafen.android.activities.BaseActivity;
import it.gallafen.android.activities.LoginActivity;
import it.gallafen.android.fragments.onlus.OnlusDashboardFragment;
import it.gallafen.android.fragments.onlus.OnlusMainFragment;
import it.gallafen.android.fragments.onlus.OnlusRegionSectionsDetailFragment;
import it.gallafen.android.fragments.onlus.OnlusSectionDetailFragment;
import it.gallafen.android.stub.BackendStub;

public class OnlusJobsTest extends AppTestCase {

    /**
     * Set by openOnlus; tests read the started activity through it, for example for back presses
     * and started intents.
     */
    private BaseActivity home;
    /**
     * The onlus fragment found by openOnlus; its header shows the points and its child manager
     * holds the current screen.
     */
    private OnlusMainFragment onlus;
    /**
     * Last dialog answered by answerDialog, so the next call waits for a different, newer dialog.
     */
    private Dialog answered;

    private static String text(View root, int id) {
        // Trims the text, so the comparisons ignore any whitespace around it.
        return ((TextView) root.findViewById(id)).getText().toString().trim();
    }

    /** A tap: ButterKnife's listeners take one click per frame, so the frame passes after it. */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static JsonObject profile() {
        // Reads the first profile in the stub backend's state, whose _onlusPoints the tests
        // compare with the header.
        return BackendStub.state().getAsJsonArray("profiles").get(0).getAsJsonObject();
    }

    private Fragment child() {
        return onlus.getChildFragmentManager().findFragmentById(R.id.content_main_onlus);
    }

    private <T extends Fragment> T waitChild(Class<T> type) {
        // Waits until the container holds the wanted type with its view created, since the
        // transaction and view creation happen after the click that asked for them.
        waitFor(() -> type.isInstance(child()) && child().getView() != null);
        return type.cast(child());
    }

    /** Clicks the row of the list whose text is the given name (the list lays out its rows). */
    private static void clickRow(RecyclerView list, int textId, String name) {
        // The loop runs inside waitFor because rows exist only after the RecyclerView lays them
        // out. It returns true once a row with that text has been clicked, so a name that is
        // missing keeps the wait going.
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text(list.getChildAt(i), textId).equals(name)) {
                    list.getChildAt(i).performClick();
                    return true;
                }
            }
            return false;
        });
    }

    /** The shown dialog's message; clicks its button (positive or negative). */
    private String answerDialog(int button) {
        // Right after it is answered, the confirmation dialog can still be the latest; comparing
        // with answered keeps it from being taken again as the result dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != answered
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = answered = ShadowDialog.getLatestDialog();
        // The message is read before the click, because the button click dismisses the dialog.
        String message = text(dialog.getWindow().getDecorView(), android.R.id.message);
        ((AlertDialog) dialog).getButton(button).performClick();
        idle();
        return message;
    }

    /** Logs in from the app's start and opens the onlus tile; waits for the points header. */
    private void openOnlus() {
        storeCredentials(USER, PASSWORD);
        home = AppRun.launchHome();
        // Installs the recorder after launch, so AnalyticsRecorder.last can return events logged
        // during the donation.
        AnalyticsRecorder.install();
        // Waits for the tile's layout to become visible before clicking the tile inside it.
        waitFor(() -> home.findViewById(R.id.onlus_container_layout).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.onlus_container).performClick();
        waitFor(() -> AppRun.shownFragment(home) instanceof OnlusMainFragment
                && AppRun.shownFragment(home).getView().findViewById(R.id.onlus_points).getVisibility() == View.VISIBLE);
        onlus = (OnlusMainFragment) AppRun.shownFragment(home);
    }

    private OnlusRegionSectionsDetailFragment openRegion(String name) {
        openOnlus();
        clickRow(waitChild(OnlusDashboardFragment.class).getView().findViewById(R.id.onlus_regions_list), R.id.onlus_region_name, name);
        return waitChild(OnlusRegionSectionsDetailFragment.class);
    }

    private View openSection(String region, String name) {
        clickRow(openRegion(region).getView().findViewById(R.id.onlus_sections_list), R.id.onlus_section_name, name);
        return waitChild(OnlusSectionDetailFragment.class).getView();
    }

    @Test
    public void onlusTileAsksForLoginThenOpensAreaWithPoints() {
        BaseActivity loggedOut = AppRun.launch(BaseActivity.class);
        waitFor(() -> loggedOut.findViewById(R.id.onlus_container_layout).getVisibility() == View.VISIBLE);
        loggedOut.findViewById(R.id.onlus_container).performClick();
        // Logged out, the onlus tile leads to LoginActivity; openOnlus then takes the logged-in
        // path.
        AppRun.follow(loggedOut, LoginActivity.class);

        openOnlus();
        // 300 is the starting balance of the stub profile, shown in the header and held by the
        // backend.
        waitFor(() -> text(onlus.getView(), R.id.onlus_points).equals("I tuoi punti: 300"));
        assertEquals(300, profile().get("_onlusPoints").getAsInt());
    }

    @Test
    public void dashboardListsConfiguredRegionsAndOpensRanking() {
        openOnlus();
        View dashboard = waitChild(OnlusDashboardFragment.class).getView();
        assertEquals("Dona i tuoi punti alle associazioni del territorio.", text(dashboard, R.id.onlus_detail_filler_text));
        assertEquals("Scegli una regione per vedere le associazioni.", text(dashboard, R.id.onlus_detail_filler_text_two));
        RecyclerView regions = dashboard.findViewById(R.id.onlus_regions_list);
        waitFor(() -> regions.getChildCount() == 2);
        JsonObject areas = BackendStub.state().getAsJsonObject("config").getAsJsonObject("gallafenSectionOnlusAreas");
        for (int i = 0; i < 2; i++) {
            // Each shown region name must appear quoted in the config's gallafenSectionOnlusAreas
            // JSON; the check does not fix their order.
            assertTrue(areas.toString().contains("\"" + text(regions.getChildAt(i), R.id.onlus_region_name) + "\""));
        }

        View ranking = dashboard.findViewById(R.id.onlus_ranking_button);
        assertEquals(View.VISIBLE, ranking.getVisibility());
        ranking.performClick();
        Intent tab = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://www.store.example/classifica_onlus/elenco_territori.asp", tab.getDataString());
        // The SESSION extra marks the intent as a Custom Tab launch rather than a plain browser
        // view.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void regionListsItsSectionsPageByPageAndOpensOne() {
        JsonArray sections = BackendStub.state().getAsJsonArray("onlusSections");
        // Adds 22 Lazio sections so the list needs more than one page. The first page shows 20
        // rows, and scrolling to the end loads the rest for 23 in all, so the stub already held
        // one Lazio section.
        for (int i = 1; i <= 22; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("id", "L" + i);
            s.addProperty("code", "LAZ-" + i);
            s.addProperty("name", "Associazione laziale " + i);
            s.addProperty("description", "<p>Sezione " + i + "</p>");
            s.addProperty("_areaId", "LAZ");
            sections.add(s);
        }
        OnlusRegionSectionsDetailFragment region = openRegion("Lazio");
        assertEquals("Associazioni disponibili in Lazio", text(region.getView(), R.id.onlus_detail_region_available_sections_title));
        RecyclerView list = region.getView().findViewById(R.id.onlus_sections_list);
        waitFor(() -> list.getAdapter().getItemCount() == 20);

        // A scroll far past the end reaches the last row, which brings in the next page.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 23);

        // Brings position 22, the 23rd row, into layout so clickRow can find it among the
        // children.
        list.scrollToPosition(22);
        clickRow(list, R.id.onlus_section_name, "Associazione laziale 22");
        View detail = waitChild(OnlusSectionDetailFragment.class).getView();
        assertEquals("Associazione laziale 22", text(detail, R.id.onlus_section_name));
        assertEquals("Sezione 22", text(detail, R.id.onlus_section_detail_filler_text));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.donation_container).getVisibility());
        assertEquals("1", text(detail, R.id.donation_amount));

        home.onBackPressed();
        // After back, the region screen still holds all 23 loaded items instead of only its first
        // page.
        assertEquals(23, waitChild(OnlusRegionSectionsDetailFragment.class).getView().<RecyclerView>findViewById(R.id.onlus_sections_list)
                .getAdapter().getItemCount());
    }

    @Test
    public void donationOfChosenAmountIsConfirmedRecordedAndShownInHeader() {
        View detail = openSection("Lombardia", "Banco alimentare Milano");
        // The amount starts at 1: plus, plus, minus gives 2.
        tap(detail, R.id.donation_plus_button);
        tap(detail, R.id.donation_plus_button);
        tap(detail, R.id.donation_minus_button);
        assertEquals("2", text(detail, R.id.donation_amount));

        tap(detail, R.id.donate_button);
        assertEquals("Vuoi donare 2 punti a questa associazione?", answerDialog(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Grazie! Hai donato 2 punti.", answerDialog(DialogInterface.BUTTON_POSITIVE));
        // 300 minus 2 points gives 298, both in the header and in the stub profile.
        waitFor(() -> text(onlus.getView(), R.id.onlus_points).equals("I tuoi punti: 298"));

        assertEquals(298, profile().get("_onlusPoints").getAsInt());
        JsonObject donation = BackendStub.state().getAsJsonArray("donations").get(0).getAsJsonObject();
        assertEquals("O1", donation.get("onlusId").getAsString());
        assertEquals(2, donation.get("amount").getAsInt());
        // The event records the amount as a string and the section's code as reason_id.
        Bundle event = AnalyticsRecorder.last("onlus_donation_event");
        assertEquals("2", event.getString("donation_amount"));
        assertEquals("ONL-001", event.getString("reason_id"));
    }

    @Test
    public void donatingAllPointsEmptiesTheBalance() {
        View detail = openSection("Lombardia", "Canile di Monza");
        tap(detail, R.id.donate_all_button);
        assertEquals("Vuoi donare tutti i tuoi 300 punti a questa associazione?", answerDialog(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Grazie! Hai donato 300 punti.", answerDialog(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> text(onlus.getView(), R.id.onlus_points).equals("I tuoi punti: 0"));
        assertEquals(0, profile().get("_onlusPoints").getAsInt());
        // Canile di Monza is the second stub section; after receiving 300 points its _points reads
        // 1100, so it held 800 before.
        assertEquals(1100, BackendStub.state().getAsJsonArray("onlusSections").get(1).getAsJsonObject().get("_points").getAsInt());
    }

    @Test
    public void donationBeyondThePointsIsRefusedWithItsMessage() {
        View detail = openSection("Lombardia", "Banco alimentare Milano");
        ((TextView) detail.findViewById(R.id.donation_amount)).setText("500");
        tap(detail, R.id.donate_button);
        // The stub balance drops to 100 between the tap and the confirmation, so the backend
        // refuses the 300 with error 9800.
        profile().addProperty("_onlusPoints", 100);
        assertEquals("Vuoi donare 300 punti a questa associazione?", answerDialog(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Donazione non riuscita (errore 9800).", answerDialog(DialogInterface.BUTTON_POSITIVE));
        // After the failure the detail content is still shown, no points are taken and no donation
        // is stored.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.contentMain).getVisibility());
        assertEquals(100, profile().get("_onlusPoints").getAsInt());
        assertEquals(0, BackendStub.state().getAsJsonArray("donations").size());
    }
}

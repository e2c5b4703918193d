/*
 * Runs the game features against the backend stub for several accounts, mostly PLAYER, whose stub
 * profile is PG1. Activities are opened by clicking views and following the started intent with
 * AppRun.follow. Results are checked both on screen and in the stub's JSON through profile and
 * game. Web games are not rendered: page fetches what a WebView would load with the headers the
 * app supplied, and tap asks the app's WebViewClient whether it takes over a link. row lays out a
 * RecyclerView so its rows can be read. dialogAfterClick waits for a dialog newer than the one
 * shown before the click.
 */
package it.gallafen.android.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import it.gallafen.android.AppRun;
import it.gallafen.android.AppTestCase;
import it.gallafen.android.R;
import it.gallafen.android.activities.BaseActivity;
import it.gallafen.android.activities.ContestGameActivity;
import it.gallafen.android.activities.GameDashboardActivity;
import it.gallafen.android.activities.GameLandingActivity;
import it.gallafen.android.activities.GameRewardActivity;
import it.gallafen.android.activities.GameWebViewActivity;
import it.gallafen.android.fragments.profile.ProfileScreen;
import it.gallafen.android.stub.BackendStub;
import ru.nikartm.support.ImageBadgeView;

public class GameJobsTest extends AppTestCase {

    private static final String PLAYER = "giulia.neri@example.com";

    // ------------------------------------------------------------------ helpers

    private static JsonObject profile(String id) {
        // Returns the stub's own profile object, so edits made through it change what the stub
        // serves, as rewardIsRedeemedOnceAndASecondRedeemIsRefused relies on; an unknown id fails
        // the test with the id as message.
        for (JsonElement e : BackendStub.state().getAsJsonArray("profiles")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError(id);
    }

    private static JsonObject game(String id) {
        // The _game object holds the stars, completed quizzes, surveys and rewards that the tests
        // read and edit.
        return profile(id).getAsJsonObject("_game");
    }

    private static BaseActivity home(String user) {
        // Credentials are stored before the launch so BaseActivity starts logged in as user.
        storeCredentials(user, PASSWORD);
        return AppRun.launch(BaseActivity.class);
    }

    private static Activity click(Activity from, int id, Class<? extends Activity> expected) {
        from.findViewById(id).performClick();
        // follow returns the activity started from the clicked one as expected's type; callers
        // cast it to the concrete class.
        return AppRun.follow(from, expected);
    }

    private static GameDashboardActivity gameDashboard() {
        GameDashboardActivity games = (GameDashboardActivity) click(home(PLAYER), R.id.game_image_view, GameDashboardActivity.class);
        // contentMain turning visible marks the dashboard data as loaded; tests read its fields
        // only after that.
        waitFor(() -> games.findViewById(R.id.contentMain).getVisibility() == View.VISIBLE);
        return games;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // Without a measured and laid-out size the RecyclerView has no child views. Laying it out
        // in a fixed box makes getChildAt return the bound row at that position, as long as the
        // row fits in the box.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv.getChildAt(position);
    }

    /** Clicks the view and waits for the dialog that the click brings up. */
    private static Dialog dialogAfterClick(View view) {
        // Keeps the latest dialog from before the click, so an older dialog that is still showing
        // is not mistaken for the new one; the wait ends when a different dialog is latest and
        // showing.
        Dialog before = ShadowDialog.getLatestDialog();
        view.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** What the game WebView would show: the page fetched with the headers the app gave it. */
    private static String page(String url, Map<String, String> headers) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        headers.forEach(c::setRequestProperty);
        // Statuses below 400, redirects included, read the body stream; error statuses read the
        // error stream, so the assertions see the error page's text.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A link the player taps in the page: the app's WebViewClient decides whether it handles it. */
    private static boolean tap(GameWebViewActivity web, String url) {
        WebView view = web.findViewById(R.id.webView);
        // A main-frame GET with a user gesture and no headers, as a link tap in the page would
        // produce.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        // true means the app handles the URL itself instead of letting the WebView load it.
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void landingActivatesGamesAndAcceptedConsentsOpenDashboard() {
        // For profile PG2 the landing offers to start playing. The first tap turns enableGames on
        // in the stub and shows the consents, and the button stays disabled until both boxes are
        // ticked.
        GameLandingActivity landing = (GameLandingActivity) click(home("paolo.gialli@example.com"), R.id.game_image_view, GameLandingActivity.class);
        assertEquals("COMINCIA A GIOCARE", text(landing, R.id.update_btn));
        landing.findViewById(R.id.update_btn).performClick();
        waitFor(() -> landing.findViewById(R.id.consent_ll).getVisibility() == View.VISIBLE);
        assertTrue(profile("PG2").get("enableGames").getAsBoolean());
        assertFalse(landing.findViewById(R.id.update_btn).isEnabled());
        landing.findViewById(R.id.marketing_cb).performClick();
        landing.findViewById(R.id.statistic_cb).performClick();
        landing.findViewById(R.id.update_btn).performClick();
        // The second tap stores both consents as accept4 and accept5, opens the dashboard and
        // finishes the landing; this player starts at 0 stars.
        GameDashboardActivity games = AppRun.follow(landing, GameDashboardActivity.class);
        assertTrue(landing.isFinishing());
        assertTrue(profile("PG2").get("accept4").getAsBoolean());
        assertTrue(profile("PG2").get("accept5").getAsBoolean());
        waitFor(() -> games.findViewById(R.id.contentMain).getVisibility() == View.VISIBLE);
        assertEquals("0", text(games, R.id.amount_tv));
    }

    @Test
    public void landingSendsIncompleteProfileToProfileScreen() {
        // USER's profile makes the landing ask for a profile update instead.
        BaseActivity home = home(USER);
        GameLandingActivity landing = (GameLandingActivity) click(home, R.id.game_image_view, GameLandingActivity.class);
        assertEquals("AGGIORNA IL PROFILO", text(landing, R.id.update_btn));
        landing.findViewById(R.id.update_btn).performClick();
        assertTrue(landing.isFinishing());
        // The test delivers result code 2 to home for the landing's intent; executing pending
        // transactions applies the fragment change at once, so ProfileScreen is the fragment
        // shown.
        shadowOf(home).receiveResult(landing.getIntent(), 2, null);
        home.getSupportFragmentManager().executePendingTransactions();
        assertTrue(AppRun.shownFragment(home) instanceof ProfileScreen);
    }

    @Test
    public void dashboardShowsStarsThresholdsQuizzesAndSurveys() {
        // PG1's 18 stars give a gift badge of 0, while 20 stars give 1 in
        // rewardIsRedeemedOnceAndASecondRedeemIsRefused.
        GameDashboardActivity games = gameDashboard();
        assertEquals("18", text(games, R.id.amount_tv));
        assertEquals(0, ((ImageBadgeView) games.findViewById(R.id.gift_image_badge_view)).getBadgeValue());
        // The validity and amount texts are compared by prefix only.
        assertTrue(text(games, R.id.threshold_validity_tv).startsWith("Validità dal: 01/"));
        assertEquals("5", text(games, R.id.current_purchases_tv));
        assertEquals("vale 3 stelle", text(games, R.id.credits_points_tv));
        assertTrue(text(games, R.id.current_credits_tv).startsWith("€ 100"));
        assertTrue(text(games, R.id.credits_threshold_tv).startsWith("€ 150"));
        assertEquals(View.VISIBLE, games.findViewById(R.id.visit_check_iv).getVisibility());
        // Three quizzes are listed; row 2 is the memory game that the memory tests open.
        assertEquals(3, ((RecyclerView) games.findViewById(R.id.game_quiz_rv)).getAdapter().getItemCount());
        assertEquals("QuizAmica", ((TextView) row(games, R.id.game_quiz_rv, 0).findViewById(R.id.title_tv)).getText().toString());
        assertEquals("Gioco memory", ((TextView) row(games, R.id.game_quiz_rv, 2).findViewById(R.id.title_tv)).getText().toString());
        assertEquals("Vale 1 stelle", ((TextView) row(games, R.id.game_survey_rv, 0).findViewById(R.id.total_points_tv)).getText().toString());
    }

    @Test
    public void quizOpensInWebViewWithCredentialsAndRecordsTheAnswer() throws Exception {
        GameDashboardActivity games = gameDashboard();
        row(games, R.id.game_quiz_rv, 0).performClick();
        GameWebViewActivity web = AppRun.follow(games, GameWebViewActivity.class);
        WebView view = web.findViewById(R.id.webView);
        // The quiz URL and the headers passed with loadUrl are read from the shadow; Authorization
        // must be PLAYER's Basic credentials, built the way okhttp3.Credentials builds them.
        String url = shadowOf(view).getLastLoadedUrl();
        Map<String, String> headers = shadowOf(view).getLastAdditionalHttpHeaders();
        assertEquals("https://games.example:33333/api/cli/quizzes/Q1", url);
        assertEquals(okhttp3.Credentials.basic(PLAYER, PASSWORD), headers.get("Authorization"));
        // Fetched with those headers, the page shows answer links. Following the A2 link records
        // the answer: PG1 goes from 18 to 20 stars and Q1 is marked completed.
        assertTrue(page(url, headers).contains("<a href=\"?answerId=A2\">La pasta</a>"));
        assertTrue(page(url + "?answerId=A2", headers).contains("+2 stelle"));
        assertEquals(20, game("PG1").get("stars").getAsInt());
        assertTrue(game("PG1").getAsJsonArray("completed").contains(new JsonPrimitive("Q1")));
        // The app claims the /done link and closes the WebView activity.
        assertTrue(tap(web, url + "/done"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void memoryGameWinShowsDialogAndSendsTheWinningAnswer() throws Exception {
        GameDashboardActivity games = gameDashboard();
        row(games, R.id.game_quiz_rv, 2).performClick();
        GameWebViewActivity web = AppRun.follow(games, GameWebViewActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The memory game URL carries the player's card token and a stars value as query
        // parameters, and is fetched without headers.
        assertEquals("https://games.example:33333/memory-game/?token=2900000045675&stars=3.0", url);
        String game = page(url, Map.of());
        assertTrue(game.contains("Ciao Giulia") && game.contains("href=\"haivinto.html\""));
        // The test waits until the app has stored MW1 in its preferences before tapping the win
        // page.
        waitFor(() -> "MW1".equals(web.getProfileService().getPrefsWinningAnswerId()));
        Dialog before = ShadowDialog.getLatestDialog();
        // The app claims the win page and shows the congratulation dialog at once; its text has
        // two spaces around the star count.
        assertTrue(tap(web, "https://games.example:33333/memory-game/haivinto.html"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != before && dialog.isShowing());
        assertEquals("Congratulazioni!", text(dialog, R.id.title_alert));
        assertEquals("Hai guadagnato  3  stelle", text(dialog, R.id.star_earned));
        // The stub marks Q3 completed and PG1 ends at 20 stars, while the loss test leaves it at
        // 18.
        waitFor(() -> game("PG1").getAsJsonArray("completed").contains(new JsonPrimitive("Q3")));
        assertEquals(20, game("PG1").get("stars").getAsInt());
        // Closing the dialog finishes the activity and clears the stored memory quiz id.
        dialog.findViewById(R.id.image_closed).performClick();
        assertTrue(web.isFinishing());
        assertEquals(null, web.getProfileService().getPrefsMemoryQuizId());
    }

    @Test
    public void memoryGameLossShowsDialogAndSendsTheLosingAnswer() {
        GameDashboardActivity games = gameDashboard();
        row(games, R.id.game_quiz_rv, 2).performClick();
        GameWebViewActivity web = AppRun.follow(games, GameWebViewActivity.class);
        // The losing answer ML1 is stored before the loss page is tapped; the stub then marks Q3
        // completed and PG1 keeps its 18 stars.
        waitFor(() -> "ML1".equals(web.getProfileService().getPrefsLosingAnswerId()));
        assertTrue(tap(web, "https://games.example:33333/memory-game/haiperso.html"));
        assertEquals("Peccato!", text(ShadowDialog.getLatestDialog(), R.id.title_alert));
        waitFor(() -> game("PG1").getAsJsonArray("completed").contains(new JsonPrimitive("Q3")));
        assertEquals(18, game("PG1").get("stars").getAsInt());
    }

    @Test
    public void surveyIsOpenedAtTheStubAndItsLinkInTheBrowser() {
        GameDashboardActivity games = gameDashboard();
        // Tapping the survey row records SV1 in the stub and opens the survey link as a VIEW
        // intent, which is polled rather than read once; the survey's one star takes PG1 from 18
        // to 19.
        row(games, R.id.game_survey_rv, 0).performClick();
        waitFor(() -> game("PG1").getAsJsonArray("surveys").contains(new JsonPrimitive("SV1")));
        Intent[] browser = new Intent[1];
        waitFor(() -> (browser[0] = shadowOf(games).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, browser[0].getAction());
        assertEquals("https://www.shop.example/sondaggi/1", browser[0].getDataString());
        assertEquals(19, game("PG1").get("stars").getAsInt());
    }

    @Test
    public void rewardIsRedeemedOnceAndASecondRedeemIsRefused() {
        // Raising PG1 to 20 stars before opening makes one reward redeemable, shown as a badge of
        // 1.
        game("PG1").addProperty("stars", 20);
        GameDashboardActivity games = gameDashboard();
        assertEquals(1, ((ImageBadgeView) games.findViewById(R.id.gift_image_badge_view)).getBadgeValue());
        GameRewardActivity reward = (GameRewardActivity) click(games, R.id.gift_image_badge_view, GameRewardActivity.class);
        waitFor(() -> reward.findViewById(R.id.win_ll).getVisibility() == View.VISIBLE);
        assertEquals("Buono spesa 5 €", text(reward, R.id.win_title_tv));
        assertEquals("Hai vinto un buono da 5 €", text(reward, R.id.win_tv));
        assertEquals(View.GONE, reward.findViewById(R.id.history_rv).getVisibility());
        // Redeeming stores one used reward, takes PG1 from 20 stars to 0, and shows a
        // congratulation dialog whose detail icon closes the reward screen.
        Dialog congratulation = dialogAfterClick(reward.findViewById(R.id.redeem_btn));
        JsonArray rewards = game("PG1").getAsJsonArray("rewards");
        assertEquals(1, rewards.size());
        assertTrue(rewards.get(0).getAsJsonObject().get("used").getAsBoolean());
        assertEquals(0, game("PG1").get("stars").getAsInt());
        congratulation.findViewById(R.id.history_item_detail_iv).performClick();
        assertTrue(reward.isFinishing());

        // back on the dashboard, which reloads; the gift badge opens the rewards again
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(games);
        waitFor(() -> "0".equals(text(games, R.id.amount_tv)));
        GameRewardActivity again = (GameRewardActivity) click(games, R.id.gift_image_badge_view, GameRewardActivity.class);
        waitFor(() -> again.findViewById(R.id.history_rv).getVisibility() == View.VISIBLE);
        // With nothing left to redeem, the screen shows the not-won card and the history with the
        // used reward. Redeeming again gets the stub's refusal as a generic error, and no reward
        // is added.
        assertEquals(View.VISIBLE, again.findViewById(R.id.not_win_ll).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.history_used_title_tv).getVisibility());
        assertEquals(View.VISIBLE, row(again, R.id.history_rv, 0).findViewById(R.id.history_item_used_ll).getVisibility());
        Dialog refused = dialogAfterClick(again.findViewById(R.id.redeem_btn));
        assertEquals("Si è verificato un errore imprevisto. Riprovare più tardi.", text(refused, android.R.id.message));
        assertEquals(1, game("PG1").getAsJsonArray("rewards").size());
    }

    @Test
    public void contestTicketIsPlayedOnceAndShowsItsResult() {
        BaseActivity home = home(USER);
        waitFor(() -> home.findViewById(R.id.contest_container_layout).getVisibility() == View.VISIBLE);
        // USER's dashboard shows the contest entry once loaded, and the ticket list holds 3
        // tickets.
        ContestGameActivity contest = (ContestGameActivity) click(home, R.id.contest_container, ContestGameActivity.class);
        waitFor(() -> ((RecyclerView) contest.findViewById(R.id.ticket_list)).getAdapter().getItemCount() == 3);
        // Playing ticket 0 shows a winning result of 10€ and, in the stub, marks the ticket PLAYED
        // with result WINNING.
        Dialog result = dialogAfterClick(row(contest, R.id.ticket_list, 0).findViewById(R.id.base_container));
        assertEquals("Win", text(result, R.id.game_result));
        assertEquals("10€", text(result, R.id.game_points));
        JsonObject ticket = profile("P1").getAsJsonArray("_tickets").get(0).getAsJsonObject();
        assertEquals("PLAYED", ticket.get("status").getAsString());
        assertEquals("WINNING", ticket.get("result").getAsString());
        result.findViewById(R.id.image_closed).performClick();
        // Once the dialog closes, the row refreshes to PLAYED and its container is disabled, so a
        // ticket can be played only once.
        waitFor(() -> "PLAYED".equals(((TextView) row(contest, R.id.ticket_list, 0).findViewById(R.id.play_status)).getText().toString()));
        assertFalse(row(contest, R.id.ticket_list, 0).findViewById(R.id.base_container).isEnabled());
    }

    @Test
    public void rewardsWithoutANextRewardShowTheNoRewardCardOrTheHistory() {
        JsonObject unused = new JsonObject();
        // The unused reward copies the stub's first catalogue reward; it must be read before the
        // next line replaces the catalogue with an empty array.
        unused.add("gameReward", BackendStub.state().getAsJsonArray("rewards").get(0));
        unused.addProperty("used", false);
        BackendStub.state().add("rewards", new JsonArray());
        GameDashboardActivity games = gameDashboard();
        GameRewardActivity reward = (GameRewardActivity) click(games, R.id.gift_image_badge_view, GameRewardActivity.class);
        // With no catalogue rewards and no history, the reward screen shows the no-reward card and
        // stays open.
        waitFor(() -> reward.findViewById(R.id.no_reward_cv).getVisibility() == View.VISIBLE);
        assertFalse(reward.isFinishing());

        // Adding the unused reward to PG1's history makes the next opening show the history list
        // together with the not-won card.
        game("PG1").getAsJsonArray("rewards").add(unused);
        GameRewardActivity again = (GameRewardActivity) click(games, R.id.gift_image_badge_view, GameRewardActivity.class);
        waitFor(() -> again.findViewById(R.id.history_rv).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.not_win_ll).getVisibility());
    }

    @Test
    public void contestWithoutCardsOpensAnEmptyList() {
        // This account has its own password; for it the contest opens with no tickets and stays
        // open instead of finishing.
        storeCredentials("anna.bianchi@example.com", "Password2");
        BaseActivity home = AppRun.launch(BaseActivity.class);
        waitFor(() -> home.findViewById(R.id.contest_container_layout).getVisibility() == View.VISIBLE);
        ContestGameActivity contest = (ContestGameActivity) click(home, R.id.contest_container, ContestGameActivity.class);
        assertFalse(contest.isFinishing());
        assertEquals(0, ((RecyclerView) contest.findViewById(R.id.ticket_list)).getAdapter().getItemCount());
    }
}

/*
 * Exercises the receipts screens for the logged-in profile. receipts() opens the list from the
 * dashboard and waits for its two rows; the tests then read the list, open a receipt detail, or
 * open the digital-receipt toggle. The detail test plays the platform's parts itself: it answers
 * the WebView's HTTP auth request, fetches the page and the PDF with fetch, writes the file where
 * the DownloadManager request points, and sends the completion broadcast. forgetFileRoots runs
 * before each test, so the FileProvider URI built at the end resolves against this test's folders.
 */
package it.gallafen.android.card;

import static it.gallafen.android.card.CardJobsTest.fromDashboard;
import static it.gallafen.android.card.CardJobsTest.profile;
import static it.gallafen.android.card.CardJobsTest.shown;
import static it.gallafen.android.card.CardJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.widget.CompoundButton;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import it.gallafen.android.AppTestCase;
import it.gallafen.android.R;
import it.gallafen.android.activities.BaseActivity;
import it.gallafen.android.fragments.receipts.DigitalReceiptToggleFragment;
import it.gallafen.android.fragments.receipts.ReceiptDetailFragment;
import it.gallafen.android.fragments.receipts.ReceiptsFragment;

/**
 * Receipts and the digital-receipt setting, from the dashboard's receipts tile.
 */
public class ReceiptJobsTest extends AppTestCase {

    private BaseActivity home;

    /**
     * FileProvider keeps the folders it serves in a static, found for an earlier test's
     * application: each test has its own files folder.
     */
    @Before
    public void forgetFileRoots() throws ReflectiveOperationException {
        // The field is not public, so reflection with setAccessible is needed to reach it;
        // clearing the static map makes the next lookup read the roots again.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private View receipts() {
        home = fromDashboard(USER, PASSWORD, R.id.receipts_container);
        View screen = shown(home, ReceiptsFragment.class).getView();
        RecyclerView list = screen.findViewById(R.id.receipts_list);
        // Two rows is what the stub returns for this profile. Waiting on the child count, rather
        // than on the adapter, means the rows are attached and getChildAt can reach them.
        waitFor(() -> list.getChildCount() == 2);
        return screen;
    }

    /** What the page at url answers to a GET carrying these headers. */
    private static byte[] fetch(String url, String... headers) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Headers come as alternating name and value, so fetch(page, "Authorization", basic) sets
        // one property; an odd count reads past the array's end.
        for (int i = 0; i < headers.length; i += 2) c.setRequestProperty(headers[i], headers[i + 1]);
        // Any status other than 200 reads the error stream, so the caller also gets the body of an
        // error page such as a 401.
        try (InputStream in = c.getResponseCode() == 200 ? c.getInputStream() : c.getErrorStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void listShowsReceiptsAndDigitalReceiptState() {
        View screen = receipts();
        RecyclerView list = screen.findViewById(R.id.receipts_list);
        assertEquals("Milano Centro", text(list.getChildAt(0), R.id.store));
        assertEquals("05/03/24", text(list.getChildAt(0), R.id.date));
        assertEquals("€ 1,60", text(list.getChildAt(1), R.id.amount));
        // With the stub's flag off, the toggle button offers activation; the toggle test below
        // turns the same flag on.
        assertEquals("Attiva lo scontrino digitale >", text(screen, R.id.digital_receipt_toogle_btn));
    }

    @Test
    public void detailShowsReceiptWithCredentialsAndDownloadsAndOpensPdf() throws Exception {
        ((RecyclerView) receipts().findViewById(R.id.receipts_list)).getChildAt(0).performClick();
        View detail = shown(home, ReceiptDetailFragment.class).getView();
        WebView web = detail.findViewById(R.id.web_view_container);
        String page = "https://receipts.example:33333/api/cli/store/receipt?date=20240305&store=S001&reg=3&trans=1024";
        // The detail loads the receipt page with query parameters built from the chosen receipt.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // the page asks for credentials (401): the app answers with the profile's
        String[] given = new String[2];
        // Calls the app's WebViewClient directly, standing in for the 401 challenge, with a
        // handler that records what proceed receives; the last two arguments are host and realm.
        shadowOf(web).getWebViewClient().onReceivedHttpAuthRequest(web, new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                given[0] = username;
                given[1] = password;
            }
        }, "receipts.example", "shop.example");
        assertEquals(USER, given[0]);
        // Rebuilds the Basic header from the captured user and password, so a successful fetch
        // shows the app handed over working credentials and not only the right user name.
        String basic = "Basic " + Base64.getEncoder().encodeToString((given[0] + ":" + given[1]).getBytes(StandardCharsets.UTF_8));
        assertTrue(new String(fetch(page, "Authorization", basic), StandardCharsets.UTF_8).contains("cassa 3 - scontrino 1024"));

        // the user allows storage, the download manager fetches the PDF, the app offers to open it
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage already granted, tapping download enqueues exactly one DownloadManager
        // request.
        detail.findViewById(R.id.fab_download_receipt).performClick();
        DownloadManager downloads = (DownloadManager) context().getSystemService(Context.DOWNLOAD_SERVICE);
        waitFor(() -> shadowOf(downloads).getRequestCount() == 1);
        DownloadManager.Request request = null;
        long id = -1;
        while (request == null && id < 10) request = shadowOf(downloads).getRequest(++id);
        String[] headers = {};
        // Each header pair replaces the previous one, so the array holds the request's last header
        // as name and value in fetch's order, or stays empty when the request has none.
        for (Pair<String, String> h : shadowOf(request).getRequestHeaders()) headers = new String[]{h.first, h.second};
        File file = new File(shadowOf(request).getDestination().getPath());
        // The test does the download itself: it fetches the request's URI and writes the bytes to
        // the request's destination file.
        Files.write(file.toPath(), fetch(shadowOf(request).getUri().toString(), headers));
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The request is marked successful before the broadcast, so the app's receiver sees a
        // finished download for this id; idle runs that receiver on the main looper.
        context().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();

        // ISO-8859-1 maps each byte to one char, so the file's leading bytes can be compared as
        // text.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        // The file is shared through the app's FileProvider under the receipts path, and the
        // viewer is granted read permission.
        assertEquals(Uri.parse("content://it.gallafen.android.fileprovider/receipts/scontrino_20240305.pdf"), open.getData());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void digitalReceiptToggleShowsAndChangesTheStubsFlag() {
        receipts().findViewById(R.id.digital_receipt_toogle_btn).performClick();
        View toggle = shown(home, DigitalReceiptToggleFragment.class).getView();
        CompoundButton flag = toggle.findViewById(R.id.toggle_switch);
        waitFor(() -> toggle.findViewById(R.id.contentMain).getVisibility() == View.VISIBLE);
        // The stub's profile starts with digital receipts off, so the switch loads unchecked.
        assertFalse(flag.isChecked());

        flag.performClick();
        // Waits for both the stub's flag and the visible content, so the checked state and the
        // toast are read after the update has finished.
        waitFor(() -> profile("P1").get("_digitalReceipt").getAsBoolean() && toggle.findViewById(R.id.contentMain).getVisibility() == View.VISIBLE);
        assertTrue(flag.isChecked());
        assertEquals("Hai attivato lo scontrino digitale con successo!", ShadowToast.getTextOfLatestToast());
    }
}

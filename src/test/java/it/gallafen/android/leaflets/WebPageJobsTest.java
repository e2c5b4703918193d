/*
 * Robolectric tests that start the app's two web page activities straight from an Intent and check
 * what their WebViews load. WebViewActivity gets a PDF URL and a download file name. It sends the
 * logged-in credentials as a Basic Authorization header and hands the download to the
 * DownloadManager under that name. AdvancedWebViewActivity loads the gallery page with mixed
 * content refused.
 */
package it.gallafen.android.leaflets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

import okhttp3.Credentials;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import it.gallafen.android.AppRun;
import it.gallafen.android.AppTestCase;
import it.gallafen.android.R;
import it.gallafen.android.activities.AdvancedWebViewActivity;
import it.gallafen.android.activities.WebViewActivity;
import it.gallafen.android.smartlist.SmartListJobsTest;

public class WebPageJobsTest extends AppTestCase {

    private static final String GALLERY = "https://shop.example:33333/resources/gallery/S001.html";

    /** Started by the Intent LeafletsFragment builds for a PDF (StoreDetailFragment's gallery is the same without a name). */
    @Test
    public void pageLoadsWithTheProfileCredentialsAndPdfIsDownloadedUnderItsName() {
        SmartListJobsTest.start(true);
        // Write-storage permission is granted before the activity starts, so the download below
        // runs with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String pdf = "https://shop.example:33333/resources/leaflets/L1.pdf";
        WebViewActivity page = (WebViewActivity) AppRun.start(new Intent(context(), WebViewActivity.class)
                .putExtra(WebViewActivity.EXTRA_URL_STRING, pdf).putExtra(WebViewActivity.EXTRA_DOWNLOAD_FILE_NAME, "Volantino settimanale.pdf"));
        WebView web = page.findViewById(R.id.webView);
        assertEquals(pdf, shadowOf(web).getLastLoadedUrl());
        // The header must be the Basic form of the USER and PASSWORD that start(true) logged in
        // with.
        assertEquals(Credentials.basic(USER, PASSWORD), shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization"));

        // Fires the WebView's download callback directly, as the page would for a PDF attachment.
        // Exactly one DownloadManager request must follow, and its destination is named from
        // EXTRA_DOWNLOAD_FILE_NAME, not from the URL's L1.pdf.
        shadowOf(web).getDownloadListener().onDownloadStart(pdf, "", "attachment", "application/pdf", 1000);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context().getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(Uri.parse(pdf), request.getUri());
        assertEquals("Volantino settimanale.pdf", request.getDestination().getLastPathSegment());
    }

    @Test
    public void advancedWebViewActivityLoadsItsPage() {
        SmartListJobsTest.start(true);
        // This activity takes its URL under the literal extra key "EXTRA_URL_STRING", not under a
        // constant.
        AdvancedWebViewActivity page = (AdvancedWebViewActivity) AppRun.start(new Intent(context(), AdvancedWebViewActivity.class)
                .putExtra("EXTRA_URL_STRING", GALLERY));
        WebView web = page.findViewById(R.id.webview);
        assertEquals(GALLERY, shadowOf(web).getLastLoadedUrl());
        // The settings must never allow mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }
}

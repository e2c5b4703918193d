/*
 * Loads the URL passed in the launching intent's "EXTRA_URL_STRING" extra into a full-screen
 * AdvancedWebView, with mixed HTTP/HTTPS content disabled. The activity registers itself as the
 * view's listener, but every callback body is empty. Page starts, finishes, errors, download
 * requests and external-page requests therefore cause no action here.
 */
package it.gallafen.android.activities;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import im.delight.android.webview.AdvancedWebView;

import it.gallafen.android.R;

public class AdvancedWebViewActivity extends AppCompatActivity implements AdvancedWebView.Listener {


    private AdvancedWebView mWebView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_web_view);
        mWebView = (AdvancedWebView) findViewById(R.id.webview);
        // The activity is passed twice: once as the hosting Activity and once as the Listener
        // whose callbacks appear below.
        mWebView.setListener(this, this);
        mWebView.setMixedContentAllowed(false);

        // If the extra is absent, getStringExtra returns null and that null goes straight to
        // loadUrl.
        mWebView.loadUrl(getIntent().getStringExtra("EXTRA_URL_STRING"));


    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }


}

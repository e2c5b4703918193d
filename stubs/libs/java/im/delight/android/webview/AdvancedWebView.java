/*
 * Stand-in for AdvancedWebView (im.delight.android.webview): not served by the registries; written
 * from the app's calls only. A WebView with JavaScript and DOM storage on that reports the main
 * frame's start, finish and errors, downloads, and links it cannot load itself (other schemes than
 * http/https, such as tel: or mailto:) to its Listener.
 */
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdvancedWebView extends WebView {

  public interface Listener {
    void onPageStarted(String url, Bitmap favicon);

    void onPageFinished(String url);

    void onPageError(int errorCode, String description, String failingUrl);

    void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
        String contentDisposition, String userAgent);

    void onExternalPageRequest(String url);
  }

  public AdvancedWebView(Context context) {
    this(context, null);
  }

  public AdvancedWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    getSettings().setJavaScriptEnabled(true);
    getSettings().setDomStorageEnabled(true);
  }

  /** The activity hosts the view; this stand-in needs nothing from it. */
  public void setListener(Activity activity, Listener listener) {
    setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        listener.onPageStarted(url, favicon);
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        listener.onPageFinished(url);
      }

      @SuppressWarnings("deprecation")
      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        listener.onPageError(errorCode, description, failingUrl);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        if ("http".equals(url.getScheme()) || "https".equals(url.getScheme())) {
          return false;
        }
        listener.onExternalPageRequest(url.toString());
        return true;
      }
    });
    setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
        listener.onDownloadRequested(url, URLUtil.guessFileName(url, contentDisposition, mimeType), mimeType,
            contentLength, contentDisposition, userAgent));
  }

  public void setMixedContentAllowed(boolean allowed) {
    getSettings().setMixedContentMode(allowed
        ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
  }
}

/*
 * Binds WebViewLeaflet's webView field to the required layout view, throwing if it is missing or
 * of the wrong type. The single-argument constructor searches the window's decor view. unbind
 * clears the field once, and a second call throws.
 */
package it.gallafen.android.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public final class WebViewLeaflet_ViewBinding implements Unbinder {
  private WebViewLeaflet target;

  public WebViewLeaflet_ViewBinding(WebViewLeaflet target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewLeaflet_ViewBinding(WebViewLeaflet target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webViewLeaflet, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewLeaflet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}

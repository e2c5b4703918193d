/*
 * Looks up the swipe refresh container and the web view of the webcam layout and assigns them to
 * StoreDetailWebCamFragment fields, failing at construction if either id is missing or has the
 * wrong class. unbind nulls both fields and throws IllegalStateException if it is called a second
 * time.
 */
package it.gallafen.android.fragments.store;

import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public final class StoreDetailWebCamFragment_ViewBinding implements Unbinder {
  private StoreDetailWebCamFragment target;

  public StoreDetailWebCamFragment_ViewBinding(StoreDetailWebCamFragment target, View source) {
    this.target = target;

    target.refreshContainer = Utils.findRequiredViewAsType(source, R.id.refresh_container, "field 'refreshContainer'", SwipeRefreshLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    StoreDetailWebCamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshContainer = null;
    target.webview = null;
  }
}

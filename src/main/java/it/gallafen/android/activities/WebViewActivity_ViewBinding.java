/*
 * Fills WebViewActivity's refresh container and web view with views found by id under a source
 * view, by default the window's decor view. unbind() later clears both fields. The target is held
 * only between binding and unbinding, so unbind() may run just once.
 */
package it.gallafen.android.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

/**
 * ButterKnife binding for WebViewActivity's refresh container and web view.
 */
public final class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another type, throws here; the string names the field in that
        // error.
        target.refreshContainer = Utils.findRequiredViewAsType(source, R.id.refresh_container, "field 'refreshContainer'", SwipeRefreshLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshContainer = null;
        target.webview = null;
    }
}

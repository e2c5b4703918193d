/*
 * Assigns a GameWebViewActivity's SwipeRefreshLayout and WebView fields from the views with ids
 * refresh_container and webView. It searches the window decor view unless another root is passed.
 * Missing or mistyped views fail construction. unbind nulls both fields and clears the stored
 * target, so calling it twice throws IllegalStateException.
 */
package it.gallafen.android.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public final class GameWebViewActivity_ViewBinding implements Unbinder {
    private GameWebViewActivity target;

    public GameWebViewActivity_ViewBinding(GameWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GameWebViewActivity_ViewBinding(GameWebViewActivity target, View source) {
        this.target = target;

        target.refreshContainer = Utils.findRequiredViewAsType(source, R.id.refresh_container, "field 'refreshContainer'", SwipeRefreshLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        GameWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshContainer = null;
        target.webview = null;
    }
}

/*
 * Binds webview_layout, exposing its CoordinatorLayout root, a SwipeRefreshLayout and a WebView as
 * final fields. inflate creates the tree and hands it to bind, which finds both children and
 * returns the binding or throws NullPointerException naming the absent one.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class WebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  @NonNull
  public final WebView webView;

  private WebviewLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeRefreshLayout refreshContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.refreshContainer = refreshContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attachment happens only in the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "refreshContainer";
      SwipeRefreshLayout refreshContainer =
          (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_container);
      if (refreshContainer == null) {
        break missingId;
      }

      missingId = "webView";
      // This id is camelCase in the layout, so it is referenced as R.id.webView, while the
      // container uses the snake_case R.id.refresh_container.
      WebView webView = (WebView) rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // Both views were found; a root that is not a CoordinatorLayout throws ClassCastException
      // here.
      return new WebviewLayoutBinding((CoordinatorLayout) rootView, refreshContainer, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

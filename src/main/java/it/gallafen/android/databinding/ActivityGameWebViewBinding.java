/*
 * Binds the web view layout's CoordinatorLayout root and its two ID views, a SwipeRefreshLayout
 * and a WebView, as final fields. The inflate overloads build the tree and pass its root to bind.
 * bind checks refresh_container, then webView, and throws on the first one that is missing.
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

public final class ActivityGameWebViewBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so the layout must keep that root type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  @NonNull
  public final WebView webView;

  private ActivityGameWebViewBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityGameWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityGameWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameWebViewBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      // If both IDs were absent, the message names refreshContainer, because the search stops at
      // the first failure and webView is never looked up.
      id = R.id.refresh_container;
      SwipeRefreshLayout refreshContainer = rootView.findViewById(id);
      if (refreshContainer == null) {
        missingName = "refreshContainer";
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        missingName = "webView";
        break missingId;
      }

      return new ActivityGameWebViewBinding((CoordinatorLayout) rootView, refreshContainer, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

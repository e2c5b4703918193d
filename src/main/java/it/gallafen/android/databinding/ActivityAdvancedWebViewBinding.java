/*
 * View binding for the advanced web view activity layout: a LinearLayout root holding one
 * AdvancedWebView. The binding throws in bind if the web view id is missing.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import im.delight.android.webview.AdvancedWebView;

import it.gallafen.android.R;

/**
 * Default implementation of {@link androidx.viewbinding.ViewBinding} for layout files.
 */
public final class ActivityAdvancedWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdvancedWebView webview;

  private ActivityAdvancedWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull AdvancedWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvancedWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand below, so bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_advanced_web_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancedWebViewBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block: a missing web view throws right
    // away.
    AdvancedWebView webview = rootView.findViewById(R.id.webview);
    if (webview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("webview"));
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new ActivityAdvancedWebViewBinding((LinearLayout) rootView, webview);
  }
}

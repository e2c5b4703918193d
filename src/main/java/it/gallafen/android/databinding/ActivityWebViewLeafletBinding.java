/*
 * Inflates the activity_web_view_leaflet layout and binds its single AdvancedWebView to a typed
 * final field. Both inflate overloads route to bind, which either wraps the root with that view or
 * throws a NullPointerException naming webViewLeaflet.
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

public final class ActivityWebViewLeafletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdvancedWebView webViewLeaflet;

  private ActivityWebViewLeafletBinding(@NonNull LinearLayout rootView,
      @NonNull AdvancedWebView webViewLeaflet) {
    this.rootView = rootView;
    this.webViewLeaflet = webViewLeaflet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewLeafletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewLeafletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching happens only through addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view_leaflet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewLeafletBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // With one required view, a break here always reports "webViewLeaflet".
    missingId: {
      missingId = "webViewLeaflet";
      AdvancedWebView webViewLeaflet = rootView.findViewById(R.id.webViewLeaflet);
      if (webViewLeaflet == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityWebViewLeafletBinding((LinearLayout) rootView, webViewLeaflet);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

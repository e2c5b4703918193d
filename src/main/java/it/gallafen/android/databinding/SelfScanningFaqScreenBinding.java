/*
 * Binds the views of the self_scanning_faq_screen layout, rooted in a CoordinatorLayout, to typed
 * fields. inflate creates the tree and passes it to bind, which looks up five children by ID and
 * builds the instance through the private constructor. Any absent child aborts binding with a
 * NullPointerException that names it. Both toolbars here are plain Toolbar views, not nested
 * bindings.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class SelfScanningFaqScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView attentionCardview;

  @NonNull
  public final WebView mssWarningMessage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A second Toolbar under its own ID; bind requires both toolbar and toolbar2 to be present.
   */
  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView toolbarTitle;

  private SelfScanningFaqScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView attentionCardview, @NonNull WebView mssWarningMessage,
      @NonNull Toolbar toolbar, @NonNull Toolbar toolbar2, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.attentionCardview = attentionCardview;
    this.mssWarningMessage = mssWarningMessage;
    this.toolbar = toolbar;
    this.toolbar2 = toolbar2;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfScanningFaqScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfScanningFaqScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the CoordinatorLayout root instead of the parent.
    // Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.self_scanning_faq_screen, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfScanningFaqScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by field name.
    String missingId;
    missingId: {
      missingId = "attentionCardview";
      CardView attentionCardview = rootView.findViewById(R.id.attention_cardview);
      if (attentionCardview == null) {
        break missingId;
      }

      missingId = "mssWarningMessage";
      WebView mssWarningMessage = rootView.findViewById(R.id.mss_warning_message);
      if (mssWarningMessage == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "toolbar2";
      Toolbar toolbar2 = rootView.findViewById(R.id.toolbar2);
      if (toolbar2 == null) {
        break missingId;
      }

      missingId = "toolbarTitle";
      TextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout.
      return new SelfScanningFaqScreenBinding((CoordinatorLayout) rootView, attentionCardview,
          mssWarningMessage, toolbar, toolbar2, toolbarTitle);
    }
    // If only toolbar2 is absent, missingId holds toolbar2, toolbarTitle is never searched, and
    // the message ends in toolbar2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

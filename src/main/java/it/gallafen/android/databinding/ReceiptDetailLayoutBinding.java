/*
 * Binds the receipt_detail_layout resource. inflate builds the tree from the resource, can attach
 * it, and gives the root to bind. bind finds a FloatingActionButton and a WebView by id and keeps
 * them with the ConstraintLayout root in final fields. If either is absent, bind throws a
 * NullPointerException naming the field, checking the button first.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.gallafen.android.R;

public final class ReceiptDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabDownloadReceipt;

  /**
   * Only located here; this class loads no content into the WebView and changes none of its
   * settings.
   */
  @NonNull
  public final WebView webViewContainer;

  private ReceiptDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabDownloadReceipt, @NonNull WebView webViewContainer) {
    this.rootView = rootView;
    this.fabDownloadReceipt = fabDownloadReceipt;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params for the parent apply. addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.receipt_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptDetailLayoutBinding bind(@NonNull View rootView) {
    // A missing required child view is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.fab_download_receipt;
      missingId = "fabDownloadReceipt";
      FloatingActionButton fabDownloadReceipt = rootView.findViewById(id);
      if (fabDownloadReceipt == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      missingId = "webViewContainer";
      WebView webViewContainer = rootView.findViewById(id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Reached when both lookups succeed; the root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ReceiptDetailLayoutBinding((ConstraintLayout) rootView, fabDownloadReceipt,
          webViewContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the web view and download floating action button of a ReceiptDetailFragment from its
 * inflated layout and sets both fields to null in unbind. No click listeners are attached, so
 * unbinding only clears the two fields.
 */
package it.gallafen.android.fragments.receipts;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.gallafen.android.R;

public final class ReceiptDetailFragment_ViewBinding implements Unbinder {
  private ReceiptDetailFragment target;

  public ReceiptDetailFragment_ViewBinding(ReceiptDetailFragment target, View source) {
    this.target = target;

    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.web_view_container, "field 'webViewContainer'", WebView.class);
    target.fabDownloadReceipt = Utils.findRequiredViewAsType(source, R.id.fab_download_receipt, "field 'fabDownloadReceipt'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ReceiptDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the null check.
    this.target = null;

    target.webViewContainer = null;
    target.fabDownloadReceipt = null;
  }
}

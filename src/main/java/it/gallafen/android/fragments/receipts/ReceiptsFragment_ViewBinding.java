/*
 * Binds a ReceiptsFragment's progress bar, content layout, receipts RecyclerView and digital
 * receipt button. It also sends clicks on that button to toggleDigitalReceiptBtnClicked. The
 * button view is kept here as well as on the fragment, so unbind can detach the listener after the
 * fragment's field is cleared.
 */
package it.gallafen.android.fragments.receipts;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public final class ReceiptsFragment_ViewBinding implements Unbinder {
  private ReceiptsFragment target;

  /**
   * Separate reference to the button, so the listener can still be removed in unbind after the
   * fragment's field is set to null.
   */
  private View digitalReceiptToogleBtnView;

  public ReceiptsFragment_ViewBinding(ReceiptsFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.contentMain, "field 'contentMain'", ConstraintLayout.class);
    target.receiptsList = Utils.findRequiredViewAsType(source, R.id.receipts_list, "field 'receiptsList'", RecyclerView.class);
    // The view is fetched as a plain View first because it serves both the click binding and the
    // typed field; castView then throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.digital_receipt_toogle_btn, "field 'digital_receipt_toogle_btn' and method 'toggleDigitalReceiptBtnClicked'");
    target.digital_receipt_toogle_btn = Utils.castView(view, R.id.digital_receipt_toogle_btn, "field 'digital_receipt_toogle_btn'", Button.class);
    digitalReceiptToogleBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap triggers the toggle
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleDigitalReceiptBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.contentMain = null;
    target.receiptsList = null;
    target.digital_receipt_toogle_btn = null;

    // Removing the listener drops the anonymous class's hold on the fragment, so the button no
    // longer calls into it after unbind.
    digitalReceiptToogleBtnView.setOnClickListener(null);
    digitalReceiptToogleBtnView = null;
  }
}

/*
 * Wires SmartListProductDetailDialog to its layout. The constructor finds eight display views and
 * two buttons for the dialog's fields, and attaches debounced click listeners for six handlers,
 * four of them on views the dialog keeps no field for. Each clicked view is stored so unbind can
 * clear its listener; unbind also nulls the dialog's fields and throws if called a second time.
 */
package it.gallafen.android.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public class SmartListProductDetailDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SmartListProductDetailDialog target;

  private View removeButtonView;

  private View confirmButtonView;

  private View productRemoveButtonView;

  private View productAddButtonView;

  private View exitButtonView;

  private View addToListButtonView;

  public SmartListProductDetailDialog_ViewBinding(final SmartListProductDetailDialog target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws when binding, naming
    // the field in the message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.contentMain, "field 'contentMain'", LinearLayout.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
    target.productBarcode = Utils.findRequiredViewAsType(source, R.id.product_barcode, "field 'productBarcode'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productAmount = Utils.findRequiredViewAsType(source, R.id.product_amount, "field 'productAmount'", TextView.class);
    target.addToListContainer = Utils.findRequiredViewAsType(source, R.id.add_to_list_container, "field 'addToListContainer'", LinearLayout.class);
    target.modifyContainer = Utils.findRequiredViewAsType(source, R.id.modify_container, "field 'modifyContainer'", LinearLayout.class);
    View view;
    // remove_button is both a field and a click target, so the view is found once, cast for the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.remove_button, "field 'removeButton' and method 'onRemoveButtonClicked'");
    target.removeButton = Utils.castView(view, R.id.remove_button, "field 'removeButton'", RelativeLayout.class);
    removeButtonView = view;
    // Debounced so quick repeated taps make one call, which matters because each remove or confirm
    // tap starts a service request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onConfirmButtonClicked'");
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmButtonClicked();
      }
    });
    // The amount step buttons have no field on the dialog; only their views are kept so unbind can
    // detach the listeners.
    view = Utils.findRequiredView(source, R.id.product_remove_button, "method 'onProductRemoveButtonClicked'");
    productRemoveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductRemoveButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_add_button, "method 'onProductAddButtonClicked'");
    productAddButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductAddButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_button, "method 'onExitButtonClicked'");
    exitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitButtonClicked();
      }
    });
    // Looked up whatever the State, so the layout must contain this id in both modes.
    view = Utils.findRequiredView(source, R.id.add_to_list_button, "method 'onAddToListButtonClicked'");
    addToListButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToListButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SmartListProductDetailDialog target = this.target;
    // Clearing target before the fields makes a repeated call throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the dialog holds no views after unbinding.
    target.progressBar = null;
    target.contentMain = null;
    target.productTitle = null;
    target.productBarcode = null;
    target.productImage = null;
    target.productAmount = null;
    target.addToListContainer = null;
    target.modifyContainer = null;
    target.removeButton = null;
    target.confirmButton = null;

    // Listeners are removed through the stored views because four of these buttons cannot be
    // reached through a field on the dialog; the anonymous listeners also reference the dialog.
    removeButtonView.setOnClickListener(null);
    removeButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    productRemoveButtonView.setOnClickListener(null);
    productRemoveButtonView = null;
    productAddButtonView.setOnClickListener(null);
    productAddButtonView = null;
    exitButtonView.setOnClickListener(null);
    exitButtonView = null;
    addToListButtonView.setOnClickListener(null);
    addToListButtonView = null;
  }
}

/*
 * Extends the base profile binding for ProfileScreen with click handlers on six views. The
 * constructor binds all the base fields first, then looks up each clickable view, keeps it in a
 * field and attaches a debouncing listener that calls one screen method. unbind detaches those
 * listeners before handing off to the base unbind.
 */
package it.gallafen.android.fragments.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public final class ProfileScreen_ViewBinding extends BaseProfileScreen_ViewBinding {
  /**
   * This is separate from the base class's private target: this copy guards the listener cleanup,
   * while the base copy still guards the field clearing.
   */
  private ProfileScreen target;

  /**
   * These views are kept only so that unbind can remove the listeners. Each anonymous listener
   * holds the captured target, so leaving one attached would keep the screen reachable from the
   * views.
   */
  private View barcodeButtonView;
  private View barcodeButton2View;
  private View inputBirthdayView;
  private View abortButtonView;
  private View cancelProfileBtnView;
  private View saveButtonView;

  public ProfileScreen_ViewBinding(final ProfileScreen target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.barcode_button, "method 'onBarcodeButtonClicked'");
    barcodeButtonView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBarcodeButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.barcode_button2, "method 'onBarcodeButton2Clicked'");
    barcodeButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBarcodeButton2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_birthday, "method 'onBirthDatePressed'");
    inputBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBirthDatePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.abort_button, "method 'onAbortButtonClicked'");
    abortButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAbortButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_profile_btn, "method 'onCancelProfileButtonClicked'");
    cancelProfileBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelProfileButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onSaveButtonClicked'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // This class checks and nulls its own target first, so on the first unbind the super call
    // still passes its own check. A second unbind throws here, before it touches the already-null
    // view fields.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    barcodeButtonView.setOnClickListener(null);
    barcodeButtonView = null;
    barcodeButton2View.setOnClickListener(null);
    barcodeButton2View = null;
    inputBirthdayView.setOnClickListener(null);
    inputBirthdayView = null;
    abortButtonView.setOnClickListener(null);
    abortButtonView = null;
    cancelProfileBtnView.setOnClickListener(null);
    cancelProfileBtnView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    super.unbind();
  }
}

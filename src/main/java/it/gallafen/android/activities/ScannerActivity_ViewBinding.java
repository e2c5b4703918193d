/*
 * Looks up by id the five views that ScannerActivity uses and assigns them to its fields; unbind
 * sets those fields back to null.
 */
package it.gallafen.android.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;
import it.gallafen.android.camera.CameraSourcePreview;

public class ScannerActivity_ViewBinding implements Unbinder {
  private ScannerActivity target;

  public ScannerActivity_ViewBinding(ScannerActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ScannerActivity_ViewBinding(ScannerActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of the wrong type, fails with an error
    // naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mCameraPreview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'mCameraPreview'", CameraSourcePreview.class);
    target.helpTopTextview = Utils.findRequiredViewAsType(source, R.id.scanner_help_top_textview, "field 'helpTopTextview'", TextView.class);
    target.barcodeLineView = Utils.findRequiredView(source, R.id.barcode_line, "field 'barcodeLineView'");
    target.qrCodeLine = Utils.findRequiredViewAsType(source, R.id.qrcode_line, "field 'qrCodeLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScannerActivity target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mCameraPreview = null;
    target.helpTopTextview = null;
    target.barcodeLineView = null;
    target.qrCodeLine = null;
  }
}

/*
 * Holds typed references to the four views of the scanner_activity layout: two ImageView lines, a
 * help TextView and a CameraSourcePreview from the app's camera package. The inflate overloads
 * produce the root and delegate to bind. bind resolves the views by id in order and returns a
 * binding only when all are present. On the first miss it throws a NullPointerException naming
 * that field.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;
import it.gallafen.android.camera.CameraSourcePreview;

public final class ScannerActivityBinding implements ViewBinding {
  /**
   * bind casts the root it receives to CoordinatorLayout, so the layout's top element must be of
   * that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView barcodeLine;

  @NonNull
  public final CameraSourcePreview cameraPreview;

  @NonNull
  public final ImageView qrcodeLine;

  @NonNull
  public final TextView scannerHelpTopTextview;

  private ScannerActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView barcodeLine, @NonNull CameraSourcePreview cameraPreview,
      @NonNull ImageView qrcodeLine, @NonNull TextView scannerHelpTopTextview) {
    this.rootView = rootView;
    this.barcodeLine = barcodeLine;
    this.cameraPreview = cameraPreview;
    this.qrcodeLine = qrcodeLine;
    this.scannerHelpTopTextview = scannerHelpTopTextview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is what bind receives;
    // attaching happens through addView only when asked, and a parent must then be non-null.
    View root = inflater.inflate(R.layout.scanner_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // The break leaves this block at the first null lookup, and the throw after it uses whichever
    // name was set last. A layout lacking qrcode_line therefore reports "qrcodeLine" after
    // barcodeLine and cameraPreview were found.
    missingId: {
      id = R.id.barcode_line;
      missingName = "barcodeLine";
      ImageView barcodeLine = rootView.findViewById(id);
      if (barcodeLine == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      missingName = "cameraPreview";
      // findViewById's result is cast to CameraSourcePreview on assignment, so a view with this id
      // of any other type fails with ClassCastException and not with the missing-view error.
      CameraSourcePreview cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.qrcode_line;
      missingName = "qrcodeLine";
      ImageView qrcodeLine = rootView.findViewById(id);
      if (qrcodeLine == null) {
        break missingId;
      }

      id = R.id.scanner_help_top_textview;
      missingName = "scannerHelpTopTextview";
      TextView scannerHelpTopTextview = rootView.findViewById(id);
      if (scannerHelpTopTextview == null) {
        break missingId;
      }

      return new ScannerActivityBinding((CoordinatorLayout) rootView, barcodeLine, cameraPreview,
          qrcodeLine, scannerHelpTopTextview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

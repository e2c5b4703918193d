/*
 * Gives typed access to the gift_detail_layout views under a CoordinatorLayout root: a barcode
 * container, two images, and text views for barcode, brand, detail, title and value. inflate
 * produces the tree and forwards its root to bind. bind finds the eight children by ID, stopping
 * at the first missing one, and passes them with the cast root to the private constructor. getRoot
 * then returns that root for use as a content view or for attaching.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class GiftDetailLayoutBinding implements ViewBinding {
  /**
   * Declared as CoordinatorLayout so getRoot needs no cast; bind's cast enforces that the layout
   * root has this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout barcodeGiftContainer;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final TextView giftBarcode;

  @NonNull
  public final TextView giftBrand;

  @NonNull
  public final TextView giftDetail;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final TextView giftValue;

  private GiftDetailLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout barcodeGiftContainer, @NonNull ImageView gift,
      @NonNull TextView giftBarcode, @NonNull TextView giftBrand, @NonNull TextView giftDetail,
      @NonNull ImageView giftImage, @NonNull TextView giftTitle, @NonNull TextView giftValue) {
    this.rootView = rootView;
    this.barcodeGiftContainer = barcodeGiftContainer;
    this.gift = gift;
    this.giftBarcode = giftBarcode;
    this.giftBrand = giftBrand;
    this.giftDetail = giftDetail;
    this.giftImage = giftImage;
    this.giftTitle = giftTitle;
    this.giftValue = giftValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; whether it is attached depends on the
    // flag below, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.gift_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftDetailLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order, and a null result breaks out with missingId already set. If
    // gift_brand is absent, the first three views are found, and the exception reads "Missing
    // required view with ID: giftBrand"; the remaining four IDs are not searched.
    missingId: {
      missingId = "barcodeGiftContainer";
      RelativeLayout barcodeGiftContainer = rootView.findViewById(R.id.barcode_gift_container);
      if (barcodeGiftContainer == null) {
        break missingId;
      }

      missingId = "gift";
      // gift and giftImage are separate ImageViews found by the IDs gift and gift_image, and both
      // must exist for bind to succeed.
      ImageView gift = rootView.findViewById(R.id.gift);
      if (gift == null) {
        break missingId;
      }

      missingId = "giftBarcode";
      TextView giftBarcode = rootView.findViewById(R.id.gift_barcode);
      if (giftBarcode == null) {
        break missingId;
      }

      missingId = "giftBrand";
      TextView giftBrand = rootView.findViewById(R.id.gift_brand);
      if (giftBrand == null) {
        break missingId;
      }

      missingId = "giftDetail";
      TextView giftDetail = rootView.findViewById(R.id.gift_detail);
      if (giftDetail == null) {
        break missingId;
      }

      missingId = "giftImage";
      ImageView giftImage = rootView.findViewById(R.id.gift_image);
      if (giftImage == null) {
        break missingId;
      }

      missingId = "giftTitle";
      TextView giftTitle = rootView.findViewById(R.id.gift_title);
      if (giftTitle == null) {
        break missingId;
      }

      missingId = "giftValue";
      TextView giftValue = rootView.findViewById(R.id.gift_value);
      if (giftValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root other than a
      // CoordinatorLayout.
      return new GiftDetailLayoutBinding((CoordinatorLayout) rootView, barcodeGiftContainer, gift,
          giftBarcode, giftBrand, giftDetail, giftImage, giftTitle, giftValue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the gift detail fragment's text, image and barcode views from a layout root, looking each
 * up by id in the constructor and nulling them all in unbind. No view gets a listener, so
 * unbinding only clears fields and marks the binder as used.
 */
package it.gallafen.android.fragments.gifts;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public final class GiftDetailFragment_ViewBinding implements Unbinder {
  private GiftDetailFragment target;

  public GiftDetailFragment_ViewBinding(GiftDetailFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw IllegalStateException naming the
    // field, so the layout must hold all eight views.
    target.giftTitle = Utils.findRequiredViewAsType(source, R.id.gift_title, "field 'giftTitle'", TextView.class);
    target.giftValue = Utils.findRequiredViewAsType(source, R.id.gift_value, "field 'giftValue'", TextView.class);
    target.giftImage = Utils.findRequiredViewAsType(source, R.id.gift_image, "field 'giftImage'", ImageView.class);
    target.giftBrand = Utils.findRequiredViewAsType(source, R.id.gift_brand, "field 'giftBrand'", TextView.class);
    target.giftDetail = Utils.findRequiredViewAsType(source, R.id.gift_detail, "field 'giftDetail'", TextView.class);
    target.giftBarcode = Utils.findRequiredViewAsType(source, R.id.gift_barcode, "field 'giftBarcode'", TextView.class);
    // The field giftBarcodeImage is bound to R.id.gift, not to a coupon id, so renaming either side must
    // keep this pair matched.
    target.giftBarcodeImage = Utils.findRequiredViewAsType(source, R.id.gift, "field 'giftBarcodeImage'", ImageView.class);
    target.barcodeGiftContainer = Utils.findRequiredViewAsType(source, R.id.barcode_gift_container, "field 'barcodeGiftContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GiftDetailFragment target = this.target;
    // The first unbind nulls this.target, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftTitle = null;
    target.giftValue = null;
    target.giftImage = null;
    target.giftBrand = null;
    target.giftDetail = null;
    target.giftBarcode = null;
    target.giftBarcodeImage = null;
    target.barcodeGiftContainer = null;
  }
}

/*
 * Binds the coupon detail fragment's fields to views found by id under a layout root, and sends
 * taps on the use-coupon button to the fragment's handler. The constructor looks up every view at
 * once. Unbind then nulls each field and detaches the click listener, and it may run only once.
 */
package it.gallafen.android.fragments.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import it.gallafen.android.R;

public final class CouponDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the binding is already cleared.
   */
  private CouponDetailFragment target;

  /**
   * Kept as a plain View so unbind can remove the listener after the fragment's typed button field
   * has been nulled.
   */
  private View useCouponButtonClickView;

  public CouponDetailFragment_ViewBinding(CouponDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from source or
    // the view has another type, so a layout change fails here rather than at first use.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.contentMain, "field 'contentMain'", CoordinatorLayout.class);
    target.couponTitle = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'couponTitle'", TextView.class);
    target.couponValue = Utils.findRequiredViewAsType(source, R.id.coupon_value, "field 'couponValue'", TextView.class);
    target.couponImage = Utils.findRequiredViewAsType(source, R.id.coupon_image, "field 'couponImage'", ImageView.class);
    target.couponBrand = Utils.findRequiredViewAsType(source, R.id.coupon_brand, "field 'couponBrand'", TextView.class);
    target.couponDescription = Utils.findRequiredViewAsType(source, R.id.coupon_description, "field 'couponDescription'", TextView.class);
    target.couponDetail = Utils.findRequiredViewAsType(source, R.id.coupon_detail, "field 'couponDetail'", TextView.class);
    target.couponValidity = Utils.findRequiredViewAsType(source, R.id.coupon_validity, "field 'couponValidity'", TextView.class);
    target.couponBarcode = Utils.findRequiredViewAsType(source, R.id.coupon_barcode, "field 'couponBarcode'", TextView.class);
    // couponBarcodeImage is read from R.id.coupon, an id unlike its field name; renaming either
    // side must keep the pair matched.
    target.couponBarcodeImage = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'couponBarcodeImage'", ImageView.class);
    target.couponUses = Utils.findRequiredViewAsType(source, R.id.coupon_uses, "field 'couponUses'", TextView.class);
    // Found first as an untyped View so one lookup serves both the field cast and the listener;
    // the message names the handler method too.
    View view = Utils.findRequiredView(source, R.id.use_coupon_button, "field 'useCouponButton' and method 'onUseCouponButtonPressed'");
    target.useCouponButton = Utils.castView(view, R.id.use_coupon_button, "field 'useCouponButton'", MaterialButton.class);
    useCouponButtonClickView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables on the main
    // thread, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseCouponButtonPressed();
      }
    });
    target.barcodeCouponContainer = Utils.findRequiredViewAsType(source, R.id.barcode_coupon_container, "field 'barcodeCouponContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CouponDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.contentMain = null;
    target.couponTitle = null;
    target.couponValue = null;
    target.couponImage = null;
    target.couponBrand = null;
    target.couponDescription = null;
    target.couponDetail = null;
    target.couponValidity = null;
    target.couponBarcode = null;
    target.couponBarcodeImage = null;
    target.couponUses = null;
    target.useCouponButton = null;
    target.barcodeCouponContainer = null;

    // The anonymous listener captured the fragment, so detaching it removes the view's path back
    // to the fragment after unbind.
    useCouponButtonClickView.setOnClickListener(null);
    useCouponButtonClickView = null;
  }
}

/*
 * Wires a CouponAdapter.ViewHolder to one inflated coupon row. The constructor looks up each of
 * the holder's thirteen views by id in the source view and stores it cast to the field's type, and
 * unbind later sets every field back to null. The binding keeps its target only until unbind, so
 * each instance can be unbound once.
 */
package it.gallafen.android.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from the row or the view has a different type, and the
   * quoted field label names the field in that error, so every id must exist in the coupon row
   * layout.
   */
  public CouponAdapter$ViewHolder_ViewBinding(CouponAdapter.ViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.coupon_row_container, "field 'container'", ConstraintLayout.class);
    target.activateButtonContainer = Utils.findRequiredViewAsType(source, R.id.activate_button_container, "field 'activateButtonContainer'", LinearLayout.class);
    target.couponActionButton = Utils.findRequiredViewAsType(source, R.id.coupon_action_button, "field 'couponActionButton'", ImageButton.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.coupon_brand, "field 'brand'", TextView.class);
    target.couponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", TextView.class);
    target.couponDescription = Utils.findRequiredViewAsType(source, R.id.coupon_description, "field 'couponDescription'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.coupon_detail, "field 'detail'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.validity, "field 'validity'", TextView.class);
    target.couponUses = Utils.findRequiredViewAsType(source, R.id.coupon_uses, "field 'couponUses'", TextView.class);
    target.couponActivatedStatusText = Utils.findRequiredViewAsType(source, R.id.coupon_activated_status_text, "field 'couponActivatedStatusText'", TextView.class);
    target.onlineCouponActivateText = Utils.findRequiredViewAsType(source, R.id.online_coupon_activate_text, "field 'onlineCouponActivateText'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the first call clears the
    // target before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
    target.container = null;
    target.activateButtonContainer = null;
    target.couponActionButton = null;
    target.image = null;
    target.brand = null;
    target.couponName = null;
    target.couponDescription = null;
    target.detail = null;
    target.value = null;
    target.validity = null;
    target.couponUses = null;
    target.couponActivatedStatusText = null;
    target.onlineCouponActivateText = null;
  }
}

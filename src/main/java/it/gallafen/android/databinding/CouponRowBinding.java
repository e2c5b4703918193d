/*
 * Holds the fourteen views of one coupon_row entry under a ConstraintLayout root. They are text
 * views for brand, name, description, detail, uses, validity, value, activation status and online
 * activation, plus an image, an ImageButton and three containers. inflate builds a row from
 * R.layout.coupon_row, and bind resolves every id up front, so code holding a CouponRowBinding can
 * use any of these fields without null checks. bind also accepts an existing row view, so a row
 * tree can be wrapped again without being reinflated.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class CouponRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activateButtonContainer;

  @NonNull
  public final ImageButton couponActionButton;

  @NonNull
  public final TextView couponActivatedStatusText;

  @NonNull
  public final TextView couponBrand;

  @NonNull
  public final TextView couponDescription;

  @NonNull
  public final TextView couponDetail;

  @NonNull
  public final TextView couponName;

  /**
   * findViewById checks the root's own id as well as its descendants. If the row's root carries
   * R.id.coupon_row_container, this field is the root itself.
   */
  @NonNull
  public final ConstraintLayout couponRowContainer;

  @NonNull
  public final TextView couponUses;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView onlineCouponActivateText;

  @NonNull
  public final TextView validity;

  @NonNull
  public final TextView value;

  private CouponRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activateButtonContainer, @NonNull ImageButton couponActionButton,
      @NonNull TextView couponActivatedStatusText, @NonNull TextView couponBrand,
      @NonNull TextView couponDescription, @NonNull TextView couponDetail,
      @NonNull TextView couponName, @NonNull ConstraintLayout couponRowContainer,
      @NonNull TextView couponUses, @NonNull ImageView image, @NonNull LinearLayout linearLayout,
      @NonNull TextView onlineCouponActivateText, @NonNull TextView validity,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.activateButtonContainer = activateButtonContainer;
    this.couponActionButton = couponActionButton;
    this.couponActivatedStatusText = couponActivatedStatusText;
    this.couponBrand = couponBrand;
    this.couponDescription = couponDescription;
    this.couponDetail = couponDetail;
    this.couponName = couponName;
    this.couponRowContainer = couponRowContainer;
    this.couponUses = couponUses;
    this.image = image;
    this.linearLayout = linearLayout;
    this.onlineCouponActivateText = onlineCouponActivateText;
    this.validity = validity;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row gets no layout params from a parent and is
    // not attached. The three-argument form with a real parent lets the row take its layout params
    // from that parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated with attach set to false. attachToParent is then applied through
    // addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.coupon_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponRowBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // The lookups follow field order, and missingId is overwritten with each field name just
    // before its search, so the exception names only the first missing view. If R.id.image were
    // absent, the message would be 'Missing required view with ID: image', and linearLayout,
    // onlineCouponActivateText, validity and value would go unchecked.
    missingId: {
      missingId = "activateButtonContainer";
      LinearLayout activateButtonContainer = rootView.findViewById(R.id.activate_button_container);
      if (activateButtonContainer == null) {
        break missingId;
      }

      missingId = "couponActionButton";
      // This view must be an ImageButton; a view of another class under this id throws
      // ClassCastException at the assignment.
      ImageButton couponActionButton = rootView.findViewById(R.id.coupon_action_button);
      if (couponActionButton == null) {
        break missingId;
      }

      missingId = "couponActivatedStatusText";
      TextView couponActivatedStatusText = rootView.findViewById(R.id.coupon_activated_status_text);
      if (couponActivatedStatusText == null) {
        break missingId;
      }

      missingId = "couponBrand";
      TextView couponBrand = rootView.findViewById(R.id.coupon_brand);
      if (couponBrand == null) {
        break missingId;
      }

      missingId = "couponDescription";
      TextView couponDescription = rootView.findViewById(R.id.coupon_description);
      if (couponDescription == null) {
        break missingId;
      }

      missingId = "couponDetail";
      TextView couponDetail = rootView.findViewById(R.id.coupon_detail);
      if (couponDetail == null) {
        break missingId;
      }

      missingId = "couponName";
      TextView couponName = rootView.findViewById(R.id.coupon_name);
      if (couponName == null) {
        break missingId;
      }

      missingId = "couponRowContainer";
      ConstraintLayout couponRowContainer = rootView.findViewById(R.id.coupon_row_container);
      if (couponRowContainer == null) {
        break missingId;
      }

      missingId = "couponUses";
      TextView couponUses = rootView.findViewById(R.id.coupon_uses);
      if (couponUses == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "linearLayout";
      // Looked up by R.id.linearLayout, a camelCase id, unlike the underscored ids of the lookups
      // around it.
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      missingId = "onlineCouponActivateText";
      TextView onlineCouponActivateText = rootView.findViewById(R.id.online_coupon_activate_text);
      if (onlineCouponActivateText == null) {
        break missingId;
      }

      missingId = "validity";
      TextView validity = rootView.findViewById(R.id.validity);
      if (validity == null) {
        break missingId;
      }

      missingId = "value";
      TextView value = rootView.findViewById(R.id.value);
      if (value == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The root must itself be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new CouponRowBinding((ConstraintLayout) rootView, activateButtonContainer,
          couponActionButton, couponActivatedStatusText, couponBrand, couponDescription,
          couponDetail, couponName, couponRowContainer, couponUses, image, linearLayout,
          onlineCouponActivateText, validity, value);
    }
    // Thrown only after a break, and the message carries the field name left in missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

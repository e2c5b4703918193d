/*
 * Binds the coupon_detail_layout tree to fifteen typed view fields plus its FrameLayout root.
 * inflate creates the tree from R.layout.coupon_detail_layout and passes it to bind. bind resolves
 * each view by id in the order the fields are declared, then hands them all to the private
 * constructor. The fields are final and set once, so the views found at bind time stay the ones
 * exposed for the life of the binding.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import it.gallafen.android.R;

public final class CouponDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout barcodeCouponContainer;

  @NonNull
  public final CoordinatorLayout contentMain;

  @NonNull
  public final ImageView coupon;

  @NonNull
  public final TextView couponBarcode;

  @NonNull
  public final TextView couponBrand;

  @NonNull
  public final TextView couponDescription;

  @NonNull
  public final TextView couponDetail;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView couponUses;

  @NonNull
  public final TextView couponValidity;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton useCouponButton;

  @NonNull
  public final LinearLayout validityContainer;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private CouponDetailLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout barcodeCouponContainer, @NonNull CoordinatorLayout contentMain,
      @NonNull ImageView coupon, @NonNull TextView couponBarcode, @NonNull TextView couponBrand,
      @NonNull TextView couponDescription, @NonNull TextView couponDetail,
      @NonNull ImageView couponImage, @NonNull TextView couponTitle, @NonNull TextView couponUses,
      @NonNull TextView couponValidity, @NonNull TextView couponValue,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton useCouponButton,
      @NonNull LinearLayout validityContainer) {
    this.rootView = rootView;
    this.barcodeCouponContainer = barcodeCouponContainer;
    this.contentMain = contentMain;
    this.coupon = coupon;
    this.couponBarcode = couponBarcode;
    this.couponBrand = couponBrand;
    this.couponDescription = couponDescription;
    this.couponDetail = couponDetail;
    this.couponImage = couponImage;
    this.couponTitle = couponTitle;
    this.couponUses = couponUses;
    this.couponValidity = couponValidity;
    this.couponValue = couponValue;
    this.progressBar = progressBar;
    this.useCouponButton = useCouponButton;
    this.validityContainer = validityContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached. When attachToParent is true, the root is added with addView
    // instead, so parent must then be non-null or NullPointerException is thrown.
    View root = inflater.inflate(R.layout.coupon_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDetailLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Lookups run in declaration order and stop at the first miss, because missingId is set to the
    // field name just before each findViewById. If R.id.coupon_title were absent, the exception
    // would read 'Missing required view with ID: couponTitle', and the six later views would not
    // be searched.
    missingId: {
      missingId = "barcodeCouponContainer";
      RelativeLayout barcodeCouponContainer = rootView.findViewById(R.id.barcode_coupon_container);
      if (barcodeCouponContainer == null) {
        break missingId;
      }

      missingId = "contentMain";
      // The id here is R.id.contentMain, not the content_main id bound in ContentMainBinding. This
      // view must be a CoordinatorLayout, or the implicit cast at the assignment throws
      // ClassCastException.
      CoordinatorLayout contentMain = rootView.findViewById(R.id.contentMain);
      if (contentMain == null) {
        break missingId;
      }

      missingId = "coupon";
      ImageView coupon = rootView.findViewById(R.id.coupon);
      if (coupon == null) {
        break missingId;
      }

      missingId = "couponBarcode";
      TextView couponBarcode = rootView.findViewById(R.id.coupon_barcode);
      if (couponBarcode == null) {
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

      missingId = "couponImage";
      ImageView couponImage = rootView.findViewById(R.id.coupon_image);
      if (couponImage == null) {
        break missingId;
      }

      missingId = "couponTitle";
      TextView couponTitle = rootView.findViewById(R.id.coupon_title);
      if (couponTitle == null) {
        break missingId;
      }

      missingId = "couponUses";
      TextView couponUses = rootView.findViewById(R.id.coupon_uses);
      if (couponUses == null) {
        break missingId;
      }

      missingId = "couponValidity";
      TextView couponValidity = rootView.findViewById(R.id.coupon_validity);
      if (couponValidity == null) {
        break missingId;
      }

      missingId = "couponValue";
      TextView couponValue = rootView.findViewById(R.id.coupon_value);
      if (couponValue == null) {
        break missingId;
      }

      missingId = "progressBar";
      // Like contentMain, this lookup uses a camelCase id, R.id.progressBar, unlike the
      // underscored ids around it.
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "useCouponButton";
      // Resolved as a MaterialButton. If the view with this id has another type, the implicit cast
      // at the assignment throws ClassCastException.
      MaterialButton useCouponButton = rootView.findViewById(R.id.use_coupon_button);
      if (useCouponButton == null) {
        break missingId;
      }

      missingId = "validityContainer";
      LinearLayout validityContainer = rootView.findViewById(R.id.validity_container);
      if (validityContainer == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a FrameLayout. Any other type
      // throws ClassCastException, even when all fifteen children were found.
      return new CouponDetailLayoutBinding((FrameLayout) rootView, barcodeCouponContainer,
          contentMain, coupon, couponBarcode, couponBrand, couponDescription, couponDetail,
          couponImage, couponTitle, couponUses, couponValidity, couponValue, progressBar,
          useCouponButton, validityContainer);
    }
    // Reached only through a break. A NullPointerException is thrown instead of returning null, so
    // callers never receive a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

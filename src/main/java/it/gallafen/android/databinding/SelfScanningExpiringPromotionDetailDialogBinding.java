/*
 * Binds the views of the self_scanning_expiring_promotion_detail_dialog layout, whose root is a
 * RelativeLayout, to typed fields. inflate builds the tree, then bind looks up all ten children in
 * field order and constructs the instance. Any absent child stops binding with a
 * NullPointerException that names it. No child is wrapped in a nested binding, so every public
 * field is a plain view.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.gallafen.android.R;

public final class SelfScanningExpiringPromotionDetailDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its return type narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton closeDialogButton;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * Typed as MaterialCardView, as is plusButton. The views under these IDs must be of that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView minusButton;

  @NonNull
  public final MaterialCardView plusButton;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView promoAmount;

  @NonNull
  public final LinearLayout promoAmountContainer;

  @NonNull
  public final TextView promoBarcode;

  @NonNull
  public final TextView promoRemoveLabel;

  @NonNull
  public final LinearLayout quantityInfoContainer;

  /**
   * Private, so instances exist only after bind has found all ten views.
   */
  private SelfScanningExpiringPromotionDetailDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton closeDialogButton, @NonNull MaterialButton confirmButton,
      @NonNull MaterialCardView minusButton, @NonNull MaterialCardView plusButton,
      @NonNull TextView productDescription, @NonNull TextView promoAmount,
      @NonNull LinearLayout promoAmountContainer, @NonNull TextView promoBarcode,
      @NonNull TextView promoRemoveLabel, @NonNull LinearLayout quantityInfoContainer) {
    this.rootView = rootView;
    this.closeDialogButton = closeDialogButton;
    this.confirmButton = confirmButton;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.productDescription = productDescription;
    this.promoAmount = promoAmount;
    this.promoAmountContainer = promoAmountContainer;
    this.promoBarcode = promoBarcode;
    this.promoRemoveLabel = promoRemoveLabel;
    this.quantityInfoContainer = quantityInfoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfScanningExpiringPromotionDetailDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the caller attaches getRoot() itself, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfScanningExpiringPromotionDetailDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's RelativeLayout root rather
    // than the parent. The parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.self_scanning_expiring_promotion_detail_dialog, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfScanningExpiringPromotionDetailDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by field name.
    String missingId;
    missingId: {
      missingId = "closeDialogButton";
      // Each lookup searches rootView and all its descendants. These IDs must be unique in the
      // dialog's tree, since a duplicate returns whichever match the search reaches first.
      FloatingActionButton closeDialogButton = rootView.findViewById(R.id.close_dialog_button);
      if (closeDialogButton == null) {
        break missingId;
      }

      missingId = "confirmButton";
      MaterialButton confirmButton = rootView.findViewById(R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      missingId = "minusButton";
      MaterialCardView minusButton = rootView.findViewById(R.id.minus_button);
      if (minusButton == null) {
        break missingId;
      }

      missingId = "plusButton";
      MaterialCardView plusButton = rootView.findViewById(R.id.plus_button);
      if (plusButton == null) {
        break missingId;
      }

      missingId = "productDescription";
      TextView productDescription = rootView.findViewById(R.id.product_description);
      if (productDescription == null) {
        break missingId;
      }

      missingId = "promoAmount";
      TextView promoAmount = rootView.findViewById(R.id.promo_amount);
      if (promoAmount == null) {
        break missingId;
      }

      missingId = "promoAmountContainer";
      LinearLayout promoAmountContainer = rootView.findViewById(R.id.promo_amount_container);
      if (promoAmountContainer == null) {
        break missingId;
      }

      missingId = "promoBarcode";
      TextView promoBarcode = rootView.findViewById(R.id.promo_barcode);
      if (promoBarcode == null) {
        break missingId;
      }

      missingId = "promoRemoveLabel";
      TextView promoRemoveLabel = rootView.findViewById(R.id.promo_remove_label);
      if (promoRemoveLabel == null) {
        break missingId;
      }

      missingId = "quantityInfoContainer";
      LinearLayout quantityInfoContainer = rootView.findViewById(R.id.quantity_info_container);
      if (quantityInfoContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new SelfScanningExpiringPromotionDetailDialogBinding((RelativeLayout) rootView,
          closeDialogButton, confirmButton, minusButton, plusButton, productDescription,
          promoAmount, promoAmountContainer, promoBarcode, promoRemoveLabel, quantityInfoContainer);
    }
    // With promo_barcode absent, the seven earlier lookups succeed and missingId holds
    // promoBarcode. promoRemoveLabel and quantityInfoContainer are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

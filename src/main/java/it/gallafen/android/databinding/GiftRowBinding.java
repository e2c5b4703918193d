/*
 * Binds the gift_row layout, a ConstraintLayout root holding an inner ConstraintLayout, two
 * LinearLayouts, an image, and texts for brand, detail, name, validity and value. inflate builds
 * the tree and forwards its root to bind. bind resolves all nine children by ID before calling the
 * private constructor. If any lookup fails, bind throws NullPointerException naming that view, and
 * no binding is returned.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class GiftRowBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as ConstraintLayout, the type bind casts the
   * incoming view to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activateButtonContainer;

  @NonNull
  public final TextView giftBrand;

  @NonNull
  public final TextView giftDetail;

  @NonNull
  public final TextView giftName;

  /**
   * Found by ID under the root, so it is a different view from rootView unless the root itself
   * carries the gift_row_container ID, because findViewById checks the root first.
   */
  @NonNull
  public final ConstraintLayout giftRowContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView validity;

  @NonNull
  public final TextView value;

  private GiftRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activateButtonContainer, @NonNull TextView giftBrand,
      @NonNull TextView giftDetail, @NonNull TextView giftName,
      @NonNull ConstraintLayout giftRowContainer, @NonNull ImageView image,
      @NonNull LinearLayout linearLayout, @NonNull TextView validity, @NonNull TextView value) {
    this.rootView = rootView;
    this.activateButtonContainer = activateButtonContainer;
    this.giftBrand = giftBrand;
    this.giftDetail = giftDetail;
    this.giftName = giftName;
    this.giftRowContainer = giftRowContainer;
    this.image = image;
    this.linearLayout = linearLayout;
    this.validity = validity;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params, and the row root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // LayoutInflater never attaches here; the flag is honored by the addView call below, which
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.gift_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftRowBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always names the view being looked up, so the first null result exits with the
    // right name. With validity absent, seven lookups succeed, value is never searched, and the
    // message ends with "validity".
    missingId: {
      missingId = "activateButtonContainer";
      LinearLayout activateButtonContainer = rootView.findViewById(R.id.activate_button_container);
      if (activateButtonContainer == null) {
        break missingId;
      }

      missingId = "giftBrand";
      // gift_brand and gift_detail also appear in GiftDetailLayoutBinding, but each lookup
      // searches only under this rootView, so the two layouts do not mix.
      TextView giftBrand = rootView.findViewById(R.id.gift_brand);
      if (giftBrand == null) {
        break missingId;
      }

      missingId = "giftDetail";
      TextView giftDetail = rootView.findViewById(R.id.gift_detail);
      if (giftDetail == null) {
        break missingId;
      }

      missingId = "giftName";
      TextView giftName = rootView.findViewById(R.id.gift_name);
      if (giftName == null) {
        break missingId;
      }

      missingId = "giftRowContainer";
      ConstraintLayout giftRowContainer = rootView.findViewById(R.id.gift_row_container);
      if (giftRowContainer == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "linearLayout";
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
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

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new GiftRowBinding((ConstraintLayout) rootView, activateButtonContainer, giftBrand,
          giftDetail, giftName, giftRowContainer, image, linearLayout, validity, value);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

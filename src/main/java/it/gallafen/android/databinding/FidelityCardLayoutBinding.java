/*
 * Wraps the fidelity_card_layout view tree, a RelativeLayout root with fifteen required children:
 * images, text views, containers, a profile button, a nested scroll view and a RecyclerView. The
 * inflate overloads funnel into bind. The short form passes no parent and no attach, and the long
 * form inflates detached, attaches on request, then binds. bind resolves each child by resource ID
 * in a fixed order, and either constructs the binding through the private constructor or throws a
 * NullPointerException naming the first missing field. Only view references are kept; configuring
 * the views, such as the RecyclerView's adapter, is left to the caller.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import it.gallafen.android.R;

/**
 * Only bind creates instances, through the private constructor, so every binding in use had all
 * fifteen views present.
 */
public final class FidelityCardLayoutBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts its argument to that class; any other root class fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout birthdayCakeContainer;

  @NonNull
  public final ImageView couponActionButton;

  @NonNull
  public final TextView creditsText;

  @NonNull
  public final LinearLayout exclusiveGiftsContainer;

  @NonNull
  public final ImageView fidelityBarcode;

  @NonNull
  public final TextView fidelityCard;

  @NonNull
  public final LinearLayout fidelityCardContainer;

  @NonNull
  public final LinearLayout fidelityCardRegisterContainer;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final MaterialButton goToProfileButton;

  @NonNull
  public final TextView messageTv;

  /**
   * Only found and stored; bind sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final NestedScrollView userFidelityContainer;

  @NonNull
  public final TextView usernameInfo;

  /**
   * Pure assignment; bind calls it only once each argument is non-null, so the public fields are
   * never null.
   */
  private FidelityCardLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView background,
      @NonNull LinearLayout birthdayCakeContainer, @NonNull ImageView couponActionButton,
      @NonNull TextView creditsText, @NonNull LinearLayout exclusiveGiftsContainer,
      @NonNull ImageView fidelityBarcode, @NonNull TextView fidelityCard,
      @NonNull LinearLayout fidelityCardContainer,
      @NonNull LinearLayout fidelityCardRegisterContainer,
      @NonNull LinearLayout footerContainer, @NonNull MaterialButton goToProfileButton,
      @NonNull TextView messageTv, @NonNull RecyclerView notificationsList,
      @NonNull NestedScrollView userFidelityContainer, @NonNull TextView usernameInfo) {
    this.rootView = rootView;
    this.background = background;
    this.birthdayCakeContainer = birthdayCakeContainer;
    this.couponActionButton = couponActionButton;
    this.creditsText = creditsText;
    this.exclusiveGiftsContainer = exclusiveGiftsContainer;
    this.fidelityBarcode = fidelityBarcode;
    this.fidelityCard = fidelityCard;
    this.fidelityCardContainer = fidelityCardContainer;
    this.fidelityCardRegisterContainer = fidelityCardRegisterContainer;
    this.footerContainer = footerContainer;
    this.goToProfileButton = goToProfileButton;
    this.messageTv = messageTv;
    this.notificationsList = notificationsList;
    this.userFidelityContainer = userFidelityContainer;
    this.usernameInfo = usernameInfo;
  }

  /**
   * Returns the root given to bind, already typed as RelativeLayout so no cast is needed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no parent from which to build layout parameters for the root,
   * and nothing is attached; the caller must add getRoot() itself.
   */
  @NonNull
  public static FidelityCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FidelityCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters, and addView below does
    // the attaching, so bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.fidelity_card_layout, parent, false);
    // Passing true with a null parent fails at this addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching, so a missing view throws after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FidelityCardLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the field name of the first missing one is reported.
    String missingId;
    // Labeled block: missingId is updated just before each lookup so a break leaves the absent
    // view's field name for the throw; success returns from within.
    missingId: {
      missingId = "background";
      // findViewById searches the root and its descendants; a matching ID on a view of the wrong
      // class throws ClassCastException here rather than being reported as missing.
      ImageView background = rootView.findViewById(R.id.background);
      if (background == null) {
        break missingId;
      }

      missingId = "birthdayCakeContainer";
      LinearLayout birthdayCakeContainer = rootView.findViewById(R.id.birthday_cake_container);
      if (birthdayCakeContainer == null) {
        break missingId;
      }

      missingId = "couponActionButton";
      ImageView couponActionButton = rootView.findViewById(R.id.coupon_action_button);
      if (couponActionButton == null) {
        break missingId;
      }

      missingId = "creditsText";
      TextView creditsText = rootView.findViewById(R.id.credits_text);
      if (creditsText == null) {
        break missingId;
      }

      missingId = "exclusiveGiftsContainer";
      LinearLayout exclusiveGiftsContainer = rootView.findViewById(R.id.exclusive_gifts_container);
      if (exclusiveGiftsContainer == null) {
        break missingId;
      }

      missingId = "fidelityBarcode";
      ImageView fidelityBarcode = rootView.findViewById(R.id.fidelity_barcode);
      if (fidelityBarcode == null) {
        break missingId;
      }

      missingId = "fidelityCard";
      TextView fidelityCard = rootView.findViewById(R.id.fidelity_card);
      if (fidelityCard == null) {
        break missingId;
      }

      missingId = "fidelityCardContainer";
      LinearLayout fidelityCardContainer = rootView.findViewById(R.id.fidelity_card_container);
      if (fidelityCardContainer == null) {
        break missingId;
      }

      missingId = "fidelityCardRegisterContainer";
      // The declaration spans two lines but follows the same pattern: an absent
      // fidelity_card_register_container is reported as "fidelityCardRegisterContainer".
      LinearLayout fidelityCardRegisterContainer =
          rootView.findViewById(R.id.fidelity_card_register_container);
      if (fidelityCardRegisterContainer == null) {
        break missingId;
      }

      missingId = "footerContainer";
      LinearLayout footerContainer = rootView.findViewById(R.id.footer_container);
      if (footerContainer == null) {
        break missingId;
      }

      missingId = "goToProfileButton";
      MaterialButton goToProfileButton = rootView.findViewById(R.id.go_to_profile_button);
      if (goToProfileButton == null) {
        break missingId;
      }

      missingId = "messageTv";
      TextView messageTv = rootView.findViewById(R.id.message_tv);
      if (messageTv == null) {
        break missingId;
      }

      missingId = "notificationsList";
      RecyclerView notificationsList = rootView.findViewById(R.id.notifications_list);
      if (notificationsList == null) {
        break missingId;
      }

      missingId = "userFidelityContainer";
      NestedScrollView userFidelityContainer = rootView.findViewById(R.id.user_fidelity_container);
      if (userFidelityContainer == null) {
        break missingId;
      }

      missingId = "usernameInfo";
      TextView usernameInfo = rootView.findViewById(R.id.username_info);
      if (usernameInfo == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; the cast requires the layout root to be
      // a RelativeLayout.
      return new FidelityCardLayoutBinding((RelativeLayout) rootView, background,
          birthdayCakeContainer, couponActionButton, creditsText, exclusiveGiftsContainer,
          fidelityBarcode, fidelityCard, fidelityCardContainer, fidelityCardRegisterContainer,
          footerContainer, goToProfileButton, messageTv, notificationsList, userFidelityContainer,
          usernameInfo);
    }
    // Example: with both message_tv and notifications_list absent, lookups stop at the first,
    // producing "Missing required view with ID: messageTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.layout_gift_card_list, which has a CardView root, to five required children: a
 * nested CardView and four TextViews. inflate inflates the layout without attaching, optionally
 * adds it to parent, and delegates to bind. bind resolves each child by ID and returns the binding
 * or throws a NullPointerException naming the first absent one.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class LayoutGiftCardListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A separate field from rootView, but findViewById also matches the view it is called on, so if
   * the root itself carries base_container, both references point to the same CardView.
   */
  @NonNull
  public final CardView baseContainer;

  @NonNull
  public final TextView cardCode;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final TextView creator;

  @NonNull
  public final TextView prizeAmount;

  private LayoutGiftCardListBinding(@NonNull CardView rootView, @NonNull CardView baseContainer,
      @NonNull TextView cardCode, @NonNull TextView createdDate, @NonNull TextView creator,
      @NonNull TextView prizeAmount) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
    this.cardCode = cardCode;
    this.createdDate = createdDate;
    this.creator = creator;
    this.prizeAmount = prizeAmount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; false keeps the inflater from attaching, so
    // addView below is the one place the root is added and it cannot be added twice.
    View root = inflater.inflate(R.layout.layout_gift_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftCardListBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingName;
    missingId: {
      id = R.id.base_container;
      missingName = "baseContainer";
      CardView baseContainer = rootView.findViewById(id);
      if (baseContainer == null) {
        break missingId;
      }

      id = R.id.card_code;
      missingName = "cardCode";
      TextView cardCode = rootView.findViewById(id);
      if (cardCode == null) {
        break missingId;
      }

      id = R.id.created_date;
      missingName = "createdDate";
      TextView createdDate = rootView.findViewById(id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.creator;
      missingName = "creator";
      TextView creator = rootView.findViewById(id);
      if (creator == null) {
        break missingId;
      }

      id = R.id.prize_amount;
      missingName = "prizeAmount";
      TextView prizeAmount = rootView.findViewById(id);
      if (prizeAmount == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root is cast to CardView, and a
      // different root type throws ClassCastException.
      return new LayoutGiftCardListBinding((CardView) rootView, baseContainer, cardCode, createdDate,
          creator, prizeAmount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Binds R.layout.layout_ticket_list_card to ten required children under a CardView root: a nested
 * CardView, seven TextViews, a LinearLayout and a Button. The inflate overloads create the view
 * tree and pass its root to bind, and bind can also take a root inflated elsewhere. It looks up
 * all ten IDs in field order, so a binding exists only when every view is present with the
 * declared type. The returned object keeps no state beyond these final references.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class LayoutTicketListCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView baseContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView gameResult;

  @NonNull
  public final TextView giftCardCode;

  @NonNull
  public final TextView giftCardCollected;

  @NonNull
  public final LinearLayout llTicketList;

  /**
   * Typed as Button, so the view under play_status must be a Button or a subclass; a plain
   * TextView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Button playStatus;

  @NonNull
  public final TextView playedDate;

  @NonNull
  public final TextView prizeAmount;

  @NonNull
  public final TextView storeDescription;

  private LayoutTicketListCardBinding(@NonNull CardView rootView, @NonNull CardView baseContainer,
      @NonNull TextView date, @NonNull TextView gameResult, @NonNull TextView giftCardCode,
      @NonNull TextView giftCardCollected, @NonNull LinearLayout llTicketList,
      @NonNull Button playStatus, @NonNull TextView playedDate, @NonNull TextView prizeAmount,
      @NonNull TextView storeDescription) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
    this.date = date;
    this.gameResult = gameResult;
    this.giftCardCode = giftCardCode;
    this.giftCardCollected = giftCardCollected;
    this.llTicketList = llTicketList;
    this.playStatus = playStatus;
    this.playedDate = playedDate;
    this.prizeAmount = prizeAmount;
    this.storeDescription = storeDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTicketListCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTicketListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ticket_list_card, parent, false);
    // Reached only when attachToParent is true, and a null parent then throws
    // NullPointerException; the inflater was told not to attach, so the root is added exactly
    // once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTicketListCardBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingName;
    // Ten lookups run in field order and the first null wins: if both date and store_description
    // are absent, the exception names date, because the block exits before store_description is
    // tried.
    missingId: {
      id = R.id.base_container;
      missingName = "baseContainer";
      CardView baseContainer = rootView.findViewById(id);
      if (baseContainer == null) {
        break missingId;
      }

      id = R.id.date;
      missingName = "date";
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.game_result;
      missingName = "gameResult";
      TextView gameResult = rootView.findViewById(id);
      if (gameResult == null) {
        break missingId;
      }

      id = R.id.gift_card_code;
      missingName = "giftCardCode";
      TextView giftCardCode = rootView.findViewById(id);
      if (giftCardCode == null) {
        break missingId;
      }

      id = R.id.gift_card_collected;
      missingName = "giftCardCollected";
      TextView giftCardCollected = rootView.findViewById(id);
      if (giftCardCollected == null) {
        break missingId;
      }

      id = R.id.ll_ticket_list;
      missingName = "llTicketList";
      LinearLayout llTicketList = rootView.findViewById(id);
      if (llTicketList == null) {
        break missingId;
      }

      id = R.id.play_status;
      missingName = "playStatus";
      Button playStatus = rootView.findViewById(id);
      if (playStatus == null) {
        break missingId;
      }

      id = R.id.played_date;
      missingName = "playedDate";
      TextView playedDate = rootView.findViewById(id);
      if (playedDate == null) {
        break missingId;
      }

      id = R.id.prize_amount;
      missingName = "prizeAmount";
      TextView prizeAmount = rootView.findViewById(id);
      if (prizeAmount == null) {
        break missingId;
      }

      id = R.id.store_description;
      missingName = "storeDescription";
      TextView storeDescription = rootView.findViewById(id);
      if (storeDescription == null) {
        break missingId;
      }

      // All ten locals are non-null here; the root cast to CardView throws ClassCastException for
      // a root of another type.
      return new LayoutTicketListCardBinding((CardView) rootView, baseContainer, date, gameResult,
          giftCardCode, giftCardCollected, llTicketList, playStatus, playedDate, prizeAmount,
          storeDescription);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

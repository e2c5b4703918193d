/*
 * Wraps the card layout R.layout.history_item_details in an object holding typed references to its
 * two required children, an ImageView and a TextView. Both inflate overloads inflate the layout
 * and pass the root to bind, which can also be called directly on an already inflated view. bind
 * looks each child up by ID and either returns a complete binding or throws, so every field of a
 * returned instance is non-null.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class HistoryItemDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView historyItemDetailIv;

  @NonNull
  public final TextView nextRewardDetailTv;

  private HistoryItemDetailsBinding(@NonNull CardView rootView,
      @NonNull ImageView historyItemDetailIv, @NonNull TextView nextRewardDetailTv) {
    this.rootView = rootView;
    this.historyItemDetailIv = historyItemDetailIv;
    this.nextRewardDetailTv = nextRewardDetailTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout parameters and addView does
    // the attaching; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.history_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingName;
    missingId: {
      id = R.id.history_item_detail_iv;
      missingName = "historyItemDetailIv";
      ImageView historyItemDetailIv = rootView.findViewById(id);
      if (historyItemDetailIv == null) {
        break missingId;
      }

      id = R.id.next_reward_detail_tv;
      missingName = "nextRewardDetailTv";
      TextView nextRewardDetailTv = rootView.findViewById(id);
      if (nextRewardDetailTv == null) {
        break missingId;
      }

      return new HistoryItemDetailsBinding((CardView) rootView, historyItemDetailIv,
          nextRewardDetailTv);
    }
    // Reached only through a break; for example, if only next_reward_detail_tv is absent, the
    // message ends with nextRewardDetailTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

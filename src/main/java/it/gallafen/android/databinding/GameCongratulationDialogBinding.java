/*
 * Wraps the game_congratulation_dialog layout, whose root is a CardView, and exposes its one
 * required ImageView as historyItemDetailIv. inflate builds the tree and calls bind, which finds
 * the image by ID or throws NullPointerException naming historyItemDetailIv.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class GameCongratulationDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView historyItemDetailIv;

  private GameCongratulationDialogBinding(@NonNull CardView rootView,
      @NonNull ImageView historyItemDetailIv) {
    this.rootView = rootView;
    this.historyItemDetailIv = historyItemDetailIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCongratulationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCongratulationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_congratulation_dialog, parent, false);
    // The view is attached here rather than by LayoutInflater. A true flag with a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCongratulationDialogBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "historyItemDetailIv";
      ImageView historyItemDetailIv = rootView.findViewById(R.id.history_item_detail_iv);
      if (historyItemDetailIv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is given a root that is not a CardView.
      return new GameCongratulationDialogBinding((CardView) rootView, historyItemDetailIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

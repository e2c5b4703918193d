/*
 * Provides typed access to the historic_card_item layout, a CardView root holding one image, two
 * LinearLayouts and six TextViews for description, details, use, used, not-used and validity.
 * inflate creates the tree and passes its root to bind. bind looks up the nine children by ID in
 * field order and builds the binding only when every one is present. A missing child stops the
 * lookups at that point and raises NullPointerException with its name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class HistoricCardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView historyItemDescriptionTv;

  @NonNull
  public final TextView historyItemDetailsTv;

  @NonNull
  public final ImageView historyItemIv;

  /**
   * historyItemNotUsedLl and historyItemUsedLl are separate LinearLayouts with distinct IDs, and
   * bind requires both.
   */
  @NonNull
  public final LinearLayout historyItemNotUsedLl;

  @NonNull
  public final TextView historyItemNotUsedTv;

  @NonNull
  public final TextView historyItemUseTv;

  @NonNull
  public final LinearLayout historyItemUsedLl;

  @NonNull
  public final TextView historyItemUsedTv;

  @NonNull
  public final TextView historyItemValidityTv;

  private HistoricCardItemBinding(@NonNull CardView rootView,
      @NonNull TextView historyItemDescriptionTv, @NonNull TextView historyItemDetailsTv,
      @NonNull ImageView historyItemIv, @NonNull LinearLayout historyItemNotUsedLl,
      @NonNull TextView historyItemNotUsedTv, @NonNull TextView historyItemUseTv,
      @NonNull LinearLayout historyItemUsedLl, @NonNull TextView historyItemUsedTv,
      @NonNull TextView historyItemValidityTv) {
    this.rootView = rootView;
    this.historyItemDescriptionTv = historyItemDescriptionTv;
    this.historyItemDetailsTv = historyItemDetailsTv;
    this.historyItemIv = historyItemIv;
    this.historyItemNotUsedLl = historyItemNotUsedLl;
    this.historyItemNotUsedTv = historyItemNotUsedTv;
    this.historyItemUseTv = historyItemUseTv;
    this.historyItemUsedLl = historyItemUsedLl;
    this.historyItemUsedTv = historyItemUsedTv;
    this.historyItemValidityTv = historyItemValidityTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoricCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the card's root layout_ attributes are not turned into layout
    // params; callers add getRoot() to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoricCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the card is added
    // below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.historic_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoricCardItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Before each lookup missingId takes the view's name, and a null result breaks straight to the
    // throw. If history_item_used_ll is missing, six lookups succeed, historyItemUsedTv and
    // historyItemValidityTv are never searched, and the message ends with "historyItemUsedLl".
    missingId: {
      missingId = "historyItemDescriptionTv";
      // findViewById searches rootView and its descendants and returns the first view with the ID;
      // its declared type must match the layout, or the assignment fails with ClassCastException.
      TextView historyItemDescriptionTv = rootView.findViewById(R.id.history_item_description_tv);
      if (historyItemDescriptionTv == null) {
        break missingId;
      }

      missingId = "historyItemDetailsTv";
      TextView historyItemDetailsTv = rootView.findViewById(R.id.history_item_details_tv);
      if (historyItemDetailsTv == null) {
        break missingId;
      }

      missingId = "historyItemIv";
      ImageView historyItemIv = rootView.findViewById(R.id.history_item_iv);
      if (historyItemIv == null) {
        break missingId;
      }

      missingId = "historyItemNotUsedLl";
      LinearLayout historyItemNotUsedLl = rootView.findViewById(R.id.history_item_not_used_ll);
      if (historyItemNotUsedLl == null) {
        break missingId;
      }

      missingId = "historyItemNotUsedTv";
      TextView historyItemNotUsedTv = rootView.findViewById(R.id.history_item_not_used_tv);
      if (historyItemNotUsedTv == null) {
        break missingId;
      }

      missingId = "historyItemUseTv";
      TextView historyItemUseTv = rootView.findViewById(R.id.history_item_use_tv);
      if (historyItemUseTv == null) {
        break missingId;
      }

      missingId = "historyItemUsedLl";
      LinearLayout historyItemUsedLl = rootView.findViewById(R.id.history_item_used_ll);
      if (historyItemUsedLl == null) {
        break missingId;
      }

      missingId = "historyItemUsedTv";
      TextView historyItemUsedTv = rootView.findViewById(R.id.history_item_used_tv);
      if (historyItemUsedTv == null) {
        break missingId;
      }

      missingId = "historyItemValidityTv";
      TextView historyItemValidityTv = rootView.findViewById(R.id.history_item_validity_tv);
      if (historyItemValidityTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast throws ClassCastException if
      // the root handed to bind is not a CardView.
      return new HistoricCardItemBinding((CardView) rootView, historyItemDescriptionTv,
          historyItemDetailsTv, historyItemIv, historyItemNotUsedLl, historyItemNotUsedTv,
          historyItemUseTv, historyItemUsedLl, historyItemUsedTv, historyItemValidityTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

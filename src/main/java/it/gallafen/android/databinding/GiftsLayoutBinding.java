/*
 * Binds the gifts_layout views, a LinearLayout root with a description TextView and a ListView, so
 * callers can reach both directly. inflate builds the tree and calls bind, which finds the two
 * children by ID and throws NullPointerException naming the first one absent.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class GiftsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giftsDescriptionText;

  @NonNull
  public final ListView giftsList;

  private GiftsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView giftsDescriptionText, @NonNull ListView giftsList) {
    this.rootView = rootView;
    this.giftsDescriptionText = giftsDescriptionText;
    this.giftsList = giftsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachment is done by the addView call below
    // when requested.
    View root = inflater.inflate(R.layout.gifts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftsLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run description first, then the list. If gifts_description_text is missing, the
    // exception names giftsDescriptionText, and gifts_list is not searched.
    missingId: {
      missingId = "giftsDescriptionText";
      TextView giftsDescriptionText = rootView.findViewById(R.id.gifts_description_text);
      if (giftsDescriptionText == null) {
        break missingId;
      }

      missingId = "giftsList";
      ListView giftsList = rootView.findViewById(R.id.gifts_list);
      if (giftsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a LinearLayout.
      return new GiftsLayoutBinding((LinearLayout) rootView, giftsDescriptionText, giftsList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

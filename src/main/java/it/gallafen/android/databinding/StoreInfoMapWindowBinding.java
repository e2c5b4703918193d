/*
 * Wraps the store_info_map_window layout so callers reach its LinearLayout root and its one
 * TextView through typed fields. inflate builds the view tree and hands it to bind, which finds
 * the child and either returns the binding or throws NullPointerException naming the absent view.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class StoreInfoMapWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shopInfoWindowTextview;

  private StoreInfoMapWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shopInfoWindowTextview) {
    this.rootView = rootView;
    this.shopInfoWindowTextview = shopInfoWindowTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreInfoMapWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreInfoMapWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent without
    // adding it; addView below attaches it, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.store_info_map_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreInfoMapWindowBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed lookup leaves this block by break, which skips the return and reaches the throw
    // with missingId already set.
    missingId: {
      missingId = "shopInfoWindowTextview";
      TextView shopInfoWindowTextview =
          (TextView) rootView.findViewById(R.id.shop_info_window_textview);
      if (shopInfoWindowTextview == null) {
        break missingId;
      }

      return new StoreInfoMapWindowBinding((LinearLayout) rootView, shopInfoWindowTextview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

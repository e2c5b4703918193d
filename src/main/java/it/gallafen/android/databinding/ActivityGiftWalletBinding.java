/*
 * Gives typed access to the gift wallet layout's AppBarLayout and its RecyclerView, with the
 * ConstraintLayout root returned by getRoot. inflate builds the tree and delegates to bind. bind
 * finds appBarLayout, then gift_card_list, and throws NullPointerException naming the first field
 * it cannot find.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import it.gallafen.android.R;

public final class ActivityGiftWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Only the view is referenced; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView giftCardList;

  private ActivityGiftWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView giftCardList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.giftCardList = giftCardList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets fitting layout parameters; attaching happens through
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gift_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftWalletBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        missingName = "appBarLayout";
        break missingId;
      }

      id = R.id.gift_card_list;
      RecyclerView giftCardList = rootView.findViewById(id);
      if (giftCardList == null) {
        missingName = "giftCardList";
        break missingId;
      }

      // Casting after both lookups means a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ActivityGiftWalletBinding((ConstraintLayout) rootView, appBarLayout, giftCardList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

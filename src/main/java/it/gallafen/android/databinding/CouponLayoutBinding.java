/*
 * Exposes the eight views of the coupon_layout tree: a LinearLayout, a hint TextView, a
 * SwipeRefreshLayout, a ListView, a ProgressBar and three see-all hint views. inflate creates the
 * tree from R.layout.coupon_layout and hands it to bind. bind resolves every id before building
 * the instance, so a binding either holds all eight views or is never created.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import it.gallafen.android.R;

public final class CouponLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentMain;

  @NonNull
  public final TextView couponLayoutHint;

  /**
   * couponList is the SwipeRefreshLayout, while the ListView is held separately in listview; both
   * are looked up from the same root.
   */
  @NonNull
  public final SwipeRefreshLayout couponList;

  @NonNull
  public final ListView listview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView seeAllHintArrow;

  @NonNull
  public final LinearLayout seeAllHintContainer;

  @NonNull
  public final MaterialButton seeAllHintText;

  private CouponLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentMain,
      @NonNull TextView couponLayoutHint, @NonNull SwipeRefreshLayout couponList,
      @NonNull ListView listview, @NonNull ProgressBar progressBar,
      @NonNull ImageView seeAllHintArrow, @NonNull LinearLayout seeAllHintContainer,
      @NonNull MaterialButton seeAllHintText) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.couponLayoutHint = couponLayoutHint;
    this.couponList = couponList;
    this.listview = listview;
    this.progressBar = progressBar;
    this.seeAllHintArrow = seeAllHintArrow;
    this.seeAllHintContainer = seeAllHintContainer;
    this.seeAllHintText = seeAllHintText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true the explicit addView does
    // it, and a null parent on that path throws NullPointerException.
    View root = inflater.inflate(R.layout.coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // missingId always holds the field name of the view currently being sought, so the first
    // failed lookup leaves that name for the exception. For a tree missing R.id.listview the
    // message is 'Missing required view with ID: listview', and progressBar and the three hint
    // views are skipped.
    missingId: {
      missingId = "contentMain";
      // Uses R.id.contentMain, the same id that CouponDetailLayoutBinding binds as a
      // CoordinatorLayout. Here the view must be a LinearLayout, or the assignment throws
      // ClassCastException.
      LinearLayout contentMain = rootView.findViewById(R.id.contentMain);
      if (contentMain == null) {
        break missingId;
      }

      missingId = "couponLayoutHint";
      TextView couponLayoutHint = rootView.findViewById(R.id.coupon_layout_hint);
      if (couponLayoutHint == null) {
        break missingId;
      }

      missingId = "couponList";
      SwipeRefreshLayout couponList = rootView.findViewById(R.id.coupon_list);
      if (couponList == null) {
        break missingId;
      }

      missingId = "listview";
      ListView listview = rootView.findViewById(R.id.listview);
      if (listview == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "seeAllHintArrow";
      ImageView seeAllHintArrow = rootView.findViewById(R.id.see_all_hint_arrow);
      if (seeAllHintArrow == null) {
        break missingId;
      }

      missingId = "seeAllHintContainer";
      LinearLayout seeAllHintContainer = rootView.findViewById(R.id.see_all_hint_container);
      if (seeAllHintContainer == null) {
        break missingId;
      }

      missingId = "seeAllHintText";
      // The field is typed MaterialButton, so the view with R.id.see_all_hint_text must be a
      // MaterialButton or a subclass, or the assignment throws ClassCastException.
      MaterialButton seeAllHintText = rootView.findViewById(R.id.see_all_hint_text);
      if (seeAllHintText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root itself must also be a FrameLayout
      // for this cast to succeed.
      return new CouponLayoutBinding((FrameLayout) rootView, contentMain, couponLayoutHint,
          couponList, listview, progressBar, seeAllHintArrow, seeAllHintContainer, seeAllHintText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

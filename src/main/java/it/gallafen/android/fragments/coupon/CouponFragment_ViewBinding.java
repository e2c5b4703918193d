/*
 * Binds the coupon list fragment's progress bar, content, hint, list and swipe-refresh views from
 * a layout root, and routes taps on the see-all hint button to the fragment. The constructor needs
 * every id present with the expected type. Unbind clears the fields and the listener, and a second
 * call throws.
 */
package it.gallafen.android.fragments.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import it.gallafen.android.R;

public final class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  /**
   * Same view as seeAllHintText, kept untyped so unbind can clear its listener after that field is
   * nulled.
   */
  private View seeAllHintTextClickView;

  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException here, naming the field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.contentMain, "field 'contentMain'", LinearLayout.class);
    target.couponLayoutHint = Utils.findRequiredViewAsType(source, R.id.coupon_layout_hint, "field 'couponLayoutHint'", TextView.class);
    target.seeAllHintContainer = Utils.findRequiredViewAsType(source, R.id.see_all_hint_container, "field 'seeAllHintContainer'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.see_all_hint_text, "field 'seeAllHintText' and method 'onSeeAllHintTextButtonClicked'");
    target.seeAllHintText = Utils.castView(view, R.id.see_all_hint_text, "field 'seeAllHintText'", MaterialButton.class);
    seeAllHintTextClickView = view;
    // Debounced, so a second tap that comes before the listener re-enables is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeAllHintTextButtonClicked();
      }
    });
    target.seeAllHintArrow = Utils.findRequiredViewAsType(source, R.id.see_all_hint_arrow, "field 'seeAllHintArrow'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // couponList is the SwipeRefreshLayout wrapping the rows, while listView is the ListView
    // itself.
    target.couponList = Utils.findRequiredViewAsType(source, R.id.coupon_list, "field 'couponList'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.contentMain = null;
    target.couponLayoutHint = null;
    target.seeAllHintContainer = null;
    target.seeAllHintText = null;
    target.seeAllHintArrow = null;
    target.listView = null;
    target.couponList = null;

    // The anonymous listener holds the fragment, so it is removed to drop that reference.
    seeAllHintTextClickView.setOnClickListener(null);
    seeAllHintTextClickView = null;
  }
}

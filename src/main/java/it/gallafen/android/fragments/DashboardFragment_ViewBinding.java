/*
 * Connects a DashboardFragment to its layout. Six views are stored in fragment fields. Twelve
 * views get debounced click listeners that call the fragment's on...Clicked methods, and three of
 * those views are also stored as fields. Each clicked view is kept in its own View field, and
 * unbind uses these fields to remove the listeners. The constructor must run before unbind, and
 * unbind works only once; a repeated call throws because target is already null.
 */
package it.gallafen.android.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public final class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bound views. It is nulled by unbind and serves as the already-unbound
   * flag.
   */
  private DashboardFragment target;

  /**
   * This and the eleven View fields below each hold one clicked view, so unbind can detach its
   * listener without a new lookup.
   */
  private View view7f090080;

  private View view7f0900eb;

  private View view7f0900a7;

  private View view7f09032b;

  private View view7f0901e8;

  private View view7f090261;

  private View view7f090101;

  private View view7f0900b2;

  private View view7f090111;

  private View view7f0902ce;

  private View view7f09016e;

  private View view7f090262;

  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or one of another type makes the lookup throw with the quoted description, so
    // layout and fragment must stay in step.
    target.bannerFooterContainer = Utils.findRequiredViewAsType(source, R.id.banner_footer_container, "field 'bannerFooterContainer'", LinearLayout.class);
    // banner_footer is needed both as a field and as a click target: it is looked up once as a
    // View, then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.banner_footer, "field 'bannerFooter' and method 'onBannerFooterClicked'");
    target.bannerFooter = Utils.castView(view, R.id.banner_footer, "field 'bannerFooter'", ImageView.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBannerFooterClicked();
      }
    });
    // The two container layouts are fields only and get no listener, so unbind does not need to
    // keep them.
    target.onlusContainerLayout = Utils.findRequiredViewAsType(source, R.id.onlus_container_layout, "field 'onlusContainerLayout'", LinearLayout.class);
    target.contestContainerLayout = Utils.findRequiredViewAsType(source, R.id.contest_container_layout, "field 'contestContainerLayout'", LinearLayout.class);
    // contest_container is a separate view from contest_container_layout above; only this inner
    // one reacts to clicks.
    view = Utils.findRequiredView(source, R.id.contest_container, "field 'contestContainer' and method 'onContestContainerClicked'");
    target.contestContainer = Utils.castView(view, R.id.contest_container, "field 'contestContainer'", ImageView.class);
    view7f0900eb = view;
    // Debouncing drops rapid repeat taps, so a double tap opens the target screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContestContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cake_container, "field 'cakeContainer' and method 'onCakeContainerClicked'");
    target.cakeContainer = Utils.castView(view, R.id.cake_container, "field 'cakeContainer'", ImageView.class);
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCakeContainerClicked();
      }
    });
    // Views from here on are click targets only, with no fragment field, so the View is used as
    // returned and never cast.
    view = Utils.findRequiredView(source, R.id.smartlist_container, "method 'onSmartlistContainerClicked'");
    view7f09032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmartlistContainerClicked();
      }
    });
    // The leaflets_container view triggers onPromotionsContainerClicked; the view id and the
    // method name differ.
    view = Utils.findRequiredView(source, R.id.leaflets_container, "method 'onPromotionsContainerClicked'");
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromotionsContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.online_shopping_container, "method 'onOnlineShoppingContainerClicked'");
    view7f090261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnlineShoppingContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.coupons_container, "method 'onCouponsContainerClicked'");
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCouponsContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_container, "method 'onCardContainerClicked'");
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service_container, "method 'onCustomerServiceContainerClicked'");
    view7f090111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerServiceContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.receipts_container, "method 'onReceiptsContainerClicked'");
    view7f0902ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReceiptsContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.game_image_view, "method 'onGameImageViewClicked'");
    view7f09016e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGameImageViewClicked();
      }
    });
    // onlus_container differs from the onlus_container_layout field bound earlier; the tap handler
    // is attached to this view only.
    view = Utils.findRequiredView(source, R.id.onlus_container, "method 'onOnlusContainerClicked'");
    view7f090262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnlusContainerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // Clearing target before the fields means a second unbind call fails here rather than touching
    // already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six field-bound views are cleared on the fragment. The method-only views were never
    // stored there.
    target.bannerFooterContainer = null;
    target.bannerFooter = null;
    target.onlusContainerLayout = null;
    target.contestContainerLayout = null;
    target.contestContainer = null;
    target.cakeContainer = null;

    // Listeners capture target, so each is removed to stop the views keeping the fragment
    // reachable after unbind. The View fields are then nulled as well.
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f090261.setOnClickListener(null);
    view7f090261 = null;
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f090111.setOnClickListener(null);
    view7f090111 = null;
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
    view7f09016e.setOnClickListener(null);
    view7f09016e = null;
    view7f090262.setOnClickListener(null);
    view7f090262 = null;
  }
}

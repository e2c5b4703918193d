/*
 * Wraps the dashboard_layout view tree, whose LinearLayout root holds sixteen required children,
 * mostly ImageViews plus a few LinearLayouts, as final fields. Both inflate overloads funnel into
 * bind. The short form passes no parent and no attach. The long form inflates detached, adds the
 * root to the parent only on request, and then binds. bind resolves each child by resource ID in a
 * fixed order and either constructs the binding or throws a NullPointerException naming the first
 * field whose view was not found. Apart from these view references the class holds no state.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

/**
 * Instances come only from bind, since the constructor is private; holding one means all sixteen
 * views were present when it was created.
 */
public final class DashboardLayoutBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts its argument to that class; a root of another class
   * fails with ClassCastException before any binding is returned.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerFooter;

  @NonNull
  public final LinearLayout bannerFooterContainer;

  /**
   * Declared as ImageView like the other container fields below; the lookup in bind casts to this
   * type, so the view under cake_container must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView cakeContainer;

  @NonNull
  public final ImageView cardContainer;

  @NonNull
  public final ImageView contestContainer;

  @NonNull
  public final LinearLayout contestContainerLayout;

  @NonNull
  public final ImageView couponsContainer;

  @NonNull
  public final ImageView customerServiceContainer;

  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final ImageView gameImageView;

  @NonNull
  public final ImageView leafletsContainer;

  @NonNull
  public final ImageView onlineShoppingContainer;

  @NonNull
  public final ImageView onlusContainer;

  @NonNull
  public final LinearLayout onlusContainerLayout;

  @NonNull
  public final ImageView receiptsContainer;

  @NonNull
  public final ImageView smartlistContainer;

  /**
   * Only assigns; it runs only after bind has checked each argument for null, so no field is ever
   * null afterwards.
   */
  private DashboardLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerFooter,
      @NonNull LinearLayout bannerFooterContainer, @NonNull ImageView cakeContainer,
      @NonNull ImageView cardContainer, @NonNull ImageView contestContainer,
      @NonNull LinearLayout contestContainerLayout, @NonNull ImageView couponsContainer,
      @NonNull ImageView customerServiceContainer, @NonNull LinearLayout drawerLayout,
      @NonNull ImageView gameImageView, @NonNull ImageView leafletsContainer,
      @NonNull ImageView onlineShoppingContainer, @NonNull ImageView onlusContainer,
      @NonNull LinearLayout onlusContainerLayout, @NonNull ImageView receiptsContainer,
      @NonNull ImageView smartlistContainer) {
    this.rootView = rootView;
    this.bannerFooter = bannerFooter;
    this.bannerFooterContainer = bannerFooterContainer;
    this.cakeContainer = cakeContainer;
    this.cardContainer = cardContainer;
    this.contestContainer = contestContainer;
    this.contestContainerLayout = contestContainerLayout;
    this.couponsContainer = couponsContainer;
    this.customerServiceContainer = customerServiceContainer;
    this.drawerLayout = drawerLayout;
    this.gameImageView = gameImageView;
    this.leafletsContainer = leafletsContainer;
    this.onlineShoppingContainer = onlineShoppingContainer;
    this.onlusContainer = onlusContainer;
    this.onlusContainerLayout = onlusContainerLayout;
    this.receiptsContainer = receiptsContainer;
    this.smartlistContainer = smartlistContainer;
  }

  /**
   * Hands back the root given to bind, typed as LinearLayout so callers can use LinearLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater cannot build layout parameters for the root from a parent, and
   * the root is attached nowhere; the caller places it.
   */
  @NonNull
  public static DashboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout parameters, and the
    // addView below attaches when requested, so the root itself always reaches bind.
    View root = inflater.inflate(R.layout.dashboard_layout, parent, false);
    // A true flag with a null parent fails at addView, so attachToParent true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DashboardLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the field name of the first missing one is reported.
    String missingId;
    // Labeled block: missingId is set before each lookup so that a break carries the name of the
    // view just found missing to the throw below; success returns from inside the block.
    missingId: {
      missingId = "bannerFooter";
      // The lookup covers rootView and all its descendants; a view found under this ID but of
      // another class throws ClassCastException at the assignment instead of being reported as
      // missing.
      ImageView bannerFooter = rootView.findViewById(R.id.banner_footer);
      if (bannerFooter == null) {
        break missingId;
      }

      missingId = "bannerFooterContainer";
      LinearLayout bannerFooterContainer = rootView.findViewById(R.id.banner_footer_container);
      if (bannerFooterContainer == null) {
        break missingId;
      }

      missingId = "cakeContainer";
      ImageView cakeContainer = rootView.findViewById(R.id.cake_container);
      if (cakeContainer == null) {
        break missingId;
      }

      missingId = "cardContainer";
      ImageView cardContainer = rootView.findViewById(R.id.card_container);
      if (cardContainer == null) {
        break missingId;
      }

      missingId = "contestContainer";
      ImageView contestContainer = rootView.findViewById(R.id.contest_container);
      if (contestContainer == null) {
        break missingId;
      }

      missingId = "contestContainerLayout";
      LinearLayout contestContainerLayout = rootView.findViewById(R.id.contest_container_layout);
      if (contestContainerLayout == null) {
        break missingId;
      }

      missingId = "couponsContainer";
      ImageView couponsContainer = rootView.findViewById(R.id.coupons_container);
      if (couponsContainer == null) {
        break missingId;
      }

      missingId = "customerServiceContainer";
      ImageView customerServiceContainer = rootView.findViewById(R.id.customer_service_container);
      if (customerServiceContainer == null) {
        break missingId;
      }

      missingId = "drawerLayout";
      // drawer_layout is resolved like any other child; the lookup must return a LinearLayout or
      // the assignment throws.
      LinearLayout drawerLayout = rootView.findViewById(R.id.drawer_layout);
      if (drawerLayout == null) {
        break missingId;
      }

      missingId = "gameImageView";
      ImageView gameImageView = rootView.findViewById(R.id.game_image_view);
      if (gameImageView == null) {
        break missingId;
      }

      missingId = "leafletsContainer";
      ImageView leafletsContainer = rootView.findViewById(R.id.leaflets_container);
      if (leafletsContainer == null) {
        break missingId;
      }

      missingId = "onlineShoppingContainer";
      ImageView onlineShoppingContainer = rootView.findViewById(R.id.online_shopping_container);
      if (onlineShoppingContainer == null) {
        break missingId;
      }

      missingId = "onlusContainer";
      ImageView onlusContainer = rootView.findViewById(R.id.onlus_container);
      if (onlusContainer == null) {
        break missingId;
      }

      missingId = "onlusContainerLayout";
      LinearLayout onlusContainerLayout = rootView.findViewById(R.id.onlus_container_layout);
      if (onlusContainerLayout == null) {
        break missingId;
      }

      missingId = "receiptsContainer";
      ImageView receiptsContainer = rootView.findViewById(R.id.receipts_container);
      if (receiptsContainer == null) {
        break missingId;
      }

      missingId = "smartlistContainer";
      ImageView smartlistContainer = rootView.findViewById(R.id.smartlist_container);
      if (smartlistContainer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast assumes the layout root
      // is a LinearLayout.
      return new DashboardLayoutBinding((LinearLayout) rootView, bannerFooter,
          bannerFooterContainer, cakeContainer, cardContainer, contestContainer,
          contestContainerLayout, couponsContainer, customerServiceContainer, drawerLayout,
          gameImageView, leafletsContainer, onlineShoppingContainer, onlusContainer,
          onlusContainerLayout, receiptsContainer, smartlistContainer);
    }
    // Example: with cake_container and card_container both absent, lookups stop at the first,
    // giving "Missing required view with ID: cakeContainer"; the field name, not the resource
    // name, is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

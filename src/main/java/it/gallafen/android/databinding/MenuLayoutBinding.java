/*
 * Holds typed references to the views of the menu_layout resource so callers can reach them
 * without repeated lookups. A binding comes from either inflate overload, which builds the view
 * tree and hands its root to bind, or from bind called directly on an existing tree. bind resolves
 * eighteen child views by id in a fixed order and only then calls the private constructor. An
 * instance therefore exists only when every view was found and the root is a FrameLayout. All
 * fields are final, so the references stay fixed for the binding's lifetime.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class MenuLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cakeOrderEntry;

  @NonNull
  public final NestedScrollView contentMain;

  @NonNull
  public final TextView customerServiceEntry;

  @NonNull
  public final TextView expertShopEntry;

  @NonNull
  public final TextView facebookTv;

  @NonNull
  public final TextView findProductEntry;

  @NonNull
  public final TextView giftWallet;

  /**
   * NavFooterMainBinding looks up the same green_number and version_number ids. Each binding
   * searches only its own root and the views below it.
   */
  @NonNull
  public final ImageView greenNumber;

  @NonNull
  public final TextView instagramTv;

  @NonNull
  public final TextView linkedinTv;

  @NonNull
  public final TextView logOutEntry;

  @NonNull
  public final TextView mssEntry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView restaurantLinkTv;

  @NonNull
  public final TextView rivistAmica;

  @NonNull
  public final TextView versionNumber;

  @NonNull
  public final TextView workWithUsEntry;

  @NonNull
  public final TextView youtubeTv;

  /**
   * Private, so bind is the only way in. By the time bind calls it, every argument has already
   * been checked against null, so it stores them without further checks.
   */
  private MenuLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView cakeOrderEntry,
      @NonNull NestedScrollView contentMain, @NonNull TextView customerServiceEntry,
      @NonNull TextView expertShopEntry, @NonNull TextView facebookTv,
      @NonNull TextView findProductEntry, @NonNull TextView giftWallet,
      @NonNull ImageView greenNumber, @NonNull TextView instagramTv, @NonNull TextView linkedinTv,
      @NonNull TextView logOutEntry, @NonNull TextView mssEntry, @NonNull ProgressBar progressBar,
      @NonNull TextView restaurantLinkTv, @NonNull TextView rivistAmica,
      @NonNull TextView versionNumber, @NonNull TextView workWithUsEntry,
      @NonNull TextView youtubeTv) {
    this.rootView = rootView;
    this.cakeOrderEntry = cakeOrderEntry;
    this.contentMain = contentMain;
    this.customerServiceEntry = customerServiceEntry;
    this.expertShopEntry = expertShopEntry;
    this.facebookTv = facebookTv;
    this.findProductEntry = findProductEntry;
    this.giftWallet = giftWallet;
    this.greenNumber = greenNumber;
    this.instagramTv = instagramTv;
    this.linkedinTv = linkedinTv;
    this.logOutEntry = logOutEntry;
    this.mssEntry = mssEntry;
    this.progressBar = progressBar;
    this.restaurantLinkTv = restaurantLinkTv;
    this.rivistAmica = rivistAmica;
    this.versionNumber = versionNumber;
    this.workWithUsEntry = workWithUsEntry;
    this.youtubeTv = youtubeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout on every call; this is the view a caller attaches or sets as
    // content.
    return rootView;
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, no parent layout params are applied and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; that root is what bind searches and casts. A given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.menu_layout, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the inflated root is already in parent.
    return bind(root);
  }

  @NonNull
  public static MenuLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name of its field.
    String missingId;
    // Each step sets missingId before searching, so a break carries the name of the first view not
    // found. The block ends in a return, so the throw below is reached only through a break.
    // Example: cake_order_entry is found but contentMain is not; the second check breaks, the
    // message ends in contentMain, and the later sixteen lookups never run.
    missingId: {
      missingId = "cakeOrderEntry";
      // findViewById is generic, so the assignment casts the result. A view with this id but
      // another class throws ClassCastException instead of breaking.
      TextView cakeOrderEntry = rootView.findViewById(R.id.cake_order_entry);
      if (cakeOrderEntry == null) {
        break missingId;
      }

      missingId = "contentMain";
      NestedScrollView contentMain = rootView.findViewById(R.id.contentMain);
      if (contentMain == null) {
        break missingId;
      }

      missingId = "customerServiceEntry";
      TextView customerServiceEntry = rootView.findViewById(R.id.customer_service_entry);
      if (customerServiceEntry == null) {
        break missingId;
      }

      missingId = "expertShopEntry";
      TextView expertShopEntry = rootView.findViewById(R.id.expert_shop_entry);
      if (expertShopEntry == null) {
        break missingId;
      }

      missingId = "facebookTv";
      TextView facebookTv = rootView.findViewById(R.id.facebook_tv);
      if (facebookTv == null) {
        break missingId;
      }

      missingId = "findProductEntry";
      TextView findProductEntry = rootView.findViewById(R.id.find_product_entry);
      if (findProductEntry == null) {
        break missingId;
      }

      missingId = "giftWallet";
      TextView giftWallet = rootView.findViewById(R.id.gift_wallet);
      if (giftWallet == null) {
        break missingId;
      }

      missingId = "greenNumber";
      ImageView greenNumber = rootView.findViewById(R.id.green_number);
      if (greenNumber == null) {
        break missingId;
      }

      missingId = "instagramTv";
      TextView instagramTv = rootView.findViewById(R.id.instagram_tv);
      if (instagramTv == null) {
        break missingId;
      }

      missingId = "linkedinTv";
      TextView linkedinTv = rootView.findViewById(R.id.linkedin_tv);
      if (linkedinTv == null) {
        break missingId;
      }

      missingId = "logOutEntry";
      TextView logOutEntry = rootView.findViewById(R.id.log_out_entry);
      if (logOutEntry == null) {
        break missingId;
      }

      missingId = "mssEntry";
      TextView mssEntry = rootView.findViewById(R.id.mss_entry);
      if (mssEntry == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "restaurantLinkTv";
      TextView restaurantLinkTv = rootView.findViewById(R.id.restaurant_link_tv);
      if (restaurantLinkTv == null) {
        break missingId;
      }

      missingId = "rivistAmica";
      TextView rivistAmica = rootView.findViewById(R.id.rivist_amica);
      if (rivistAmica == null) {
        break missingId;
      }

      missingId = "versionNumber";
      TextView versionNumber = rootView.findViewById(R.id.version_number);
      if (versionNumber == null) {
        break missingId;
      }

      missingId = "workWithUsEntry";
      TextView workWithUsEntry = rootView.findViewById(R.id.work_with_us_entry);
      if (workWithUsEntry == null) {
        break missingId;
      }

      missingId = "youtubeTv";
      TextView youtubeTv = rootView.findViewById(R.id.youtube_tv);
      if (youtubeTv == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed. The cast throws ClassCastException if bind
      // was handed a root that is not a FrameLayout.
      return new MenuLayoutBinding((FrameLayout) rootView, cakeOrderEntry, contentMain,
          customerServiceEntry, expertShopEntry, facebookTv, findProductEntry, giftWallet,
          greenNumber, instagramTv, linkedinTv, logOutEntry, mssEntry, progressBar,
          restaurantLinkTv, rivistAmica, versionNumber, workWithUsEntry, youtubeTv);
    }
    // For a missing youtube_tv the text is "Missing required view with ID: youtubeTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the self_scanning_cart_screen layout to typed fields. The inflate overloads
 * create the tree and delegate to bind, which resolves eleven children by ID in a fixed order and
 * hands them to the private constructor. Two children are wrapped in nested bindings: the toolbar
 * in SelfScanningCartActionbarBinding, and the last-updated item in
 * SelfScanningLastUpdateContainerBinding. The second nested bind runs its own lookups and can
 * throw before the later views here are checked.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import it.gallafen.android.R;

public final class SelfScanningCartScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton addProductButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView cartProductsCount;

  @NonNull
  public final RecyclerView cartProductsList;

  @NonNull
  public final TextView cartTotal;

  @NonNull
  public final CoordinatorLayout contentMain;

  @NonNull
  public final MaterialButton endCartButton;

  /**
   * Nested binding whose root is the View that bind finds under last_updated_item_layout.
   */
  @NonNull
  public final SelfScanningLastUpdateContainerBinding lastUpdatedItemLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView storeWelcomeTitle;

  /**
   * A binding object rather than a Toolbar view; it is built from the View found under the toolbar
   * ID.
   */
  @NonNull
  public final SelfScanningCartActionbarBinding toolbar;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private SelfScanningCartScreenBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton addProductButton, @NonNull LinearLayout buttonContainer,
      @NonNull TextView cartProductsCount, @NonNull RecyclerView cartProductsList,
      @NonNull TextView cartTotal, @NonNull CoordinatorLayout contentMain,
      @NonNull MaterialButton endCartButton,
      @NonNull SelfScanningLastUpdateContainerBinding lastUpdatedItemLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView storeWelcomeTitle,
      @NonNull SelfScanningCartActionbarBinding toolbar) {
    this.rootView = rootView;
    this.addProductButton = addProductButton;
    this.buttonContainer = buttonContainer;
    this.cartProductsCount = cartProductsCount;
    this.cartProductsList = cartProductsList;
    this.cartTotal = cartTotal;
    this.contentMain = contentMain;
    this.endCartButton = endCartButton;
    this.lastUpdatedItemLayout = lastUpdatedItemLayout;
    this.progressBar = progressBar;
    this.storeWelcomeTitle = storeWelcomeTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfScanningCartScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfScanningCartScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind casts to
    // FrameLayout. The parent is used only for layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.self_scanning_cart_screen, parent, false);
    if (attachToParent) {
      // Precondition: a null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfScanningCartScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by field name.
    String missingId;
    missingId: {
      missingId = "addProductButton";
      // The result of findViewById is cast to the local's type. A view with the right ID but a
      // different class therefore throws ClassCastException instead of taking the missing-view
      // path.
      MaterialButton addProductButton = rootView.findViewById(R.id.add_product_button);
      if (addProductButton == null) {
        break missingId;
      }

      missingId = "buttonContainer";
      LinearLayout buttonContainer = rootView.findViewById(R.id.button_container);
      if (buttonContainer == null) {
        break missingId;
      }

      missingId = "cartProductsCount";
      TextView cartProductsCount = rootView.findViewById(R.id.cart_products_count);
      if (cartProductsCount == null) {
        break missingId;
      }

      missingId = "cartProductsList";
      RecyclerView cartProductsList = rootView.findViewById(R.id.cart_products_list);
      if (cartProductsList == null) {
        break missingId;
      }

      missingId = "cartTotal";
      TextView cartTotal = rootView.findViewById(R.id.cart_total);
      if (cartTotal == null) {
        break missingId;
      }

      missingId = "contentMain";
      CoordinatorLayout contentMain = rootView.findViewById(R.id.contentMain);
      if (contentMain == null) {
        break missingId;
      }

      missingId = "endCartButton";
      MaterialButton endCartButton = rootView.findViewById(R.id.end_cart_button);
      if (endCartButton == null) {
        break missingId;
      }

      missingId = "lastUpdatedItemLayout";
      View lastUpdatedItemLayout = rootView.findViewById(R.id.last_updated_item_layout);
      if (lastUpdatedItemLayout == null) {
        break missingId;
      }
      // Runs before progressBar is looked up. The nested bind casts this View to RelativeLayout
      // and searches inside it. Because findViewById matches the view itself first, its own
      // last_updated_item_layout lookup returns this same View. If last_updated_item_label is
      // absent, it throws naming lastUpdatedItemLabel rather than any name from this class.
      SelfScanningLastUpdateContainerBinding binding_lastUpdatedItemLayout = SelfScanningLastUpdateContainerBinding.bind(lastUpdatedItemLayout);

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "storeWelcomeTitle";
      TextView storeWelcomeTitle = rootView.findViewById(R.id.store_welcome_title);
      if (storeWelcomeTitle == null) {
        break missingId;
      }

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // As with the nested binding above, SelfScanningCartActionbarBinding.bind receives only the
      // toolbar subtree, not the whole screen.
      SelfScanningCartActionbarBinding binding_toolbar = SelfScanningCartActionbarBinding.bind(toolbar);

      // Throws ClassCastException if rootView is not a FrameLayout, even after every lookup has
      // succeeded.
      return new SelfScanningCartScreenBinding((FrameLayout) rootView, addProductButton,
          buttonContainer, cartProductsCount, cartProductsList, cartTotal, contentMain,
          endCartButton, binding_lastUpdatedItemLayout, progressBar, storeWelcomeTitle,
          binding_toolbar);
    }
    // Reached only through a break. With every view present except store_welcome_title, missingId
    // was last set to storeWelcomeTitle, so that name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

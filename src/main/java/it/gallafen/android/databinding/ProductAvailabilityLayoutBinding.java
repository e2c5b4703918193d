/*
 * Binds product_availability_layout to typed references. inflate builds its tree from the
 * resource, can add it to a parent, and passes the root to bind. bind looks up thirteen child
 * views by id and keeps them with the FrameLayout root in final public fields. The children are a
 * ListView, a SwipeRefreshLayout, LinearLayout and ConstraintLayout containers, five TextViews, an
 * ImageView, a ProgressBar and a MaterialButton. Lookups run in field order, and the first one
 * that finds nothing stops binding with a NullPointerException naming that field. A constructed
 * binding therefore never holds a null reference.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import it.gallafen.android.R;

public final class ProductAvailabilityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed here as LinearLayout, though OnlusSectionDetailLayoutBinding binds the same id as a
   * NestedScrollView; the type follows this layout's tree only.
   */
  @NonNull
  public final LinearLayout contentMain;

  /**
   * The ListView and the SwipeRefreshLayout under stores_list are found separately by id; bind
   * does not check whether one contains the other.
   */
  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView productAvailableInLabel;

  @NonNull
  public final TextView productBrand;

  @NonNull
  public final TextView productDetail;

  /**
   * Both productFoundContainer and productNotFoundContainer are required, so the layout must
   * include each of them for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout productFoundContainer;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final LinearLayout productNotFoundContainer;

  @NonNull
  public final TextView productNotFoundTitle;

  @NonNull
  public final TextView productView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton scanAgainButton;

  @NonNull
  public final SwipeRefreshLayout storesList;

  private ProductAvailabilityLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentMain, @NonNull ListView listview,
      @NonNull TextView productAvailableInLabel, @NonNull TextView productBrand,
      @NonNull TextView productDetail, @NonNull ConstraintLayout productFoundContainer,
      @NonNull ImageView productImage, @NonNull LinearLayout productNotFoundContainer,
      @NonNull TextView productNotFoundTitle, @NonNull TextView productView,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton scanAgainButton,
      @NonNull SwipeRefreshLayout storesList) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.listview = listview;
    this.productAvailableInLabel = productAvailableInLabel;
    this.productBrand = productBrand;
    this.productDetail = productDetail;
    this.productFoundContainer = productFoundContainer;
    this.productImage = productImage;
    this.productNotFoundContainer = productNotFoundContainer;
    this.productNotFoundTitle = productNotFoundTitle;
    this.productView = productView;
    this.progressBar = progressBar;
    this.scanAgainButton = scanAgainButton;
    this.storesList = storesList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductAvailabilityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: the root is neither attached nor given layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductAvailabilityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params matching the
    // parent without adding the view. The optional addView below does that, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product_availability_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductAvailabilityLayoutBinding bind(@NonNull View rootView) {
    // A missing required child view is reported by its field name.
    int id;
    String missingId;
    // missingId is updated before each findViewById, so after a break it names the view that
    // failed. Views already found are dropped with the block's locals.
    missingId: {
      id = R.id.contentMain;
      missingId = "contentMain";
      // The result of findViewById is cast to the local's type on assignment. A view found under
      // this id but of another class throws ClassCastException instead of counting as missing.
      LinearLayout contentMain = rootView.findViewById(id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.listview;
      missingId = "listview";
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.product_available_in_label;
      missingId = "productAvailableInLabel";
      TextView productAvailableInLabel = rootView.findViewById(id);
      if (productAvailableInLabel == null) {
        break missingId;
      }

      id = R.id.product_brand;
      missingId = "productBrand";
      TextView productBrand = rootView.findViewById(id);
      if (productBrand == null) {
        break missingId;
      }

      id = R.id.product_detail;
      missingId = "productDetail";
      TextView productDetail = rootView.findViewById(id);
      if (productDetail == null) {
        break missingId;
      }

      id = R.id.product_found_container;
      missingId = "productFoundContainer";
      ConstraintLayout productFoundContainer = rootView.findViewById(id);
      if (productFoundContainer == null) {
        break missingId;
      }

      id = R.id.product_image;
      missingId = "productImage";
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_not_found_container;
      missingId = "productNotFoundContainer";
      LinearLayout productNotFoundContainer = rootView.findViewById(id);
      if (productNotFoundContainer == null) {
        break missingId;
      }

      id = R.id.product_not_found_title;
      missingId = "productNotFoundTitle";
      TextView productNotFoundTitle = rootView.findViewById(id);
      if (productNotFoundTitle == null) {
        break missingId;
      }

      id = R.id.product_view;
      missingId = "productView";
      TextView productView = rootView.findViewById(id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scan_again_button;
      missingId = "scanAgainButton";
      MaterialButton scanAgainButton = rootView.findViewById(id);
      if (scanAgainButton == null) {
        break missingId;
      }

      // Final lookup; the SwipeRefreshLayout is required like every other child, so its absence
      // fails the whole bind.
      id = R.id.stores_list;
      missingId = "storesList";
      SwipeRefreshLayout storesList = rootView.findViewById(id);
      if (storesList == null) {
        break missingId;
      }

      // Example: with all thirteen children present and a FrameLayout root, the cast succeeds and
      // the instance is returned; with a ConstraintLayout root, the cast throws
      // ClassCastException.
      return new ProductAvailabilityLayoutBinding((FrameLayout) rootView, contentMain, listview,
          productAvailableInLabel, productBrand, productDetail, productFoundContainer, productImage,
          productNotFoundContainer, productNotFoundTitle, productView, progressBar, scanAgainButton,
          storesList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

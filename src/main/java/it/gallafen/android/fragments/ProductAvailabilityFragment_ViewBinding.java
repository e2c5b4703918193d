/*
 * Connects ProductAvailabilityFragment's annotated fields and handlers to views in its layout, and
 * disconnects them again. The constructor looks up each required id in source, casts it to the
 * field's type and stores it on the target. Item clicks on the list pass their position to
 * onStoresListItemClicked, and clicks on the scan button go to onScanAgainButton. unbind nulls
 * every field and detaches both listeners, and it may run only once.
 */
package it.gallafen.android.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import it.gallafen.android.R;

public class ProductAvailabilityFragment_ViewBinding implements Unbinder {
  /**
   * Also acts as a guard: unbind sets it to null, so a second unbind call throws.
   */
  private ProductAvailabilityFragment target;

  /**
   * The views that carry listeners are kept so unbind can detach them after the target's own
   * fields have been cleared.
   */
  private View listViewView;
  private View scanAgainView;

  public ProductAvailabilityFragment_ViewBinding(final ProductAvailabilityFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at bind time, and the message names the
    // field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.contentMain, "field 'contentMain'", LinearLayout.class);
    target.productView = Utils.findRequiredViewAsType(source, R.id.product_view, "field 'productView'", TextView.class);
    target.productDetail = Utils.findRequiredViewAsType(source, R.id.product_detail, "field 'productDetail'", TextView.class);
    target.productBrand = Utils.findRequiredViewAsType(source, R.id.product_brand, "field 'productBrand'", TextView.class);
    target.storesListRefreshLayout = Utils.findRequiredViewAsType(source, R.id.stores_list, "field 'storesListRefreshLayout'", SwipeRefreshLayout.class);
    // The list view is looked up once and serves both the field and the item-click handler, which
    // is why the description names both.
    view = Utils.findRequiredView(source, R.id.listview, "field 'listView' and method 'onStoresListItemClicked'");
    target.listView = Utils.castView(view, R.id.listview, "field 'listView'", ListView.class);
    listViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onStoresListItemClicked(position);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_again_button, "field 'scanAgainButton' and method 'onScanAgainButton'");
    target.scanAgainButton = Utils.castView(view, R.id.scan_again_button, "field 'scanAgainButton'", MaterialButton.class);
    scanAgainView = view;
    // Debouncing drops a second click that follows too quickly, so a double tap does not open the
    // scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onScanAgainButton();
      }
    });
    target.productFoundContainer = Utils.findRequiredViewAsType(source, R.id.product_found_container, "field 'productFoundContainer'", ConstraintLayout.class);
    target.productNotFoundContainer = Utils.findRequiredViewAsType(source, R.id.product_not_found_container, "field 'productNotFoundContainer'", LinearLayout.class);
    target.productNotFoundTitle = Utils.findRequiredViewAsType(source, R.id.product_not_found_title, "field 'productNotFoundTitle'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductAvailabilityFragment target = this.target;
    // Guards against unbinding twice; after this check the target reference is dropped before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.contentMain = null;
    target.productView = null;
    target.productDetail = null;
    target.productBrand = null;
    target.storesListRefreshLayout = null;
    target.listView = null;
    target.scanAgainButton = null;
    target.productFoundContainer = null;
    target.productNotFoundContainer = null;
    target.productNotFoundTitle = null;
    target.productImage = null;

    ((AdapterView<?>) listViewView).setOnItemClickListener(null);
    listViewView = null;
    scanAgainView.setOnClickListener(null);
    scanAgainView = null;
  }
}

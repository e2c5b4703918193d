/*
 * Binds a SmartListMainFragment's checked-products delete button, its swipe-refresh container and
 * its product RecyclerView. Clicks on the delete button are debounced and sent to
 * onAllCheckedProductsDeleteButton. The delete button is both a typed field and a click target, so
 * its view is also kept here for listener removal.
 */
package it.gallafen.android.fragments.smartlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import it.gallafen.android.R;

public final class SmartListMainFragment_ViewBinding implements Unbinder {
  private SmartListMainFragment target;

  private View deleteCheckedProductsButtonView;

  public SmartListMainFragment_ViewBinding(SmartListMainFragment target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing view reports every binding
    // that needs it.
    view = Utils.findRequiredView(source, R.id.all_checked_products_delete_button, "field 'allCheckedProductsDeleteButton' and method 'onAllCheckedProductsDeleteButton'");
    target.allCheckedProductsDeleteButton = Utils.castView(view, R.id.all_checked_products_delete_button, "field 'allCheckedProductsDeleteButton'", MaterialButton.class);
    deleteCheckedProductsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllCheckedProductsDeleteButton();
      }
    });
    // The container and list get no listeners, so unbind only sets them to null.
    target.recyclerListProductsContainer = Utils.findRequiredViewAsType(source, R.id.recycler_list_products_container, "field 'recyclerListProductsContainer'", SwipeRefreshLayout.class);
    target.recyclerViewListProducts = Utils.findRequiredViewAsType(source, R.id.recycler_list_products, "field 'recyclerViewListProducts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SmartListMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allCheckedProductsDeleteButton = null;
    target.recyclerListProductsContainer = null;
    target.recyclerViewListProducts = null;

    // Done after the fragment fields are cleared, through the saved view, because the fragment's
    // own button field is already null at this point.
    deleteCheckedProductsButtonView.setOnClickListener(null);
    deleteCheckedProductsButtonView = null;
  }
}

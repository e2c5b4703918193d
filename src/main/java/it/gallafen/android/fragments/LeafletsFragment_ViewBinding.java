/*
 * Binds LeafletsFragment's list, empty view, refresh layout and store selection button from the
 * inflated layout. Item clicks on the list and debounced clicks on the button are wired to the
 * fragment's handlers. unbind clears the fields and both listeners, once.
 */
package it.gallafen.android.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import it.gallafen.android.R;

public class LeafletsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private LeafletsFragment target;

  /**
   * The two views are kept so unbind can detach their listeners after the fragment's fields are
   * nulled.
   */
  private View listViewView;
  private View storeSelectionView;

  public LeafletsFragment_ViewBinding(final LeafletsFragment target, View source) {
    this.target = target;

    View view;
    // castView checks that the view is a ListView, which makes the AdapterView cast below hold.
    view = Utils.findRequiredView(source, R.id.listview, "field 'listView' and method 'onCouponListItemClicked'");
    target.listView = Utils.castView(view, R.id.listview, "field 'listView'", ListView.class);
    listViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the row position is passed; the fragment resolves it against its own data. Unlike
        // the button, item clicks are not debounced.
        target.onCouponListItemClicked(position);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.leafletsList = Utils.findRequiredViewAsType(source, R.id.leaflets_list, "field 'leafletsList'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.store_selection, "field 'storeSelectionButton' and method 'storeSelectionClicked'");
    target.storeSelectionButton = Utils.castView(view, R.id.store_selection, "field 'storeSelectionButton'", MaterialButton.class);
    storeSelectionView = view;
    // Debounced, so a fast double tap on the button calls storeSelectionClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.storeSelectionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LeafletsFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.emptyView = null;
    target.leafletsList = null;
    target.storeSelectionButton = null;

    ((AdapterView<?>) listViewView).setOnItemClickListener(null);
    // The listener is detached through the kept view, since target.listView is already null.
    listViewView = null;
    storeSelectionView.setOnClickListener(null);
    storeSelectionView = null;
  }
}

/*
 * Binds the stores screen's refreshable list container, map layout, list view, map view and
 * empty-state text into StoresFragment fields. It wires list item taps to onStoresListItemClicked
 * and the map reset button to onMapResetPressed. The list view and reset button are also kept in
 * fields here, so unbind can detach both listeners after clearing the fragment's fields; a second
 * unbind throws IllegalStateException.
 */
package it.gallafen.android.fragments.store;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import it.gallafen.android.R;

public final class StoresFragment_ViewBinding implements Unbinder {
  private StoresFragment target;

  /**
   * Holds the list view as a plain View so unbind can remove its item listener after
   * target.listView is nulled.
   */
  private View listViewClickable;

  private View mapResetButtonView;

  public StoresFragment_ViewBinding(final StoresFragment target, View source) {
    this.target = target;

    View view;
    target.storesList = Utils.findRequiredViewAsType(source, R.id.stores_list, "field 'storesList'", SwipeRefreshLayout.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mapLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.listview, "field 'listView' and method 'onStoresListItemClicked'");
    target.listView = Utils.castView(view, R.id.listview, "field 'listView'", ListView.class);
    listViewClickable = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the tapped row's position is passed on; the clicked view, adapter and row id are
        // dropped.
        target.onStoresListItemClicked(p2);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    // The reset button gets only a click handler and no fragment field, so the reference here is
    // the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.map_reset_button, "method 'onMapResetPressed'");
    mapResetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapResetPressed();
      }
    });
  }

  @Override
  public void unbind() {
    StoresFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storesList = null;
    target.mapLayout = null;
    target.listView = null;
    target.mapView = null;
    target.emptyView = null;

    ((AdapterView<?>) listViewClickable).setOnItemClickListener(null);
    // Clearing the item listener first matters: it captures the fragment, and would otherwise keep
    // it reachable from the list view.
    listViewClickable = null;
    mapResetButtonView.setOnClickListener(null);
    mapResetButtonView = null;
  }
}

/*
 * Binds stores_layout, exposing its LinearLayout root and seven child views as final fields: two
 * LinearLayout/FrameLayout containers, a ListView with a TextView, an ImageButton, a MapView and a
 * SwipeRefreshLayout. Callers get an instance from inflate, which inflates the layout and passes
 * the tree to bind, or they call bind on a tree they already hold. bind resolves every view before
 * constructing the binding, so a returned instance holds no null field. The private constructor
 * makes bind the single path that performs these checks.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

import it.gallafen.android.R;

public final class StoresLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so bind throws ClassCastException if the view under R.id.drawer_layout
   * is of another kind.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final ImageButton mapResetButton;

  @NonNull
  public final MapView mapview;

  /**
   * This is the SwipeRefreshLayout found under R.id.stores_list; the ListView is the separate
   * listview field.
   */
  @NonNull
  public final SwipeRefreshLayout storesList;

  private StoresLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout drawerLayout,
      @NonNull TextView emptyView, @NonNull ListView listview, @NonNull FrameLayout mapLayout,
      @NonNull ImageButton mapResetButton, @NonNull MapView mapview,
      @NonNull SwipeRefreshLayout storesList) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.emptyView = emptyView;
    this.listview = listview;
    this.mapLayout = mapLayout;
    this.mapResetButton = mapResetButton;
    this.mapview = mapview;
    this.storesList = storesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoresLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoresLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only by the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stores_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoresLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in the order below, each preceded by recording its field name. A missing
    // mapResetButton, for example, breaks out with missingId set to "mapResetButton" before
    // mapview or storesList are looked up.
    missingId: {
      missingId = "drawerLayout";
      LinearLayout drawerLayout = (LinearLayout) rootView.findViewById(R.id.drawer_layout);
      if (drawerLayout == null) {
        break missingId;
      }

      missingId = "emptyView";
      TextView emptyView = (TextView) rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      missingId = "listview";
      ListView listview = (ListView) rootView.findViewById(R.id.listview);
      if (listview == null) {
        break missingId;
      }

      missingId = "mapLayout";
      FrameLayout mapLayout = (FrameLayout) rootView.findViewById(R.id.map_layout);
      if (mapLayout == null) {
        break missingId;
      }

      missingId = "mapResetButton";
      ImageButton mapResetButton = (ImageButton) rootView.findViewById(R.id.map_reset_button);
      if (mapResetButton == null) {
        break missingId;
      }

      missingId = "mapview";
      MapView mapview = (MapView) rootView.findViewById(R.id.mapview);
      if (mapview == null) {
        break missingId;
      }

      missingId = "storesList";
      SwipeRefreshLayout storesList = (SwipeRefreshLayout) rootView.findViewById(R.id.stores_list);
      if (storesList == null) {
        break missingId;
      }

      return new StoresLayoutBinding((LinearLayout) rootView, drawerLayout, emptyView, listview,
          mapLayout, mapResetButton, mapview, storesList);
    }
    // Reached only through a break, so missingId holds the name of the view that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.leaflets_layout to four required children under a LinearLayout root: a TextView,
 * a SwipeRefreshLayout, a ListView and a MaterialButton. inflate and bind follow the same sequence
 * as the other bindings: inflate without attaching, optionally add to parent, then resolve each ID
 * in order and build the binding. If a view is absent, bind throws a NullPointerException named
 * after the first one.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import it.gallafen.android.R;

public final class LeafletsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  /**
   * Holds the SwipeRefreshLayout found under leaflets_list; the ListView is a separate lookup
   * stored in listview, and since findViewById searches the whole tree, the list may sit inside
   * this container or elsewhere under the root.
   */
  @NonNull
  public final SwipeRefreshLayout leafletsList;

  @NonNull
  public final ListView listview;

  @NonNull
  public final MaterialButton storeSelection;

  private LeafletsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView,
      @NonNull SwipeRefreshLayout leafletsList, @NonNull ListView listview,
      @NonNull MaterialButton storeSelection) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.leafletsList = leafletsList;
    this.listview = listview;
    this.storeSelection = storeSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeafletsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeafletsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.leaflets_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeafletsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingName;
    missingId: {
      // emptyView is looked up first, so a layout missing it is reported as emptyView even if
      // later views are also missing.
      id = R.id.empty_view;
      missingName = "emptyView";
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.leaflets_list;
      missingName = "leafletsList";
      SwipeRefreshLayout leafletsList = rootView.findViewById(id);
      if (leafletsList == null) {
        break missingId;
      }

      id = R.id.listview;
      missingName = "listview";
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.store_selection;
      missingName = "storeSelection";
      MaterialButton storeSelection = rootView.findViewById(id);
      if (storeSelection == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the root must be a LinearLayout for the cast to
      // pass.
      return new LeafletsLayoutBinding((LinearLayout) rootView, emptyView, leafletsList, listview,
          storeSelection);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Binds a SmartListSelectionFragment's progress bar, content layout, swipe-refresh container,
 * title edit text, list RecyclerView and floating action button. It wires four debounced click
 * handlers: title edit, floating button, copy and delete. Two clickable views are also fragment
 * fields, and two exist only here. This class keeps all four views so unbind can remove every
 * listener it attached, after setting the six fragment fields to null.
 */
package it.gallafen.android.fragments.smartlist;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.gallafen.android.R;
import it.gallafen.android.widgets.CustomEditText;

public final class SmartListSelectionFragment_ViewBinding implements Unbinder {
  private SmartListSelectionFragment target;

  /**
   * This field and the three below each hold one clicked view, so unbind can detach the listener
   * set on it.
   */
  private View inputSmartListTitleView;

  private View selectionFabView;

  private View copyButtonView;

  private View deleteButtonView;

  public SmartListSelectionFragment_ViewBinding(SmartListSelectionFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.contentMain, "field 'contentMain'", CoordinatorLayout.class);
    target.recyclerListSmartListContainer = Utils.findRequiredViewAsType(source, R.id.recycler_list_smartlist_container, "field 'recyclerListSmartListContainer'", SwipeRefreshLayout.class);
    // The title view is fetched once as a View and then cast to CustomEditText; one lookup serves
    // the typed field and the click handler.
    view = Utils.findRequiredView(source, R.id.input_smartlist_title, "field 'smartListCurrentListTitle' and method 'onInputSmartListTitleEditClicked'");
    target.smartListCurrentListTitle = Utils.castView(view, R.id.input_smartlist_title, "field 'smartListCurrentListTitle'", CustomEditText.class);
    inputSmartListTitleView = view;
    // A click on the title field goes to onInputSmartListTitleEditClicked; the debouncer drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputSmartListTitleEditClicked();
      }
    });
    target.recyclerListSmartList = Utils.findRequiredViewAsType(source, R.id.recycler_list_smartlist, "field 'recyclerListSmartList'", RecyclerView.class);
    // Same pattern as the title view: one lookup, a cast to FloatingActionButton, then a click
    // handler calling onFabClicked.
    view = Utils.findRequiredView(source, R.id.activity_smart_list_selection_fab, "field 'selectionFab' and method 'onFabClicked'");
    target.selectionFab = Utils.castView(view, R.id.activity_smart_list_selection_fab, "field 'selectionFab'", FloatingActionButton.class);
    selectionFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClicked();
      }
    });
    // Copy and delete have no fragment fields, so they are found as plain views and kept only in
    // copyButtonView and deleteButtonView.
    view = Utils.findRequiredView(source, R.id.copy_button, "method 'onCopyButtonClicked'");
    copyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyButtonClicked();
      }
    });
    // A missing delete_button id throws here, after the earlier three listeners are already
    // attached.
    view = Utils.findRequiredView(source, R.id.delete_button, "method 'onDeleteButtonClicked'");
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SmartListSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six views bound as fields are cleared on the fragment; copy and delete never had
    // fragment fields.
    target.progressBar = null;
    target.contentMain = null;
    target.recyclerListSmartListContainer = null;
    target.smartListCurrentListTitle = null;
    target.recyclerListSmartList = null;
    target.selectionFab = null;

    // All four listeners are removed through this class's saved views, each followed by dropping
    // the reference, so no view keeps calling the fragment after unbind.
    inputSmartListTitleView.setOnClickListener(null);
    inputSmartListTitleView = null;
    selectionFabView.setOnClickListener(null);
    selectionFabView = null;
    copyButtonView.setOnClickListener(null);
    copyButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}

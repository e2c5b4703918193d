/*
 * Binds a SmartListBaseFragment's title text and search view, and wires debounced click handlers
 * on the top bar container and the barcode scan button. Neither clickable view is stored on the
 * fragment. This class keeps its own references to them so unbind can remove both listeners.
 */
package it.gallafen.android.fragments.smartlist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public final class SmartListBaseFragment_ViewBinding implements Unbinder {
  private SmartListBaseFragment target;

  /**
   * The fragment has no field for this view, so this reference is the only way unbind can reach
   * it.
   */
  private View smartListTopbarContainerView;

  private View barcodeScanButtonView;

  public SmartListBaseFragment_ViewBinding(SmartListBaseFragment target, View source) {
    this.target = target;

    View view;
    target.smartListTitle = Utils.findRequiredViewAsType(source, R.id.smartlist_title, "field 'smartListTitle'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.smartlist_main_search_container, "field 'searchView'", SearchView.class);
    // Only a click binding is needed, so the view is not cast to a concrete type; a missing id
    // still throws here.
    view = Utils.findRequiredView(source, R.id.smartlist_topbar_container, "method 'onSmartListTitleContainerClicked'");
    smartListTopbarContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmartListTitleContainerClicked();
      }
    });
    // Reusing the local is fine because the top bar view was already saved in
    // smartListTopbarContainerView.
    view = Utils.findRequiredView(source, R.id.barcode_scan_button, "method 'onBarcodeScanButtonClicked'");
    barcodeScanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBarcodeScanButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SmartListBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartListTitle = null;
    target.searchView = null;

    // Both listeners are cleared through this class's own references; otherwise the views would
    // keep calling the fragment after unbind.
    smartListTopbarContainerView.setOnClickListener(null);
    smartListTopbarContainerView = null;
    barcodeScanButtonView.setOnClickListener(null);
    barcodeScanButtonView = null;
  }
}

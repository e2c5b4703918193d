/*
 * Binds a SmartListSearchResultsFragment's progress bar, coordinator content layout and query
 * ListView. It also sends debounced clicks on the back title view to onBackTitleClicked. The back
 * title view has no field on the fragment, so this class holds it in order to remove the listener
 * in unbind.
 */
package it.gallafen.android.fragments.smartlist;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public final class SmartListSearchResultsFragment_ViewBinding implements Unbinder {
  private SmartListSearchResultsFragment target;

  /**
   * Only reference to the back title view; unbind needs it to detach the listener.
   */
  private View backTitleView;

  public SmartListSearchResultsFragment_ViewBinding(SmartListSearchResultsFragment target,
      View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.contentMain, "field 'contentMain'", CoordinatorLayout.class);
    target.queryList = Utils.findRequiredViewAsType(source, R.id.query_list, "field 'queryList'", ListView.class);
    // Looked up without a type cast since only the click matters; a missing id throws here.
    view = Utils.findRequiredView(source, R.id.back_title, "method 'onBackTitleClicked'");
    backTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackTitleClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SmartListSearchResultsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.contentMain = null;
    target.queryList = null;

    // Clearing the listener stops the view from holding and calling the fragment after unbind.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
  }
}

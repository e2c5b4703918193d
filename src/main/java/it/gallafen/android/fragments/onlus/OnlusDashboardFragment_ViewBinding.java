/*
 * Binds the onlus dashboard fragment's two filler texts, ranking button and regions RecyclerView,
 * and routes ranking-button taps to the fragment's handler. The constructor requires each id.
 * Unbind nulls the fields, detaches the listener and can run only once.
 */
package it.gallafen.android.fragments.onlus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public final class OnlusDashboardFragment_ViewBinding implements Unbinder {
  private OnlusDashboardFragment target;

  /**
   * Holds the ranking view so unbind can clear its listener.
   */
  private View onlusRankingButtonClickView;

  public OnlusDashboardFragment_ViewBinding(OnlusDashboardFragment target, View source) {
    this.target = target;

    target.onlusDetailFillerText = Utils.findRequiredViewAsType(source, R.id.onlus_detail_filler_text, "field 'onlusDetailFillerText'", TextView.class);
    target.onlusDetailFillerTextTwo = Utils.findRequiredViewAsType(source, R.id.onlus_detail_filler_text_two, "field 'onlusDetailFillerTextTwo'", TextView.class);
    // The ranking button is a LinearLayout, not a Button; any View accepts the click listener, and
    // the cast checks the layout's type.
    View view = Utils.findRequiredView(source, R.id.onlus_ranking_button, "field 'onlusRankingButton' and method 'onOnlusRankingButtonClicked'");
    target.onlusRankingButton = Utils.castView(view, R.id.onlus_ranking_button, "field 'onlusRankingButton'", LinearLayout.class);
    onlusRankingButtonClickView = view;
    // Debounced, so a repeat tap before the listener re-enables is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnlusRankingButtonClicked();
      }
    });
    target.onlusRegionsList = Utils.findRequiredViewAsType(source, R.id.onlus_regions_list, "field 'onlusRegionsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OnlusDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlusDetailFillerText = null;
    target.onlusDetailFillerTextTwo = null;
    target.onlusRankingButton = null;
    target.onlusRegionsList = null;

    // Removing the listener drops the view's path to the fragment captured by the anonymous class.
    onlusRankingButtonClickView.setOnClickListener(null);
    onlusRankingButtonClickView = null;
  }
}

/*
 * Binds the region sections fragment's title, sections RecyclerView and its swipe-refresh
 * container by id, and nulls all three in unbind; no listeners are set.
 */
package it.gallafen.android.fragments.onlus;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public final class OnlusRegionSectionsDetailFragment_ViewBinding implements Unbinder {
  private OnlusRegionSectionsDetailFragment target;

  public OnlusRegionSectionsDetailFragment_ViewBinding(OnlusRegionSectionsDetailFragment target,
      View source) {
    this.target = target;

    // The field title is read from a much longer id, so renaming either side must keep them
    // matched; each lookup throws if the id is missing or mistyped.
    target.title = Utils.findRequiredViewAsType(source, R.id.onlus_detail_region_available_sections_title, "field 'title'", TextView.class);
    target.onlusSectionsList = Utils.findRequiredViewAsType(source, R.id.onlus_sections_list, "field 'onlusSectionsList'", RecyclerView.class);
    target.onlusSectionsListContainer = Utils.findRequiredViewAsType(source, R.id.onlus_sections_list_container, "field 'onlusSectionsListContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OnlusRegionSectionsDetailFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.onlusSectionsList = null;
    target.onlusSectionsListContainer = null;
  }
}

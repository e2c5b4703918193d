/*
 * Connects a region row's name label and container to its holder's fields and clears them again.
 * The constructor finds each view by id in the row. unbind nulls both fields, and any call after
 * the first throws.
 */
package it.gallafen.android.adapters.onlus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public final class OnlusRegionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnlusRegionsAdapter.ViewHolder target;

  public OnlusRegionsAdapter$ViewHolder_ViewBinding(OnlusRegionsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.onlusRegionName = Utils.findRequiredViewAsType(source, R.id.onlus_region_name, "field 'onlusRegionName'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.onlus_regions_row_container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnlusRegionsAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is dropped before its fields are cleared, so a later call hits the null check.
    this.target = null;

    target.onlusRegionName = null;
    target.container = null;
  }
}

/*
 * Connects a section row's views to its holder's fields and later clears them again. The
 * constructor looks up each view by id inside the row and stores it in the holder. unbind nulls
 * those same fields and drops the holder reference, so only the first call succeeds.
 */
package it.gallafen.android.adapters.onlus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public final class OnlusRegionSectionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnlusRegionSectionsAdapter.ViewHolder target;

  public OnlusRegionSectionsAdapter$ViewHolder_ViewBinding(OnlusRegionSectionsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or the view is not of the
    // given class. The quoted text names the field in that error.
    target.onlusSectionName = Utils.findRequiredViewAsType(source, R.id.onlus_section_name, "field 'onlusSectionName'", TextView.class);
    target.onlusSectionLogo = Utils.findRequiredViewAsType(source, R.id.onlus_section_logo, "field 'onlusSectionLogo'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.onlus_sections_row_container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnlusRegionSectionsAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.onlusSectionName = null;
    target.onlusSectionLogo = null;
    target.container = null;
  }
}

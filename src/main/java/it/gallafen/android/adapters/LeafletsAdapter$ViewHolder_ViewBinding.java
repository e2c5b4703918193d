/*
 * Binds a LeafletsAdapter.ViewHolder to one leaflet row by looking up its image, name and validity
 * views by id and casting each to the field's type, throwing if one is missing or of the wrong
 * type. unbind nulls the three fields and its own target, so a second call throws.
 */
package it.gallafen.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public class LeafletsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeafletsAdapter.ViewHolder target;

  public LeafletsAdapter$ViewHolder_ViewBinding(LeafletsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.leafletName = Utils.findRequiredViewAsType(source, R.id.leaflet_name, "field 'leafletName'", TextView.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.validity, "field 'validity'", TextView.class);
  }

  @Override
  public void unbind() {
    LeafletsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.leafletName = null;
    target.validity = null;
  }
}

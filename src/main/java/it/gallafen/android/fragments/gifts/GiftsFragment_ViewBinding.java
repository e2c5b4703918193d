/*
 * Binds the gifts fragment's description text and list from a layout root, throwing if either id
 * is missing or mistyped, and nulls both in unbind, which may be called only once.
 */
package it.gallafen.android.fragments.gifts;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public final class GiftsFragment_ViewBinding implements Unbinder {
  private GiftsFragment target;

  public GiftsFragment_ViewBinding(GiftsFragment target, View source) {
    this.target = target;

    target.giftsDescriptionText = Utils.findRequiredViewAsType(source, R.id.gifts_description_text, "field 'giftsDescriptionText'", TextView.class);
    target.giftsList = Utils.findRequiredViewAsType(source, R.id.gifts_list, "field 'giftsList'", ListView.class);
  }

  @Override
  public void unbind() {
    GiftsFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftsDescriptionText = null;
    target.giftsList = null;
  }
}

/*
 * Binds the onlus main fragment's points text and loading spinner from a layout root, failing with
 * IllegalStateException if either is absent or mistyped. Unbind nulls both and throws if repeated.
 */
package it.gallafen.android.fragments.onlus;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public final class OnlusMainFragment_ViewBinding implements Unbinder {
  private OnlusMainFragment target;

  public OnlusMainFragment_ViewBinding(OnlusMainFragment target, View source) {
    this.target = target;

    target.onlusPoints = Utils.findRequiredViewAsType(source, R.id.onlus_points, "field 'onlusPoints'", TextView.class);
    target.loadingSpinner = Utils.findRequiredViewAsType(source, R.id.loading_spinner, "field 'loadingSpinner'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    OnlusMainFragment target = this.target;
    // Reached on a second unbind, since the first sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlusPoints = null;
    target.loadingSpinner = null;
  }
}

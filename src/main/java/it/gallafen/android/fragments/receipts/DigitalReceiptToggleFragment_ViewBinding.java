/*
 * Finds the progress bar, main content layout, switch and contact email text view in an inflated
 * view tree and stores them in fields of a DigitalReceiptToggleFragment, then sets those fields
 * back to null on unbind. The constructor needs the layout to be inflated already, and unbind
 * works once per binding.
 */
package it.gallafen.android.fragments.receipts;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public final class DigitalReceiptToggleFragment_ViewBinding implements Unbinder {
  private DigitalReceiptToggleFragment target;

  public DigitalReceiptToggleFragment_ViewBinding(DigitalReceiptToggleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout missing any
    // of the four views fails here instead of leaving a null field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.contentMain, "field 'contentMain'", ConstraintLayout.class);
    target.toggle_switch = Utils.findRequiredViewAsType(source, R.id.toggle_switch, "field 'toggle_switch'", SwitchCompat.class);
    target.contact_email_tv = Utils.findRequiredViewAsType(source, R.id.contact_email_tv, "field 'contact_email_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    DigitalReceiptToggleFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.contentMain = null;
    target.toggle_switch = null;
    target.contact_email_tv = null;
  }
}

/*
 * Connects a GenericConfirmationDialog to its inflated layout. The constructor finds the title,
 * subtitle and two buttons, stores them on the dialog's fields, and attaches debounced click
 * listeners that call the dialog's three handlers. The clicked views are kept so unbind can detach
 * their listeners and clear the dialog's fields; a second unbind throws.
 */
package it.gallafen.android.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import it.gallafen.android.R;

public final class GenericConfirmationDialog_ViewBinding implements Unbinder {
  private GenericConfirmationDialog target;

  private View callToActionButtonView;

  private View noButtonView;

  private View closeDialogButtonView;

  public GenericConfirmationDialog_ViewBinding(final GenericConfirmationDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, so the
    // layout must contain every bound id.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    View view;
    // The description string only feeds the error message, naming the field and method that needed
    // this view.
    view = Utils.findRequiredView(source, R.id.call_to_action_button, "field 'callToActionButton' and method 'onCallToActionButtonClicked'");
    target.callToActionButton = Utils.castView(view, R.id.call_to_action_button, "field 'callToActionButton'", MaterialButton.class);
    callToActionButtonView = view;
    // Debouncing ignores repeated taps in quick succession, so a fast double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallToActionButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_button, "field 'noButton' and method 'onNoButtonClicked'");
    target.noButton = Utils.castView(view, R.id.no_button, "field 'noButton'", MaterialButton.class);
    noButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoButtonClicked();
      }
    });
    // The close button has a click handler but no field on the dialog, so only the view is kept
    // here.
    view = Utils.findRequiredView(source, R.id.close_dialog_button, "method 'onCloseDialogButtonClicked'");
    closeDialogButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseDialogButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GenericConfirmationDialog target = this.target;
    // Clearing target first makes any later unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.callToActionButton = null;
    target.noButton = null;

    // The anonymous listeners hold the dialog, so removing them keeps the views from referencing
    // it after unbinding.
    callToActionButtonView.setOnClickListener(null);
    callToActionButtonView = null;
    noButtonView.setOnClickListener(null);
    noButtonView = null;
    closeDialogButtonView.setOnClickListener(null);
    closeDialogButtonView = null;
  }
}

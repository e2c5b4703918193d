/*
 * Connects a CustomerServiceFragment to the views of its inflated layout. The constructor finds
 * each required view under source, casts it, and stores it in the fragment's fields. It also
 * attaches debounced click listeners that forward taps to the fragment's handler methods. The
 * three View fields keep the clicked views so that unbind can detach their listeners later. unbind
 * works once after construction: it clears the fragment's view fields and those listeners, and any
 * later call throws.
 */
package it.gallafen.android.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import it.gallafen.android.R;
import it.gallafen.android.widgets.CustomEditText;

public final class CustomerServiceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private CustomerServiceFragment target;

  /**
   * Privacy text view, kept only so that unbind can remove its click listener.
   */
  private View view7f09029b;

  /**
   * Send button view, kept for listener removal in unbind.
   */
  private View view7f090311;

  /**
   * Green number view. It has no fragment field, so this is the only reference unbind can use to
   * clear its listener.
   */
  private View view7f09018f;

  public CustomerServiceFragment_ViewBinding(final CustomerServiceFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field when the view is absent or of
    // another type, so a layout change shows up here at bind time rather than later.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.contentMain, "field 'contentMain'", ScrollView.class);
    target.inputFidelityLayout = Utils.findRequiredViewAsType(source, R.id.input_fidelity_layout, "field 'inputFidelityLayout'", TextInputLayout.class);
    target.inputFidelity = Utils.findRequiredViewAsType(source, R.id.input_fidelity, "field 'inputFidelity'", CustomEditText.class);
    target.inputNameLayout = Utils.findRequiredViewAsType(source, R.id.input_name_layout, "field 'inputNameLayout'", TextInputLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", CustomEditText.class);
    target.inputLastNameLayout = Utils.findRequiredViewAsType(source, R.id.input_last_name_layout, "field 'inputLastNameLayout'", TextInputLayout.class);
    target.inputLastName = Utils.findRequiredViewAsType(source, R.id.input_last_name, "field 'inputLastName'", CustomEditText.class);
    target.inputNumberLayout = Utils.findRequiredViewAsType(source, R.id.input_number_layout, "field 'inputNumberLayout'", TextInputLayout.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.input_number, "field 'inputNumber'", CustomEditText.class);
    target.inputEmailLayout = Utils.findRequiredViewAsType(source, R.id.input_email_layout, "field 'inputEmailLayout'", TextInputLayout.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", CustomEditText.class);
    target.messageBody = Utils.findRequiredViewAsType(source, R.id.message_body, "field 'messageBody'", CustomEditText.class);
    // privacy_text is both a field and a click target, so it is found once as a plain View. It is
    // then cast for the field and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.privacy_text, "field 'privacyText' and method 'onPrivacyTextClicked'");
    target.privacyText = Utils.castView(view, R.id.privacy_text, "field 'privacyText'", TextView.class);
    view7f09029b = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // onPrivacyTextClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyTextClicked();
      }
    });
    target.privacyCheck = Utils.findRequiredViewAsType(source, R.id.privacy_check, "field 'privacyCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onSendButtonClicked'");
    target.sendButton = Utils.castView(view, R.id.send_button, "field 'sendButton'", MaterialButton.class);
    view7f090311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonClicked();
      }
    });
    target.storesSpinner = Utils.findRequiredViewAsType(source, R.id.stores_spinner, "field 'storesSpinner'", Spinner.class);
    // Only a handler is bound here, so no cast is needed and the fragment gets no field for this
    // view.
    view = Utils.findRequiredView(source, R.id.green_number, "method 'onGreenNumberClicked'");
    view7f09018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGreenNumberClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceFragment target = this.target;
    // Reading and clearing target first makes a second unbind throw here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding views of a layout that is being
    // torn down.
    target.progressBar = null;
    target.contentMain = null;
    target.inputFidelityLayout = null;
    target.inputFidelity = null;
    target.inputNameLayout = null;
    target.inputName = null;
    target.inputLastNameLayout = null;
    target.inputLastName = null;
    target.inputNumberLayout = null;
    target.inputNumber = null;
    target.inputEmailLayout = null;
    target.inputEmail = null;
    target.messageBody = null;
    target.privacyText = null;
    target.privacyCheck = null;
    target.sendButton = null;
    target.storesSpinner = null;

    // The anonymous listeners capture target, so they are removed to keep the views from reaching
    // the fragment after unbind.
    view7f09029b.setOnClickListener(null);
    view7f09029b = null;
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
    view7f09018f.setOnClickListener(null);
    view7f09018f = null;
  }
}

/*
 * Wraps the customer_service_layout view tree: a FrameLayout root with a scroll view, five text
 * inputs and their TextInputLayout wrappers, a message body, a privacy checkbox and text, a
 * progress bar, a send button and a stores spinner. Callers reach these as final fields instead of
 * looking them up again. Every path ends in bind. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout detached, attaches it if asked and passes the root
 * to bind. bind looks up each child by resource ID in a fixed order and either builds an instance
 * or throws on the first absent view.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import it.gallafen.android.R;
import it.gallafen.android.widgets.CustomEditText;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and every field is
 * set once there and never reassigned.
 */
public final class CustomerServiceLayoutBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root it receives to that class; a root of any other
   * class fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView contentMain;

  @NonNull
  public final ImageView greenNumber;

  /**
   * Each input and its layout wrapper are looked up by separate IDs, for example input_email and
   * input_email_layout, so either can be absent on its own and is reported under its own name.
   */
  @NonNull
  public final CustomEditText inputEmail;

  @NonNull
  public final TextInputLayout inputEmailLayout;

  @NonNull
  public final CustomEditText inputFidelity;

  @NonNull
  public final TextInputLayout inputFidelityLayout;

  @NonNull
  public final CustomEditText inputLastName;

  @NonNull
  public final TextInputLayout inputLastNameLayout;

  @NonNull
  public final CustomEditText inputName;

  @NonNull
  public final TextInputLayout inputNameLayout;

  @NonNull
  public final CustomEditText inputNumber;

  @NonNull
  public final TextInputLayout inputNumberLayout;

  @NonNull
  public final CustomEditText messageBody;

  @NonNull
  public final CheckBox privacyCheck;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final Spinner storesSpinner;

  /**
   * Only stores references; bind calls it only after every lookup returned non-null, so no field
   * of a constructed binding holds null.
   */
  private CustomerServiceLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView contentMain, @NonNull ImageView greenNumber,
      @NonNull CustomEditText inputEmail, @NonNull TextInputLayout inputEmailLayout,
      @NonNull CustomEditText inputFidelity, @NonNull TextInputLayout inputFidelityLayout,
      @NonNull CustomEditText inputLastName, @NonNull TextInputLayout inputLastNameLayout,
      @NonNull CustomEditText inputName, @NonNull TextInputLayout inputNameLayout,
      @NonNull CustomEditText inputNumber, @NonNull TextInputLayout inputNumberLayout,
      @NonNull CustomEditText messageBody, @NonNull CheckBox privacyCheck,
      @NonNull TextView privacyText, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton sendButton, @NonNull Spinner storesSpinner) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.greenNumber = greenNumber;
    this.inputEmail = inputEmail;
    this.inputEmailLayout = inputEmailLayout;
    this.inputFidelity = inputFidelity;
    this.inputFidelityLayout = inputFidelityLayout;
    this.inputLastName = inputLastName;
    this.inputLastNameLayout = inputLastNameLayout;
    this.inputName = inputName;
    this.inputNameLayout = inputNameLayout;
    this.inputNumber = inputNumber;
    this.inputNumberLayout = inputNumberLayout;
    this.messageBody = messageBody;
    this.privacyCheck = privacyCheck;
    this.privacyText = privacyText;
    this.progressBar = progressBar;
    this.sendButton = sendButton;
    this.storesSpinner = storesSpinner;
  }

  /**
   * Returns the same root passed to bind, narrowed from View to FrameLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater has no parent from which to build layout parameters for
   * the root; the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static CustomerServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here;
    // attaching is done separately below, and bind receives the inflated root itself whichever
    // flag is passed.
    View root = inflater.inflate(R.layout.customer_service_layout, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static CustomerServiceLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the field name of the first missing one is reported.
    String missingId;
    // Labeled block: each step records the field name before its lookup, so a break leaves
    // missingId naming exactly the view that came back null, while reaching the end returns
    // instead of falling through to the throw.
    missingId: {
      missingId = "contentMain";
      // findViewById searches rootView and all its descendants, so the views may sit at any depth;
      // a view with the right ID but a different class fails the implicit cast with
      // ClassCastException.
      ScrollView contentMain = rootView.findViewById(R.id.contentMain);
      if (contentMain == null) {
        break missingId;
      }

      missingId = "greenNumber";
      // The reported name is the field name, not the resource name: an absent green_number is
      // reported as "greenNumber".
      ImageView greenNumber = rootView.findViewById(R.id.green_number);
      if (greenNumber == null) {
        break missingId;
      }

      missingId = "inputEmail";
      CustomEditText inputEmail = rootView.findViewById(R.id.input_email);
      if (inputEmail == null) {
        break missingId;
      }

      missingId = "inputEmailLayout";
      TextInputLayout inputEmailLayout = rootView.findViewById(R.id.input_email_layout);
      if (inputEmailLayout == null) {
        break missingId;
      }

      missingId = "inputFidelity";
      CustomEditText inputFidelity = rootView.findViewById(R.id.input_fidelity);
      if (inputFidelity == null) {
        break missingId;
      }

      missingId = "inputFidelityLayout";
      TextInputLayout inputFidelityLayout = rootView.findViewById(R.id.input_fidelity_layout);
      if (inputFidelityLayout == null) {
        break missingId;
      }

      missingId = "inputLastName";
      CustomEditText inputLastName = rootView.findViewById(R.id.input_last_name);
      if (inputLastName == null) {
        break missingId;
      }

      missingId = "inputLastNameLayout";
      TextInputLayout inputLastNameLayout = rootView.findViewById(R.id.input_last_name_layout);
      if (inputLastNameLayout == null) {
        break missingId;
      }

      missingId = "inputName";
      CustomEditText inputName = rootView.findViewById(R.id.input_name);
      if (inputName == null) {
        break missingId;
      }

      missingId = "inputNameLayout";
      TextInputLayout inputNameLayout = rootView.findViewById(R.id.input_name_layout);
      if (inputNameLayout == null) {
        break missingId;
      }

      missingId = "inputNumber";
      CustomEditText inputNumber = rootView.findViewById(R.id.input_number);
      if (inputNumber == null) {
        break missingId;
      }

      missingId = "inputNumberLayout";
      TextInputLayout inputNumberLayout = rootView.findViewById(R.id.input_number_layout);
      if (inputNumberLayout == null) {
        break missingId;
      }

      missingId = "messageBody";
      CustomEditText messageBody = rootView.findViewById(R.id.message_body);
      if (messageBody == null) {
        break missingId;
      }

      missingId = "privacyCheck";
      CheckBox privacyCheck = rootView.findViewById(R.id.privacy_check);
      if (privacyCheck == null) {
        break missingId;
      }

      missingId = "privacyText";
      TextView privacyText = rootView.findViewById(R.id.privacy_text);
      if (privacyText == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "sendButton";
      MaterialButton sendButton = rootView.findViewById(R.id.send_button);
      if (sendButton == null) {
        break missingId;
      }

      missingId = "storesSpinner";
      Spinner storesSpinner = rootView.findViewById(R.id.stores_spinner);
      if (storesSpinner == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast assumes the root is a
      // FrameLayout.
      return new CustomerServiceLayoutBinding((FrameLayout) rootView, contentMain, greenNumber,
          inputEmail, inputEmailLayout, inputFidelity, inputFidelityLayout, inputLastName,
          inputLastNameLayout, inputName, inputNameLayout, inputNumber, inputNumberLayout,
          messageBody, privacyCheck, privacyText, progressBar, sendButton, storesSpinner);
    }
    // Example: if both green_number and input_email are absent, the search stops at the first, and
    // the message reads "Missing required view with ID: greenNumber" with nothing about the
    // second.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

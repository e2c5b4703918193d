/*
 * Binds the views of the fragment_digital_receipt_toggle layout to typed final fields, so callers
 * reach the email text, the switch, the progress bar and the containers without repeated lookups.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up each
 * required child by resource ID in a fixed order and calls the private constructor only once all
 * are found. A missing child makes bind throw instead of returning a partly filled object.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class FragmentDigitalReceiptToggleBinding implements ViewBinding {
  /**
   * Holds the same root that bind received, kept private and exposed only through getRoot with its
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contactEmailTv;

  @NonNull
  public final ConstraintLayout contentMain;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private FragmentDigitalReceiptToggleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contactEmailTv, @NonNull ConstraintLayout contentMain,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull ProgressBar progressBar, @NonNull SwitchCompat toggleSwitch, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.contactEmailTv = contactEmailTv;
    this.contentMain = contentMain;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.progressBar = progressBar;
    this.toggleSwitch = toggleSwitch;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalReceiptToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root's layout_ attributes, and the caller must
    // attach getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalReceiptToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, so the parent only supplies layout params and
    // attaching happens below. Passing attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_digital_receipt_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalReceiptToggleBinding bind(@NonNull View rootView) {
    // missingId is set to each view's name just before its lookup, so a null result breaks out of
    // the block with the name of the first absent view, and later lookups are skipped. For
    // example, a layout without contentMain fails with "Missing required view with ID:
    // contentMain", and linearLayout3 onward is never searched.
    String missingId;
    missingId: {
      missingId = "contactEmailTv";
      TextView contactEmailTv = rootView.findViewById(R.id.contact_email_tv);
      if (contactEmailTv == null) {
        break missingId;
      }

      missingId = "contentMain";
      ConstraintLayout contentMain = rootView.findViewById(R.id.contentMain);
      if (contentMain == null) {
        break missingId;
      }

      missingId = "linearLayout3";
      LinearLayout linearLayout3 = rootView.findViewById(R.id.linearLayout3);
      if (linearLayout3 == null) {
        break missingId;
      }

      missingId = "linearLayout4";
      LinearLayout linearLayout4 = rootView.findViewById(R.id.linearLayout4);
      if (linearLayout4 == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "toggleSwitch";
      SwitchCompat toggleSwitch = rootView.findViewById(R.id.toggle_switch);
      if (toggleSwitch == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      missingId = "view2";
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      // This line runs only when all eight lookups succeeded. The cast throws ClassCastException
      // if the view handed to bind is not a FrameLayout.
      return new FragmentDigitalReceiptToggleBinding((FrameLayout) rootView, contactEmailTv,
          contentMain, linearLayout3, linearLayout4, progressBar, toggleSwitch, view, view2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

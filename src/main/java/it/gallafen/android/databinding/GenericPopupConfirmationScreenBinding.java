/*
 * Binds the generic_popup_confirmation_screen layout, a RelativeLayout root holding a title, a
 * subtitle, two MaterialButtons and a FloatingActionButton. inflate creates the tree and passes
 * its root to bind. bind resolves the five children in the order call-to-action, close, no,
 * subtitle, title, and builds the binding only when all are found. Otherwise it throws
 * NullPointerException naming the first one missing.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.gallafen.android.R;

public final class GenericPopupConfirmationScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton callToActionButton;

  @NonNull
  public final FloatingActionButton closeDialogButton;

  @NonNull
  public final MaterialButton noButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private GenericPopupConfirmationScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton callToActionButton,
      @NonNull FloatingActionButton closeDialogButton, @NonNull MaterialButton noButton,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.callToActionButton = callToActionButton;
    this.closeDialogButton = closeDialogButton;
    this.noButton = noButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericPopupConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attachment, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericPopupConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.generic_popup_confirmation_screen, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericPopupConfirmationScreenBinding bind(@NonNull View rootView) {
    String missingId;
    // The label shares its name with the local string. Each break jumps to the throw with
    // missingId holding the name just assigned, so the message reads noButton when no_button is
    // absent, even though both buttons before it were found.
    missingId: {
      missingId = "callToActionButton";
      MaterialButton callToActionButton = rootView.findViewById(R.id.call_to_action_button);
      if (callToActionButton == null) {
        break missingId;
      }

      missingId = "closeDialogButton";
      FloatingActionButton closeDialogButton = rootView.findViewById(R.id.close_dialog_button);
      if (closeDialogButton == null) {
        break missingId;
      }

      missingId = "noButton";
      MaterialButton noButton = rootView.findViewById(R.id.no_button);
      if (noButton == null) {
        break missingId;
      }

      missingId = "subtitle";
      TextView subtitle = rootView.findViewById(R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only after all five lookups return views. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new GenericPopupConfirmationScreenBinding((RelativeLayout) rootView,
          callToActionButton, closeDialogButton, noButton, subtitle, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

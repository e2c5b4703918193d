/*
 * Binds the custom_layout_dialog tree: a RelativeLayout root and four TextViews, chiudi, login,
 * titleAlert and titleMessage, found by id. inflate builds the tree from
 * R.layout.custom_layout_dialog and passes it to bind. bind returns a binding only when all four
 * views are present.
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

import it.gallafen.android.R;

public final class CustomLayoutDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chiudi;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView titleAlert;

  @NonNull
  public final TextView titleMessage;

  private CustomLayoutDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView chiudi,
      @NonNull TextView login, @NonNull TextView titleAlert, @NonNull TextView titleMessage) {
    this.rootView = rootView;
    this.chiudi = chiudi;
    this.login = login;
    this.titleAlert = titleAlert;
    this.titleMessage = titleMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. The addView call below does so when attachToParent is
    // true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutDialogBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // The first null lookup ends the block with missingId naming that field. A tree lacking
    // R.id.title_alert yields 'Missing required view with ID: titleAlert', and titleMessage is not
    // searched.
    missingId: {
      missingId = "chiudi";
      TextView chiudi = rootView.findViewById(R.id.chiudi);
      if (chiudi == null) {
        break missingId;
      }

      missingId = "login";
      TextView login = rootView.findViewById(R.id.login);
      if (login == null) {
        break missingId;
      }

      missingId = "titleAlert";
      TextView titleAlert = rootView.findViewById(R.id.title_alert);
      if (titleAlert == null) {
        break missingId;
      }

      missingId = "titleMessage";
      TextView titleMessage = rootView.findViewById(R.id.title_message);
      if (titleMessage == null) {
        break missingId;
      }

      // Reached only when all four TextViews exist; a root other than a RelativeLayout throws
      // ClassCastException here.
      return new CustomLayoutDialogBinding((RelativeLayout) rootView, chiudi, login, titleAlert,
          titleMessage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

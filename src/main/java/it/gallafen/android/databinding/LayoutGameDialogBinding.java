/*
 * Binds R.layout.layout_game_dialog to five required children, three TextViews, an ImageView and a
 * LinearLayout, with a RelativeLayout as root. inflate builds the tree and hands the root to bind.
 * bind checks each child in declaration order and throws on the first one it cannot find, so a
 * returned binding never holds a null field.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class LayoutGameDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView correctAnswer;

  @NonNull
  public final ImageView imageClosed;

  @NonNull
  public final TextView starEarned;

  @NonNull
  public final TextView titleAlert;

  @NonNull
  public final LinearLayout view;

  private LayoutGameDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView correctAnswer, @NonNull ImageView imageClosed,
      @NonNull TextView starEarned, @NonNull TextView titleAlert, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.correctAnswer = correctAnswer;
    this.imageClosed = imageClosed;
    this.starEarned = starEarned;
    this.titleAlert = titleAlert;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_game_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingName;
    missingId: {
      id = R.id.correct_answer;
      missingName = "correctAnswer";
      // findViewById is generic, so this assignment inserts a cast; if the view with this ID is
      // not a TextView, bind throws ClassCastException instead of the NullPointerException used
      // for a missing view.
      TextView correctAnswer = rootView.findViewById(id);
      if (correctAnswer == null) {
        break missingId;
      }

      id = R.id.image_closed;
      missingName = "imageClosed";
      ImageView imageClosed = rootView.findViewById(id);
      if (imageClosed == null) {
        break missingId;
      }

      id = R.id.star_earned;
      missingName = "starEarned";
      TextView starEarned = rootView.findViewById(id);
      if (starEarned == null) {
        break missingId;
      }

      id = R.id.title_alert;
      missingName = "titleAlert";
      TextView titleAlert = rootView.findViewById(id);
      if (titleAlert == null) {
        break missingId;
      }

      id = R.id.view;
      missingName = "view";
      LinearLayout view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Each local is assigned and non-null here because every preceding lookup passed its null
      // check; the root cast to RelativeLayout throws ClassCastException for any other root type.
      return new LayoutGameDialogBinding((RelativeLayout) rootView, correctAnswer, imageClosed,
          starEarned, titleAlert, view);
    }
    // missingName is assigned before each lookup, so it is never null here and the message names
    // exactly the field whose lookup failed, e.g. starEarned when star_earned is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

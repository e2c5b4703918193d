/*
 * Holds typed references to the views of the game_quiz_item layout, which is rooted at a
 * RelativeLayout: the quiz image, the status image, the title, the next-appointment and
 * total-points texts, and three nested RelativeLayouts. Instances come only from inflate, through
 * bind, to the private constructor, so every instance has all eight children non-null. Callers
 * then read children through fields instead of calling findViewById again.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class GameQuizItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baseRl;

  @NonNull
  public final TextView nextAppointmentTv;

  @NonNull
  public final ImageView quizImageIv;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout totalPointsRl;

  @NonNull
  public final TextView totalPointsTv;

  private GameQuizItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout baseRl,
      @NonNull TextView nextAppointmentTv, @NonNull ImageView quizImageIv,
      @NonNull RelativeLayout rl1, @NonNull ImageView statusIv, @NonNull TextView titleTv,
      @NonNull RelativeLayout totalPointsRl, @NonNull TextView totalPointsTv) {
    this.rootView = rootView;
    this.baseRl = baseRl;
    this.nextAppointmentTv = nextAppointmentTv;
    this.quizImageIv = quizImageIv;
    this.rl1 = rl1;
    this.statusIv = statusIv;
    this.titleTv = titleTv;
    this.totalPointsRl = totalPointsRl;
    this.totalPointsTv = totalPointsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameQuizItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root keeps no layout params from a parent; the caller must add
    // getRoot() to a ViewGroup itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameQuizItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only to build the root's layout params; attachment is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.game_quiz_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameQuizItemBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block exits at the first null lookup with missingId already naming that view. If
    // status_iv is absent, the break fires after the fifth lookup, and the exception reads
    // "Missing required view with ID: statusIv"; titleTv, totalPointsRl and totalPointsTv are
    // never searched.
    missingId: {
      missingId = "baseRl";
      // findViewById checks rootView itself and then its descendants and keeps only the first
      // match for each ID.
      RelativeLayout baseRl = rootView.findViewById(R.id.base_rl);
      if (baseRl == null) {
        break missingId;
      }

      missingId = "nextAppointmentTv";
      TextView nextAppointmentTv = rootView.findViewById(R.id.next_appointment_tv);
      if (nextAppointmentTv == null) {
        break missingId;
      }

      missingId = "quizImageIv";
      ImageView quizImageIv = rootView.findViewById(R.id.quiz_image_iv);
      if (quizImageIv == null) {
        break missingId;
      }

      missingId = "rl1";
      RelativeLayout rl1 = rootView.findViewById(R.id.rl1);
      if (rl1 == null) {
        break missingId;
      }

      missingId = "statusIv";
      ImageView statusIv = rootView.findViewById(R.id.status_iv);
      if (statusIv == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "totalPointsRl";
      RelativeLayout totalPointsRl = rootView.findViewById(R.id.total_points_rl);
      if (totalPointsRl == null) {
        break missingId;
      }

      missingId = "totalPointsTv";
      TextView totalPointsTv = rootView.findViewById(R.id.total_points_tv);
      if (totalPointsTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a RelativeLayout.
      return new GameQuizItemBinding((RelativeLayout) rootView, baseRl, nextAppointmentTv,
          quizImageIv, rl1, statusIv, titleTv, totalPointsRl, totalPointsTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the notifications_row layout, a ConstraintLayout root with four TextViews, a
 * ConstraintLayout found by id, and a ball view. inflate builds the tree unattached, attaches it
 * to parent only on request, and passes the root to bind. bind checks all six ids in order and
 * constructs the binding only when each resolves. Compared with NotificationsFidelityRowBinding,
 * it adds notification_row_date and accepts any View class for the ball.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class NotificationsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so bind accepts any widget class under notification_row_ball, unlike the
   * ImageView field in NotificationsFidelityRowBinding.
   */
  @NonNull
  public final View notificationRowBall;

  @NonNull
  public final TextView notificationRowBody;

  /**
   * The only field here with no match in NotificationsFidelityRowBinding, so a layout without
   * notification_row_date cannot be bound by this class.
   */
  @NonNull
  public final TextView notificationRowDate;

  /**
   * findViewById also matches the view it is called on, so this field equals rootView if the root
   * carries notification_row_root.
   */
  @NonNull
  public final ConstraintLayout notificationRowRoot;

  @NonNull
  public final TextView notificationRowSubtitle;

  @NonNull
  public final TextView notificationRowText;

  private NotificationsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View notificationRowBall, @NonNull TextView notificationRowBody,
      @NonNull TextView notificationRowDate, @NonNull ConstraintLayout notificationRowRoot,
      @NonNull TextView notificationRowSubtitle, @NonNull TextView notificationRowText) {
    this.rootView = rootView;
    this.notificationRowBall = notificationRowBall;
    this.notificationRowBody = notificationRowBody;
    this.notificationRowDate = notificationRowDate;
    this.notificationRowRoot = notificationRowRoot;
    this.notificationRowSubtitle = notificationRowSubtitle;
    this.notificationRowText = notificationRowText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, root is always the inflated row and never parent.
    View root = inflater.inflate(R.layout.notifications_row, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsRowBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name of its field.
    String missingId;
    // Only the first missing view is reported. Example: if notification_row_date and
    // notification_row_text are both absent, the third check breaks, the message ends in
    // notificationRowDate, and the text id is never searched.
    missingId: {
      missingId = "notificationRowBall";
      // No cast can fail here because the target type is View; a miss still breaks out.
      View notificationRowBall = rootView.findViewById(R.id.notification_row_ball);
      if (notificationRowBall == null) {
        break missingId;
      }

      missingId = "notificationRowBody";
      TextView notificationRowBody = rootView.findViewById(R.id.notification_row_body);
      if (notificationRowBody == null) {
        break missingId;
      }

      missingId = "notificationRowDate";
      TextView notificationRowDate = rootView.findViewById(R.id.notification_row_date);
      if (notificationRowDate == null) {
        break missingId;
      }

      missingId = "notificationRowRoot";
      ConstraintLayout notificationRowRoot = rootView.findViewById(R.id.notification_row_root);
      if (notificationRowRoot == null) {
        break missingId;
      }

      missingId = "notificationRowSubtitle";
      TextView notificationRowSubtitle = rootView.findViewById(R.id.notification_row_subtitle);
      if (notificationRowSubtitle == null) {
        break missingId;
      }

      missingId = "notificationRowText";
      TextView notificationRowText = rootView.findViewById(R.id.notification_row_text);
      if (notificationRowText == null) {
        break missingId;
      }

      // Runs after all six checks pass; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new NotificationsRowBinding((ConstraintLayout) rootView, notificationRowBall,
          notificationRowBody, notificationRowDate, notificationRowRoot,
          notificationRowSubtitle, notificationRowText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

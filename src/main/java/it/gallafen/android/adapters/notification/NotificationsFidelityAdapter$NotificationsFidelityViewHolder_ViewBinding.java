/*
 * Looks up the five views of a fidelity notification row by id and stores them in the holder.
 * Binding fails if any view is missing or has the wrong type. unbind clears the fields so the
 * holder no longer references the row's views.
 */
package it.gallafen.android.adapters.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public class NotificationsFidelityAdapter$NotificationsFidelityViewHolder_ViewBinding implements Unbinder {
  private NotificationsFidelityAdapter.NotificationsFidelityViewHolder target;

  public NotificationsFidelityAdapter$NotificationsFidelityViewHolder_ViewBinding(NotificationsFidelityAdapter.NotificationsFidelityViewHolder target,
      View source) {
    this.target = target;

    // The root is bound as a plain View, so its type is not checked.
    target.container = Utils.findRequiredView(source, R.id.notification_row_root, "field 'container'");
    target.text = Utils.findRequiredViewAsType(source, R.id.notification_row_text, "field 'text'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.notification_row_body, "field 'body'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.notification_row_subtitle, "field 'subtitle'", TextView.class);
    target.ball = Utils.findRequiredViewAsType(source, R.id.notification_row_ball, "field 'ball'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationsFidelityAdapter.NotificationsFidelityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.container = null;
    target.text = null;
    target.body = null;
    target.subtitle = null;
    target.ball = null;
  }
}

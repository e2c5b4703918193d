/*
 * Copies six views of a notification row into a NotificationsViewHolder. It throws if any id is
 * missing or if a text field has the wrong type. unbind releases the fields so the holder no
 * longer references the row's views.
 */
package it.gallafen.android.adapters.notification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public class NotificationsViewHolder_ViewBinding implements Unbinder {
  private NotificationsViewHolder target;

  public NotificationsViewHolder_ViewBinding(NotificationsViewHolder target, View source) {
    this.target = target;

    // container and ball are fetched as plain Views that match their field types, so no type check
    // is made for them.
    target.container = Utils.findRequiredView(source, R.id.notification_row_root, "field 'container'");
    target.text = Utils.findRequiredViewAsType(source, R.id.notification_row_text, "field 'text'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.notification_row_body, "field 'body'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.notification_row_subtitle, "field 'subtitle'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.notification_row_date, "field 'date'", TextView.class);
    target.ball = Utils.findRequiredView(source, R.id.notification_row_ball, "field 'ball'");
  }

  @Override
  public void unbind() {
    NotificationsViewHolder target = this.target;
    // Unbinding twice is rejected because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.text = null;
    target.body = null;
    target.subtitle = null;
    target.date = null;
    target.ball = null;
  }
}

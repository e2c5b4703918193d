/*
 * Holds the views of one notification row, including a date text and a ball indicator typed as a
 * plain View. ButterKnife looks these up from the row's ids when the holder is built. Any missing
 * id makes construction fail.
 */
package it.gallafen.android.adapters.notification;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.gallafen.android.R;

public class NotificationsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.notification_row_root) View container;
    @BindView(R.id.notification_row_text) TextView text;
    @BindView(R.id.notification_row_body) TextView body;
    @BindView(R.id.notification_row_subtitle) TextView subtitle;
    @BindView(R.id.notification_row_date) TextView date;
    @BindView(R.id.notification_row_ball) View ball;

    public NotificationsViewHolder(View container) {
        super(container);
        ButterKnife.bind(this, container);
    }
}

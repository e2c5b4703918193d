/*
 * Binds a list of notifications to recycler rows that show a title, a body and an optional
 * subtitle. onCreateViewHolder inflates a row and has the holder bind its views. onBindViewHolder
 * then fills those views from the item at that position. The list can be replaced with
 * setNotifications and may be null, in which case the adapter reports zero items.
 */
package it.gallafen.android.adapters.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.gallafen.android.R;
import it.gallafen.android.models.NotificationModel;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class NotificationsFidelityAdapter extends RecyclerView.Adapter<NotificationsFidelityAdapter.NotificationsFidelityViewHolder> {

    private List<NotificationModel> notifications;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "dd/MM/yyyy", Locale.getDefault() );
    private int mExpandedPosition = -1;

    public NotificationsFidelityAdapter(Context context, List<NotificationModel> notifications) {
        this.notifications = notifications;
    }

    @Override
    public NotificationsFidelityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notifications_fidelity_row, parent, false);
        return new NotificationsFidelityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationsFidelityViewHolder holder, int position) {

        final NotificationModel notification = notifications.get(position);

        holder.text.setText(notification.title);
        holder.body.setText(notification.body);
        // Both branches set the visibility because rows are recycled, and a row hidden for one
        // item must be shown again for the next.
        if (notification.subTitle != null && !notification.subTitle.isEmpty()) {
            holder.subtitle.setText(notification.subTitle);
            holder.subtitle.setVisibility(View.VISIBLE);
        }
        else {
            holder.subtitle.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows and onBindViewHolder
        // is never reached.
        return notifications == null ? 0 : notifications.size();
    }

    public void setNotifications(List<NotificationModel> notifications) {
        // The RecyclerView keeps showing the old rows until one of this adapter's notify methods
        // is called.
        this.notifications = notifications;
    }

    /**
     * Row holder whose five view fields ButterKnife binds from the row ids during construction.
     */
    static class NotificationsFidelityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notification_row_root) View container;
        @BindView(R.id.notification_row_text) TextView text;
        @BindView(R.id.notification_row_body) TextView body;
        @BindView(R.id.notification_row_subtitle) TextView subtitle;
        @BindView(R.id.notification_row_ball) ImageView ball;
        public NotificationsFidelityViewHolder(View container) {
            super(container);
            ButterKnife.bind(this, container);
        }
    }
}

package it.gallafen.android.adapters.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.gallafen.android.R;
import it.gallafen.android.fragments.NotificationsFragment;
import it.gallafen.android.models.NotificationModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * RecyclerView adapter for notifications, reporting clicks and deletions through the fragment
 * callback.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsViewHolder> implements SwipeDeleteCallback {

    private List<NotificationModel> notifications;
    private NotificationsFragment.AdapterClickCallback callback;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "dd/MM/yyyy", Locale.getDefault() );
    private int mExpandedPosition = -1;
    private int readColor;
    private int unreadColor;

    public NotificationsAdapter(Context context, List<NotificationModel> notifications, NotificationsFragment.AdapterClickCallback callback) {
        this.notifications = notifications;
        readColor = context.getResources().getColor(R.color.primary_color);
        unreadColor = context.getResources().getColor(R.color.black);
        this.callback=callback;
    }

    @Override
    public NotificationsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notifications_row, parent, false);
        return new NotificationsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationsViewHolder holder, int position) {

        final NotificationModel notification = notifications.get(position);

        holder.text.setText(notification.title);
        // The row's text colour and its circle drawable both depend on the displayed flag.
        holder.text.setTextColor(notification.displayed ? unreadColor : readColor);
        holder.body.setText(notification.body);
        holder.subtitle.setText(notification.subTitle);
        holder.ball.setBackgroundResource(notification.displayed ? R.drawable.ic_gray_circle_shape : R.drawable.ic_generic_circle_shape);
        holder.date.setText(simpleDateFormat.format(notification.created));
        holder.container.setOnClickListener(v -> {
            if(notification.category == NotificationModel.NotificationType.MESSAGE) {
                notifyItemChanged(position);
            }
            callback.onClick(notification);
        });
    }

    @Override
    public void onSwipe(int position) {
        deleteItem(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, and every other accessor below treats it the same way.
        return notifications == null ? 0 : notifications.size();
    }

    /**
     * The RecyclerView is not notified; the caller must refresh it.
     */
    public void setNotifications(List<NotificationModel> notifications) {
        this.notifications = notifications;
    }

    /**
     * Updates only the first notification with a matching id and redraws that one row.
     */
    public void markAsRead(String notificationProviderId, boolean isDisplayed) {

        if(notifications == null) {
            return;
        }

        int position = 0;

        for(NotificationModel notification : notifications) {
            if(notification.id.equals(notificationProviderId)) {
                notification.displayed = isDisplayed;
                break;
            }
            position++;
        }
        // With no match the loop ends with position equal to the size, so nothing is redrawn.
        if(position < notifications.size()) {
            notifyItemChanged(position);
        }
    }

    /**
     * The callback gets the id before the local list drops the entry, then the removal is
     * animated.
     */
    private void deleteItem(int position) {
        callback.delete(notifications.get(position).id);
        notifications.remove(position);
        notifyItemRemoved(position);
    }

    public List<NotificationModel> getNotifications() {
        // A null list yields a fresh empty list, so changes made to it are never kept.
        return notifications == null ? new ArrayList<>() : notifications;
    }

    /**
     * Counts the notifications whose displayed flag is false.
     */
    public int getUnreadItemCount(){
        if(notifications == null) {
            return 0;
        }
        int count = 0;
        for(NotificationModel n : notifications) {
            if(!n.displayed) {
                count++;
            }
        }
        return count;
    }
}

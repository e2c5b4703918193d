/*
 * Contract for the user's notification box: fetching, deleting and marking notifications as read,
 * each answered through a ServiceListener. It also holds an unread badge counter that callers save
 * and read directly, without a listener.
 */
package it.gallafen.android.services.notifications;

import it.gallafen.android.models.NotificationModel;
import it.gallafen.android.models.PaginatedList;
import it.gallafen.android.models.SmartBipResponse;
import it.gallafen.android.services.ServiceListener;

import java.util.List;

public interface NotificationService {

    void getAll(ServiceListener<PaginatedList<NotificationModel>> listener);

    void getAllNotificationsByFidelity(ServiceListener<List<NotificationModel>> listener);

    void delete(String id, ServiceListener<PaginatedList<NotificationModel>> listener);

    void markAsRead(String id, ServiceListener<SmartBipResponse<NotificationModel>> listener);

    void setAllToDisplayed(ServiceListener<PaginatedList<NotificationModel>> listener);

    void saveBadgeCounter(Integer counter);

    Integer getBadgeCounter();
}

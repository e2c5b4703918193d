/*
 * Counts received OneSignal notifications by raising the stored badge counter of the notification
 * service by one each time one arrives.
 */
package it.gallafen.android.helpers;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import it.gallafen.android.Manager;
import it.gallafen.android.services.notifications.NotificationService;

public class NotificationReceivedHelper implements OneSignal.NotificationReceivedHandler {

  /**
   * Fetched once, when the handler is constructed, so Manager's service factory must be ready by
   * then.
   */
  private NotificationService notificationService = Manager.getServiceFactory().getNotificationService();

  @Override
  public void notificationReceived(OSNotification notification) {
    // A missing counter counts as zero, so the first notification stores 1 and a stored 3 becomes
    // 4.
    if (notificationService.getBadgeCounter() != null) {
      notificationService.saveBadgeCounter(notificationService.getBadgeCounter() + 1);
    } else {
      notificationService.saveBadgeCounter(1);
    }
  }
}

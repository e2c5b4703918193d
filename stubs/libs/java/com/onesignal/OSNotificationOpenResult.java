/*
 * Stand-in for the OneSignal 3.x push service SDK (com.onesignal): its AAR is served but not its
 * dependencies (old support library, firebase-messaging 17 and below). The push a user opened.
 */
package com.onesignal;

public class OSNotificationOpenResult {

  public final OSNotification notification;

  public OSNotificationOpenResult(OSNotification notification) {
    this.notification = notification;
  }
}

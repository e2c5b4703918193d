/*
 * Stand-in for the OneSignal 3.x push service SDK (com.onesignal): its AAR is served but not its
 * dependencies (old support library, firebase-messaging 17 and below). A push as handed to the
 * app's handlers; the app reads nothing from it.
 */
package com.onesignal;

public class OSNotification {
}

/*
 * Handles taps on OneSignal push notifications by starting BaseActivity with an extra that asks it
 * to open the notifications screen. The context passed in at construction is the one used to start
 * the activity.
 */
package it.gallafen.android.helpers;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import it.gallafen.android.activities.BaseActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationOpenHelper implements OneSignal.NotificationOpenedHandler {

  private static final Logger LOGGER = LoggerFactory.getLogger(NotificationOpenHelper.class);

  private Context mContext;

  public NotificationOpenHelper(Context context) {
    mContext = context;
  }

  // This fires when a notification is opened by tapping on it.
  @Override
  public void notificationOpened(OSNotificationOpenResult result) {
    LOGGER.debug("Notification Clicked!");

    Intent intent = new Intent(mContext, BaseActivity.class);
    // The string value is a flag read by BaseActivity; only its presence under this key carries
    // meaning here.
    intent.putExtra("it.gallafen.android.activities.BaseActivity.OPEN_NOTIFICATIONS_SCREEN", "yes");

    // NEW_TASK lets a non-activity context start the activity, and REORDER_TO_FRONT brings an
    // existing BaseActivity forward instead of stacking a new one.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    mContext.startActivity(intent);
  }

}

/*
 * Stand-in for the OneSignal 3.x push service SDK (com.onesignal): its AAR is served but not its
 * dependencies (old support library, firebase-messaging 17 and below), so it cannot load here.
 * Written from the app's calls only. It talks to no server: it keeps the handlers init() registers
 * and the tags the app sends and deletes, and a push is posted to it with receive(...) (arrival,
 * to the received handler) and open(...) (tap, to the opened handler).
 */
package com.onesignal;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OneSignal {

  public enum OSInFocusDisplayOption {
    None, InAppAlert, Notification
  }

  public interface NotificationOpenedHandler {
    void notificationOpened(OSNotificationOpenResult result);
  }

  public interface NotificationReceivedHandler {
    void notificationReceived(OSNotification notification);
  }

  public static class Builder {
    final Context context;
    OSInFocusDisplayOption inFocusDisplayOption = OSInFocusDisplayOption.InAppAlert;
    NotificationOpenedHandler openedHandler;
    NotificationReceivedHandler receivedHandler;

    Builder(Context context) {
      this.context = context;
    }

    public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
      inFocusDisplayOption = option;
      return this;
    }

    public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
      openedHandler = handler;
      return this;
    }

    public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
      receivedHandler = handler;
      return this;
    }

    public void init() {
      settings = this;
    }
  }

  private static final String TAG = "OneSignal";
  private static Builder settings;
  private static final Map<String, String> tags = new LinkedHashMap<>();
  private static final List<OSNotification> shown = new ArrayList<>();

  public static Builder startInit(Context context) {
    return new Builder(context);
  }

  /** Tags as a JSON object text; a null or empty value deletes its key. Unparsable text is dropped. */
  public static void sendTags(String jsonTags) {
    try {
      JSONObject json = new JSONObject(jsonTags);
      for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
        String key = keys.next();
        String value = json.isNull(key) ? "" : json.get(key).toString();
        if (value.isEmpty()) {
          tags.remove(key);
        } else {
          tags.put(key, value);
        }
      }
    } catch (JSONException e) {
      Log.e(TAG, "sendTags: not a JSON object: " + jsonTags, e);
    }
  }

  public static void deleteTags(Collection<String> keys) {
    tags.keySet().removeAll(keys);
  }

  public static void clearOneSignalNotifications() {
    shown.clear();
  }

  /** The tags sent and not deleted, in the order first sent (live: a test may clear it). */
  public static Map<String, String> getTags() {
    return tags;
  }

  /** The pushes received and not cleared (live: a test may clear it). */
  public static List<OSNotification> getNotifications() {
    return shown;
  }

  /** A push arrives: it is kept as shown and goes to the received handler registered by init(). */
  public static void receive(OSNotification notification) {
    shown.add(notification);
    if (settings != null && settings.receivedHandler != null) {
      settings.receivedHandler.notificationReceived(notification);
    }
  }

  /** The user taps a push: it goes to the opened handler registered by init(). */
  public static void open(OSNotification notification) {
    shown.remove(notification);
    if (settings != null && settings.openedHandler != null) {
      settings.openedHandler.notificationOpened(new OSNotificationOpenResult(notification));
    }
  }
}

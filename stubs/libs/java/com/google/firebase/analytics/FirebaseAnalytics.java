/*
 * Stand-in for Firebase Analytics (com.google.firebase.analytics): the real 17.4.0 package loads
 * under Robolectric but disables its measurement there and keeps nothing a run can read. Written
 * from the app's calls only. It sends nothing: it keeps each logged event, name and a copy of its
 * parameters, in order.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

  private static FirebaseAnalytics instance;
  private final List<Pair<String, Bundle>> loggedEvents = new ArrayList<>();

  private FirebaseAnalytics() {
  }

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  /** params may be null for an event without parameters. */
  public void logEvent(String name, Bundle params) {
    synchronized (loggedEvents) {
      loggedEvents.add(Pair.create(name, params == null ? null : new Bundle(params)));
    }
  }

  /** Events logged so far, oldest first (live: a test may clear it). */
  public List<Pair<String, Bundle>> getLoggedEvents() {
    return loggedEvents;
  }
}

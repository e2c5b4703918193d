/*
 * Analytics contract: init binds a Context, then sendEvent logs a named event with a parameter
 * Bundle.
 */
package it.gallafen.android.services.analytics;

import android.content.Context;
import android.os.Bundle;

public interface FirebaseAnalyticsService {

    void init(Context ctx);
    void sendEvent(String eventName, Bundle params);
}

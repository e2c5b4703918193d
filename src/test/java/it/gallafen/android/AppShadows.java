package it.gallafen.android;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Shadows every test uses (named in robolectric.properties, so all tests share one sandbox: the
 * ObjectBox native library loads once per JVM).
 */
public final class AppShadows {

    private AppShadows() {
    }

    /** Records the analytics events the app logs, as "name" plus each parameter " key=value" (sorted). */
    @Implements(FirebaseAnalytics.class)
    public static class Analytics {
        public static final List<String> events = new ArrayList<>();

        @Implementation
        protected void logEvent(String name, Bundle params) {
            StringBuilder event = new StringBuilder(name);
            if (params != null) {
                params.keySet().stream().sorted().forEach(k -> event.append(' ').append(k).append('=').append(params.get(k)));
            }
            events.add(event.toString());
        }
    }
}

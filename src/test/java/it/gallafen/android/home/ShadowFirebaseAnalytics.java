package it.gallafen.android.home;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Test-only: keeps each event the real Firebase Analytics is asked to log.
 */
@Implements(FirebaseAnalytics.class)
public class ShadowFirebaseAnalytics {

    static final List<String> names = new ArrayList<>();
    static final List<Bundle> bundles = new ArrayList<>();

    @Implementation
    public final void logEvent(String name, Bundle params) {
        names.add(name);
        bundles.add(params);
    }

    static Bundle last(String name) {
        int i = names.lastIndexOf(name);
        return i < 0 ? null : bundles.get(i);
    }
}

package it.gallafen.android;

import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import it.gallafen.android.services.analytics.FirebaseAnalyticsService;
import it.gallafen.android.services.impl.DefaultServiceFactory;

/**
 * Test-only: stands in the service factory for the app's analytics service, keeps each event and
 * hands it on to the real one (Firebase Analytics).
 */
public class AnalyticsRecorder implements FirebaseAnalyticsService {

    public static final List<String> names = new ArrayList<>();
    public static final List<Bundle> bundles = new ArrayList<>();
    private final FirebaseAnalyticsService real;

    private AnalyticsRecorder(FirebaseAnalyticsService real) {
        this.real = real;
    }

    /** Called once the application has started, before the screens take the service. */
    public static void install() {
        names.clear();
        bundles.clear();
        try {
            Field field = DefaultServiceFactory.class.getDeclaredField("firebaseAnalyticsService");
            field.setAccessible(true);
            field.set(null, new AnalyticsRecorder(Manager.getServiceFactory().getFirebaseAnalyticsService()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Bundle last(String name) {
        int i = names.lastIndexOf(name);
        return i < 0 ? null : bundles.get(i);
    }

    @Override
    public void init(Context ctx) {
        real.init(ctx);
    }

    @Override
    public void sendEvent(String eventName, Bundle params) {
        names.add(eventName);
        bundles.add(params);
        real.sendEvent(eventName, params);
    }
}

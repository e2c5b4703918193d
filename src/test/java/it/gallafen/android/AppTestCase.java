package it.gallafen.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.gallafen.android.helpers.PreferencesHelper;
import it.gallafen.android.services.impl.DefaultServiceFactory;
import it.gallafen.android.stub.BackendStub;

/**
 * Runs the app under Robolectric against a freshly seeded backend stub.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final String USER = "mario.rossi@example.com";
    protected static final String PASSWORD = "Password1";

    @Before
    public void startBackend() {
        BackendStub.stop();
        BackendStub.start();
    }

    /**
     * The factory keeps its services in statics, which would outlive this test's application.
     */
    @After
    public void forgetServices() throws IllegalAccessException {
        for (Field field : DefaultServiceFactory.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive()) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void storeCredentials(String user, String password) {
        PreferencesHelper preferences = new PreferencesHelper(context());
        preferences.putString("USERNAME", user);
        preferences.putString("PASSWORD", password);
    }

    /**
     * Runs the main looper until the condition holds: answers arrive from OkHttp's threads.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached in time");
    }
}

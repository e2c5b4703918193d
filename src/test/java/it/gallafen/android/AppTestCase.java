package it.gallafen.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    /*
     * On a device Retrofit answers on the main thread; it picks its Android platform by this
     * property, read once. OkHttp reads the same property, so it is set up first, on the JVM's TLS.
     */
    static {
        String vm = System.getProperty("java.vm.name");
        okhttp3.internal.platform.Platform.get();
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppTestCase.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Before
    public void startBackend() {
        BackendStub.stop();
        BackendStub.start();
    }

    /**
     * ButterKnife's click debouncing re-enables clicks from a message on the main looper; a test
     * that ends before it runs would leave every later ButterKnife click ignored.
     */
    @Before
    public void enableButterKnifeClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Android creates the providers the manifest declares when the app starts; Robolectric leaves
     * that to the test. The process lifecycle's initializer is left out: its owner is one static
     * for the whole JVM and would keep each earlier test's application as an observer.
     */
    @Before
    @SuppressWarnings("unchecked")
    public void installProviders() throws Exception {
        PackageInfo info = context().getPackageManager().getPackageInfo(context().getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            if (provider.name.equals(ProcessLifecycleOwnerInitializer.class.getName())) {
                continue;
            }
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
        }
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
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            pause();
        }
        fail("condition not reached in time");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets 20 ms pass, on the app's clock and on the wall clock.
     */
    public static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

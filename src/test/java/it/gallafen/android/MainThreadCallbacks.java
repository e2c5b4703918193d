package it.gallafen.android;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only shadow: Retrofit answers on Android's main thread (it picks its Android platform by the
 * "Dalvik" VM name, which the JVM under Robolectric lacks), so the app's listeners touch views on
 * the main looper as on a device.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class MainThreadCallbacks {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }
}

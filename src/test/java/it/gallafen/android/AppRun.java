package it.gallafen.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;

import it.gallafen.android.activities.BaseActivity;
import it.gallafen.android.activities.SplashActivity;

/**
 * Follows the app as Android would: each started activity is created and resumed in turn.
 */
public final class AppRun {

    private AppRun() {
    }

    public static <T extends Activity> T launch(Class<T> expected) {
        return follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), expected);
    }

    /**
     * Starts each activity the current one asks for until one of the expected type is shown; with
     * no type, until nothing new has started for two seconds.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity current, Class<T> expected) {
        long end = System.currentTimeMillis() + 20000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            AppTestCase.idle();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = start(next);
                quietSince = System.currentTimeMillis();
            }
            AppTestCase.idle();
            if (expected != null ? expected.isInstance(current)
                    : System.currentTimeMillis() - quietSince > 2000) {
                return (T) current;
            }
            AppTestCase.pause();
        }
        throw new AssertionError("the app stopped at " + current.getClass().getSimpleName());
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app from its start up to the dashboard, with the first-run tutorial (a dialog on the
     * back stack) closed as a user would.
     */
    public static BaseActivity launchHome() {
        BaseActivity home = launch(BaseActivity.class);
        AppTestCase.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("TutorialFloatingDialog") != null);
        DialogFragment tutorial = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("TutorialFloatingDialog");
        tutorial.requireDialog().findViewById(R.id.close_button).performClick();
        AppTestCase.idle();
        return home;
    }

    /**
     * The fragment in the activity's content container.
     */
    public static Fragment shownFragment(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_main);
    }
}

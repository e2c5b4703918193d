/*
 * Finds the binding classes by listing the generated-binding source folder relative to the working
 * directory and loading each class by its file name. Each class's static inflate is called with a
 * throwaway FrameLayout parent under AppTheme, and getRoot must be non-null. Failures are
 * collected instead of thrown, so one run reports every broken layout, each with its file name and
 * innermost cause.
 */
package it.gallafen.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import it.gallafen.android.R;

/**
 * Inflates every layout in the app's theme and binds it through its ViewBinding class, which
 * fails on a missing id or a view of another type.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        // The theme wrapper lets theme attributes used by the layouts resolve during inflation.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        File[] sources = new File("src/main/java/it/gallafen/android/databinding").listFiles();
        for (File source : sources) {
            String name = source.getName().replace(".java", "");
            Class<?> binding = Class.forName("it.gallafen.android.databinding." + name);
            FrameLayout parent = new FrameLayout(context);
            try {
                Object bound;
                try {
                    // Uses the form with an attach flag; false leaves the inflated view detached
                    // from the parent.
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    bound = inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    bound = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                }
                assertNotNull(binding.getMethod("getRoot").invoke(bound));
            } catch (Exception e) {
                // Reflection wraps the binding's own error in an InvocationTargetException, so the
                // loop walks down to the deepest cause.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        // The file count is pinned, so adding or removing a binding requires updating 104.
        assertEquals(104, sources.length);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}

/*
 * Sets system bar flags on an activity's decor view: immersive full screen, light bars chosen by
 * API level, or none at all. Each method assigns the whole flag set rather than adding to it, so
 * the last call wins over earlier ones. Each method also replaces the decor view's single
 * visibility listener. When the system later reports visibility 0, that listener queues a task
 * that puts the same flags back.
 */
package it.gallafen.android.helpers

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.view.View

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatDelegate

object ActivityHelper {

    fun setImmersiveMode(activity: Activity) {
        val decorView = activity.window
            .decorView

        // Sticky immersive hides both bars; a swipe reveals them only for a short time.
        val uiOptions = mImmersiveFlags

        decorView.systemUiVisibility = uiOptions

        decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility == 0) {
                // A zero delay still queues the reapply, so it runs after the current callback
                // returns rather than inside it.
                Handler().postDelayed({ decorView.systemUiVisibility = uiOptions }, 0)
            }
        }
    }

    /**
     * MODE_NIGHT_NO (1) applies light bars. Any other value clears every flag on the decor view,
     * including immersive ones.
     */
    fun setDarkMode(activity: Activity, value: Int) {
        val decorView = activity.window
            .decorView

        // Chooses flags by API level: both light bars from O, the light status bar plus a raw flag
        // from M, and raw flags alone below M.
        val uiOptions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mFullDarkModeFlag
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mDarkModeFlag
            } else {
                mDarkModeLegacyFlag
            }

        // Only this branch restores flags on a visibility change.
        if (value == AppCompatDelegate.MODE_NIGHT_NO) {
            decorView.systemUiVisibility = uiOptions
            decorView.setOnSystemUiVisibilityChangeListener { visibility ->
                if (visibility == 0) {
                    Handler().postDelayed({ decorView.systemUiVisibility = uiOptions }, 0)
                }
            }

        } else {
            // The listener is removed first, so nothing restores the light flags after they are
            // cleared to 0.
            decorView.setOnSystemUiVisibilityChangeListener(null)
            decorView.systemUiVisibility = 0
        }
    }

    fun setStatusBarMode(activity: Activity) {
        val uiOptions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The named-constant fields are marked @RequiresApi O, so lower levels take the
                // raw value instead.
                mStatusDarkModeFlag
            } else {
                mStatusDarkModeLegacyFlag
            }

        val decorView = activity.window
            .decorView
        decorView.systemUiVisibility = uiOptions

        decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility == 0) {
                Handler().postDelayed({ decorView.systemUiVisibility = uiOptions }, 0)
            }
        }
    }

    fun setDarkNavigationMode(activity: Activity) {
        val uiOptions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mNavigationDarkModeFlag
            } else {
                mNavigationDarkModeLegacyFlag
            }

        val decorView = activity.window
            .decorView
        decorView.systemUiVisibility = uiOptions

        decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility == 0) {
                Handler().postDelayed({ decorView.systemUiVisibility = uiOptions }, 0)
            }
        }
    }

    // Raw visibility values used on older API levels
    private const val mDarkModeLegacyFlag = 0x0C000000
    private const val mDarkModeFlag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or 0x08000000
    private const val mNavigationDarkModeLegacyFlag = 0x08000000
    private const val mStatusDarkModeLegacyFlag = 0x04000000

    private const val mImmersiveFlags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
        View.SYSTEM_UI_FLAG_FULLSCREEN or
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    @RequiresApi(api = Build.VERSION_CODES.O)
    private val mFullDarkModeFlag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    @RequiresApi(api = Build.VERSION_CODES.O)
    private val mNavigationDarkModeFlag = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    @RequiresApi(api = Build.VERSION_CODES.O)
    private val mStatusDarkModeFlag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

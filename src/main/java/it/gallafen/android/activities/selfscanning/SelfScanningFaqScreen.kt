/*
 * Shows self-scanning help, with the body being HTML text from the app configuration loaded into a
 * WebView. When the intent carries the extra "error" with value "error", the screen switches to an
 * attention variant: a white status bar, a visible attention card, and a second toolbar in place
 * of the main one.
 */
package it.gallafen.android.activities.selfscanning

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.databinding.SelfScanningFaqScreenBinding
import it.gallafen.android.models.AppConfiguration

class SelfScanningFaqScreen : AppCompatActivity() {
    private lateinit var mBinder: SelfScanningFaqScreenBinding

    private val configurationService = Manager.getServiceFactory().configurationService
    private var appConfiguration: AppConfiguration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinder = SelfScanningFaqScreenBinding.inflate(layoutInflater)
        setContentView(mBinder.root)

        setSupportActionBar(mBinder.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_action_close_w)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        // Closing goes through the normal back handling rather than calling finish directly.
        mBinder.toolbar.setNavigationOnClickListener { onBackPressed() }

        val extras = intent.extras
        // With no extras the left side is null, so the comparison is false and the default layout
        // stays.
        if(extras?.getString("error", "") == "error") {
            val window: Window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.WHITE
            mBinder.attentionCardview.visibility = View.VISIBLE
            mBinder.toolbar2.visibility = View.VISIBLE
            mBinder.toolbar.visibility = View.GONE
        }

        appConfiguration = configurationService.appConfiguration
        // Loads only when the description is non-null and non-empty. Both null checks are folded
        // into this condition, so appConfiguration is non-null inside the block.
        if(!appConfiguration?.gallafenSectionMssHelpDescription.isNullOrEmpty()) {
            // The WebView draws with a software layer instead of hardware acceleration.
            mBinder.mssWarningMessage.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null)
            mBinder.mssWarningMessage.loadDataWithBaseURL(
                null,
                appConfiguration!!.gallafenSectionMssHelpDescription.toString(),
                "text/html",
                "utf-8",
                null
            )
        }
    }
}

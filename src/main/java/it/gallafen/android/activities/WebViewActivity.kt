/*
 * Shows a web page inside a WebView, authenticating with a username and password read from
 * preferences, and can hand file downloads to the system download manager. onCreate configures the
 * view, reads the target URL and an optional download file name from the intent, and loads the
 * page with a Basic Authorization header. A custom WebViewClient decides which links may load in
 * place, which close the screen and which open the dialer. A download first stores its URL in a
 * field; if storage permission must be requested, the permission callback later reuses that URL
 * and the file name to enqueue the download.
 */
package it.gallafen.android.activities

import android.Manifest
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.webkit.DownloadListener
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import it.gallafen.android.R
import it.gallafen.android.helpers.ActivityHelper
import it.gallafen.android.helpers.PreferencesHelper

import okhttp3.Credentials

class WebViewActivity : AppCompatActivity() {

    /**
     * Both views are filled by ButterKnife.bind in onCreate and must not be used before that call.
     */
    @BindView(R.id.webView) lateinit var webview: WebView
    @BindView(R.id.refresh_container) lateinit var refreshContainer: SwipeRefreshLayout
    /**
     * Set by the download listener and read later by handleDownloadOpe, possibly after the
     * permission dialog returns.
     */
    private var mDownloadUrl: String? = null
    /**
     * Comes only from the launching intent; while null, downloads are ignored.
     */
    private var mDownloadFileName: String? = null
    var preferencesHelper: PreferencesHelper? = null

    override fun onCreate(onSavedInstance: Bundle?) {
        super.onCreate(onSavedInstance)
        setContentView(R.layout.webview_layout)
        ActivityHelper.setDarkMode(this, AppCompatDelegate.MODE_NIGHT_NO)
        ButterKnife.bind(this)
        preferencesHelper = PreferencesHelper(this)
        webview.settings.javaScriptEnabled = true
        webview.setInitialScale(1)
        webview.settings.loadWithOverviewMode = true
        webview.settings.useWideViewPort = true
        webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webview.clearCache(true)
        webview.webViewClient = getWebViewClient()
        webview.setDownloadListener(downloadListener)
        val intent = intent
        // The launching intent must carry extras, since extras is force-unwrapped before the key
        // check.
        if (intent?.extras!!.containsKey(EXTRA_DOWNLOAD_FILE_NAME)) {
            mDownloadFileName = intent.getStringExtra(EXTRA_DOWNLOAD_FILE_NAME)
        }
        // The refresh layout serves only as a loading spinner: swiping is disabled, and the
        // spinner is cleared when a page finishes, fails or the user goes back.
        refreshContainer.isEnabled = false
        refreshContainer.isRefreshing = true
        // Both stored values must be present, because they are force-unwrapped before being
        // encoded into the Basic header.
        val userName = preferencesHelper?.getString("USERNAME")!!
        val password = preferencesHelper?.getString("PASSWORD")!!
        val credential = Credentials.basic(userName, password)
        val headers = HashMap<String, String>()
        headers["Authorization"] = credential
        // The header is attached only to this first request; later challenges go through
        // onReceivedHttpAuthRequest.
        webview.loadUrl(intent.getStringExtra(EXTRA_URL_STRING).toString(), headers)
    }

    /**
     * Also called by the WebViewClient for links it rejects, so such a tap steps back through
     * history or closes the activity.
     */
    override fun onBackPressed() {
        refreshContainer.isRefreshing = false
        if (webview.canGoBack()) {
            webview.goBack()
        } else
            finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_PERMISSIONS -> {
                // Only the first result is checked, since exactly one permission is requested.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mDownloadFileName != null) {
                        handleDownloadOpe(mDownloadFileName!!)
                    }
                }
            }
        }
    }

    // Only flyer pages and the registration feedback page load inside the WebView;
    // the other known pages close the screen, anything else navigates back.
    private fun getWebViewClient(): WebViewClient {
        return object: WebViewClient(){
            /**
             * Returning false lets the WebView load the URL itself; every other branch falls
             * through to return true, cancelling the load after dialing, finishing or going back.
             */
            override fun shouldOverrideUrlLoading(
                webView: WebView, webResourceRequest: WebResourceRequest): Boolean {
                when {
                    webResourceRequest.url.toString().startsWith("tel") -> {
                        parseTelNumber(webResourceRequest.url.toString())
                    }
                    isFlyerUrl(webResourceRequest.url.toString()) -> {
                        return false
                    }
                    webResourceRequest.url.toString() ==
                            "https://www.shop.example/Feedback-Registrazione" -> {
                        return false
                    }
                    webResourceRequest.url.toString() ==
                            "https://www.shop.example/Feedback-Servizio-Clienti" -> {
                        finish()
                    }
                    webResourceRequest.url.toString() ==
                            "https://www.shop.example/Extra/Privacy" -> {
                        finish()
                    }
                    webResourceRequest.url.toString() ==
                            "https://www.shop.example/Servizio-Clienti" -> {
                        finish()
                    }
                    else -> onBackPressed()
                }
                return true
            }
            /**
             * Older WebView versions call this String overload; it applies the same routing as the
             * request-based one.
             */
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                when {
                    url.startsWith("tel") -> {
                        parseTelNumber(url)
                    }
                    isFlyerUrl(url) -> {
                        return false
                    }
                    url == "https://www.shop.example/Feedback-Registrazione" -> {
                        return false
                    }
                    url == "https://www.shop.example/Feedback-Servizio-Clienti" -> {
                        finish()
                    }
                    url == "https://www.shop.example/Extra/Privacy" -> {
                        finish()
                    }
                    url == "https://www.shop.example/Servizio-Clienti" -> {
                        finish()
                    }
                    else -> onBackPressed()
                }
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                refreshContainer.isRefreshing = false
            }

            override fun onReceivedError(
                view: WebView, request: WebResourceRequest, error: WebResourceError) {
                refreshContainer.isRefreshing = false
                Toast.makeText(this@WebViewActivity, error.toString(), Toast.LENGTH_SHORT).show()
            }

            /**
             * Answers any HTTP auth challenge with the same stored credentials used for the
             * initial header.
             */
            override fun onReceivedHttpAuthRequest(
                view: WebView?, handler: HttpAuthHandler?,
                host: String?, realm: String?) {
                handler?.proceed(preferencesHelper
                    ?.getString("USERNAME"), preferencesHelper
                    ?.getString("PASSWORD"))
            }

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
            }
        }
    }

    private fun isFlyerUrl(url: String): Boolean {
        val host = Uri.parse(url).host?.lowercase() ?: return false
        return host == "leaflets.shop.example" || host.endsWith(".leaflets.shop.example")
    }

    private fun parseTelNumber(number: String){
        // ACTION_DIAL only pre-fills the dialer and places no call; if no app can handle it, the
        // exception is printed and ignored.
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse(number)
        try {
            startActivity(callIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * The URL is saved before the permission check so the permission callback can still find it;
     * user agent, content disposition, MIME type and length are not used.
     */
    private val downloadListener = DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
        mDownloadUrl = url
        // Below API 23 the permission is granted at install time, so the download is enqueued at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            ContextCompat.checkSelfPermission(this@WebViewActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED)
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_PERMISSIONS)
        else {
            if (mDownloadFileName != null) {
                handleDownloadOpe(mDownloadFileName!!)
            }
        }
    }

    private fun handleDownloadOpe(downloadFileName: String) {
        // Reads the URL from the field rather than a parameter, so it depends on the download
        // listener having run first.
        val request = DownloadManager.Request(Uri.parse(mDownloadUrl))
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The file is saved under the public Downloads directory with the name from the intent,
        // and a notification stays visible after completion.
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS, downloadFileName)
        val dm = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        dm.enqueue(request)
    }

    companion object {
        const val EXTRA_URL_STRING = "EXTRA_URL_STRING"
        const val EXTRA_DOWNLOAD_FILE_NAME = "EXTRA_DOWNLOAD_FILE_NAME"
        /**
         * Matched in onRequestPermissionsResult to recognise the storage permission request.
         */
        private const val REQUEST_PERMISSIONS = 1001
    }
}

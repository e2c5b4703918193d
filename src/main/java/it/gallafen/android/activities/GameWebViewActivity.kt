/*
 * Hosts a game page in a WebView, loading the URL passed in the launching intent with an HTTP
 * Basic Authorization header built from the stored username and password. A custom WebViewClient
 * watches navigation: a last path segment of "done" or "exit.html" closes the activity, while
 * "haivinto.html" and "haiperso.html" report the winning or losing answer through ProfileService
 * and then show a result dialog that can't be cancelled. The dialog's close image clears the
 * stored memory-game data through memoryGameRemove and then finishes. The swipe container only
 * serves as a loading spinner: it is switched on before loading and off when a page finishes or
 * fails.
 */
package it.gallafen.android.activities

import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.helpers.ActivityHelper
import it.gallafen.android.helpers.PreferencesHelper
import it.gallafen.android.models.game.QuizAnswer
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.profile.ProfileService
import okhttp3.Credentials

class GameWebViewActivity : AppCompatActivity() {
    val profileService: ProfileService = Manager.getServiceFactory().profileService
    var preferencesHelper: PreferencesHelper? = null

    @BindView(R.id.refresh_container)
    lateinit var refreshContainer: SwipeRefreshLayout

    @BindView(R.id.webView)
    lateinit var webview: WebView

    /**
     * The win and loss branches both use this listener. An error shows the service message in a
     * short toast. Success needs no action, because the result dialog is shown without waiting for
     * the call.
     */
    private val memoryGameAnswerListener: ServiceListener<QuizAnswer> = object : ServiceListener<QuizAnswer>() {
        override fun onError(message: String) {
            Toast.makeText(this@GameWebViewActivity, message, Toast.LENGTH_SHORT).show()
        }

        override fun onSuccess(result: QuizAnswer) {
        }
    }

    public override fun onCreate(onSavedInstance: Bundle?) {
        super.onCreate(onSavedInstance)
        setContentView(R.layout.activity_game_web_view)
        // Passes MODE_NIGHT_NO, the AppCompat light-theme setting, to ActivityHelper for this
        // screen.
        ActivityHelper.setDarkMode(this, AppCompatDelegate.MODE_NIGHT_NO)
        ButterKnife.bind(this)

        preferencesHelper = PreferencesHelper(this)
        with(webview) {
            settings.javaScriptEnabled = true
            // A 1 percent initial scale, together with overview mode and a wide viewport, makes
            // the WebView start zoomed out so the page fits the screen width.
            setInitialScale(1)
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.domStorageEnabled = true
            // With no cache mode and the cache cleared, every load is fetched from the network
            // instead of reusing stored responses.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            clearCache(true)
            webViewClient = this@GameWebViewActivity.getWebViewClient()
        }
        // The pull gesture is disabled, and the spinner is started by hand; only onPageFinished or
        // onReceivedError turns it off again.
        refreshContainer.isEnabled = false
        refreshContainer.isRefreshing = true

        // Credentials.basic encodes username:password in base64 behind the "Basic " prefix. The !!
        // operators throw if either stored value comes back null.
        val credential = Credentials.basic(preferencesHelper?.getString("USERNAME")!!,
                 preferencesHelper?.getString("PASSWORD")!!)
        // The header is attached to this initial load request. If the extra is absent, toString
        // turns null into the text "null".
        webview.loadUrl(intent.getStringExtra(EXTRA_URL_STRING).toString(),
            hashMapOf("Authorization" to credential))
    }

    /**
     * Back closes the activity outright when the current page is the exact base URL plus "/done",
     * so a base of .../memory matches .../memory/done. Otherwise it steps back through WebView
     * history, and it leaves the activity only when there is no history left.
     */
    override fun onBackPressed() {
        if (webview.url.toString() == intent.getStringExtra(EXTRA_URL_STRING) + "/done") {
            finish()
        } else {
            if (webview.canGoBack()) {
                webview.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    private fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                refreshContainer.isRefreshing = false
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                refreshContainer.isRefreshing = false
                Toast.makeText(this@GameWebViewActivity, error.toString(), Toast.LENGTH_SHORT)
                    .show()
            }

            /**
             * Each history update is checked against the same exact done URL used by
             * onBackPressed. Reaching it by any navigation therefore closes the screen, not only
             * through the segment match below.
             */
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                if (url.toString() == intent.getStringExtra(EXTRA_URL_STRING) + "/done") {
                    finish()
                }
            }

            /**
             * Only the last path segment is compared, so these four names match under any host or
             * directory. Returning true stops the WebView from loading those URLs, and returning
             * false lets every other URL load normally.
             */
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                if (request.url.lastPathSegment == "done") {
                    finish()
                } else if (request.url.lastPathSegment == "haivinto.html") {

                    // Sends the stored quiz and question ids with the winning answer id kept in
                    // ProfileService preferences.
                    profileService.setMemoryGameAnswer(
                        profileService.prefsMemoryQuizId,
                        profileService.prefsMemoryQuestionId,
                        profileService.prefsWinningAnswerId,
                        memoryGameAnswerListener
                    )
                    val dialog = AlertDialog.Builder(this@GameWebViewActivity).create()
                    val activity = this@GameWebViewActivity
                    val inflater = layoutInflater
                    // The parent is null because AlertDialog supplies its own container once
                    // setView is called.
                    val dialogView = inflater.inflate(R.layout.layout_game_dialog, null)

                    val titleAlert = dialogView.findViewById<TextView>(R.id.title_alert)
                    val correctAnswer = dialogView.findViewById <TextView>(R.id.correct_answer)
                    val starEarned = dialogView.findViewById <TextView>(R.id.star_earned)
                    val imageView = dialogView.findViewById <ImageView>(R.id.image_closed)
                    dialog.setView(dialogView)
                    titleAlert?.text = "Congratulazioni!"
                    correctAnswer.text = "Hai trovato tutte le coppie"
                    with(profileService) {
                        val gamePoints: String = prefsMemoryGamePoints
                        // Points are stored as a string. An empty value leaves the star text as
                        // the layout defines it. Any other value is parsed as a double and
                        // rounded, so "2.5" shows 3 stars, and non-numeric text throws
                        // NumberFormatException.
                        if (gamePoints.isNotEmpty()) {
                            val prefsMemoryGamePoints = Math.round(profileService.prefsMemoryGamePoints.toDouble()).toInt()
                            starEarned?.text = "Hai guadagnato  $prefsMemoryGamePoints  stelle"
                        }
                    }
                    // The dialog ignores back and outside touches, so this image is the only way
                    // out. It clears the stored memory-game data before closing the activity.
                    imageView.setOnClickListener {
                        dialog.dismiss()
                        with(profileService) {
                            this.memoryGameRemove()
                        }
                        activity.finish()
                    }
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                } else if (request.url.lastPathSegment == "haiperso.html") {

                    // Makes the same report as the win branch but uses the losing answer id. The
                    // loss dialog shows only fixed text and no points.
                    with(profileService) {
                        setMemoryGameAnswer(
                            profileService.prefsMemoryQuizId,
                            profileService.prefsMemoryQuestionId,
                            profileService.prefsLosingAnswerId,
                            this@GameWebViewActivity.memoryGameAnswerListener
                        )
                    }

                    val dialog = AlertDialog.Builder(this@GameWebViewActivity).create()
                    val activity = this@GameWebViewActivity
                    val inflater = layoutInflater
                    val dialogView = inflater.inflate(R.layout.layout_game_dialog, null)
                    val titleAlert = dialogView.findViewById<TextView>(R.id.title_alert)
                    val correctAnswer = dialogView.findViewById <TextView>(R.id.correct_answer)
                    val starEarned = dialogView.findViewById <TextView>(R.id.star_earned)
                    val imageView = dialogView.findViewById <ImageView>(R.id.image_closed)
                    dialog.setView(dialogView)
                    titleAlert?.text = "Peccato!"
                    correctAnswer.text = "Questa volta non hai vinto"
                    starEarned?.text = "Ritenta al prossimo appuntamento"

                    imageView.setOnClickListener {
                        dialog.dismiss()
                        with(profileService) {
                            this.memoryGameRemove()
                        }
                        activity.finish()
                    }
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                } else if (request.url.lastPathSegment == "exit.html") {
                        finish()
                } else {
                    return false
                }
                // Every matched segment reaches this line, marking the URL as handled here.
                return true
            }
        }
    }

    companion object {
        /**
         * Intent extra key for the game page URL. Its value plus "/done" is the URL that closes
         * the screen.
         */
        const val EXTRA_URL_STRING = "EXTRA_URL_STRING"
        const val QUIZ_ID = "quizId"
        const val MEMORY_QUESTION_ID = "question_id"
        const val WINING_ANSWER_ID = "wining_answer_id"
        const val LOSE_ANSWER_ID = "lose_answer_id"
    }
}

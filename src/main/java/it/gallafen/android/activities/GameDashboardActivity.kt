/*
 * Shows the player's game dashboard: star total, reward badge, quiz and survey lists, and monthly
 * progress toward purchase and credit thresholds. onCreate wires the two adapters, the rules link
 * and the reward links. Each onResume hides the content and requests the dashboard, and
 * gameDashboardListener fills the views and shows them again. Clicking a quiz or survey goes
 * through the adapter callbacks: quizzes open GameWebViewActivity, and surveys are first reported
 * through profileService and then opened in a browser. The star count from the last load is kept
 * in `stars` and passed to GameRewardActivity.
 */
package it.gallafen.android.activities

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide

import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.adapters.GameQuizAdapter
import it.gallafen.android.adapters.SurveyAdapter
import it.gallafen.android.databinding.ActivityGameDashboardBinding
import it.gallafen.android.helpers.DialogHelper
import it.gallafen.android.helpers.PreferencesHelper
import it.gallafen.android.models.AppConfiguration
import it.gallafen.android.models.game.GameDashboardResponse
import it.gallafen.android.models.game.GameQuiz
import it.gallafen.android.models.game.GameSurvey
import it.gallafen.android.models.game.MemoryGameQuestion
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.analytics.FirebaseAnalyticsService
import it.gallafen.android.services.profile.ProfileService

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.HashMap
import java.util.Locale

import timber.log.Timber

class GameDashboardActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate. It must not be touched before then, so every listener and callback
     * that uses it depends on being triggered after the layout is inflated.
     */
    private lateinit var binding: ActivityGameDashboardBinding

    private val configurationService = Manager.getServiceFactory().configurationService
    val profileService: ProfileService = Manager.getServiceFactory().profileService
    val firebaseAnalyticsService: FirebaseAnalyticsService = Manager.getServiceFactory().firebaseAnalyticsService

    private lateinit var gameQuizAdapter: GameQuizAdapter
    private lateinit var gameSurveyAdapter: SurveyAdapter
    /**
     * Backing lists owned by this activity. Each successful load clears and refills them before
     * they are handed to the adapters.
     */
    private var mGameQuiz: MutableList<GameQuiz> = ArrayList()
    private var mSurveyQuiz: MutableList<GameSurvey> = ArrayList()
    /**
     * Assigned in the survey click callback just before openSurvey is called, and read in
     * openSurveyListener.onSuccess. A success arriving before any survey click would find it
     * uninitialized.
     */
    lateinit var browserIntent : Intent
    private var redeem : Boolean = false
    /**
     * Star total from the most recent successful dashboard load. It stays 0 until the first load
     * succeeds, so a reward tap made before then passes 0.
     */
    private var stars: Int = 0

    var preferencesHelper: PreferencesHelper? = null
    /**
     * Read with !! when the quiz list is empty, so onCreate must have set it before the first
     * dashboard result arrives.
     */
    private var mAppConfiguration: AppConfiguration? = null

    // ---------------------------------------------------------------------------------------------
    // OVERRIDE METHODS
    // ---------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGameDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The callback objects are property initializers, so they already exist when onCreate
        // runs, even though they are declared further down.
        gameQuizAdapter = GameQuizAdapter(adapterCallBacks)
        binding.gameQuizRv.setHasFixedSize(true)
        binding.gameQuizRv.adapter = gameQuizAdapter

        gameSurveyAdapter = SurveyAdapter(surveyAdapterCallBacks)
        binding.gameSurveyRv.setHasFixedSize(true)
        binding.gameSurveyRv.adapter = gameSurveyAdapter

        preferencesHelper = PreferencesHelper(this)
        mAppConfiguration = configurationService.appConfiguration

        // Html.fromHtml turns the anchor into a URLSpan. The LinkMovementMethod on the next line
        // is what makes that span respond to taps.
        binding.rulesTv.text =
            Html.fromHtml("""Clicca <b><a href="https://games.example:33333/api/cli/games/cms/tos">QUI</a></b> per consultare il regolamento completo""")
        binding.rulesTv.movementMethod = LinkMovementMethod.getInstance()

        // Only the "il tuo premio!" part of the status text gets this span. It draws as underlined
        // brown text and opens the reward screen with the current star count.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = Color.parseColor("#592800")
            }

            override fun onClick(p0: View) {
                val intent = Intent(this@GameDashboardActivity, GameRewardActivity::class.java)
                intent.putExtra("STARS", stars)
                startActivity(intent)
            }
        }
        // The span offsets count characters in the tag-stripped text, not the HTML source.
        // "Raggiungi 20 stelle completando quiz e obiettivi per ricevere " is 62 characters, and
        // the 14-character "il tuo premio!" ends at 76, so editing the wording means recomputing
        // both numbers.
        val spannableString =
            SpannableString(Html.fromHtml("""<b>Raggiungi 20 stelle</b> completando quiz e obiettivi per ricevere <b>il tuo premio!</b>"""))

        // Makes "il tuo premio!" clickable
        spannableString.setSpan(clickableSpan, 62, 76, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.statusTv.text = spannableString
        binding.statusTv.movementMethod = LinkMovementMethod.getInstance()


        // Same destination and extra as the clickable span, so the badge and the text link behave
        // the same way.
        binding.giftImageBadgeView.setOnClickListener(){
            val intent = Intent(this, GameRewardActivity::class.java)
            intent.putExtra("STARS", stars)
            startActivity(intent)
        }

    }

    /**
     * Content is hidden and the dashboard is fetched again on every resume. Returning from a quiz,
     * survey or reward screen therefore shows fresh stars and lists, and both listener outcomes
     * make the content visible again.
     */
    override fun onResume() {
        super.onResume()
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        actionBar?.hide()
        hideContent()
        profileService.getGameDashboard(gameDashboardListener)
    }

    // ---------------------------------------------------------------------------------------------
    // INTERNAL FUNCTIONs
    // ---------------------------------------------------------------------------------------------

    private fun endValidityHashMap(year: Int) : HashMap<Int, Int> {
        // Maps month numbers 1–12 to their last day, and is used to print the end of the validity
        // period. Only February depends on the year, and any month outside 1–12 has no key.
        val endValidityHashMap = HashMap<Int, Int>()
        endValidityHashMap[1] = 31
        if (isLeapYear(year)) {
            endValidityHashMap[2] = 29
        } else {
            endValidityHashMap[2] = 28
        }
        endValidityHashMap[3] = 31
        endValidityHashMap[4] = 30
        endValidityHashMap[5] = 31
        endValidityHashMap[6] = 30
        endValidityHashMap[7] = 31
        endValidityHashMap[8] = 31
        endValidityHashMap[9] = 30
        endValidityHashMap[10] = 31
        endValidityHashMap[11] = 30
        endValidityHashMap[12] = 31
        return endValidityHashMap
    }

    /**
     * && binds tighter than ||, so a year is a leap year if it is divisible by 4 and not by 100,
     * or if it is divisible by 400. For example, 2000 gives true, 1900 gives false and 2024 gives
     * true.
     */
    private fun isLeapYear(year: Int): Boolean {
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0
    }

    fun getItalianCurrencyFormat(value: Double): String {
        // Grouping and decimal separators come from the Italian locale. The locale's
        // currency symbol is blanked, and "€ " is always put in front.
        val defaultFormat = NumberFormat.getCurrencyInstance(Locale.ITALY) as DecimalFormat
        val symbols: DecimalFormatSymbols = defaultFormat.decimalFormatSymbols
        symbols.currencySymbol = ""
        defaultFormat.decimalFormatSymbols = symbols
        // For example, 1234.5 formats with a dot for thousands and a comma for decimals, giving
        // 1.234,50 after the prefix.
        return "€ " + defaultFormat.format(value)
    }

    /**
     * Hides the whole main container, not just the lists. The survey callback hides it directly in
     * the same way.
     */
    fun hideContent() {
        binding.contentMain.visibility = View.GONE
    }

    fun showContent() {
        binding.contentMain.visibility = View.VISIBLE
    }

    /**
     * Logs the open event with the profile email and quiz id, then loads the quiz page for this id
     * in the in-app web view. The id is also passed as a separate extra.
     */
    fun openGame(gameQuiz: GameQuiz) {
        val bundle = Bundle()
        bundle.putString("userId", profileService.getProfileEmail())
        bundle.putString("quizId", gameQuiz.id)
        firebaseAnalyticsService.sendEvent("quiz_open_click_event", bundle)
        val intent = Intent(this, GameWebViewActivity::class.java)
        intent.putExtra(
            "EXTRA_URL_STRING",
            "https://games.example:33333/api/cli/quizzes/" + gameQuiz.id
        )
        intent.putExtra("quizId", gameQuiz.id)
        startActivity(intent)
    }

    /**
     * Picks one of the fixed drawables for totals from 1 to 20. Any other value, including 0,
     * negative numbers and totals above 20, falls back to star_0.
     */
    private fun getStarResource(amount: Int): Int {
        return when (amount) {
            1 -> R.drawable.star_1
            2 -> R.drawable.star_2
            3 -> R.drawable.star_3
            4 -> R.drawable.star_4
            5 -> R.drawable.star_5
            6 -> R.drawable.star_6
            7 -> R.drawable.star_7
            8 -> R.drawable.star_8
            9 -> R.drawable.star_9
            10 -> R.drawable.star_10
            11 -> R.drawable.star_11
            12 -> R.drawable.star_12
            13 -> R.drawable.star_13
            14 -> R.drawable.star_14
            15 -> R.drawable.star_15
            16 -> R.drawable.star_16
            17 -> R.drawable.star_17
            18 -> R.drawable.star_18
            19 -> R.drawable.star_19
            20 -> R.drawable.star_20
            else -> R.drawable.star_0
        }
    }
    // ---------------------------------------------------------------------------------------------
    // CALLBACKs
    // ---------------------------------------------------------------------------------------------

    private val gameDashboardListener = object : ServiceListener<GameDashboardResponse>() {
        // Content is shown first, so partial updates below happen with the layout visible.
        override fun onSuccess(result: GameDashboardResponse) {
            showContent()
            // Glide loads the local drawable into the star image, with star_0 used as both the
            // placeholder and the error image.
            stars = result.gamePoint.amount
            val imageResource = getStarResource(result.gamePoint.amount)
            Glide.with(applicationContext)
                .load(imageResource)
                .placeholder(R.drawable.star_0)
                .error(R.drawable.star_0)
                .into(binding.starsIv)
            binding.amountTv.text = result.gamePoint.amount.toString()
            // The badge shows 1 and redeem becomes true once the total reaches the threshold. For
            // example, with a threshold of 20, an amount of 20 sets the badge, while 19 clears it
            // to 0.
            if (result.gamePoint.threshold <= result.gamePoint.amount){
                binding.giftImageBadgeView.setBadgeValue(1)
                redeem = true
            }
            else{
                binding.giftImageBadgeView.setBadgeValue(0)
                redeem = false
            }
            // A null list leaves the previous contents on screen, while an empty list clears them.
            if (result.gameQuizzes != null) {
                mGameQuiz.clear()
                mGameQuiz.addAll(result.gameQuizzes)
                gameQuizAdapter.notifyAdapter(mGameQuiz)
            }
            if (result.gameSurveys != null) {
                mSurveyQuiz.clear()
                mSurveyQuiz.addAll(result.gameSurveys)
                gameSurveyAdapter.notifyAdapter(mSurveyQuiz)
            }
            // The no-game text and the contest link are only set when there are no quizzes. A
            // later load that has quizzes does not clear text set earlier.
            if (result.gameQuizzes.isNullOrEmpty()) {
                if (result.noGameText != null) {
                    binding.tvNoGameText.text = result.noGameText
                }
                // Both the configuration flag and the response's goToContest must be non-null
                // before the contest link is shown. This line also throws if the configuration is
                // null.
                if (mAppConfiguration!!.gallafenEnabledSectionContest != null) {
                    if (result.goToContest != null) {
                        binding.tvGoToContest.text =
                            Html.fromHtml("""Vai alla sezione <b><a href="https://games.example:33333/api/cli/games/cms/tos">concorso</a></b> """)
                        binding.tvGoToContest.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            }

            if (result.gameThresholdProgress != null) {
                binding.thresholdLl.visibility = View.VISIBLE
                // Pads single-digit months to two characters, so month 3 becomes "03".
                var current_month = result.gameThresholdProgress.month.toString()
                if (result.gameThresholdProgress.month < 10) {
                    current_month = "0" + current_month
                }
                // Builds the range from the first to the last day of the month. For February of a
                // leap year, it runs from 01/02 to 29/02 of that year.
                binding.thresholdValidityTv.text = "Validità dal: 01/$current_month/" + result.gameThresholdProgress.year.toString() + " al " + endValidityHashMap(result.gameThresholdProgress.year).get(
                    result.gameThresholdProgress.month).toString() + "/" + current_month + "/" + result.gameThresholdProgress.year
                Timber.d(result.gameThresholdProgress.toString())
                // toInt truncates, so a point value of 2.9 is shown as 2 stars.
                binding.purchasesPointsTv.text = "vale "+result.gameThresholdProgress.purchasesPoints.toInt().toString()+" stelle"
                binding.currentPurchasesTv.text = result.gameThresholdProgress.currentPurchases.toString()
                binding.purchasesThresholdTv.text = result.gameThresholdProgress.purchasesThreshold.toString()
                binding.creditsPointsTv.text = "vale " + result.gameThresholdProgress.creditsPoints.toInt().toString() + " stelle"
                binding.currentCreditsTv.text = getItalianCurrencyFormat(result.gameThresholdProgress.currentCredits)
                binding.creditsThresholdTv.text = getItalianCurrencyFormat(result.gameThresholdProgress.creditsThreshold)

                //CREDIT PROGRESS BAR
                if (result.gameThresholdProgress.currentCredits >= result.gameThresholdProgress.creditsThreshold) {
                    // Credits at or over the threshold count as complete: the bar is full and the
                    // check icon replaces the star icon.
                    binding.circularProgressBar1.progress = 100.00f
                    binding.moneyStarIv.visibility = View.GONE
                    binding.moneyCheckIv.visibility = View.VISIBLE
                } else if (result.gameThresholdProgress.creditsBaseline
                    >= result.gameThresholdProgress
                        .currentCredits
                ) {
                    // Credits at or below the baseline give an empty bar, whatever the threshold.
                    binding.circularProgressBar1.progress = 0.00f
                    binding.moneyStarIv.visibility = View.VISIBLE
                    binding.moneyCheckIv.visibility = View.GONE
                } else if (result.gameThresholdProgress.creditsThreshold
                    == result.gameThresholdProgress
                        .creditsBaseline
                ) {
                    // When the threshold equals the baseline, the bar stays at 0. This also keeps
                    // the division below from having a zero denominator.
                    binding.circularProgressBar1.progress = 0.00f
                    binding.moneyStarIv.visibility = View.VISIBLE
                    binding.moneyCheckIv.visibility = View.GONE
                } else {
                    // Progress is measured from the baseline, not from zero. With a baseline of
                    // 50, a threshold of 150 and 100 credits, the result is (100−50)/(150−50)×100
                    // = 50, which toInt truncates to a whole percent.
                    val progress =
                        ((result.gameThresholdProgress.currentCredits - result.gameThresholdProgress.creditsBaseline)
                                / (result.gameThresholdProgress.creditsThreshold
                                - result.gameThresholdProgress.creditsBaseline)
                                * 100).toInt()
                    // Clamps at 0 before converting to the float the progress bar takes.
                    val creditsProgress = maxOf(0, progress).toFloat()
                    binding.circularProgressBar1.progress = creditsProgress
                    // The star or check icon follows the computed percentage in the same way as
                    // the branches above.
                    if (creditsProgress < 100.00f) {
                        binding.moneyStarIv.visibility = View.VISIBLE
                        binding.moneyCheckIv.visibility = View.GONE
                    } else {
                        binding.moneyStarIv.visibility = View.GONE
                        binding.moneyCheckIv.visibility = View.VISIBLE
                    }
                }
                // Purchases have no baseline, so progress is current over threshold, and reaching
                // the threshold shows the full bar and the check icon.
                if (result.gameThresholdProgress.currentPurchases >= result.gameThresholdProgress.purchasesThreshold) {
                    binding.circularProgressBar0.progress = 100.00f
                    binding.visitStarIv.visibility = View.GONE
                    binding.visitCheckIv.visibility = View.VISIBLE
                } else {
                    // The float conversion makes the division fractional. For example, 3 purchases
                    // out of 5 gives 0.6 × 100 = 60.
                    binding.circularProgressBar0.progress = result.gameThresholdProgress.currentPurchases.toFloat() / result.gameThresholdProgress
                        .purchasesThreshold * 100
                    binding.visitStarIv.visibility = View.VISIBLE
                    binding.visitCheckIv.visibility = View.GONE
                }

            } else {
                // Without threshold progress the whole threshold section is hidden. A later load
                // with progress data makes it visible again.
                binding.thresholdLl.visibility = View.GONE
            }

        }

        // The content is shown again even on failure, so the screen is not left blank, and the
        // message is shown in a dialog.
        override fun onError(message: String) {
            showContent()
            DialogHelper.showDialog(this@GameDashboardActivity, message, null)
        }
    }

    /**
     * Opens the survey link in a browser only after the service call succeeds. On error, the link
     * is not opened.
     */
    private val openSurveyListener = object : ServiceListener<GameSurvey>() {
        override fun onSuccess(result: GameSurvey) {
            showContent()
            startActivity(browserIntent);
        }

        override fun onError(message: String) {
            showContent()
            DialogHelper.showDialog(this@GameDashboardActivity, message, null)
        }
    }
    // ---------------------------------------------------------------------------------------------
    // ADAPTERs CALLBACKs
    // ---------------------------------------------------------------------------------------------

    private val adapterCallBacks = object : GameQuizAdapter.GameQuizAdapterCallBack {
        // Only quizzes that are not completed react. MAGAZINE and LEAFLET both open the quiz page,
        // and any other type, or a completed quiz, does nothing.
        override fun onGameClicked(gameQuiz: GameQuiz) {
            if (!gameQuiz.completed && gameQuiz.quizType
                == "MAGAZINE"
            ) {
                openGame(gameQuiz)
            } else if (!gameQuiz.completed && gameQuiz.quizType
                == "LEAFLET"
            ) {
                openGame(gameQuiz)
            } else if (!gameQuiz.completed && gameQuiz.quizType
                == "MEMORY"
            ) {
                // MEMORY logs the same open event as openGame, fires the memory question request,
                // and immediately opens the memory game page without waiting for that request.
                val bundle = Bundle()
                bundle.putString("userId", profileService.getProfileEmail())
                bundle.putString("quizId", gameQuiz.id)
                firebaseAnalyticsService.sendEvent("quiz_open_click_event", bundle)
                profileService.getMemoryQuestion(gameQuiz.id, getMemoryGameQuestionListener)
                val intent = Intent(this@GameDashboardActivity, GameWebViewActivity::class.java)
                // The URL carries the profile's principal card as the token and the quiz's total
                // points as the star value.
                intent.putExtra("EXTRA_URL_STRING", "https://games.example:33333/memory-game/?token="+profileService.profile.principalCard + "&stars=" + gameQuiz.totalPoints)
                startActivity(intent)
            }
        }
    }

    private val surveyAdapterCallBacks = object : SurveyAdapter.SurveyAdapterCallBack {
        // Completed surveys are ignored. Otherwise the click is logged, the browser intent is
        // stored, the content is hidden, and openSurvey is called, whose listener both shows the
        // content and launches the stored intent.
        override fun onGameSurveyClicked(gameSurvey: GameSurvey) {
            if (!gameSurvey.completed) {
                val bundle = Bundle()
                bundle.putString("userId", profileService.getProfileEmail())
                bundle.putString("quizId", gameSurvey.id)
                firebaseAnalyticsService.sendEvent("survey_open_click_event", bundle)
                // The intent must be stored before openSurvey runs, because openSurveyListener
                // reads it when the call succeeds.
                browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(gameSurvey.link))
                binding.contentMain.visibility = View.GONE
                profileService.openSurvey(gameSurvey.id, openSurveyListener)
            }
        }
    }

    /**
     * Both handlers are empty, so the memory question request affects nothing on this screen,
     * whether it succeeds or fails.
     */
    private val getMemoryGameQuestionListener: ServiceListener<MemoryGameQuestion> =
        object : ServiceListener<MemoryGameQuestion>() {
            override fun onSuccess(result: MemoryGameQuestion) {
            }
            override fun onError(message: String) {
            }
        }
}

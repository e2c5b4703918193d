/*
 * Shows the game reward screen: it loads the next reward, then the player's reward history, and
 * picks one of several layouts from those two results and the star count passed in the intent.
 * Control runs from onCreate through rewardsNextApi, nextRewardListener, rewardsApi and
 * rewardListener to checkScenarioAndHandleUI. Each step shares its result through the nextReward,
 * gameRewards, rewardsArraySize and nextResponseCode fields. The history call starts only after
 * the next-reward call succeeds, so both fields are filled when the layout is chosen. A redeem
 * button sends an analytics event and calls the redeem service, and any load error sends the
 * player back to the game dashboard.
 */
package it.gallafen.android.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.adapters.GameRewardsHistoryAdapter
import it.gallafen.android.databinding.ActivityGameRewardBinding
import it.gallafen.android.helpers.DialogHelper
import it.gallafen.android.models.game.GameRewards
import it.gallafen.android.models.game.NextReward
import it.gallafen.android.models.game.RedeemResponse
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.analytics.FirebaseAnalyticsService
import it.gallafen.android.services.profile.ProfileService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class GameRewardActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener can run, because every listener and scenario method
     * reads views through it.
     */
    private lateinit var binding: ActivityGameRewardBinding
    /**
     * Taken from the service factory when the activity is constructed, so it is ready before
     * onCreate and the button listener use it.
     */
    val profileService: ProfileService = Manager.getServiceFactory().profileService

    /**
     * Stars passed by the caller; checkScenarioAndHandleUI compares it with 20 to choose between
     * the win and the not-win layouts.
     */
    var stars = 0
    /**
     * Copy of the history size, set in rewardListener before the scenario check reads it.
     */
    var rewardsArraySize = 0
    /**
     * Stays 0 unless the two-argument onSuccess overload of nextRewardListener stores its code.
     */
    var nextResponseCode = 0

    /**
     * Filled by nextRewardListener; it can still be null when the two-argument overload receives
     * no reward.
     */
    var nextReward: NextReward? = null
    /**
     * Filled by rewardListener; scenario methods pass it to the history adapter when it is not
     * null.
     */
    var gameRewards: GameRewards? = null

    /**
     * Created only by the scenario methods that show a history list, and replaced each time one of
     * them runs.
     */
    private lateinit var gameRewardsHistoryAdapter: GameRewardsHistoryAdapter

    val firebaseAnalyticsService: FirebaseAnalyticsService = Manager.getServiceFactory().firebaseAnalyticsService

    /**
     * Inflates the binding, reads the star count and wires the redeem button, then starts the load
     * chain that ends in checkScenarioAndHandleUI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGameRewardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the caller sets no STARS extra this is 0, which takes the stars < 20 branches.
        stars = intent.getIntExtra(STARS, 0)

        // Clicking redeem logs an analytics event, hides the content while the request runs and
        // hands the result to redeemListener.
        binding.redeemBtn.setOnClickListener {
            val bundle = Bundle()
            // The analytics bundle carries the profile email under the userId key.
            bundle.putString("userId", profileService.getProfileEmail())
            firebaseAnalyticsService.sendEvent("redeem_prize_click_event", bundle)
            hideContent()
            profileService.redeem(redeemListener)
        }

        // Starts the first of the two chained requests; the history request is made only from its
        // success callback.
        rewardsNextApi()
    }

    /**
     * Handles the redeem response; both outcomes restore the content hidden by the button click.
     */
    private val redeemListener = object : ServiceListener<RedeemResponse>() {
        override fun onSuccess(result: RedeemResponse) {
            showContent()
            // On success the congratulation dialog is shown, and closing it also finishes this
            // activity.
            redeemSuccessDialog(this@GameRewardActivity)
        }

        // The error dialog gets a null button listener, so the player stays on this screen.
        override fun onError(message: String) {
            showContent()
            DialogHelper.showDialog(
                this@GameRewardActivity, "Si è verificato un errore imprevisto. Riprovare più tardi.", null
            )
        }
    }

    /**
     * Receives the next reward and, on success, chains the history request so that the layout is
     * chosen only after both calls have returned.
     */
    private val nextRewardListener = object : ServiceListener<NextReward>() {
        override fun onSuccess(result: NextReward) {
            showContent()
            // The reward is stored before rewardsApi runs, because the scenario methods read it
            // after the history arrives.
            nextReward = result
            rewardsApi()
        }

        // This overload stores the code that checkScenarioAndHandleUI compares with 2 and switches
        // the window to fullscreen. The service calls it only for code 2, with no next reward, so
        // the scenario methods leave its texts and validity dates empty.
        override fun onSuccess(result: NextReward?, triggerLogoutCode: Int) {
            showContent()
            // Hides the status bar and the platform action bar for this screen before the history
            // is loaded.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            val actionBar = actionBar
            actionBar?.hide()
            nextResponseCode = triggerLogoutCode
            nextReward = result
            rewardsApi()
        }

        // Both error overloads show the same generic message, and its button leaves for the game
        // dashboard.
        override fun onError(errorCode: Int?) {
            showContent()
            DialogHelper.showDialog(
                this@GameRewardActivity, getString(R.string.game_rewards_error_message_generic)
            ) { dialog, _ -> moveBackToGameDashboardActivity(dialog) }
        }

        // Same handling as the error-code overload, for failures that come with a message.
        override fun onError(message: String) {
            showContent()
            DialogHelper.showDialog(
                this@GameRewardActivity, getString(R.string.game_rewards_error_message_generic)
            ) { dialog, _ -> moveBackToGameDashboardActivity(dialog) }
        }
    }

    /**
     * Receives the reward history, records its size and list, and then runs the scenario check,
     * which needs both the next reward and the history.
     */
    private val rewardListener = object : ServiceListener<GameRewards>() {
        override fun onSuccess(result: GameRewards) {
            showContent()
            // The size is copied first; the scenario check compares it with 0, 1 and larger
            // counts.
            rewardsArraySize = result.size
            gameRewards = result
            checkScenarioAndHandleUI()
        }

        override fun onError(errorCode: Int?) {
            showContent()
            DialogHelper.showDialog(
                this@GameRewardActivity, getString(R.string.game_rewards_error_message_generic)
            ) { dialog, _ -> moveBackToGameDashboardActivity(dialog) }
        }

        override fun onError(message: String) {
            showContent()
            DialogHelper.showDialog(
                this@GameRewardActivity, getString(R.string.game_rewards_error_message_generic)
            ) { dialog, _ -> moveBackToGameDashboardActivity(dialog) }
        }
    }

    /**
     * Hides the content and asks for the next reward; the matching showContent happens in
     * whichever nextRewardListener callback runs.
     */
    private fun rewardsNextApi() {
        hideContent()
        profileService.rewardsNext(nextRewardListener)
    }

    /**
     * Hides the content again while the history loads; rewardListener shows it back on success or
     * error.
     */
    private fun rewardsApi() {
        hideContent()
        profileService.rewards(rewardListener)
    }

    // Chooses the layout from the star count, the size of the rewards history and the next-reward response
    private fun checkScenarioAndHandleUI() {

        // Branches are tried in order and the first match wins. Examples: code 2 with no history
        // shows only the no-reward card whatever the stars are; stars 5 with one history item
        // whose used is false takes the not-used branch; stars 5 with one used item and a
        // non-empty replace text takes the replace branch, because it is tested before the used
        // one. With stars above 20, or stars 20 and one unused item, none of the named tests match
        // and the final else shows rewardWithHistory.
        if (nextResponseCode == 2 && rewardsArraySize == 0)
            // Only the no-reward card is made visible; the next-reward card and the history list
            // stay hidden.
            noRewardNoHistory()
        else if (stars < 20 && rewardsArraySize == 0) noCurrentRedeemNoHistory()
        else if (stars == 20 && rewardsArraySize == 0) redeemNoHistory()
        else if (stars < 20 && rewardsArraySize == 1 && gameRewards?.get(0)
                ?.used == false
        ) {
            // One unused history item below 20 stars: shows the list under the not-used title
            // together with the not-win next reward card.
            noRewardNextOneHistoryNotUsed()
            // The branches that return early call showReplaceTextOrNot themselves, so it runs
            // exactly once whichever branch is taken.
            showReplaceTextOrNot()
            return
        } else if (stars < 20 && nextReward?.replaceRewardWithText != "" && rewardsArraySize == 1) {
            // Reached with one history item when the replace text is anything other than an empty
            // string; a null nextReward also counts, because null compared with an empty string is
            // not equal.
            currentRewardAsHistory()
            showReplaceTextOrNot()
            return
        } else if (stars < 20 && rewardsArraySize == 1 && gameRewards?.get(0)
                ?.used == true
        ) {
            // One used history item below 20 stars: the list goes under the used title and the
            // not-win card is shown.
            noRewardNextOneHistoryUsed()
            showReplaceTextOrNot()
            return
        } else if (stars == 20 && rewardsArraySize == 1 && gameRewards?.get(0)?.used == true) {
            // Twenty stars and one used item: the win layout with the history list under the used
            // title.
            rewardWithOneHistoryUsed()
            showReplaceTextOrNot()
            return
        } else if ((stars < 20) && rewardsArraySize > 1) noRewardNextHistoryUsedAndNotUsed()
        else if ((stars == 20) && rewardsArraySize > 1) rewardWithHistory()
        else rewardWithHistory()

        // Shared tail for the branches that do not return early.
        showReplaceTextOrNot()
    }

    /**
     * Runs after every scenario method, so it can override views they set, such as hiding
     * flags2Iv.
     */
    private fun showReplaceTextOrNot() {
        // An empty replace text shows the normal block. Any other value, including null or a
        // missing next reward, shows the replace text view, with an empty text when the value is
        // null.
        if (nextReward?.replaceRewardWithText == "") binding.showWhenNoReplaceLl.visibility =
            View.VISIBLE
        else {
            binding.replaceRewardTv.visibility = View.VISIBLE
            binding.replaceRewardTv.text = nextReward?.replaceRewardWithText ?: ""
            // This hides the second flags image even when rewardWithOneHistoryUsed or
            // rewardWithHistory made it visible just before.
            binding.flags2Iv.visibility = View.GONE
        }
    }

    private fun noRewardNoHistory() {
        binding.noRewardCv.visibility = View.VISIBLE
    }

    /**
     * Not-win layout with no history: fills the next reward card with its title, descriptions,
     * image, HTML texts and validity range.
     */
    private fun noCurrentRedeemNoHistory() {
        // The input pattern is 19 characters long, so only the first 19 characters of the server
        // value are parsed, and any fractional seconds or zone suffix after them are ignored.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val sdf2 = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
        val nextRewardValidFrom = nextReward?.validFrom?.substring(0, 19)
        val dateValidFrom = sdf.parse(nextRewardValidFrom)
        // Hours are added before only the day is formatted, so they change the shown date only
        // when they cross midnight. For example, a start at 23:00 becomes 01:00, and the next day
        // is shown.
        val nextRewardFrom = sdf2.format(dateValidFrom.addHoursToJavaUtilDate(2))
        val nextRewardValidTo = nextReward?.validTo?.substring(0, 19)
        val dateValidTo = sdf.parse(nextRewardValidTo)
        // The end date gets one added hour; an end at 23:30 would move to the following day.
        val nextRewardTo = sdf2.format(dateValidTo.addHoursToJavaUtilDate(1))
        binding.notWinLl.visibility = View.VISIBLE
        binding.nextRewardCv.visibility = View.VISIBLE
        binding.nextRewardDescription2Tv.visibility = View.VISIBLE
        binding.nextRewardDetailTv.visibility = View.VISIBLE
        binding.notWinTitleTv.text = nextReward?.title
        binding.nextRewardDescription2Tv.text = nextReward?.description2
        binding.nextRewardDescriptionTv.text = nextReward?.description
        // Glide loads the reward image from its URL into the card image asynchronously.
        Glide.with(this).load(nextReward?.imageUrl).into(binding.nextRewardIv)
        // From API 24 on, the flags overload of fromHtml is used; older devices use the
        // single-argument form. The compact mode separates block elements with a single line
        // break.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.notWinTv.text = Html.fromHtml(
                nextReward?.stillNotWinText, Html.FROM_HTML_MODE_COMPACT
            )
            binding.nextRewardDetailTv.text = Html.fromHtml(
                nextReward?.details, Html.FROM_HTML_MODE_COMPACT
            )
            binding.nextRewardValidTv.text =
                Html.fromHtml("Valido al $nextRewardFrom al $nextRewardTo", Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.notWinTv.text = Html.fromHtml(nextReward?.stillNotWinText)
            binding.nextRewardDetailTv.text = Html.fromHtml(nextReward?.details)
            binding.nextRewardValidTv.text = Html.fromHtml("Valido al $nextRewardFrom al $nextRewardTo")
        }
    }

    /**
     * Twenty stars and no history: same card filling as the not-win case, but with the win block,
     * its title and win text, and the first flags image.
     */
    private fun redeemNoHistory() {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val sdf2 = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
        val nextRewardValidFrom = nextReward?.validFrom?.substring(0, 19)
        val dateValidFrom = sdf.parse(nextRewardValidFrom)
        val nextRewardFrom = sdf2.format(dateValidFrom.addHoursToJavaUtilDate(2))
        val nextRewardValidTo = nextReward?.validTo?.substring(0, 19)
        val dateValidTo = sdf.parse(nextRewardValidTo)
        val nextRewardTo = sdf2.format(dateValidTo.addHoursToJavaUtilDate(1))
        // The win block is shown in place of the not-win block, which stays hidden.
        binding.winLl.visibility = View.VISIBLE
        binding.nextRewardCv.visibility = View.VISIBLE
        binding.flagsIv.visibility = View.VISIBLE
        binding.nextRewardDescription2Tv.visibility = View.VISIBLE
        binding.nextRewardDetailTv.visibility = View.VISIBLE
        binding.winTitleTv.text = nextReward?.title
        binding.nextRewardDescription2Tv.text = nextReward?.description2
        binding.nextRewardDescriptionTv.text = nextReward?.description
        Glide.with(this).load(nextReward?.imageUrl).into(binding.nextRewardIv)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.winTv.text = Html.fromHtml(
                nextReward?.winText, Html.FROM_HTML_MODE_COMPACT
            )
            binding.nextRewardDetailTv.text = Html.fromHtml(
                nextReward?.details, Html.FROM_HTML_MODE_COMPACT
            )
            binding.nextRewardValidTv.text =
                Html.fromHtml("Valido al $nextRewardFrom al $nextRewardTo", Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.winTv.text = Html.fromHtml(nextReward?.winText)
            binding.nextRewardDetailTv.text = Html.fromHtml(nextReward?.details)
            binding.nextRewardValidTv.text = Html.fromHtml("Valido al $nextRewardFrom al $nextRewardTo")
        }
    }

    /**
     * Like noCurrentRedeemNoHistory, but also builds the history list and shows it under the
     * not-used title.
     */
    private fun noRewardNextOneHistoryNotUsed() {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val sdf2 = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
        val nextRewardValidFrom = nextReward?.validFrom?.substring(0, 19)
        // The date steps use let with an empty-string fallback, so a missing validFrom or validTo
        // leaves that part of the validity text empty.
        val dateValidFrom = nextRewardValidFrom?.let { sdf.parse(it) }
        val nextRewardFrom = dateValidFrom?.let { sdf2.format(it.addHoursToJavaUtilDate(2)) } ?: ""
        val nextRewardValidTo = nextReward?.validTo?.substring(0, 19)
        val dateValidTo = nextRewardValidTo?.let { sdf.parse(it) }
        val nextRewardTo = dateValidTo?.let { sdf2.format(it.addHoursToJavaUtilDate(1)) } ?: ""
        // Tapping a history item opens its details in a dialog; the adapter decides when
        // displayFlags is called to show the first flags image.
        gameRewardsHistoryAdapter = GameRewardsHistoryAdapter(object :
            GameRewardsHistoryAdapter.GameRewardsHistoryAdapterCallBack {
            override fun onGameRewardClicked(gameReward: GameRewards.GameRewardsItem) {
                cancelHistoryItemDetailDialog(this@GameRewardActivity, gameReward.gameReward.details)
            }

            override fun displayFlags() {
                binding.flagsIv.visibility = View.VISIBLE
            }
        })
        // The list is handed to the adapter only when it is not null; a null list leaves the
        // adapter with whatever it starts with.
        gameRewards?.let { gameRewardsHistoryAdapter.notifyAdapter(it) }
        binding.historyRv.visibility = View.VISIBLE
        // Tells the RecyclerView that its own size does not depend on the adapter contents, which
        // avoids a new layout pass when items change.
        binding.historyRv.setHasFixedSize(true)
        binding.historyRv.adapter = gameRewardsHistoryAdapter
        binding.separatorView.visibility = View.VISIBLE
        binding.historyNotUsedTitleTv.visibility = View.VISIBLE
        binding.notWinLl.visibility = View.VISIBLE
        binding.nextRewardCv.visibility = View.VISIBLE
        binding.nextRewardDescription2Tv.visibility = View.VISIBLE
        binding.nextRewardDetailTv.visibility = View.VISIBLE
        binding.notWinTitleTv.text = nextReward?.title
        binding.nextRewardDescription2Tv.text = nextReward?.description2
        binding.nextRewardDescriptionTv.text = nextReward?.description
        Glide.with(this).load(nextReward?.imageUrl).into(binding.nextRewardIv)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.notWinTv.text = Html.fromHtml(
                nextReward?.stillNotWinText ?: "", Html.FROM_HTML_MODE_COMPACT
            )
            binding.nextRewardDetailTv.text = Html.fromHtml(
                nextReward?.details ?: "", Html.FROM_HTML_MODE_COMPACT
            )
            binding.nextRewardValidTv.text =
                Html.fromHtml("Valido al $nextRewardFrom al $nextRewardTo", Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.notWinTv.text = Html.fromHtml(nextReward?.stillNotWinText ?: "")
            binding.nextRewardDetailTv.text = Html.fromHtml(nextReward?.details ?: "")
            binding.nextRewardValidTv.text = Html.fromHtml("Valido al $nextRewardFrom al $nextRewardTo")
        }
    }

    /**
     * Shows the history list under the not-used title and the replace text in place of any next
     * reward card; no dates are parsed here.
     */
    private fun currentRewardAsHistory() {
        gameRewardsHistoryAdapter = GameRewardsHistoryAdapter(object :
            GameRewardsHistoryAdapter.GameRewardsHistoryAdapterCallBack {
            override fun onGameRewardClicked(gameReward: GameRewards.GameRewardsItem) {
                cancelHistoryItemDetailDialog(this@GameRewardActivity, gameReward.gameReward.details)
            }

            override fun displayFlags() {
                binding.flagsIv.visibility = View.VISIBLE
            }
        })
        gameRewards?.let { gameRewardsHistoryAdapter.notifyAdapter(it) }
        binding.historyNotUsedTitleTv.visibility = View.VISIBLE
        binding.historyRv.visibility = View.VISIBLE
        binding.historyRv.setHasFixedSize(true)
        binding.historyRv.adapter = gameRewardsHistoryAdapter
        binding.separatorView.visibility = View.VISIBLE
        binding.replaceRewardTv.visibility = View.VISIBLE
        // The same text is set again by showReplaceTextOrNot, which also hides the second flags
        // image.
        binding.replaceRewardTv.text = nextReward?.replaceRewardWithText
    }

    /**
     * One used item below 20 stars: the history list goes under the used title and the not-win
     * card is filled as in noCurrentRedeemNoHistory.
     */
    private fun noRewardNextOneHistoryUsed() {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val sdf2 = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
        val nextRewardValidFrom = nextReward?.validFrom?.substring(0, 19)
        val dateValidFrom = sdf.parse(nextRewardValidFrom)
        val nextRewardFrom = sdf2.format(dateValidFrom.addHoursToJavaUtilDate(2))
        val nextRewardValidTo = nextReward?.validTo?.substring(0, 19)
        val dateValidTo = sdf.parse(nextRewardValidTo)
        val nextRewardTo = sdf2.format(dateValidTo.addHoursToJavaUtilDate(1))
        gameRewardsHistoryAdapter = GameRewardsHistoryAdapter(object :
            GameRewardsHistoryAdapter.GameRewardsHistoryAdapterCallBack {
            override fun onGameRewardClicked(gameReward: GameRewards.GameRewardsItem) {
                cancelHistoryItemDetailDialog(this@GameRewardActivity, gameReward.gameReward.details)
            }

            override fun displayFlags() {
                binding.flagsIv.visibility = View.VISIBLE
            }
        })
        gameRewards?.let { gameRewardsHistoryAdapter.notifyAdapter(it) }
        binding.historyUsedTitleTv.visibility = View.VISIBLE
        binding.historyRv.visibility = View.VISIBLE
        binding.historyRv.setHasFixedSize(true)
        binding.historyRv.adapter = gameRewardsHistoryAdapter
        binding.separatorView.visibility = View.VISIBLE
        binding.notWinLl.visibility = View.VISIBLE
        binding.nextRewardCv.visibility = View.VISIBLE
        binding.nextRewardDescription2Tv.visibility = View.VISIBLE
        binding.nextRewardDetailTv.visibility = View.VISIBLE
        binding.notWinTitleTv.text = nextReward?.title
        binding.nextRewardDescription2Tv.text = nextReward?.description2
        binding.nextRewardDescriptionTv.text = nextReward?.description
        Glide.with(this).load(nextReward?.imageUrl).into(binding.nextRewardIv)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.notWinTv.text = Html.fromHtml(
                nextReward?.stillNotWinText, Html.FROM_HTML_MODE_COMPACT
            )
            binding.nextRewardDetailTv.text = Html.fromHtml(
                nextReward?.details, Html.FROM_HTML_MODE_COMPACT
            )
            binding.nextRewardValidTv.text =
                Html.fromHtml("Valido al $nextRewardFrom al $nextRewardTo", Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.notWinTv.text = Html.fromHtml(nextReward?.stillNotWinText)
            binding.nextRewardDetailTv.text = Html.fromHtml(nextReward?.details)
            binding.nextRewardValidTv.text = Html.fromHtml("Valido al $nextRewardFrom al $nextRewardTo")
        }
    }

    /**
     * Twenty stars with one used item: win layout plus history under the used title, with the
     * missing-date fallbacks.
     */
    private fun rewardWithOneHistoryUsed() {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val sdf2 = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
        val nextRewardValidFrom = nextReward?.validFrom?.substring(0, 19)
        val dateValidFrom = nextRewardValidFrom?.let { sdf.parse(it) }
        val nextRewardFrom = dateValidFrom?.let { sdf2.format(it.addHoursToJavaUtilDate(2)) } ?: ""
        val nextRewardValidTo = nextReward?.validTo?.substring(0, 19)
        val dateValidTo = nextRewardValidTo?.let { sdf.parse(it) }
        val nextRewardTo = dateValidTo?.let { sdf2.format(it.addHoursToJavaUtilDate(1)) } ?: ""
        gameRewardsHistoryAdapter = GameRewardsHistoryAdapter(object :
            GameRewardsHistoryAdapter.GameRewardsHistoryAdapterCallBack {
            override fun onGameRewardClicked(gameReward: GameRewards.GameRewardsItem) {
                cancelHistoryItemDetailDialog(this@GameRewardActivity, gameReward.gameReward.details)
            }

            override fun displayFlags() {
                binding.flagsIv.visibility = View.VISIBLE
            }
        })
        gameRewards?.let { gameRewardsHistoryAdapter.notifyAdapter(it) }
        binding.historyUsedTitleTv.visibility = View.VISIBLE
        binding.historyRv.visibility = View.VISIBLE
        binding.historyRv.setHasFixedSize(true)
        binding.historyRv.adapter = gameRewardsHistoryAdapter
        binding.separatorView.visibility = View.VISIBLE
        // The second flags image is shown here, but showReplaceTextOrNot hides it again when a
        // replace text is present.
        binding.flags2Iv.visibility = View.VISIBLE
        binding.winLl.visibility = View.VISIBLE
        binding.nextRewardCv.visibility = View.VISIBLE
        binding.nextRewardDescription2Tv.visibility = View.VISIBLE
        binding.nextRewardDetailTv.visibility = View.VISIBLE
        binding.winTitleTv.text = nextReward?.title
        binding.nextRewardDescription2Tv.text = nextReward?.description2
        binding.nextRewardDescriptionTv.text = nextReward?.description
        Glide.with(this).load(nextReward?.imageUrl).into(binding.nextRewardIv)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.winTv.text = Html.fromHtml(
                nextReward?.winText ?: "", Html.FROM_HTML_MODE_COMPACT
            )
            binding.nextRewardDetailTv.text = Html.fromHtml(
                nextReward?.details ?: "", Html.FROM_HTML_MODE_COMPACT
            )
            binding.nextRewardValidTv.text =
                Html.fromHtml("Valido al $nextRewardFrom al $nextRewardTo", Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.winTv.text = Html.fromHtml(nextReward?.winText ?: "")
            binding.nextRewardDetailTv.text = Html.fromHtml(nextReward?.details ?: "")
            binding.nextRewardValidTv.text = Html.fromHtml("Valido al $nextRewardFrom al $nextRewardTo")
        }
    }

    /**
     * More than one history item below 20 stars: history under the not-used title and the not-win
     * card, with empty-string fallbacks for missing dates and texts.
     */
    private fun noRewardNextHistoryUsedAndNotUsed() {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val sdf2 = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
        val nextRewardValidFrom = nextReward?.validFrom?.substring(0, 19)
        val dateValidFrom = nextRewardValidFrom?.let { sdf.parse(it) }
        val nextRewardFrom = dateValidFrom?.let { sdf2.format(it.addHoursToJavaUtilDate(2)) } ?: ""
        val nextRewardValidTo = nextReward?.validTo?.substring(0, 19)
        val dateValidTo = nextRewardValidTo?.let { sdf.parse(it) }
        val nextRewardTo = dateValidTo?.let { sdf2.format(it.addHoursToJavaUtilDate(1)) } ?: ""
        gameRewardsHistoryAdapter = GameRewardsHistoryAdapter(object :
            GameRewardsHistoryAdapter.GameRewardsHistoryAdapterCallBack {
            override fun onGameRewardClicked(gameReward: GameRewards.GameRewardsItem) {
                cancelHistoryItemDetailDialog(this@GameRewardActivity, gameReward.gameReward.details)
            }

            override fun displayFlags() {
                binding.flagsIv.visibility = View.VISIBLE
            }
        })
        gameRewards?.let { gameRewardsHistoryAdapter.notifyAdapter(it) }
        binding.historyNotUsedTitleTv.visibility = View.VISIBLE
        binding.historyRv.visibility = View.VISIBLE
        binding.historyRv.setHasFixedSize(true)
        binding.historyRv.adapter = gameRewardsHistoryAdapter
        binding.separatorView.visibility = View.VISIBLE
        binding.notWinLl.visibility = View.VISIBLE
        binding.nextRewardCv.visibility = View.VISIBLE
        binding.nextRewardDescription2Tv.visibility = View.VISIBLE
        binding.nextRewardDetailTv.visibility = View.VISIBLE
        binding.notWinTitleTv.text = nextReward?.title
        binding.nextRewardDescription2Tv.text = nextReward?.description2
        binding.nextRewardDescriptionTv.text = nextReward?.description
        Glide.with(this).load(nextReward?.imageUrl).into(binding.nextRewardIv)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.notWinTv.text = Html.fromHtml(
                nextReward?.stillNotWinText ?: "", Html.FROM_HTML_MODE_COMPACT
            )
            binding.nextRewardDetailTv.text = Html.fromHtml(
                nextReward?.details ?: "", Html.FROM_HTML_MODE_COMPACT
            )
            binding.nextRewardValidTv.text =
                Html.fromHtml("Valido al $nextRewardFrom al $nextRewardTo", Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.notWinTv.text = Html.fromHtml(nextReward?.stillNotWinText ?: "")
            binding.nextRewardDetailTv.text = Html.fromHtml(nextReward?.details ?: "")
            binding.nextRewardValidTv.text = Html.fromHtml("Valido al $nextRewardFrom al $nextRewardTo")
        }
    }

    /**
     * Win layout with the history list and no history title; it also serves as the fallback for
     * every case the scenario check does not name.
     */
    private fun rewardWithHistory() {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val sdf2 = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
        val nextRewardValidFrom = nextReward?.validFrom?.substring(0, 19)
        val dateValidFrom = nextRewardValidFrom?.let { sdf.parse(it) }
        val nextRewardFrom = dateValidFrom?.let { sdf2.format(it.addHoursToJavaUtilDate(2)) } ?: ""
        val nextRewardValidTo = nextReward?.validTo?.substring(0, 19)
        val dateValidTo = nextRewardValidTo?.let { sdf.parse(it) }
        val nextRewardTo = dateValidTo?.let { sdf2.format(it.addHoursToJavaUtilDate(1)) } ?: ""
        gameRewardsHistoryAdapter = GameRewardsHistoryAdapter(object :
            GameRewardsHistoryAdapter.GameRewardsHistoryAdapterCallBack {
            override fun onGameRewardClicked(gameReward: GameRewards.GameRewardsItem) {
                cancelHistoryItemDetailDialog(this@GameRewardActivity, gameReward.gameReward.details)
            }

            override fun displayFlags() {
                binding.flagsIv.visibility = View.VISIBLE
            }
        })
        gameRewards?.let { gameRewardsHistoryAdapter.notifyAdapter(it) }
        binding.historyRv.visibility = View.VISIBLE
        binding.historyRv.setHasFixedSize(true)
        binding.historyRv.adapter = gameRewardsHistoryAdapter
        binding.separatorView.visibility = View.VISIBLE
        // As in rewardWithOneHistoryUsed, this may be hidden again by showReplaceTextOrNot.
        binding.flags2Iv.visibility = View.VISIBLE
        binding.winLl.visibility = View.VISIBLE
        binding.nextRewardCv.visibility = View.VISIBLE
        binding.nextRewardDescription2Tv.visibility = View.VISIBLE
        binding.nextRewardDetailTv.visibility = View.VISIBLE
        binding.winTitleTv.text = nextReward?.title
        binding.nextRewardDescription2Tv.text = nextReward?.description2
        binding.nextRewardDescriptionTv.text = nextReward?.description
        Glide.with(this).load(nextReward?.imageUrl).into(binding.nextRewardIv)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.winTv.text = Html.fromHtml(
                nextReward?.winText ?: "", Html.FROM_HTML_MODE_COMPACT
            )
            binding.nextRewardDetailTv.text = Html.fromHtml(
                nextReward?.details ?: "", Html.FROM_HTML_MODE_COMPACT
            )
            binding.nextRewardValidTv.text =
                Html.fromHtml("Valido al $nextRewardFrom al $nextRewardTo", Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.winTv.text = Html.fromHtml(nextReward?.winText ?: "")
            binding.nextRewardDetailTv.text = Html.fromHtml(nextReward?.details ?: "")
            binding.nextRewardValidTv.text = Html.fromHtml("Valido al $nextRewardFrom al $nextRewardTo")
        }
    }

    /**
     * Shows the HTML details of a tapped history item in a dialog built from the
     * history_item_details layout; tapping its image closes it.
     */
    private fun cancelHistoryItemDetailDialog(ctx: Context, details: String?) {
        val layoutInflater = LayoutInflater.from(ctx)
        // Inflated without a parent, because the dialog builder takes the view and attaches it
        // itself.
        val dialogLayout = layoutInflater.inflate(R.layout.history_item_details, null, false)
        val detailIv = dialogLayout.findViewById<ImageView>(R.id.history_item_detail_iv)
        val detailTv = dialogLayout.findViewById<TextView>(R.id.next_reward_detail_tv)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            detailTv.text = Html.fromHtml(details, Html.FROM_HTML_MODE_COMPACT)
        } else {
            detailTv.text = Html.fromHtml(details)
        }
        val alertDialog = MaterialAlertDialogBuilder(ctx).setView(dialogLayout).show()
        // A transparent window background lets the layout's own background be the only visible
        // frame.
        alertDialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        // The image is used as the close control; the dialog also keeps the builder's default
        // cancel behaviour.
        detailIv.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    /**
     * Shown after a successful redeem; the player can leave it only by tapping its image, which
     * also closes this activity.
     */
    private fun redeemSuccessDialog(ctx: Context) {
        val layoutInflater = LayoutInflater.from(ctx)
        val dialogLayout = layoutInflater.inflate(R.layout.game_congratulation_dialog, null, false)
        val detailIv = dialogLayout.findViewById<ImageView>(R.id.history_item_detail_iv)
        val alertDialog = MaterialAlertDialogBuilder(ctx).setView(dialogLayout).show()
        // Back presses and taps outside the dialog are ignored, so the image tap is the single
        // exit.
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        // Dismissing before finishing lets the dialog close while its window still exists.
        detailIv.setOnClickListener {
            alertDialog.dismiss()
            finish()
        }
    }

    /**
     * Used by every load error dialog: opens the game dashboard, closes the dialog and removes
     * this screen from the back stack.
     */
    private fun moveBackToGameDashboardActivity(dialog: DialogInterface) {
        startActivity(Intent(this, GameDashboardActivity::class.java))
        dialog.dismiss()
        finish()
    }

    /**
     * Adds hours through a Calendar in the default time zone; adding to HOUR_OF_DAY rolls the day,
     * month or year forward when midnight is crossed.
     */
    private fun Date.addHoursToJavaUtilDate(hours: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = this
        calendar.add(Calendar.HOUR_OF_DAY, hours)
        return calendar.time
    }

    /**
     * Hides the main content while a request runs; each listener calls showContent on success and
     * on error.
     */
    fun hideContent() {
        binding.contentMain.visibility = View.GONE
    }

    /**
     * Restores the main content; every listener callback shown here calls it first.
     */
    fun showContent() {
        binding.contentMain.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Intent extra key for the star count, read as an Int with a default of 0.
         */
        const val STARS = "STARS"
    }
}

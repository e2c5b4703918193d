/*
 * Shows the ticket list for the first card of the logged-in profile and lets the user play a
 * ticket by tapping it. prepareUI creates the adapter and then either starts a fetch or, when the
 * user is not logged in, launches LoginActivity; onActivityResult starts the fetch when that
 * activity returns. Fetched tickets are appended to mTicketListResponse and pushed to the adapter.
 * A tap sends the ticket id to playTicketGame, and the result appears in a dialog whose close
 * button clears the list and fetches it again.
 */
package it.gallafen.android.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.adapters.ContestGameAdapter
import it.gallafen.android.helpers.DialogHelper
import it.gallafen.android.models.game.TicketGameResult
import it.gallafen.android.models.game.TicketListResponse
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.profile.ProfileService

class ContestGameActivity : AppCompatActivity() {

    private lateinit var mUnBinder: Unbinder
    private lateinit var contestGameAdapter: ContestGameAdapter
    /**
     * Read once, when the activity is constructed; the same service handles login checks, ticket
     * fetches and plays.
     */
    val profileService: ProfileService = Manager.getServiceFactory().profileService
    /**
     * Shared by prepareUI, ticketListListener and the dialog's close handler; it holds every
     * ticket appended since the last clear.
     */
    private var mTicketListResponse : MutableList<TicketListResponse> =
        ArrayList<TicketListResponse >()


    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.ticket_list)
    lateinit var ticketList: RecyclerView

    private val adapterCallBacks =
        object : ContestGameAdapter.GameContestListAdapterCallBack {
            // Tickets without an id are ignored, so nothing is played and no dialog appears.
            override fun onGameContestListClicked(ticketListResponse: TicketListResponse) {
                ticketListResponse.id?.let {
                    Log.d("ticket_ID", it)
                    profileService.playTicketGame(it, ticketGameResultListener)
                }
            }
        }

    private val ticketListListener = object : ServiceListener<List<TicketListResponse>>() {
        override fun onSuccess(ticketListResponse: List<TicketListResponse>?) {
            if (!ticketListResponse.isNullOrEmpty()){
                // Results are appended, not replaced, so the list must be cleared before any
                // refetch or entries repeat. The adapter is notified on every response, so an
                // empty one shows the cleared list.
                mTicketListResponse.addAll(ticketListResponse)
            }
            contestGameAdapter.notifyAdapter(mTicketListResponse)

        }

        // The adapter is refreshed with whatever the list already holds, so a failed refetch after
        // a clear shows an empty list under the error dialog.
        override fun onError(message: String?) {
            contestGameAdapter.notifyAdapter(mTicketListResponse)
            DialogHelper.showDialog(this@ContestGameActivity, "Si \u00e8 verificato un errore imprevisto. Riprovare pi\u00f9 tardi.", null)
        }

    }

    private val ticketGameResultListener = object : ServiceListener<TicketGameResult?>() {
        override fun onSuccess(ticketGameResult: TicketGameResult?) {
           Log.d("ticket_result",ticketGameResult.toString())
            // A null result, or a null result flag, shows no dialog at all.
            if (ticketGameResult?.result != null) {

                val alertDialog = AlertDialog.Builder(this@ContestGameActivity).create()
                val layout = layoutInflater.inflate(R.layout.layout_game_contest_dialog,null)

                val gameResult = layout.findViewById<TextView>(R.id.game_result)
                val gamePoints = layout.findViewById<TextView>(R.id.game_points)
                val gameDescription = layout.findViewById<TextView>(R.id.game_description)
                val closed = layout.findViewById<ImageView>(R.id.image_closed)
                alertDialog.setView(layout)
                // A true result shows "Win" with the description and the prize; for a prizeValue
                // of 5 the points read "5€". Any other value shows "Lose" and hides the points
                // view.
                when(ticketGameResult.result){
                    true ->
                    {
                        gameResult.visibility = View.VISIBLE
                        gamePoints.visibility = View.VISIBLE
                        gameDescription.visibility = View.VISIBLE
                        gameResult.text = "Win"
                        gameDescription.text = ticketGameResult.resultDescription.toString()
                        gamePoints.text = "${ticketGameResult.prizeValue}\u20ac"

                    }
                    else -> {
                        gameResult.visibility = View.VISIBLE
                        gamePoints.visibility = View.GONE
                        gameDescription.visibility = View.VISIBLE
                        gameResult.text = "Lose"
                        gameDescription.text =  ticketGameResult.resultDescription
                    }
                }


                // Touches outside the dialog don't dismiss it, so the close image is where the
                // list is reloaded after a play.
                closed.setOnClickListener {
                    mTicketListResponse.clear()
                    profileService.getTicketListData(profileService.profile.cards[0].code,ticketListListener)
                    alertDialog.dismiss()
                }

                alertDialog.setCanceledOnTouchOutside(false)
                alertDialog.show()
            }
        }

        override fun onError(message: String?) {
            DialogHelper.showDialog(this@ContestGameActivity, "Si \u00e8 verificato un errore imprevisto. Riprovare pi\u00f9 tardi.", null)
        }

    }

    /**
     * ButterKnife.bind must run before the toolbar is touched, because toolbar and ticketList are
     * lateinit fields that stay unset until binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contest_game)

        mUnBinder = ButterKnife.bind(this)
        toolbar.navigationIcon =
            resources.getDrawable(R.drawable.ic_back_arrow, null)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        prepareUI()

    }

    private fun prepareUI() {

        // The adapter has to be created here, before any fetch starts, because both ticket list
        // callbacks call contestGameAdapter, and a callback arriving first would hit an
        // uninitialized lateinit.
        contestGameAdapter = ContestGameAdapter(adapterCallBacks)

        ticketList.setHasFixedSize(true)
        ticketList.adapter = contestGameAdapter

        if (mTicketListResponse.isEmpty()) {
            if (!profileService.isLogged()) {
                val intent = Intent(this, LoginActivity::class.java)
                // Users who are not logged in are sent to LoginActivity with LOGIN_ACTION, and
                // the tickets are fetched in onActivityResult once they are logged in.
                startActivityForResult(intent, BaseActivity.LOGIN_ACTION)
            } else {
                if (profileService.isLogged()) {

                    // With no cards, no request is sent and the list stays empty.
                    if (!profileService.profile.cards.isNullOrEmpty()) {
                        profileService.getTicketListData(profileService.profile.cards[0].code,ticketListListener)
                    }
                }
            }
        } else {
            contestGameAdapter.notifyAdapter(mTicketListResponse)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked. The fetch depends only on the profile now being logged in and
        // holding at least one card, so a cancelled login leaves the list empty.
        if (requestCode == BaseActivity.LOGIN_ACTION && profileService.isLogged() && !profileService.profile.cards.isNullOrEmpty()) {
            profileService.getTicketListData(profileService.profile.cards[0].code, ticketListListener)
        }
    }



}

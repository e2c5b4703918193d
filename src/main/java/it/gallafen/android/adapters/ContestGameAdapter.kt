/*
 * Shows a list of ticket records as cards in a RecyclerView and reports a tapped card to a
 * listener. The list starts empty and is replaced as a whole through notifyAdapter, which triggers
 * a full rebind. onCreateViewHolder caches the context and inflater from the parent and inflates
 * one card per holder, and ButterKnife fills in the holder's views. onBindViewHolder writes the
 * ticket's fields into the card, sets the colour and which rows show from the result and the
 * status, and wires the card's click to the callback. removeCallBacks drops the listener so that
 * later clicks do nothing.
 */
package it.gallafen.android.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import it.gallafen.android.R
import it.gallafen.android.models.game.TicketListResponse

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The callback may be null from the start, in which case clicks raise no event.
 */
class ContestGameAdapter(private var callbacks: GameContestListAdapterCallBack?) :
        RecyclerView.Adapter<ContestGameAdapter.ViewHolder>() {


    /**
     * Holds the same list object passed to notifyAdapter, and both getItemCount and binding read
     * it directly.
     */
    private lateinit var ticketListResponse: List<TicketListResponse>
    /**
     * Both are set only in onCreateViewHolder, so nothing may read them before the first holder is
     * created.
     */
    private lateinit var mContext: Context
    private lateinit var mInflater: LayoutInflater

    /**
     * The fields start null and are filled by the generated binding when the holder is built, and
     * binding asserts each one with !!, so the card layout must contain every id.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.base_container)
        var baseContainer: CardView? = null

        @BindView(R.id.ll_ticket_list)
        var llTicketList: LinearLayout? = null

        @BindView(R.id.store_description)
        var storeDescription: TextView? = null

        @BindView(R.id.date)
        var dateValue: TextView? = null

        @BindView(R.id.played_date)
        var playDate: TextView? = null

        @BindView(R.id.prize_amount)
        var prizeAmount: TextView? = null

        @BindView(R.id.gift_card_code)
        var giftCardCode: TextView? = null

        @BindView(R.id.gift_card_collected)
        var giftCardCollected: TextView? = null

        @BindView(R.id.game_result)
        var gameResult: TextView? = null

        @BindView(R.id.play_status)
        var playStatus: Button? = null

        init {
            // This must run before any bind call reads the fields.
            ButterKnife.bind(this, view)
        }
    }

    init {
        // Starts empty so that getItemCount returns 0 until the first notifyAdapter call.
        ticketListResponse = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        mInflater = LayoutInflater.from(mContext)

        // attachToRoot is false because the RecyclerView attaches the card itself, and the parent
        // is passed so the card gets layout params from it.
        val view = mInflater.inflate(R.layout.layout_ticket_list_card, parent, false)
        return ViewHolder(view)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val ticket = ticketListResponse[position]
        holder.dateValue!!.text = "Date : ${ticket.date}"
        holder.storeDescription!!.text = "Store Description : ${ticket.storeDescription}"
        // A present playedDate is converted to a string and reformatted, while a missing one
        // leaves the label with no value.
        if (ticket.playedDate != null) {
            holder.playDate!!.text = "Played Date : ${getFormattedDate(ticket.playedDate.toString())}"
        } else {
            holder.playDate!!.text = "Played Date :"
        }
        when {
            // The result sets the card colour: red for "LOSING", green for "WINNING", grey for
            // anything else, including null. A win shows the prize and gift rows and any other
            // result hides them.
            ticket.result != null && ticket.result == "LOSING" -> {
                holder.llTicketList!!.setBackgroundColor(Color.parseColor("#d50000"))
                holder.gameResult!!.text = "Game Result : ${ticket.result}"
                holder.giftCardCode!!.visibility = View.GONE
                holder.giftCardCollected!!.visibility = View.GONE
                holder.prizeAmount!!.visibility = View.GONE
            }
            ticket.result != null && ticket.result == "WINNING" -> {
                holder.llTicketList!!.setBackgroundColor(Color.parseColor("#10893E"))
                holder.prizeAmount!!.visibility = View.VISIBLE
                holder.giftCardCode!!.visibility = View.VISIBLE
                holder.giftCardCollected!!.visibility = View.VISIBLE
                holder.gameResult!!.text = "Game Result : ${ticket.result}"
                holder.prizeAmount!!.text = "Prize Value : ${ticket.prizeValue}"
                // The code text is empty when there is no code, and collected shows Yes or No.
                if (ticket.giftCardCode != null)
                    holder.giftCardCode!!.text = "Gift Card Code : ${ticket.giftCardCode}"
                else
                    holder.giftCardCode!!.text = "Gift Card Code :"
                if (ticket.giftCardCollected)
                    holder.giftCardCollected!!.text = "Gift Collected : Yes"
                else
                    holder.giftCardCollected!!.text = "Gift Collected : No"
            }
            else -> {
                holder.llTicketList!!.setBackgroundColor(Color.parseColor("#666666"))
                // For a null result the elvis operator leaves just the label.
                holder.gameResult!!.text = "Game Result : ${ticket.result ?: ""}"
                holder.giftCardCode!!.visibility = View.GONE
                holder.giftCardCollected!!.visibility = View.GONE
                holder.prizeAmount!!.visibility = View.GONE
            }
        }
        // This runs after the result branch, so "NOT_PLAYED" hides the rows that branch may have
        // shown, including the win rows; a null status changes neither the button text nor any
        // visibility here.
        if (ticket.status != null) {
            holder.playStatus!!.text = ticket.status
            if (ticket.status == "NOT_PLAYED") {
                holder.gameResult!!.visibility = View.GONE
                holder.playDate!!.visibility = View.GONE
                holder.prizeAmount!!.visibility = View.GONE
                holder.giftCardCode!!.visibility = View.GONE
                holder.giftCardCollected!!.visibility = View.GONE
                holder.baseContainer!!.isEnabled = true
                holder.baseContainer!!.isClickable = true

            } else {
                holder.gameResult!!.visibility = View.VISIBLE
                holder.playDate!!.visibility = View.VISIBLE
                // While disabled, the card does not deliver touch clicks to the listener set
                // below, so only not-played tickets reach the callback.
                holder.baseContainer!!.isEnabled = false
                holder.baseContainer!!.isClickable = false

            }
        }
        // Each bind replaces the listener with one that captures this position's ticket, and
        // callbacks is read at click time, so clicks after removeCallBacks are ignored.
        holder.baseContainer!!.setOnClickListener {
            if (callbacks != null) {
                callbacks!!.onGameContestListClicked(ticket)
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun getFormattedDate(date: String): String {
        // The first 19 characters are parsed with yyyy-MM-dd'T'HH:mm:ss, so any fraction or zone
        // suffix after the seconds is dropped, and the parse uses the device's default time zone.
        val dbDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
        // A string shorter than 19 characters throws StringIndexOutOfBoundsException and a
        // mismatch throws ParseException; adding 0 hours returns the same instant.
        return sdf.format(addHoursToJavaUtilDate(dbDateFormat.parse(date.substring(0, 19)), 0))
    }

    override fun getItemCount(): Int {
        return ticketListResponse.size
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item change notice.
     */
    fun notifyAdapter(items: List<TicketListResponse>) {
        ticketListResponse = items
        notifyDataSetChanged()
    }

    // Call this method in the onDestroy()
    // method of your class
    fun removeCallBacks() {
        callbacks = null
    }

    interface GameContestListAdapterCallBack {
        fun onGameContestListClicked(ticketListResponse: TicketListResponse)
    }

    /**
     * Shifts a date by whole hours through Calendar in the default time zone, and a negative count
     * moves it back.
     */
    private fun addHoursToJavaUtilDate(date: Date, hours: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.HOUR_OF_DAY, hours)
        return calendar.time
    }

}

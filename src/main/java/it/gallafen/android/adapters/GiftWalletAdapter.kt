/*
 * Lists gift cards in a RecyclerView, one card per gift card showing its code, creation date and
 * prize value. notifyAdapter swaps in a new list and redraws; before that the adapter shows
 * nothing because the list starts empty. Each bind reformats the card's timestamp text through
 * getFormattedDate. A tap on the card reports that card to the optional callback until
 * removeCallBacks clears it.
 */
package it.gallafen.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import it.gallafen.android.R
import it.gallafen.android.models.GiftCardList

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class GiftWalletAdapter(private var callbacks: GiftWalletListAdapterCallBack?) : RecyclerView.Adapter<GiftWalletAdapter.ViewHolder>() {
    private var giftCardList: List<GiftCardList> = ArrayList()

    private lateinit var mContext: Context
    private lateinit var mInflater: LayoutInflater

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.card_code)
        lateinit var cardCode: TextView

        @BindView(R.id.created_date)
        lateinit var createdDate: TextView

        @BindView(R.id.prize_amount)
        lateinit var prizeAmount: TextView

        @BindView(R.id.creator)
        lateinit var creater: TextView

        @BindView(R.id.base_container)
        lateinit var baseContainer: CardView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        mInflater = LayoutInflater.from(mContext)
        val view = mInflater.inflate(R.layout.layout_gift_card_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val gifCardList = giftCardList[position]
        holder.cardCode.text = "Gift Card : ${gifCardList.cardCode}"
        // created must hold a timestamp of at least 19 characters in the yyyy-MM-ddTHH:mm:ss
        // shape; shorter text throws StringIndexOutOfBoundsException and unparseable text throws
        // ParseException inside the bind.
        holder.createdDate.text = "Date : ${getFormattedDate(gifCardList.created)}"
        holder.prizeAmount.text = "Prize value : ${gifCardList.value}"

        holder.baseContainer.setOnClickListener {
            callbacks?.onGiftWalletCardListClicked(gifCardList)
        }
    }


    // Turns a "yyyy-MM-ddTHH:mm:ss..." timestamp into "dd/MM/yyyy"
    private fun getFormattedDate(date: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
        // Keeps only yyyy-MM-ddTHH:mm:ss and drops fractional seconds and any zone suffix, so the
        // time is read in the device's default time zone.
        val dateStr = date.substring(0, 19)
        val date = inputFormat.parse(dateStr)
        // A zero-hour shift returns the same instant, so the printed day is simply the parsed
        // local date.
        return outputFormat.format(addHoursToJavaUtilDate(date, 0))
    }

    override fun getItemCount(): Int {
        return giftCardList.size
    }

    fun notifyAdapter(items: List<GiftCardList>) {
        giftCardList = items
        notifyDataSetChanged()
    }

    fun removeCallBacks() {
        callbacks = null
    }

    /**
     * Calendar.add carries over into the day, month and year, and a negative count moves
     * backwards.
     */
    private fun addHoursToJavaUtilDate(date: Date, hours: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.HOUR_OF_DAY, hours)
        return calendar.time
    }

    interface GiftWalletListAdapterCallBack {
        fun onGiftWalletCardListClicked(giftCardList: GiftCardList)
    }
}

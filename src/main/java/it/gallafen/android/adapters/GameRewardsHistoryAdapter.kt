/*
 * Shows a player's game rewards in a RecyclerView, one card per reward with an image, a validity
 * range, and either a used panel or an unused panel with a description and a details link. The
 * list arrives through notifyAdapter, which must run before the RecyclerView asks for the item
 * count because the list field starts uninitialised. onCreateViewHolder inflates the card and
 * records the parent's context, which onBindViewHolder then passes to Glide. Taps on the details
 * text and each bind of an unused item are reported to the optional callback, which
 * removeCallBacks detaches.
 */
package it.gallafen.android.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide

import it.gallafen.android.R
import it.gallafen.android.models.game.GameRewards

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class GameRewardsHistoryAdapter(private var callbacks: GameRewardsHistoryAdapterCallBack?) : RecyclerView.Adapter<GameRewardsHistoryAdapter.ViewHolder>() {
    private lateinit var mContext: Context
    private lateinit var mInflater: LayoutInflater
    private lateinit var mGameRewards: GameRewards

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.history_item_iv)
        lateinit var historyItemIv: ImageView

        @BindView(R.id.history_item_use_tv)
        lateinit var historyItemUseTv: TextView

        @BindView(R.id.history_item_validity_tv)
        lateinit var historyItemValidityTv: TextView

        @BindView(R.id.history_item_description_tv)
        lateinit var historyItemDescriptionTv: TextView

        @BindView(R.id.history_item_details_tv)
        lateinit var historyItemDetailsTv: TextView

        @BindView(R.id.history_item_used_ll)
        lateinit var historyItemUsedLl: LinearLayout

        @BindView(R.id.history_item_not_used_ll)
        lateinit var historyItemNotUsedLl: LinearLayout

        init {
            // Fills the lateinit fields above through the holder's binding class; reading any of
            // them before this runs would throw UninitializedPropertyAccessException.
            ButterKnife.bind(this, itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        mInflater = LayoutInflater.from(mContext)
        val view = mInflater.inflate(R.layout.historic_card_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        // Each element must be a GameRewardsItem; any other element type makes this cast throw
        // ClassCastException.
        val gameRewardsItem = mGameRewards[position] as GameRewards.GameRewardsItem

        Glide.with(mContext).load(gameRewardsItem.gameReward.imageUrl).into(holder.historyItemIv)

        // Both ends use the dd/MM/yyyy pattern in the device locale, giving text of the form "dal
        // dd/MM/yyyy al dd/MM/yyyy".
        holder.historyItemValidityTv.text = Html.fromHtml("dal ${format.format(gameRewardsItem.gameReward.validFrom)} al ${format.format(gameRewardsItem.gameReward.validTo)}")

        // Holders are recycled, so each branch sets the visibility of all five views instead of
        // relying on whatever a previous item left behind.
        if (gameRewardsItem.used) {
            holder.historyItemUseTv.visibility = View.GONE
            holder.historyItemDetailsTv.visibility = View.GONE
            holder.historyItemDescriptionTv.visibility = View.GONE
            holder.historyItemUsedLl.visibility = View.VISIBLE
            holder.historyItemNotUsedLl.visibility = View.GONE
        } else {
            holder.historyItemUseTv.visibility = View.VISIBLE
            holder.historyItemDetailsTv.visibility = View.VISIBLE
            holder.historyItemDescriptionTv.visibility = View.VISIBLE
            holder.historyItemUsedLl.visibility = View.GONE

            // The callbacks property is read at tap time, so a tap after removeCallBacks does
            // nothing.
            holder.historyItemDetailsTv.setOnClickListener { callbacks?.onGameRewardClicked(gameRewardsItem) }

            // Fires on every bind of an unused item, including rebinds while scrolling, not once
            // per list.
            callbacks?.displayFlags()

            holder.historyItemDescriptionTv.text = gameRewardsItem.gameReward.description
            holder.historyItemNotUsedLl.visibility = View.VISIBLE
        }
    }

    // Turns a "yyyy-MM-ddTHH:mm:ss..." timestamp into "dd/MM/yyyy"
    @Throws(ParseException::class)
    private fun getFormattedDate(date: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
        val dateStr = date.substring(0, 19)

        val date = inputFormat.parse(dateStr)
        return outputFormat.format(addHoursToJavaUtilDate(date, 0))
    }

    override fun getItemCount(): Int {
        return mGameRewards.size
    }

    /**
     * Replaces the whole list and redraws every row; this is also the first assignment of the list
     * field.
     */
    fun notifyAdapter(items: GameRewards) {
        mGameRewards = items
        notifyDataSetChanged()
    }

    fun removeCallBacks() {
        callbacks = null
    }

    private fun addHoursToJavaUtilDate(date: Date, hours: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.HOUR_OF_DAY, hours)
        return calendar.time
    }

    interface GameRewardsHistoryAdapterCallBack {
        fun onGameRewardClicked(gameReward: GameRewards.GameRewardsItem)
        fun displayFlags()
    }
}

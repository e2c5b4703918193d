/*
 * Fills the card holder's view fields from its inflated layout and clears them again. The
 * constructor looks up each id, checks the view's type and stores it on the holder. unbind nulls
 * those fields and forgets the holder, so a second unbind throws.
 */
package it.gallafen.android.adapters

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import butterknife.Unbinder
import butterknife.internal.Utils

import it.gallafen.android.R

// ButterKnife looks this class up by the binary name of ContestGameAdapter.ViewHolder plus "_ViewBinding"
class `ContestGameAdapter$ViewHolder_ViewBinding`(private var target: ContestGameAdapter.ViewHolder?, view: View) : Unbinder {

    /**
     * findRequiredViewAsType throws if an id is missing from the view or the view has another
     * type, and names the field in the message.
     */
    init {
        val t = target!!
        t.baseContainer = Utils.findRequiredViewAsType(view, R.id.base_container, "field 'baseContainer'", CardView::class.java)
        t.llTicketList = Utils.findRequiredViewAsType(view, R.id.ll_ticket_list, "field 'llTicketList'", LinearLayout::class.java)
        t.dateValue = Utils.findRequiredViewAsType(view, R.id.date, "field 'dateValue'", TextView::class.java)
        t.storeDescription = Utils.findRequiredViewAsType(view, R.id.store_description, "field 'storeDescription'", TextView::class.java)
        t.prizeAmount = Utils.findRequiredViewAsType(view, R.id.prize_amount, "field 'prizeAmount'", TextView::class.java)
        t.playDate = Utils.findRequiredViewAsType(view, R.id.played_date, "field 'playDate'", TextView::class.java)
        t.giftCardCode = Utils.findRequiredViewAsType(view, R.id.gift_card_code, "field 'giftCardCode'", TextView::class.java)
        t.giftCardCollected = Utils.findRequiredViewAsType(view, R.id.gift_card_collected, "field 'giftCardCollected'", TextView::class.java)
        t.gameResult = Utils.findRequiredViewAsType(view, R.id.game_result, "field 'gameResult'", TextView::class.java)
        t.playStatus = Utils.findRequiredViewAsType(view, R.id.play_status, "field 'playStatus'", Button::class.java)
    }

    override fun unbind() {
        // The target doubles as the bound flag, and null means unbind already ran.
        val t = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null

        // Clearing the fields drops the holder's references to the views, so bind code that
        // asserts them with !! would throw afterwards.
        t.baseContainer = null
        t.llTicketList = null
        t.dateValue = null
        t.storeDescription = null
        t.prizeAmount = null
        t.playDate = null
        t.giftCardCode = null
        t.giftCardCollected = null
        t.gameResult = null
        t.playStatus = null
    }
}

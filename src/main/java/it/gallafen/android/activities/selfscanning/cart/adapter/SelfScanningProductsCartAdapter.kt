/*
 * Shows the self-scanning cart as a RecyclerView list with one card per scanned item.
 * notifyAdapter() swaps in the item list and redraws every row. onCreateViewHolder() inflates the
 * row and keeps the context and inflater for later binds. onBindViewHolder() casts the item to
 * SelfScanningCartItem and fills in its description, amount and price, plus a promotion section
 * built from the first promotion. Card clicks go to the callbacks until removeCallBacks() clears
 * them.
 */
package it.gallafen.android.activities.selfscanning.cart.adapter

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.card.MaterialCardView

import it.gallafen.android.R
import it.gallafen.android.helpers.FormatterHelper
import it.gallafen.android.models.selfscanning.SelfScanningCartItem
import it.gallafen.android.models.selfscanning.ShoppingPromotion

import java.util.ArrayList

class SelfScanningProductsCartAdapter(callbacks: SelfScanningProductsAdapterCallBacks?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed as Any, but every element must be a SelfScanningCartItem, because onBindViewHolder
     * casts each one unchecked.
     */
    private var mProducts: List<Any> = ArrayList()
    private lateinit var mInflater: LayoutInflater
    /**
     * Assigned only in onCreateViewHolder. Binding reads it safely because a holder is always
     * created before it is bound.
     */
    private lateinit var mContext: Context

    private var callbacks: SelfScanningProductsAdapterCallBacks? = callbacks

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        mInflater = LayoutInflater.from(mContext)
        val itemView: View = mInflater.inflate(R.layout.self_scanning_product_row, parent, false)
        // viewType is ignored, so every row uses the same product layout and holder.
        return SelfScanningProductViewHolder(itemView);
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemViewType always returns PRODUCTS_LAYOUT, so every bound row takes this branch.
        when (holder.itemViewType) {
            PRODUCTS_LAYOUT -> {
                (holder as SelfScanningProductViewHolder).apply {
                    val item = mProducts[position] as SelfScanningCartItem

                    /*
                    * Modifica colore ombra in base alla notte o giorno ...
                    */
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // The outline shadow colour setters exist only from API 28 onwards. On
                        // older versions the card keeps its default shadow.
                        baseContainer.setOutlineAmbientShadowColor(
                            mContext.getColor(R.color.shadow_foreground_color)
                        )
                        baseContainer.setOutlineSpotShadowColor(
                            mContext.getColor(R.color.shadow_foreground_color)
                        )
                    }

                    /*
                    * Setta la descrizione del prodotto scansionato
                    */
                    productDescription.visibility = if(item.description!= null && item.description!!.isNotEmpty()) View.VISIBLE else View.GONE
                    // The text is set even when the view is hidden, so a recycled row never shows
                    // an earlier item's description.
                    productDescription.text = item.description

                    /*
                    * Setta quantita prodotto scansionato
                    */
                    productAmount.text = "${item.amount} x"

                    /*
                    * Setta il prezzo del prodotto scansionato
                    */
                    productPrice.text = FormatterHelper.formatPrice(item.rowNetPrice)

                    /*
                    * Se il prodotto scansionato ha promozioni mostra l'apposito container di riga
                    */
                    val promotions: List<ShoppingPromotion>? = item.promotions
                    // Only promotions[0] is shown. Example: rowPrice 10 and rowNetPrice 8 with a
                    // promotion gives a struck-through 10 in productPrice and 8 in promotionValue.
                    // Without a promotion, productPrice shows a plain 8.
                    if (promotions != null && promotions.isNotEmpty()) {

                        /*
                        * Setta documento promozione nella riga
                        */
                        val promotion = promotions[0]
                        // Holders are reused, so visibility is set on both branches; otherwise a
                        // promotion row could appear on a later item that has none.
                        promotionRowContainer.visibility = View.VISIBLE

                        /*
                        * Setta la descrizione di riga
                        */
                        promotionDescription.text = promotion.description

                        /*
                        * Se una promozione è applicata allora
                        * sbarra il prezzo di riga
                        */
                        productPrice.text = FormatterHelper.formatPrice(item.rowPrice)
                        // Strike-through is ORed onto the current flags, and the else branch
                        // clears that flag. Without that reset, a recycled row would stay struck
                        // through.
                        productPrice.paintFlags = productPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                        /*
                        * Mostra il prezzo promozionato
                        */
                        promotionValue.text = FormatterHelper.formatPrice(item.rowNetPrice)

                        /*
                        * Mostra la validita di una promozione
                        */
                        promotionValidity.text = FormatterHelper.formatValidity(mContext, promotion.validFrom, promotion.validTo)
                    } else {
                        // Hides a promotion section left over from whatever item this holder
                        // showed before.
                        promotionRowContainer.visibility = View.GONE

                        /*
                        * Setta il prezzo del prodotto scansionato
                        */
                        productPrice.text = FormatterHelper.formatPrice(item.rowNetPrice)
                        // Clears only the strike-through bit and keeps the TextView's other paint
                        // flags.
                        productPrice.paintFlags = productPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    }

                    // A new listener is set on every bind and captures this item, so a click on a
                    // recycled card reports the item it shows now.
                    baseContainer.setOnClickListener {
                        callbacks?.onBaseContainerClicked(item)
                    }
                }
            }
        }
    }

    /**
     * Always one type, whatever the position.
     */
    override fun getItemViewType(position: Int): Int {
        return PRODUCTS_LAYOUT
    }

    override fun getItemCount(): Int = mProducts.size

    private fun getItem(position: Int): Any { return mProducts[position] }

    /**
     * Keeps the given list as is and rebinds every row through notifyDataSetChanged, with no
     * per-item change tracking.
     */
    fun notifyAdapter(items: List<Any>) {
        mProducts = items
        notifyDataSetChanged()
    }

    /**
     * Because the click handler uses a safe call, clicks do nothing after this.
     */
    fun removeCallBacks() { callbacks = null }

    class SelfScanningProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /*
         * CONTAINER VARIABLE
         */
        @BindView(R.id.sf_product_row_base_container)   lateinit var baseContainer: MaterialCardView

        /*
         * PRODUCT VARIABLE
         */
        @BindView(R.id.product_amount)                  lateinit var productAmount: TextView
        @BindView(R.id.product_description)             lateinit var productDescription: TextView
        @BindView(R.id.product_price)                   lateinit var productPrice: TextView

        /*
        * PROMOTION VARIABLE
        */
        @BindView(R.id.promotion_row_container)          lateinit var promotionRowContainer: LinearLayout
        @BindView(R.id.promotion_description)            lateinit var promotionDescription: TextView
        @BindView(R.id.promotion_value)                  lateinit var promotionValue: TextView
        @BindView(R.id.promotion_validity)               lateinit var promotionValidity: TextView

        init {
            // Assigns all the lateinit view fields. It must run before any of them is read, and it
            // does, since the init block runs when the holder is constructed.
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Implemented by the screen hosting the list. Its only event is a tap on a row's card, which
     * passes that row's item.
     */
    interface SelfScanningProductsAdapterCallBacks { fun onBaseContainerClicked(item: SelfScanningCartItem) }

    /*
     * COMPONENTS
     */

    companion object {
        private const val PRODUCTS_EMPTY_LAYOUT  = 0
        /**
         * The only view type that getItemViewType returns and onBindViewHolder handles.
         */
        private const val PRODUCTS_LAYOUT        = 1
        private const val SMART_LIST_HEADER      = 2
        private const val SMART_LIST_PRODUCTS    = 3
    }
}

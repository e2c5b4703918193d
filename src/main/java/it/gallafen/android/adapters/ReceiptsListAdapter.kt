/*
 * Shows a list of receipts in a RecyclerView, one row each with store name, date and net amount.
 * notifyAdapter swaps in a whole new list and redraws every row. Tapping a row hands that receipt
 * to the callback, and removeCallBacks drops the callback so later taps do nothing.
 */
package it.gallafen.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import it.gallafen.android.R
import it.gallafen.android.models.Receipt

import java.text.SimpleDateFormat
import java.util.Locale

class ReceiptsListAdapter(private var callbacks: ReceiptsListAdapterCallBack?) : RecyclerView.Adapter<ReceiptsListAdapter.ViewHolder>() {
    private var mReceipts: List<Receipt> = mutableListOf()
    /**
     * Two-digit year: a receipt from 5 March 2024 shows as 05/03/24.
     */
    private val mParsableDateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yy", Locale.getDefault())

    private lateinit var mContext: Context
    private lateinit var mInflater: LayoutInflater

    /**
     * Keeps a reference to the caller's list, not a copy. notifyDataSetChanged rebinds every
     * visible row, since no finer change events are computed.
     */
    fun notifyAdapter(items: List<Receipt>) {
        mReceipts = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        mInflater = LayoutInflater.from(mContext)

        val view = mInflater.inflate(R.layout.receipt_row, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val receipt = mReceipts[position]
        // A receipt without a store sets null, which the TextView shows as empty.
        holder.store!!.text = receipt.store?.name
        holder.date!!.text = mParsableDateFormat.format(receipt.receiptDate)
        holder.amount!!.text = "€ " + receipt.netAmount
        // The listener is set again on each bind, so a recycled row reports the receipt now bound
        // to it.
        holder.baseContainer!!.setOnClickListener { callbacks?.onReceiptClicked(receipt) }
    }

    override fun getItemCount(): Int {
        return mReceipts.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.base_container)
        var baseContainer: LinearLayout? = null

        @BindView(R.id.store)
        var store: TextView? = null

        @BindView(R.id.date)
        var date: TextView? = null

        @BindView(R.id.amount)
        var amount: TextView? = null // EUR

        init {
            ButterKnife.bind(this, view)
        }
    }

    fun removeCallBacks() {
        // After this, rows bound earlier still call callbacks?. on tap, which then does nothing.
        callbacks = null
    }

    interface ReceiptsListAdapterCallBack {
        fun onReceiptClicked(receipt: Receipt)
    }
}

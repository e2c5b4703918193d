/*
 * Shows SmartList titles as single-choice rows and reports the chosen one. lastCheckedPosition is
 * the shared state: binding draws the tick only on that row, and a row click moves it and rebinds
 * the old and new rows. The click also passes the clicked SmartList to
 * recyclerViewItemClickListener, and selectedItem reads the current choice back.
 */
package it.gallafen.android.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.gallafen.android.R
import it.gallafen.android.models.smartlist.SmartList

class DataAdapter(
    private val mDataset: List<SmartList>,
    internal var recyclerViewItemClickListener: RecyclerViewItemClickListener

) : RecyclerView.Adapter<DataAdapter.FruitViewHolder>() {

    /**
     * Starts at 0, so the first row is ticked and selectedItem returns the first entry before any
     * click; it can later hold RecyclerView.NO_POSITION (-1).
     */
    private var lastCheckedPosition: Int = 0

    /**
     * Null when the list is empty or the stored position is outside the list, for example -1.
     */
    val selectedItem: SmartList?
        get() = mDataset.getOrNull(lastCheckedPosition)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataAdapter.FruitViewHolder {
        val v = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.dialog_leaflet_items, parent, false)
        return FruitViewHolder(v) { lastCheckedPosition = it }
    }

    override fun onBindViewHolder(
        holder: FruitViewHolder,
        position: Int
    ) {

        holder.mTextView.text = mDataset[position].title

        // check the last checked position
        if (lastCheckedPosition == position) {
            holder.itemView.findViewById<ImageView>(R.id.imgTick).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imgTick).setImageResource(R.drawable.ic_baseline_done_24)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imgTick).visibility = View.GONE
        }

        // Set on every bind, this listener replaces the ones FruitViewHolder's init put on the
        // same itemView, because a View holds one click listener. Example: with row 0 checked, a
        // click on row 3 stores 3, rebinds row 0 without the tick and row 3 with it, then sends
        // mDataset[3] to the listener.
        holder.itemView.setOnClickListener { v: View ->
            val copyOfLastCheckedPosition = lastCheckedPosition
            lastCheckedPosition = holder.adapterPosition
            notifyItemChanged(copyOfLastCheckedPosition)
            // adapterPosition is -1 while the row is being removed or not yet laid out, so the
            // data lookup and callback are skipped then.
            if ( lastCheckedPosition >= 0 ) {
                notifyItemChanged(lastCheckedPosition)
                recyclerViewItemClickListener.clickOnItem(mDataset[lastCheckedPosition])
            }
            lastCheckedPosition = holder.adapterPosition
            notifyItemChanged(lastCheckedPosition)
        }
    }

    override fun getItemCount(): Int = mDataset.size

    inner class FruitViewHolder(v: View, listener:(Int)->Unit) : RecyclerView.ViewHolder(v), View.OnClickListener {

        var successImage: ImageView = v.findViewById(R.id.imgTick)
        var mTextView: TextView = v.findViewById(R.id.userName)

        init {
            v.setOnClickListener(this)
            successImage.visibility = View.GONE
            itemView.setOnClickListener {
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    listener(absoluteAdapterPosition)
                }
            }
        }

        override fun onClick(v: View) {
            recyclerViewItemClickListener.clickOnItem(mDataset[adapterPosition])
            v.setOnClickListener {
                val copyOfLastCheckedPosition = lastCheckedPosition
                lastCheckedPosition = adapterPosition
                notifyItemChanged(copyOfLastCheckedPosition)
                if ( lastCheckedPosition >= 0 ) {
                    notifyItemChanged(lastCheckedPosition)
                }
                lastCheckedPosition = adapterPosition
                notifyItemChanged(lastCheckedPosition)
            }
        }
    }

    interface RecyclerViewItemClickListener {
        fun clickOnItem(data: SmartList)
    }

}

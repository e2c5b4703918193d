/*
 * Lists region names as plain strings and passes the tapped name to the callback.
 * onCreateViewHolder inflates a row, the ViewHolder's init binds its label and container, and
 * onBindViewHolder sets the text for each position. mData is a read-only reference with no
 * replacement method, so the row count stays tied to the list given at construction.
 */
package it.gallafen.android.adapters.onlus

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

class OnlusRegionsAdapter(
    private val mContext: Context,
    private val mData: List<String>,
    private val onlusRegionsAdapterCallBack: OnlusRegionsAdapterCallBack
) : RecyclerView.Adapter<OnlusRegionsAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater

    /**
     * Call back for region presses
     */
    interface OnlusRegionsAdapterCallBack {
        /**
         * On Region Pressed
         *
         * @param region region selected by user
         */
        fun onRegionPressed(region: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent is passed so the row's layout params are resolved, but the row is not
        // attached to it here.
        val view = mInflater.inflate(R.layout.onlus_regions_row, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onlusRegionName.text = mData[position]
        // The tapped row reports the string at its bound position, the same one shown in its
        // label.
        holder.container.setOnClickListener { onlusRegionsAdapterCallBack.onRegionPressed(mData[position]) }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.onlus_regions_row_container)
        internal lateinit var container: LinearLayout

        @BindView(R.id.onlus_region_name)
        internal lateinit var onlusRegionName: TextView

        init {
            // Binding here means each holder has its views before onBindViewHolder uses them.
            ButterKnife.bind(this, view)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Constructor
     *
     * @param mContext                 context
     * @param mData                    data to load into recycler view
     * @param onlusRegionsAdapterCallBack call back for region presses
     */
    init {
        // The inflater comes from the constructor's context and is reused for every row.
        mInflater = LayoutInflater.from(mContext)
    }
}

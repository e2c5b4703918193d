/*
 * Shows a list of sections, each row holding a name and a logo loaded from a URL, and reports a
 * tapped row to the callback. onCreateViewHolder inflates the row layout, the ViewHolder's init
 * binds its views, and onBindViewHolder fills them from mData at the given position. notifyAdapter
 * replaces the whole list and redraws every row.
 */
package it.gallafen.android.adapters.onlus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.squareup.picasso.Picasso

import it.gallafen.android.R
import it.gallafen.android.models.OnlusSection

class OnlusRegionSectionsAdapter(
    private val mContext: Context,
    private var mData: List<OnlusSection>,
    private val onlusRegionSectionsAdapterCallBack: OnlusRegionSectionsAdapterCallBack
) : RecyclerView.Adapter<OnlusRegionSectionsAdapter.ViewHolder>() {
    /**
     * Both fields are declared without initializers and are assigned in the init block at the end
     * of the class.
     */
    private val mInflater: LayoutInflater
    private val mPicasso: Picasso

    interface OnlusRegionSectionsAdapterCallBack {
        /**
         * On Section Pressed
         *
         * @param section section of Onlus selected
         */
        fun onSectionPressed(section: OnlusSection)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        val view = mInflater.inflate(R.layout.onlus_sections_row, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val section = mData[position]
        holder.onlusSectionName.text = section.name
        // fit() waits for the ImageView's measured size, and centerInside() scales the image to
        // lie wholly inside it without cropping.
        mPicasso.load(section.imageUrl).centerInside().fit().into(holder.onlusSectionLogo)
        // The position is captured when the row is bound, and mData is read only when the row is
        // tapped, so the click uses whatever list mData holds at that moment.
        holder.container.setOnClickListener { onlusRegionSectionsAdapterCallBack.onSectionPressed(mData[position]) }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.onlus_sections_row_container)
        internal lateinit var container: LinearLayout

        @BindView(R.id.onlus_section_name)
        internal lateinit var onlusSectionName: TextView

        @BindView(R.id.onlus_section_logo)
        internal lateinit var onlusSectionLogo: ImageView

        init {
            // This fills the three lateinit fields, which would throw if read before this runs.
            ButterKnife.bind(this, view)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Notify adapter with new data
     *
     * @param items items to load into adapter
     */
    fun notifyAdapter(items: List<OnlusSection>) {
        // No diff is computed: each visible row is rebound from the new list, whatever its size.
        mData = items
        notifyDataSetChanged()
    }

    /**
     * Constructor
     *
     * @param mContext                      context
     * @param mData                         data to load into recycler view
     * @param onlusRegionSectionsAdapterCallBack call back for section presses
     */
    init {
        mInflater = LayoutInflater.from(mContext)
        // Picasso.get() returns the shared instance, so this adapter creates no loader of its own.
        mPicasso = Picasso.get()
    }
}

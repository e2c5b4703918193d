/*
 * Shows the sections available in one region as a paged list and opens a section's detail screen
 * when one is tapped. The region code and name come from the fragment arguments, and the name is
 * added in bold to the title. loadData asks OnlusService for page mCurrentPage, and the
 * SwipeRefreshLayout spinner doubles as the flag for a request in flight. regionSectionsListener
 * appends each page to mSectionsList, which the adapter shares. A tap fetches the section's
 * details, and listener pushes OnlusSectionDetailFragment through the fragment tagged
 * "OnlusMainScreen", which is looked up in onActivityCreated.
 */
package it.gallafen.android.fragments.onlus

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.adapters.onlus.OnlusRegionSectionsAdapter
import it.gallafen.android.models.OnlusSection
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.onlus.OnlusService

class OnlusRegionSectionsDetailFragment : Fragment() {
    // UI
    @BindView(R.id.onlus_sections_list_container) lateinit var onlusSectionsListContainer: SwipeRefreshLayout
    @BindView(R.id.onlus_sections_list) lateinit var onlusSectionsList: RecyclerView

    @BindView(R.id.onlus_detail_region_available_sections_title) lateinit var title: TextView

    // Adapter
    private lateinit var onlusRegionSectionsAdapter: OnlusRegionSectionsAdapter

    // Service
    private val onlusService: OnlusService = Manager.getServiceFactory().onlusService

    private lateinit var mContext: Context
    private lateinit var mActivity: BaseActivity
    private lateinit var mOnlusMainFragment: OnlusMainFragment

    /**
     * The adapter holds this same list instance, so pages appended here show up after
     * notifyAdapter. Nothing in this class clears it.
     */
    private val mSectionsList: MutableList<OnlusSection> = mutableListOf()

    private lateinit var mRegionCode: String
    /**
     * Starts at page 0 and only grows, by one each time the list is scrolled to the bottom while
     * no load is running.
     */
    private var mCurrentPage: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.onlus_region_available_sections_layout, container, false)
        ButterKnife.bind(this, view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bold span runs from the end of the localized prefix to the end of the text. With a
        // prefix of length 10 and the name "Lazio", the appended " Lazio" occupies 10..16, and
        // that whole range, leading space included, is bold.
        title.text = SpannableStringBuilder().apply {
            val infoString = mContext.getString(R.string.onlus_detail_region_available_sections_title)
            append(infoString)
            // append info bold spannable
            val boldSpan = StyleSpan(Typeface.BOLD)
            val regionName = arguments?.getString(EXTRA_REGION_NAME)
            val spannableInfo = " $regionName"
            val spanStartIndex = this.length
            append(spannableInfo)
            setSpan(boldSpan, spanStartIndex, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // The !! throws if the caller did not put EXTRA_REGION_CODE in the arguments, so that key
        // is required before the view is created.
        mRegionCode = arguments?.getString(EXTRA_REGION_CODE)!!
        // Setup SwipeRefreshLayout
        onlusSectionsListContainer.setColorSchemeResources(R.color.onlus_accent_color, R.color.onlus_accent_color)
        // A pull only reloads while the list is empty, for example after a failed first load.
        // Otherwise it just hides the spinner and fetches nothing new.
        onlusSectionsListContainer.setOnRefreshListener {
            if (mSectionsList.isEmpty())
                loadData()
            else
                onlusSectionsListContainer.isRefreshing = false
        }
        prepareAdapter()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mActivity = this.activity as BaseActivity
        // The cast throws unless a fragment with this tag exists and is an OnlusMainFragment.
        // listener depends on this field being set before a section detail arrives.
        mOnlusMainFragment = mActivity.supportFragmentManager.findFragmentByTag("OnlusMainScreen") as OnlusMainFragment
    }

    // region Helper
    private fun prepareAdapter() {
        onlusRegionSectionsAdapter = OnlusRegionSectionsAdapter(mContext, mSectionsList, object : OnlusRegionSectionsAdapter.OnlusRegionSectionsAdapterCallBack {
            override fun onSectionPressed(section: OnlusSection) {
                onlusService.fetchSectionDetails(section.id!!, listener)
            }

        })

        onlusSectionsList.adapter = onlusRegionSectionsAdapter

        onlusSectionsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list cannot move further down, so a
                // scroll event at the bottom with no fetch pending advances the page and requests the next one.
                if (!recyclerView.canScrollVertically(1) && !onlusSectionsListContainer.isRefreshing) { // 1 for down
                    mCurrentPage++
                    loadData()

                }
            }
        })

        // A new view on a retained fragment instance keeps mSectionsList, so the adapter is
        // refreshed from memory instead of refetching page 0.
        if (mSectionsList.isEmpty()) {
            loadData()
        } else
            onlusRegionSectionsAdapter.notifyAdapter(mSectionsList)

    }
    // endregion

    // region Listener
    private val regionSectionsListener = object : ServiceListener<MutableList<OnlusSection>>() {
        override fun onSuccess(sections: MutableList<OnlusSection>) {
            onlusSectionsListContainer.isRefreshing = false
            // An empty page leaves the list unchanged, and mCurrentPage has still advanced.
            if (sections.isNotEmpty()) {
                mSectionsList.addAll(sections)
                onlusRegionSectionsAdapter.notifyAdapter(mSectionsList)
            }
        }

        // An error only stops the spinner, which lets the scroll and pull triggers start a new
        // load.
        override fun onError(message: String) {
            onlusSectionsListContainer.isRefreshing = false
        }

    }

    private val listener = object : ServiceListener<OnlusSection>() {
        override fun onSuccess(section: OnlusSection) {
            val args = Bundle().apply {
                // The section is passed as a Serializable under this literal key, and the detail
                // fragment has to read the same key.
                putSerializable("it.gallafen.android.fragments.onlus.EXTRA_SECTION", section)
            }
            mOnlusMainFragment.pushToOnlusContent(
                    OnlusSectionDetailFragment(),
                    args,
                    true
            )
        }
    }

    // endregion

    // region Data load
    private fun loadData() {
        // The spinner is set before the request so that the bottom-scroll check skips extra loads
        // until a listener callback clears it.
        onlusSectionsListContainer.isRefreshing = true
        onlusService.fetchSectionsByRegion(mRegionCode, mCurrentPage, regionSectionsListener)
    }
    // endregion

    companion object {
        /**
         * The region code is required, while the name is used only for the title text.
         */
        const val EXTRA_REGION_CODE = "it.gallafen.android.fragments.onlus.EXTRA_REGION_CODE"
        const val EXTRA_REGION_NAME = "it.gallafen.android.fragments.onlus.EXTRA_REGION_NAME"
    }
}

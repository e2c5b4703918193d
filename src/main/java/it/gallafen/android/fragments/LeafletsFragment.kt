/*
 * Shows a chosen store's leaflets in a pull-to-refresh list and opens a tapped leaflet. When the
 * view is created it asks the stores service for the stores. storeListener then picks the saved
 * favorite or a default store, labels and enables the selection button, and calls reloadData.
 * reloadData fetches that store's leaflets into the adapter through listener. The downloading flag
 * is set before each fetch and cleared in both listener callbacks, so fetches never overlap.
 * Picking another store in the single-choice dialog replaces mStore and reloads.
 */
package it.gallafen.android.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnItemClick
import com.google.android.material.button.MaterialButton
import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.WebViewActivity
import it.gallafen.android.activities.WebViewLeaflet
import it.gallafen.android.adapters.LeafletsAdapter
import it.gallafen.android.helpers.DialogHelper
import it.gallafen.android.models.Leaflet
import it.gallafen.android.models.PaginatedList
import it.gallafen.android.models.Store
import it.gallafen.android.services.ServiceListener

class LeafletsFragment : Fragment() {

    // Services
    private val cmsService = Manager.getServiceFactory().cmsService
    private val storesService = Manager.getServiceFactory().storesService
    private val firebaseAnalyticsService = Manager.getServiceFactory().firebaseAnalyticsService

    /**
     * True while a leaflet fetch is in flight; reloadData ignores new requests until listener's
     * onSuccess or onError resets it.
     */
    private var downloading = false

    @BindView(R.id.listview)
    lateinit var listView: ListView

    @BindView(R.id.empty_view)
    lateinit var emptyView: TextView

    @BindView(R.id.leaflets_list)
    lateinit var leafletsList: SwipeRefreshLayout

    @BindView(R.id.store_selection)
    lateinit var storeSelectionButton: MaterialButton

    private lateinit var leafletsAdapter: LeafletsAdapter
    private lateinit var mActivity: Activity
    private lateinit var mContext: Context

    private var mStore: Store? = null
    /**
     * Filled only in storeListener.onSuccess, and read by setSingleChoiceDialog and
     * getStoreIndexAt, so it must be set before the store dialog can open.
     */
    private lateinit var mStoreList: ArrayList<Store>

    /**
     * Callback when clicking on a store
     */
    private val storeChoiceListener = DialogInterface.OnClickListener { _, which ->
        mStore = mStoreList[which]
        // The dialog's options were built from mStoreList in order, so which indexes straight into
        // it; the button label and the leaflets then follow the new store.
        storeSelectionButton.text = mStore?.name
        reloadData()
    }

    /**
     * Listener for leaflets list connection.
     */
    val listener: ServiceListener<PaginatedList<Leaflet>> =
        object : ServiceListener<PaginatedList<Leaflet>>() {
            override fun onSuccess(result: PaginatedList<Leaflet>) {
                leafletsList.isRefreshing = false
                downloading = false

                // Clearing before addAll replaces the previous store's leaflets instead of
                // appending to them; only result.data of the returned page is shown.
                leafletsAdapter.clear()
                leafletsAdapter.addAll(result.data)
            }

            // On failure the list keeps the leaflets it already showed; only the spinner and the
            // flag are reset, so a later pull can retry.
            override fun onError(message: String) {
                leafletsList.isRefreshing = false
                downloading = false
            }
        }

    /**
     * Listener for store list response.
     */
    private val storeListener = object : ServiceListener<PaginatedList<Store>>() {
        override fun onSuccess(result: PaginatedList<Store>) {
            leafletsList.isRefreshing = false

            // Save data
            mStoreList = ArrayList()

            result.data?.let { mStoreList.addAll(result.data) }

            // With no saved favorite, the loop takes the store whose id is "4" and saves it as the
            // favorite. With ids "1", "4", "7" the second store is chosen. If none matches, mStore
            // stays null, the button text is set to null and reloadData only stops the spinner.
            if (storesService.favoriteStore == null) {

                // Get default store
                if (result.data.isNotEmpty()) {

                    for (store in result.data) {
                        if (store.id == "4") {
                            mStore = store
                            storesService.favoriteStore = mStore
                        }
                    }
                }

            } else {
                // Get favorite store
                mStore = storesService.favoriteStore
            }

            storeSelectionButton.text = mStore?.name
            // The button is enabled here, after mStoreList has been filled, so the dialog always
            // has a list to index.
            storeSelectionButton.isEnabled = true

            reloadData()
        }

        // Disabling the button keeps the store dialog from opening when no store list was loaded.
        override fun onError(message: String) {
            // Stop loading animation
            leafletsList.isRefreshing = false
            storeSelectionButton.isEnabled = false
            DialogHelper.showDialog(mActivity, mContext.getString(R.string.network_error), null)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the adapter, the resource lookups and the intents, all of which run after
        // attachment.
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v: View = inflater.inflate(R.layout.leaflets_layout, container, false)
        // Binding must happen before any bound view is touched; onViewCreated and every listener
        // callback use these fields.
        ButterKnife.bind(this, v)
        //analytics
        firebaseAnalyticsService.sendEvent("leaflets_screen_click_event", Bundle())
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        leafletsAdapter = LeafletsAdapter(mContext)
        listView.adapter = leafletsAdapter
        listView.emptyView = emptyView
        leafletsList.setColorSchemeResources(R.color.accent_color, R.color.accent_dark_color)

        leafletsList.setOnRefreshListener {
            reloadData()
        }

        // The spinner stays on during the store lookup; storeListener turns it off on either
        // outcome.
        leafletsList.isRefreshing = true
        // Leaflets are requested only after this call answers, because reloadData needs mStore.
        storesService.findStores(null, "", storeListener)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // activity!! throws if no activity is attached; mActivity is used only to show dialogs.
        mActivity = activity!!
    }

    @OnItemClick(R.id.listview)
    fun onCouponListItemClicked(position: Int) {
        // Subtracting the header count maps a list position to an adapter index; with no headers,
        // position 2 reads item 2.
        val item = leafletsAdapter.getItem(position - listView.headerViewsCount)
        if (item != null) {
            try {
                val customTabsIntent = CustomTabsIntent.Builder()
                customTabsIntent.setShowTitle(true)
                customTabsIntent.enableUrlBarHiding()
                customTabsIntent.setStartAnimations(mContext, android.R.anim.fade_in, android.R.anim.fade_out)
                customTabsIntent.setExitAnimations(mContext, android.R.anim.fade_in, android.R.anim.fade_out)
                customTabsIntent.setToolbarColor(mContext.resources.getColor(R.color.white))

                // The custom tab opens the PDF only when there is a PDF and no digital leaflet. If
                // no activity can handle it, ActivityNotFoundException is caught and printed, and
                // the method goes on to the analytics event.
                if (item.digitalLeaflet == null && item.pdf != null) {
                    val urlString = item.pdf
                    val customIntent = customTabsIntent.build()
                    customIntent.launchUrl(mContext, Uri.parse(urlString))
                }
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }

            // A digital leaflet opens in WebViewLeaflet, with its URL under "EXTRA_URL_STRING".
            if (item.digitalLeaflet != null) {
                val i = Intent(mContext, WebViewLeaflet::class.java)
                i.putExtra("EXTRA_URL_STRING", item.digitalLeaflet)
                startActivity(i)
            } else if (item.digitalLeaflet != null && item.pdf != null) {
                val i = Intent(mContext, WebViewLeaflet::class.java)
                i.putExtra("EXTRA_URL_STRING", item.digitalLeaflet)
                startActivity(i)
            } else {
                if (item.pdf != null) {
                    val intent = Intent(mContext, WebViewActivity::class.java)
                    intent.putExtra("EXTRA_URL_STRING", item.pdf)
                    intent.putExtra("EXTRA_DOWNLOAD_FILE_NAME", item.title.replace("%+".toRegex(), "") + ".pdf")
                }
            }

            // Sent for every non-null tapped item, with its id and title, whichever way it was
            // opened.
            val data = Bundle()
            data.putString("leaflet_id", item.id)
            data.putString("leaflet_title", item.title)
            firebaseAnalyticsService.sendEvent("leaflet_detail_click_event", data)
        }
    }

    @OnClick(R.id.store_selection)
    fun storeSelectionClicked() {
        setSingleChoiceDialog()
    }

    private fun reloadData() {
        // Does nothing while a fetch runs. With no store it only stops the spinner, so a
        // pull-to-refresh does not spin forever.
        if (!downloading) {
            if (mStore == null) leafletsList.isRefreshing = false
            mStore?.let {
                downloading = true
                cmsService.fetchLeaflets(mStore?.id, listener)
            }
        }
    }

    private fun setSingleChoiceDialog() {

        // Get store list
        val options = arrayOfNulls<String>(mStoreList.size)

        // Option i is the name of mStoreList[i], which lets storeChoiceListener map the chosen
        // index back to a store.
        for (i in mStoreList.indices) {
            val store = mStoreList[i]
            options[i] = store.name
        }

        DialogHelper.showSingleChoiceDialog(
            mActivity,
            getString(R.string.leaflets_screen_select_store),
            options,
            getStoreIndexAt(),
            storeChoiceListener
        )
    }

    /**
     * Returns the index of the first store whose id equals mStore's id. It returns -1 when mStore
     * is null or not in the list, and that value is passed to the dialog as the checked item.
     */
    private fun getStoreIndexAt(): Int {
        for (store in mStoreList) {
            if (store.id == mStore?.id) {
                return mStoreList.indexOf(store)
            }
        }
        return -1
    }
}

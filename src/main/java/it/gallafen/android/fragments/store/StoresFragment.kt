/*
 * Shows the stores as a swipe-to-refresh list and as a clustered map, switched by the host
 * activity's tab bar. Loading starts only after the location permission answer: that callback
 * picks the first sort filter, may start a one-shot location fix, installs the sort-menu handler
 * and calls reloadData. Refresh, search submit and search clear all report to the shared listener,
 * which sorts the stores, sets up the map on its first success and refills the adapter. Map
 * markers are built later from the adapter's contents. The fragment borrows the activity's search
 * view, tabs and menu items, showing them in onActivityCreated and hiding them in onDestroyView.
 */
package it.gallafen.android.fragments.store

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnItemClick

import com.ferfalk.simplesearchview.SimpleSearchView
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.google.maps.android.clustering.ClusterManager

import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.adapters.StoresAdapter
import it.gallafen.android.helpers.DialogHelper
import it.gallafen.android.helpers.LocationHelper
import it.gallafen.android.helpers.StoresHelper
import it.gallafen.android.models.PaginatedList
import it.gallafen.android.models.Store
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.widgets.maps.StoreInfoWindowAdapter
import it.gallafen.android.widgets.maps.StoreRenderer

import org.apache.commons.collections4.CollectionUtils

class StoresFragment : Fragment() {

    private val storesService = Manager.getServiceFactory().getStoresService()
    private val firebaseAnalyticsService = Manager.getServiceFactory().getFirebaseAnalyticsService()

    @BindView(R.id.stores_list)
    lateinit var storesList: SwipeRefreshLayout

    @BindView(R.id.listview)
    lateinit var listView: ListView

    @BindView(R.id.mapview)
    lateinit var mapView: MapView

    @BindView(R.id.map_layout)
    lateinit var mapLayout: FrameLayout

    @BindView(R.id.empty_view)
    lateinit var emptyView: TextView

    private lateinit var mContext: Context
    private lateinit var searchView: SimpleSearchView
    private lateinit var mActivity: BaseActivity

    /**
     * Blocks overlapping loads in reloadData; set by reloadData and search submit, cleared by both
     * listener callbacks.
     */
    private var downloading: Boolean = false
    /**
     * Set only at the end of initMap; gates map setup in the listener and the MapView lifecycle
     * calls on teardown.
     */
    private var wasMapInit: Boolean = false
    /**
     * Descending flag passed to both sort helpers; only the sort menu changes it.
     */
    private var shouldDesc: Boolean = false
    /**
     * True only after a granted permission result; together with location being enabled, it turns
     * on distance sorting.
     */
    private var didAcceptPermissions: Boolean = false

    private lateinit var storesAdapter: StoresAdapter
    private var mStoreList: List<Store>? = null
    private var mSortByMenu: MenuItem? = null
    private var mSearchButton: MenuItem? = null
    private var mTabLayout: TabLayout? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Null until the first fix arrives, which is asynchronous, so an early load may sort without a
     * location.
     */
    private var mCurrentLocation: Location? = null
    private var mSelectedFilter: FilterTypes? = null
    /**
     * Set when a map is set up and consumed by addMarkersOnMap, so markers are added once per map
     * setup.
     */
    private var redrawMarkers: Boolean = false
    private lateinit var locationHelper: LocationHelper
    private lateinit var clusterManager: ClusterManager<Store>
    private var map: GoogleMap? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v = inflater.inflate(R.layout.stores_layout, container, false)
        // Binding must happen here, before onViewCreated touches any bound view.
        ButterKnife.bind(this, v)
        firebaseAnalyticsService.sendEvent("stores_screen_click_event", Bundle())
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storesList.setColorSchemeResources(R.color.accent_color, R.color.accent_dark_color)
        storesList.setOnRefreshListener { reloadData() }
        storesAdapter = StoresAdapter(mContext)
        locationHelper = LocationHelper(mContext)
        listView.adapter = storesAdapter

        // No data is loaded until the user answers, because the permission callback calls
        // reloadData.
        askForPermissions()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if the host is not a BaseActivity.
        mActivity = activity as BaseActivity
        mSortByMenu = mActivity.getSortByButton()
        mSearchButton = mActivity.getSearchButton()
        initSearchEngine()
        initTabLayout()

        mActivity.hideNotificationContainer()
        mActivity.hideGiftCardContianer()
        mActivity.showSearchButton()
        mActivity.showStoresTabBarLayout()
        mActivity.showSortByButton()

    }

    /**
     * The MapView calls are wrapped and errors ignored; resetting wasMapInit makes the next view
     * build a new map.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (wasMapInit) {
            try {
                mapView.onPause()
                mapView.onDestroy()
            } catch (e: Exception) {
            }
            wasMapInit = false
        }
        locationHelper.stop()
        // The tab layout belongs to the activity and outlives this view, so the listener is
        // removed here.
        tabSelectedListener?.let { mTabLayout?.removeOnTabSelectedListener(it) }
        mActivity.showNotificationContainer()
        mActivity.hideSearchButton()
        mActivity.hideStoresTabBarLayout()
        mActivity.hideSortByButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (wasMapInit) {
            try {
                mapView.onPause()
            } catch (e: Exception) {
            }

            locationHelper.stop()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // Only the first grant is checked. Granted with location enabled gives DIST_ASC and
            // starts a fix; granted with location disabled, or denied, gives ALPHA_ASC.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (locationHelper.isLocationEnabled) {
                    mSelectedFilter = FilterTypes.DIST_ASC
                    mSortByMenu?.setIcon(R.drawable.ic_sortby_distance_asc_b)
                    locationHelper.setListener(locationListener)
                    locationHelper.start()
                } else {
                    mSelectedFilter = FilterTypes.ALPHA_ASC
                    mSortByMenu?.setIcon(R.drawable.ic_sortby_alpha_asc_b)
                }
                didAcceptPermissions = true
            } else {
                mSelectedFilter = FilterTypes.ALPHA_ASC
                mSortByMenu?.setIcon(R.drawable.ic_sortby_alpha_asc_b)
            }
        }

        // Runs for any request code, so every permission result installs the menu handler and
        // reloads.
        mSortByMenu?.setOnMenuItemClickListener(onFilterItemClickListener)
        reloadData()
    }

    @OnClick(R.id.map_reset_button)
    fun onMapResetPressed() {
        map?.animateCamera(getFallbackCameraLocation())
    }

    @OnItemClick(R.id.listview)
    fun onStoresListItemClicked(pos: Int) {
        // Header rows shift positions, e.g. with one header a click at pos 1 maps to item 0.
        val store = storesAdapter.getItem(pos - listView.headerViewsCount)
        if (store != null) {
            openStoreDetail(store)
        }
    }

    /**
     * Shared by reloadData and both search callbacks, so search results are sorted and shown the
     * same way.
     */
    val listener = object : ServiceListener<PaginatedList<Store>>() {
        override fun onSuccess(result: PaginatedList<Store>) {
            // Set only once a result arrives, so the empty placeholder does not show before the
            // first load.
            listView.emptyView = emptyView
            storesList.isRefreshing = false
            downloading = false
            mStoreList = result.data

            // With a location each store's distance is filled in, and the list keeps the order the
            // sort button shows.
            val withLocation = locationHelper.isLocationEnabled && didAcceptPermissions
            if (withLocation) {
                StoresHelper.sortStoresWithLocation(mStoreList, mCurrentLocation, shouldDesc)
            }
            // Example: location on and filter ALPHA_DESC, so both sorts run; distances are filled,
            // then the alphabetical descending order decides the list.
            if (!withLocation || mSelectedFilter != FilterTypes.DIST_ASC) {
                StoresHelper.sortStores(mStoreList, shouldDesc)
            }

            // The map is set up once per view, on its first successful load, and only while the
            // fragment is still attached. onCreate gets a fresh Bundle, so no saved map state is restored.
            if (!wasMapInit && this@StoresFragment.isAdded) {
                mapView.onCreate(Bundle())
                initMapView()
            }

            fillAdapter()
        }

        // mStoreList is left unchanged, so the list keeps its previous contents.
        override fun onError(message: String) {
            storesList.isRefreshing = false
            downloading = false
            DialogHelper.showDialog(mActivity, mContext.getString(R.string.network_error), null)
        }
    }

    private fun initSearchEngine() {
        searchView = mActivity.searchInstance
        searchView.setHint(getString(R.string.store_search_hint_name))
        searchView.setOnQueryTextListener(object : SimpleSearchView.OnQueryTextListener {


            // Sets downloading but not the refresh spinner; the query result replaces the list
            // through the listener.
            override fun onQueryTextSubmit(query: String): Boolean {
                downloading = true
                storesService.findStores(null, query, listener)
                searchView.closeSearch()
                return true
            }

            // Typing does nothing; only submit or clear queries the service.
            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }

            // Reloads the full list without checking or setting downloading.
            override fun onQueryTextCleared(): Boolean {
                storesService.findStores(null, null, listener)
                return true
            }
        })
    }

    private fun initTabLayout() {
        mTabLayout = mActivity.tabsLayout
        // The tab is selected before the listener is added, so this select does not run
        // onTabSelected.
        val firstTab = mTabLayout!!.getTabAt(0)
        firstTab!!.select()

        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            // Tab 0 shows the list with search and sort; tab 1 shows the map and hides them; other
            // positions are ignored.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    storesList.visibility = View.VISIBLE
                    mapLayout.visibility = View.GONE
                    mSearchButton?.setVisible(true)
                    mSortByMenu?.setVisible(true)
                } else if (tab.position == 1) {
                    storesList.visibility = View.GONE
                    mapLayout.visibility = View.VISIBLE
                    mSearchButton?.setVisible(false)
                    mSortByMenu?.setVisible(false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        }
        mTabLayout!!.addOnTabSelectedListener(tabSelectedListener!!)
    }

    private fun askForPermissions() {
        requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), REQUEST_CODE_PERMISSION
        )
    }

    private fun initMapView() {
        // initMap runs first because initMyLocationOnMap reads the map field it sets.
        mapView.getMapAsync { googleMap ->
            initMap(googleMap)
            initMyLocationOnMap()
        }
    }

    private fun initMyLocationOnMap() {
        // A SecurityException, thrown without location permission, is ignored so the map still
        // works without the my-location layer.
        try {
            map?.isMyLocationEnabled = true
            map?.uiSettings!!.isMyLocationButtonEnabled = true
        } catch (se: SecurityException) {

        }
    }

    private fun initMap(googleMap: GoogleMap) {
        map = googleMap
        MapsInitializer.initialize(mContext)
        googleMap.uiSettings.isZoomControlsEnabled = true
        googleMap.animateCamera(getFallbackCameraLocation())

        redrawMarkers = true
        // The cluster manager takes the camera-idle, marker-click and info-window-click events,
        // and its marker manager routes info windows to StoreInfoWindowAdapter.
        clusterManager = ClusterManager(mContext, googleMap)
        clusterManager.setRenderer(StoreRenderer(mContext, googleMap, clusterManager))

        googleMap.setInfoWindowAdapter(clusterManager.markerManager)

        clusterManager.markerCollection.setOnInfoWindowAdapter(StoreInfoWindowAdapter(mContext))

        googleMap.setOnCameraIdleListener(clusterManager)
        googleMap.setOnMarkerClickListener(clusterManager)
        googleMap.setOnInfoWindowClickListener(clusterManager)

        // Zooms in one level on the cluster, e.g. from zoom 10 to 11; returning true consumes the
        // click.
        clusterManager.setOnClusterClickListener { cluster ->
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    cluster.getPosition(),
                    googleMap.cameraPosition.zoom + 1.0f
                )
            )
            true
        }

        clusterManager.setOnClusterItemInfoWindowClickListener { store -> openStoreDetail(store) }
        googleMap.setOnMapLoadedCallback { addMarkersOnMap() }

        // The map is created after the fragment has resumed, so the MapView is resumed here by
        // hand.
        mapView.onResume()

        wasMapInit = true
    }

    /**
     * Coordinates and zoom come from string resources; a non-numeric value throws
     * NumberFormatException.
     */
    private fun getFallbackCameraLocation(): CameraUpdate {
        val location = LatLng(
            mContext.getString(R.string.stores_map_reset_lat).toDouble(),
            mContext.getString(R.string.stores_map_reset_lng).toDouble()
        )
        val zoom = getString(R.string.stores_map_reset_zoom).toFloat()
        return CameraUpdateFactory.newLatLngZoom(location, zoom)
    }

    /**
     * Markers come from the adapter's items when the map finishes loading; later reloads leave
     * them, since redrawMarkers stays false until a new map is set up.
     */
    private fun addMarkersOnMap() {
        val innerMap = map
        if (innerMap != null) {
            if (!redrawMarkers) return
            redrawMarkers = false
            innerMap.clear()
            clusterManager.clearItems()
            // Each adapter item is cast to Store; any other item type would throw.
            repeat(listView.adapter.count) { x ->
                val s = listView.adapter.getItem(x) as Store
                clusterManager.addItem(s)
            }
            // Groups the added stores and renders them through StoreRenderer.
            clusterManager.cluster()
        }
    }

    private fun reloadData() {
        // A refresh during a download is ignored, and the running download later clears the
        // spinner.
        if (downloading) {
            return
        }
        downloading = true
        storesList.isRefreshing = true
        storesService.findStores(null, null, listener)
    }

    /**
     * Callers call it only after mStoreList is set; the listener assigns it and the sort menu
     * returns early on null.
     */
    @Synchronized
    private fun fillAdapter() {
        storesAdapter.clear()
        storesAdapter.addAll(mStoreList!!)
        // The list is hidden when there are no stores.
        listView.visibility = if (CollectionUtils.isNotEmpty(mStoreList)) View.VISIBLE else View.GONE
    }

    /**
     * Keeps only the first fix, then stops updates; the list is not re-sorted until the next load.
     */
    private val locationListener = LocationHelper.SimpleLocationListener { location ->
        mCurrentLocation = location
        locationHelper.stop()
    }

    // Cycles the sort order: distance -> alphabetical ascending -> descending -> ascending
    private val onFilterItemClickListener = MenuItem.OnMenuItemClickListener {
        // Before any load, the click is consumed without changing the filter.
        if (mStoreList == null) return@OnMenuItemClickListener true
        when (mSelectedFilter) {
            FilterTypes.ALPHA_ASC -> {
                shouldDesc = true
                mSelectedFilter = FilterTypes.ALPHA_DESC
                mSortByMenu?.setIcon(R.drawable.ic_sortby_alpha_desc_b)
                StoresHelper.sortStores(mStoreList, shouldDesc)
                fillAdapter()
            }
            FilterTypes.ALPHA_DESC -> {
                shouldDesc = false
                mSelectedFilter = FilterTypes.ALPHA_ASC
                mSortByMenu?.setIcon(R.drawable.ic_sortby_alpha_asc_b)
                StoresHelper.sortStores(mStoreList, shouldDesc)
                fillAdapter()
            }
            // Distance order leads only to alphabetical ascending; nothing in the menu cycle
            // returns to DIST_ASC.
            FilterTypes.DIST_ASC -> {
                shouldDesc = false
                mSelectedFilter = FilterTypes.ALPHA_ASC
                mSortByMenu?.setIcon(R.drawable.ic_sortby_alpha_asc_b)
                StoresHelper.sortStores(mStoreList, shouldDesc)
                fillAdapter()
            }
            // Null before any permission result; the menu handler is installed only after that
            // result.
            null -> {
            }
        }
        true
    }

    /**
     * Logs the store's id and name, then opens the detail screen with the serialized store.
     */
    private fun openStoreDetail(store: Store) {
        val topic = "store_detail_click_event"
        val paramsBundle = Bundle()
        paramsBundle.putString("store_id", store.id)
        paramsBundle.putString("store_name", store.name)
        firebaseAnalyticsService.sendEvent(topic, paramsBundle)

        val args = Bundle()
        args.putSerializable("EXTRA_STORE_OBJECT", store)
        mActivity.popToContent(StoreDetailFragment(), args)
    }

    private enum class FilterTypes { ALPHA_ASC, ALPHA_DESC, DIST_ASC }

    companion object {

        /**
         * Matches the permission answer in onRequestPermissionsResult to the request made by
         * askForPermissions.
         */
        private val REQUEST_CODE_PERMISSION = 1011
    }
}

/*
 * Shows the products of the current smart list in a swipe-to-refresh RecyclerView, where users can
 * remove, reorder and check products. Checked marks are kept locally in ObjectBox rather than by
 * the service. onActivityCreated takes the current list from SmartListsService and calls
 * refreshSmartList. That fetches either the list by id or all lists, and both listeners end in
 * fillUI, which merges stored checks, sets the title, reloads the adapter and updates the
 * clear-all button. Removals and reorders go back to the service with updateSmartListListener, so
 * every response redraws the whole list.
 */
package it.gallafen.android.fragments.smartlist

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.button.MaterialButton
import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.adapters.SmartListProductsAdapter
import it.gallafen.android.db.ObjectBoxHelper
import it.gallafen.android.db.SmartListCheckedItem
import it.gallafen.android.db.SmartListCheckedItem_
import it.gallafen.android.helpers.DialogHelper
import it.gallafen.android.helpers.SimpleItemTouchHelper
import it.gallafen.android.helpers.SmartListsHelper
import it.gallafen.android.models.smartlist.SmartList
import it.gallafen.android.models.smartlist.SmartListProduct
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.analytics.FirebaseAnalyticsService
import it.gallafen.android.services.smartlists.SmartListsService
import java.util.ArrayList

/**
 * Lifecycle order matters: mContext is set in onAttach, the adapter in onViewCreated and mActivity
 * in onActivityCreated. The service listeners read all three, so no request may start before
 * onActivityCreated.
 */
class SmartListMainFragment : Fragment() {

    @BindView(R.id.recycler_list_products_container) lateinit var recyclerListProductsContainer: SwipeRefreshLayout
    @BindView(R.id.recycler_list_products) lateinit var recyclerViewListProducts: RecyclerView
    @BindView(R.id.all_checked_products_delete_button) lateinit var allCheckedProductsDeleteButton: MaterialButton

    /**
     * Seeded from the service in onActivityCreated and replaced on every fillUI. saveAsChecked
     * dereferences it with !!, so it must be set before any product can be toggled.
     */
    private var mCurrentSmartList: SmartList? = null

    private lateinit var mActivity: BaseActivity
    private lateinit var mContext: Context
    /**
     * Stays null when no fragment is tagged "SmartListBaseScreen"; fillUI then skips the title
     * update.
     */
    private var mSmartListBaseFragment: SmartListBaseFragment? = null

    private lateinit var adapter: SmartListProductsAdapter

    private val smartListsService: SmartListsService = Manager.getServiceFactory().getSmartListsSevice()
    private val firebaseAnalyticsService: FirebaseAnalyticsService = Manager.getServiceFactory().getFirebaseAnalyticsService()


    /**
     * Row clicks and bulk checked-state notifications are ignored here; checked state is persisted
     * per product through saveAsChecked instead.
     */
    private val adapterCallback = object : SmartListProductsAdapter.SmartListProductsCallBack {
        override fun onProductRowClicked(product: SmartListProduct) {}
        override fun onProductCheckedState(products: List<SmartListProduct>) {}
        override fun onProductRemoved(product: SmartListProduct) {
            DialogHelper.showDialog(mActivity, mContext.getString(R.string.smartlist_product_delete_confirmation), mContext.getString(R.string.yes), mContext.getString(R.string.no)) { _, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        // The spinner is turned on before the request and turned off by
                        // updateSmartListListener on both success and error.
                        recyclerListProductsContainer.isRefreshing = true
                        smartListsService.removeProduct(product.id, updateSmartListListener)
                    }
                }
            }
        }
        override fun onProductIndexChanged(product: SmartListProduct, newIndex: Int) {
            // No spinner is shown for reordering, but the service response still redraws the list
            // through fillUI.
            smartListsService.indexProduct(product.id, newIndex, updateSmartListListener)
        }

        // Deleting any existing row before inserting keeps at most one row per list and product
        // pair, so toggling twice never duplicates. Unchecking only deletes. Id 0 tells ObjectBox
        // to assign a new id.
        override fun saveAsChecked(product: SmartListProduct) {
            val box = ObjectBoxHelper.get().boxFor(SmartListCheckedItem::class.java)
            box.remove(box.query().equal(SmartListCheckedItem_.listId, mCurrentSmartList!!.id).and().equal(SmartListCheckedItem_.productId, product.id).build().find())
            if (product.checked) { box.put(SmartListCheckedItem(0, mCurrentSmartList!!.id, product.id)) }
            updateClearAllButtonState()
        }
    }

    /**
     * Used when no current list id is known, or to recover after an update fails.
     */
    private val smartListsListener = object : ServiceListener<List<SmartList>>() {
        override fun onSuccess(smartLists: List<SmartList>) {
            recyclerListProductsContainer.isRefreshing = false
            // Only the first returned list is shown; an empty result leaves the list empty.
            if (smartLists.isEmpty()) {
                adapter.clear()
                updateClearAllButtonState()
            } else {
                fillUI(smartLists[0])
            }
        }

        override fun onError(message: String) {
            recyclerListProductsContainer.isRefreshing = false
            DialogHelper.showDialog(mActivity, mContext.getString(R.string.network_error), null)
        }
    }

    /**
     * Handles fetch, remove and reorder responses, and replaces the shown list with the returned
     * one.
     */
    private val updateSmartListListener = object : ServiceListener<SmartList>() {
        override fun onSuccess(smartList: SmartList) {
            recyclerListProductsContainer.isRefreshing = false
            fillUI(smartList)
        }
        override fun onError(message: String) {
            recyclerListProductsContainer.isRefreshing = false
            // On error the screen reloads all lists, so it may switch to the first list the
            // service returns.
            smartListsService.fetchAll(smartListsListener)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.smartlist_main_layout, container, false)
        ButterKnife.bind(this,view)

        // Sent each time the view is created, including when the fragment is recreated.
        firebaseAnalyticsService.sendEvent("smart_lists_screen_click_event", Bundle())

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before onActivityCreated starts refreshSmartList, since every
        // listener writes into it.
        this.adapter = SmartListProductsAdapter(mContext, adapterCallback)
        recyclerViewListProducts.setHasFixedSize(false)
        recyclerViewListProducts.adapter = this.adapter
        val callback = SimpleItemTouchHelper(mContext, adapter)
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(recyclerViewListProducts)
        // The adapter gets the same ItemTouchHelper instance that is attached to the RecyclerView.
        adapter.setItemTouchHelper(helper)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mActivity = activity as BaseActivity
        // If the base fragment is missing, the activity is sent back, but the rest of this method
        // still runs and starts a refresh.
        if (mActivity.supportFragmentManager.findFragmentByTag("SmartListBaseScreen") != null) {
            mSmartListBaseFragment = mActivity.supportFragmentManager.findFragmentByTag("SmartListBaseScreen") as SmartListBaseFragment
        } else { mActivity.onBackPressed() }

        mCurrentSmartList = smartListsService.currentSmartList
        recyclerListProductsContainer.setColorSchemeResources(R.color.accent_color, R.color.accent_color)
        recyclerListProductsContainer.setOnRefreshListener { refreshSmartList() }

        refreshSmartList()
    }

    @OnClick(R.id.all_checked_products_delete_button)
    fun onAllCheckedProductsDeleteButton() {
        DialogHelper.showDialog(mActivity, mContext.getString(R.string.smartlist_checked_products_delete_confirmation), mContext.getString(R.string.yes), mContext.getString(R.string.no)) { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // Each checked product gets its own removeProduct request, and each response
                    // redraws the list. For example, three checked products mean three requests
                    // and three fillUI calls, and the last response to arrive decides what is
                    // shown.
                    for (product in adapter.items) {
                        if (product.checked) {
                            recyclerListProductsContainer.isRefreshing = true
                            smartListsService.removeProduct(product.id, updateSmartListListener)
                        }
                    }
                }
            }
        }
    }
    //// ========================================================================  Smartlist ====== ////
    private fun refreshSmartList() {
        // The spinner shows at once, while the request starts one second later on the thread that
        // created the Handler.
        recyclerListProductsContainer.isRefreshing = true
        // Fetch the current list if it has an id, otherwise fall back to all lists
        Handler().postDelayed({
            // The id must be non-null and non-empty to fetch a single list; otherwise all lists
            // are fetched and the first is shown.
            if (mCurrentSmartList != null && mCurrentSmartList!!.id != null && !mCurrentSmartList!!.id.isEmpty()) {
                smartListsService.fetch(mCurrentSmartList!!.id, updateSmartListListener)
            } else {
                smartListsService.fetchAll(smartListsListener)
            }
        }, 1000)
    }

    private fun fillUI(list: SmartList) {
        mCurrentSmartList = list
        // Writing the list back to the service keeps it as the current list for later screens and
        // refreshes.
        smartListsService.currentSmartList = list
        // Stored checks must be merged before the items reach the adapter so the rows render
        // checked.
        manageCheckedFromDb(mCurrentSmartList)
        if (mSmartListBaseFragment != null) {
            mSmartListBaseFragment!!.setSmartlistTitle(mCurrentSmartList!!.title)
        }
        adapter.clear()
        // A null or empty item list leaves the adapter cleared, and the button is then disabled.
        if (mCurrentSmartList!!.items != null && mCurrentSmartList!!.items.size > 0) {
            adapter.notifyAdapter(mCurrentSmartList!!.items)
        }
        updateClearAllButtonState()
    }

    //// ============================================================================ Checked ====== ////
    private fun updateClearAllButtonState() {
        // The button stays visible in both cases. It is only enabled and shown in the accent color
        // while at least one shown item is checked.
        if (SmartListsHelper.areCheckedItemsInList(adapter.items)) {
            allCheckedProductsDeleteButton.visibility = View.VISIBLE
            allCheckedProductsDeleteButton.isEnabled = true
            allCheckedProductsDeleteButton.setTextColor(mContext.resources.getColor(R.color.accent_color))
        } else {
            allCheckedProductsDeleteButton.visibility = View.VISIBLE
            allCheckedProductsDeleteButton.isEnabled = false
            allCheckedProductsDeleteButton.setTextColor(mContext.resources.getColor(R.color.dark_gray))
        }
    }

    /**
     * Only sets checked to true and never clears it, so items already checked stay checked. For
     * example, stored productIds a and c with items a, b, c mark a and c, and leave b as it was.
     */
    private fun manageCheckedFromDb(pCurrentSmartlist: SmartList?) {
        if (pCurrentSmartlist?.items != null) {
            val itemsToCheck = ObjectBoxHelper.get().boxFor(SmartListCheckedItem::class.java).query().equal(SmartListCheckedItem_.listId, pCurrentSmartlist.id).build().find()
            val ids = ArrayList<String>()
            for (p in itemsToCheck) { ids.add(p.productId) }
            for (p in pCurrentSmartlist.items) {
                if (ids.contains(p.id)) { p.checked = true }
            }
        }
    }
}

/*
 * Shows one candidate product for the current smart list and adds it when the user picks it. The
 * candidate comes either from a typed search string or from a barcode lookup. onActivityCreated
 * reads the arguments: a string query becomes a custom product at once, while a barcode is first
 * checked against the current list's items and then fetched through the service.
 * barcodeFetchListener either fills the adapter or offers a dialog to name an unknown barcode.
 * Every addition goes through updateSmartListListener, which logs an analytics event with the
 * extras stored just before the call and then navigates back. contentMain is hidden while a
 * service call is pending and shown again in each listener callback.
 */
package it.gallafen.android.fragments.smartlist

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.adapters.SmartListQueryAdapter
import it.gallafen.android.helpers.DialogHelper
import it.gallafen.android.models.smartlist.SmartList
import it.gallafen.android.models.smartlist.SmartListProduct
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.analytics.FirebaseAnalyticsService
import it.gallafen.android.services.smartlists.SmartListsService

class SmartListSearchResultsFragment : Fragment() {

    companion object {
        /**
         * The arguments must hold one of these keys; when EXTRA_STRING_QUERY is absent,
         * EXTRA_BARCODE_QUERY is read with a non-null assertion, so a bundle with neither key
         * throws.
         */
        const val EXTRA_STRING_QUERY = "it.gallafen.android.fragments.smartlist.SmartListSearchResultsFragment.EXTRA_STRING_QUERY"
        const val EXTRA_BARCODE_QUERY = "it.gallafen.android.fragments.smartlist.SmartListSearchResultsFragment.EXTRA_BARCODE_QUERY"
    }

    @BindView(R.id.contentMain) lateinit var contentMain: CoordinatorLayout
    @BindView(R.id.progressBar) lateinit var progressBar: ProgressBar
    @BindView(R.id.query_list) lateinit var queryList: ListView
    private lateinit var adapter: SmartListQueryAdapter
    /**
     * Assigned in onAttach; the adapter, dialogs and listeners all read it, so none of them may
     * run before attachment.
     */
    private lateinit var mContext: Context
    /**
     * Assigned in onActivityCreated and used for back navigation and dialogs; the cast throws if
     * the host activity is not a BaseActivity.
     */
    private lateinit var mActivity: BaseActivity
    private lateinit var mGenericQuery: String
    /**
     * Replaced with a fresh bundle right before each addProduct call, so the success event carries
     * the description of the product just added; it stays null if no addition was started.
     */
    private var productAdditionAnalyticExtras: Bundle? = null
    private val smartListsService: SmartListsService = Manager.getServiceFactory().smartListsSevice
    private val firebaseAnalyticsService: FirebaseAnalyticsService = Manager.getServiceFactory().firebaseAnalyticsService


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.smartlist_query_results_layout, container, false)
        ButterKnife.bind(this, view)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mActivity = activity as BaseActivity
        // Tapping a result checks only by description with a null barcode, so it matches only list
        // items that have no barcode; a match shows a dialog whose button navigates back instead
        // of adding.
        adapter = SmartListQueryAdapter(mContext, SmartListQueryAdapter.SmartListProductsCallBack {
            val productToSearch = it.description
            val alreadyPresent = checkIfProductExist(null, productToSearch)
            if (!alreadyPresent) {
                hideContent()
                productAdditionAnalyticExtras = Bundle()
                productAdditionAnalyticExtras!!.putString("product_description", it.description)
                smartListsService.addProduct(it, updateSmartListListener)
            } else DialogHelper.showDialog(mActivity, mContext.getString(R.string.smartlist_product_already_present),
                DialogInterface.OnClickListener { _, _ -> mActivity.onBackPressed() })
        })

        queryList.adapter = adapter

        // Throws if the fragment was created without an arguments bundle.
        val queryFromSearch = arguments!!
        if (queryFromSearch.containsKey(EXTRA_STRING_QUERY)) {
            mGenericQuery = queryFromSearch.getString(EXTRA_STRING_QUERY)!!
            createCustomProduct()
        } else {
            val queryFromScan = queryFromSearch.getString(EXTRA_BARCODE_QUERY)!!
            mGenericQuery = queryFromScan
            // With a null description, only the barcode comparison can report a match.
            val alreadyPresent = checkIfProductExist(queryFromScan, null)
            if (!alreadyPresent) {
                hideContent()
                smartListsService.fetchBarcode(mGenericQuery, barcodeFetchListener)
            } else DialogHelper.showDialog(mActivity, mContext.getString(R.string.smartlist_product_already_present),
                DialogInterface.OnClickListener { _, _ -> mActivity.onBackPressed() })
        }
    }

    @OnClick(R.id.back_title)
    fun onBackTitleClicked() {
        mActivity.onBackPressed()
    }

    /**
     * No presence check happens here; it runs later, when the user taps the item.
     */
    private fun createCustomProduct() {
        val product = SmartListProduct()
        product.description = mGenericQuery
        product.type = SmartListProduct.Type.CUSTOM
        adapter.add(product)
        adapter.notifyDataSetChanged()
    }

    private val barcodeFetchListener = object : ServiceListener<SmartListProduct>() {
        override fun onSuccess(product: SmartListProduct) {
            showContent()
            adapter.add(product)
            adapter.notifyDataSetChanged()
        }

        override fun onError(message: String) {
            showContent()
            // The error kind is recognised by a substring of the message: a message containing
            // that name opens the naming dialog, and any other message shows the generic network
            // error.
            if (message.contains("EntityNotFoundException")){

                val builder = AlertDialog.Builder(mContext)
                builder.setTitle(mContext.getString(R.string.smartlist_product_not_found_title))
                // The fragment's root view is passed only to supply layout parameters;
                // attachToRoot is false, so the dialog takes ownership of the inflated view.
                val view = LayoutInflater.from(context).inflate(R.layout.smartlist_product_not_found_alert_container,
                    view as ViewGroup?, false)
                val insertedText = view.findViewById<EditText>(R.id.input)
                val barcodeText: TextView = view.findViewById(R.id.barcode_text)
                barcodeText.text = mContext.getString(R.string.smartlist_product_not_found_barcode_text, mGenericQuery)
                builder.setView(view)

                // Builds a custom product with amount 1 that keeps the scanned barcode, so a later
                // scan of the same barcode matches it in checkIfProductExist; the typed text is
                // used as-is, even when empty.
                builder.setPositiveButton(mContext.getString(R.string.smartlist_product_not_found_insert)) { dialog, which ->
                    hideContent()
                    dialog.dismiss()
                    val product = SmartListProduct()
                    product.description = insertedText.text.toString()
                    product.amount = 1
                    product.barcode = mGenericQuery
                    product.type = SmartListProduct.Type.CUSTOM
                    productAdditionAnalyticExtras = Bundle()
                    productAdditionAnalyticExtras!!.putString("product_description", product.description)
                    smartListsService.addProduct(product, updateSmartListListener)
                }

                builder.setNegativeButton(mContext.getString(R.string.smartlist_product_not_found_ignore)) { dialog, _ ->
                    dialog.dismiss()
                    mActivity.onBackPressed()
                }
                builder.show()
            } else {
                DialogHelper.showDialog(activity, mContext.getString(R.string.network_error), null)
            }
        }
    }

    private val updateSmartListListener = object : ServiceListener<SmartList>() {
        override fun onSuccess(smartList: SmartList) {
            showContent()
            // Sends the bundle stored just before the addProduct call that led here.
            firebaseAnalyticsService.sendEvent("smart_list_product_addition_event",
                productAdditionAnalyticExtras)
            mActivity.onBackPressed()
        }

        override fun onError(message: String) {
            showContent()
            DialogHelper.showDialog(mActivity,mContext.getString(R.string.network_error), null)
        }
    }

    // Matches by barcode, or by description for items that have no barcode
    private fun checkIfProductExist(barcode: String?, description: String?): Boolean {
        // With no current list, or with null or empty items, the result is false and the addition
        // goes ahead.
        val currentSmartList = smartListsService.currentSmartList
        if (currentSmartList != null){
            if (currentSmartList.items != null && currentSmartList.items.isNotEmpty()){
                for (item in currentSmartList.items){
                    // A barcode match wins first; the description is compared only for items whose
                    // barcode is null. For example, an item with barcode "123" and description
                    // "Milk" is not matched by description "Milk".
                    if (barcode != null && (barcode == item.barcode)){
                        return true
                    } else {
                        if (item.barcode == null && description != null && description == item.description){
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Called before each service request; the matching listener callbacks call showContent on both
     * success and error.
     */
    fun hideContent() {
        contentMain.visibility = View.GONE
    }

    fun showContent() {
        contentMain.visibility = View.VISIBLE
    }
}

/*
 * Hosts a child container for the smart list screens and wires the search field and the barcode
 * button above it. Each non-blank change of the text queries the service. The results are kept in
 * foundProducts and fed to the SearchView's suggestion adapter as a cursor whose _ID is the list
 * index, so a clicked position maps back to its product. Submitting a query or scanning a barcode
 * pushes SmartListSearchResultsFragment with a back stack entry, while the main list is pushed
 * without one. ButterKnife binds the views in onCreateView, but mActivity is set only in
 * onActivityCreated, and every push needs it.
 */
package it.gallafen.android.fragments.smartlist

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.os.Bundle
import android.provider.BaseColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.activities.ScannerActivity
import it.gallafen.android.dialogs.SmartListProductDetailDialog
import it.gallafen.android.models.Barcode
import it.gallafen.android.models.smartlist.SmartListProduct
import it.gallafen.android.services.ServiceListener

/**
 * The smart-list container: the current list's title bar, the product search and the barcode
 * button above a child container that shows [SmartListMainFragment] or the search results.
 * Typing lists matching catalogue products under the search field; choosing one opens
 * [SmartListProductDetailDialog] to add it.
 */
class SmartListBaseFragment : Fragment() {

    companion object {
        /**
         * Request codes that tell the camera permission answer and the scanner result apart in
         * their callbacks.
         */
        private const val REQUEST_PERMISSIONS = 1001
        private const val REQUEST_CODE_SCANNER = 1002
    }

    /**
     * Bound in onCreateView; setSmartlistTitle writes to it, so it works only once the view
     * exists.
     */
    @BindView(R.id.smartlist_title)
    lateinit var smartListTitle: TextView

    @BindView(R.id.smartlist_main_search_container)
    lateinit var searchView: SearchView

    private lateinit var mContext: Context
    private lateinit var mActivity: BaseActivity
    private val smartListsService = Manager.getServiceFactory().smartListsSevice
    /**
     * Results of the latest search, in the same order as the rows of the suggestion cursor.
     */
    private var foundProducts: List<SmartListProduct> = ArrayList()

    private val searchListener = object : ServiceListener<List<SmartListProduct>>() {
        override fun onSuccess(products: List<SmartListProduct>) {
            foundProducts = products
            // SimpleCursorAdapter requires an _ID column. Each row's index goes in that column, so
            // the row at position 2 holds foundProducts[2].
            val cursor = MatrixCursor(arrayOf(BaseColumns._ID, "description"))
            products.forEachIndexed { i, product -> cursor.addRow(arrayOf<Any?>(i, product.description)) }
            // changeCursor also closes the cursor it replaces.
            searchView.suggestionsAdapter.changeCursor(cursor)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.smartlist_base_layout, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // A blank query is not handled here, so nothing is pushed.
                if (query.isBlank()) return false
                val args = Bundle()
                // The trimmed query goes to the results screen, and the field is emptied and
                // unfocused before that screen is pushed with a back stack entry.
                args.putString(SmartListSearchResultsFragment.EXTRA_STRING_QUERY, query.trim())
                searchView.setQuery("", false)
                searchView.clearFocus()
                pushToSmartListContent(SmartListSearchResultsFragment(), args, true)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Blank text starts no search, so the previous suggestions stay in the adapter.
                if (newText.isBlank()) return false
                smartListsService.searchProduct(newText.trim(), searchListener)
                return true
            }
        })
        // Maps the cursor's description column to the single text view of the platform's simple
        // list row. The adapter starts with no cursor until the first results arrive.
        searchView.suggestionsAdapter = SimpleCursorAdapter(mContext, android.R.layout.simple_list_item_1, null,
                arrayOf("description"), intArrayOf(android.R.id.text1), 0)
        searchView.setOnSuggestionListener(object : SearchView.OnSuggestionListener {
            // Selecting a suggestion without clicking it is left to the default handling.
            override fun onSuggestionSelect(position: Int): Boolean = false

            override fun onSuggestionClick(position: Int): Boolean {
                // The position indexes foundProducts directly because the cursor rows were built
                // in the same order.
                showProductDetail(foundProducts[position])
                return true
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mActivity = activity as BaseActivity
        // The child fragments survive while this screen is in the back stack, so the main list is
        // only added the first time.
        if (childFragmentManager.findFragmentById(R.id.content_main_smartlist) == null) {
            pushToSmartListContent(SmartListMainFragment(), null, false)
        }
    }

    /** The chosen product with its quantity; once added, the current list is shown again. */
    private fun showProductDetail(product: SmartListProduct) {
        searchView.setQuery("", false)
        searchView.clearFocus()
        val args = Bundle()
        args.putSerializable(SmartListProductDetailDialog.EXTRA_PRODUCT, product)
        // Opens the dialog in its product-addition state, passed as the enum's name.
        args.putString(SmartListProductDetailDialog.EXTRA_STATE, SmartListProductDetailDialog.State.PRODUCT_ADDITION.name)
        val dialog = SmartListProductDetailDialog()
        dialog.arguments = args
        // When the dialog reports its dismissal, the main list replaces whatever the child
        // container shows, with no back stack entry.
        dialog.setDismissListener { pushToSmartListContent(SmartListMainFragment(), null, false) }
        dialog.show(childFragmentManager, "SmartListProductDetailDialog")
    }

    fun setSmartlistTitle(title: String?) {
        // A null title clears the text.
        smartListTitle.text = title
    }

    /**
     * Shows the fragment in the child container. With a back stack entry its tag also goes on the
     * activity's tag stack, so Back pops it from this container.
     */
    private fun pushToSmartListContent(fragment: Fragment, data: Bundle?, addToBackStack: Boolean) {
        fragment.arguments = data
        // Only the search results screen gets a tag; every other fragment gets an empty one.
        val fragmentTag = if (fragment is SmartListSearchResultsFragment) "SmartListSearchResultsScreen" else ""
        val fragmentTransaction = childFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.enter_from_right_anim, R.anim.exit_to_left_anim,
                R.anim.enter_from_left_anim, R.anim.exit_to_right_anim)

        // An entry is added only when requested and when the tag differs from the helper's current
        // tag. After the first results push sets the current tag to the results tag, a second
        // search falls to the plain replace and stacks no second entry.
        if (!fragmentTag.equals(mActivity.getFragmentContentHelperInstance().currentFragmentTag, ignoreCase = true) && addToBackStack) {
            // commitAllowingStateLoss lets the push go through even after the fragment state has
            // been saved, without throwing.
            fragmentTransaction.replace(R.id.content_main_smartlist, fragment, fragmentTag).addToBackStack(fragmentTag).commitAllowingStateLoss()
            // The same tag goes on the activity helper's stack and becomes current, keeping it in
            // step with this back stack.
            mActivity.getFragmentContentHelperInstance().stack.push(fragmentTag)
            mActivity.getFragmentContentHelperInstance().currentFragmentTag = fragmentTag
        } else {
            fragmentTransaction.replace(R.id.content_main_smartlist, fragment).commitAllowingStateLoss()
        }
    }

    @OnClick(R.id.smartlist_topbar_container)
    fun onSmartListTitleContainerClicked() {
        // The activity swaps the content for the list selection screen.
        mActivity.popToContent(SmartListSelectionFragment(), null)
    }

    @OnClick(R.id.barcode_scan_button)
    fun onBarcodeScanButtonClicked() {
        // Without the camera permission, it is requested first and the scanner is started from
        // onRequestPermissionsResult once the permission is granted.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSIONS)
        } else {
            launchCameraActivity()
        }
    }

    private fun launchCameraActivity() {
        val intent = Intent(mContext, ScannerActivity::class.java)
        // Asks the scanner for barcode mode; its result comes back to onActivityResult under
        // REQUEST_CODE_SCANNER.
        intent.putExtra(ScannerActivity.EXTRA_SCAN_FOR_BARCODE, true)
        startActivityForResult(intent, REQUEST_CODE_SCANNER)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // A refusal, or an empty result array from a cancelled request, starts nothing.
        if (requestCode == REQUEST_PERMISSIONS && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchCameraActivity()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan is handled. The barcode's data becomes the results query and is
        // pushed with a back stack entry, like a typed search.
        if (requestCode == REQUEST_CODE_SCANNER && resultCode == Activity.RESULT_OK) {
            val barcode = data?.getSerializableExtra(ScannerActivity.EXTRA_BARCODE) as Barcode
            val args = Bundle()
            args.putString(SmartListSearchResultsFragment.EXTRA_BARCODE_QUERY, barcode.data)
            pushToSmartListContent(SmartListSearchResultsFragment(), args, true)
        }
    }
}

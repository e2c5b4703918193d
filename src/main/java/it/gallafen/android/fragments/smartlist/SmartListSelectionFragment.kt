/*
 * Shows the user's smart lists and lets them pick, create, rename, copy or delete one, sending
 * each action to SmartListsService and handling the answer in one ServiceListener per kind of
 * request. The current list lives in mCurrentSmartList: its title goes in the title field, and the
 * adapter gets the lists the helper returns for it. Except for creation, each change request hides
 * contentMain first, and every listener callback shows it again; rename, copy and both deletes
 * then refetch so fetch success rebuilds the screen. Lifecycle order matters: views bind in
 * onCreateView, the adapter and current list are set in onViewCreated, and mActivity is set in
 * onActivityCreated just before the first fetch.
 */
package it.gallafen.android.fragments.smartlist

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton

import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.adapters.smartlist.SmartListSelectionAdapter
import it.gallafen.android.helpers.DialogHelper
import it.gallafen.android.helpers.SmartListsHelper
import it.gallafen.android.models.SmartBipResponse
import it.gallafen.android.models.smartlist.SmartList
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.smartlists.SmartListsService
import it.gallafen.android.widgets.CustomEditText

class SmartListSelectionFragment : Fragment() {

    @BindView(R.id.contentMain)
    lateinit var contentMain: CoordinatorLayout

    @BindView(R.id.recycler_list_smartlist)
    lateinit var recyclerListSmartList: RecyclerView

    @BindView(R.id.recycler_list_smartlist_container)
    lateinit var recyclerListSmartListContainer: SwipeRefreshLayout

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.activity_smart_list_selection_fab)
    lateinit var selectionFab: FloatingActionButton

    /**
     * Holds the current list's title, set in fillUi; clicks on it go to
     * onInputSmartListTitleEditClicked.
     */
    @BindView(R.id.input_smartlist_title)
    lateinit var smartListCurrentListTitle: CustomEditText

    /**
     * Set in onAttach, before any view or listener reads it.
     */
    private lateinit var mContext: Context

    /**
     * Taken from the service in onViewCreated, replaced by the server's object after a rename,
     * cleared after deleting it, and reset to the first fetched list whenever it is null at fetch
     * time.
     */
    private var mCurrentSmartList: SmartList? = null

    /**
     * Set right before showCopyDialog by either the row callback or the copy button, and read only
     * when the copy dialog's positive button is pressed.
     */
    private var mSmartListToCopy: SmartList? = null

    /**
     * Title the current list had before the last rename, so updateSmartListListener can put it
     * back if the request fails.
     */
    private var mTitleBeforeRename: String? = null

    /**
     * Set in onActivityCreated; dialogs and back navigation go through it, so nothing using it may
     * run earlier.
     */
    private lateinit var mActivity: BaseActivity

    /**
     * Resolved when the fragment object is constructed, before onAttach.
     */
    private val smartListsService: SmartListsService = Manager.getServiceFactory().smartListsSevice

    private lateinit var adapter: SmartListSelectionAdapter

    /**
     * Passed to the adapter in onViewCreated as the handler for row actions.
     */
    private val smartListSelectionAdapterCallBack: SmartListSelectionFragment.CallBack = object : SmartListSelectionFragment.CallBack {
        override fun onListSelected(smartList: SmartList) {
            // Stores the choice in the service, then leaves the screen through back navigation.
            smartListsService.currentSmartList = smartList
            mActivity.onBackPressed()
        }

        override fun deleteList(smartList: SmartList) {
            val message = mContext.getString(R.string.smartlist_delete_confirmation)
            val positiveButton = mContext.getString(R.string.yes)
            val negativeButton = mContext.getString(R.string.abort)
            DialogHelper.showDialog(mActivity, message, positiveButton, negativeButton) { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    hideContent()
                    // Uses deleteSmartListListener, which leaves mCurrentSmartList unchanged,
                    // unlike the delete button's listener.
                    smartListsService.deleteList(smartList, deleteSmartListListener)
                }
            }
        }

        override fun copyList(smartList: SmartList) {
            // Kept in a field because the copy dialog's click handler runs later and reads it
            // then.
            mSmartListToCopy = smartList
            showCopyDialog()
        }
    }

    private val smartListsFetchListener: ServiceListener<List<SmartList>> = object : ServiceListener<List<SmartList>>() {
        override fun onSuccess(smartLists: List<SmartList>) {
            showContent()
            recyclerListSmartListContainer.isRefreshing = false

            // Null after the current list was deleted or if the service had none; the first
            // returned list then becomes current. Example: if the refetch after deleting B yields
            // [A, C], A becomes current.
            if (mCurrentSmartList == null) {
                mCurrentSmartList = smartLists[0]
            }

            // The helper's result, not the full fetched list, fills the adapter, while the current
            // list appears in the title field.
            val filteredListsWithoutCurrentList = SmartListsHelper.getListsWithoutCurrentList(mCurrentSmartList, smartLists)
            fillUi(filteredListsWithoutCurrentList)
        }

        override fun onError(message: String) {
            showContent()
            // Stops the spinner on failure too, so pull-to-refresh is not left spinning.
            recyclerListSmartListContainer.isRefreshing = false
            DialogHelper.showDialog(mActivity, mContext.getString(R.string.network_error), null)
        }
    }


    /**
     * Answers the FAB's create request; on success it leaves the screen instead of refetching.
     */
    private val createListListener: ServiceListener<SmartList> = object : ServiceListener<SmartList>() {
        override fun onSuccess(smartList: SmartList) {
            showContent()
            Toast.makeText(mContext, mContext.getString(R.string.smartlist_create_successful), Toast.LENGTH_LONG).show()
            mActivity.onBackPressed()
        }

        override fun onError(message: String) {
            showContent()
            DialogHelper.showDialog(mActivity, mContext.getString(R.string.network_error), null)
        }

    }

    /**
     * Used for deletions started from a row; success only refetches, keeping the current list.
     */
    private val deleteSmartListListener: ServiceListener<SmartBipResponse<*>> = object : ServiceListener<SmartBipResponse<*>>() {
        override fun onSuccess(smartBipResponse: SmartBipResponse<*>) {
            showContent()
            fetchAllSmartLists()
        }

        override fun onError(errorCode: Int) {
            showContent()

            // 2035: the last remaining list cannot be deleted
            if (errorCode == 2035)
                DialogHelper.showDialog(mActivity, mContext.getString(R.string.smartlist_last_list_deletion_error), null)
            else
                DialogHelper.showDialog(mActivity, mContext.getString(R.string.network_error), null)
        }

    }

    /**
     * Used when deleting the current list; clearing mCurrentSmartList before the refetch makes
     * fetch success choose a new current list.
     */
    private val deleteCurrentSmartListListener: ServiceListener<SmartBipResponse<*>> = object : ServiceListener<SmartBipResponse<*>>() {
        override fun onSuccess(smartBipResponse: SmartBipResponse<*>) {
            showContent()
            mCurrentSmartList = null
            fetchAllSmartLists()
        }

        override fun onError(errorCode: Int) {
            showContent()

            // 2035: the last remaining list cannot be deleted
            if (errorCode == 2035)
                DialogHelper.showDialog(mActivity, mContext.getString(R.string.smartlist_last_list_deletion_error), null)
            else
                DialogHelper.showDialog(mActivity, mContext.getString(R.string.network_error), null)
        }

    }

    /**
     * Success adopts the list the server returned as current, then refetches so the adapter is
     * rebuilt.
     */
    private val updateSmartListListener: ServiceListener<SmartList> = object : ServiceListener<SmartList>() {
        override fun onSuccess(smartList: SmartList) {
            showContent()
            mCurrentSmartList = smartList
            fetchAllSmartLists()
        }

        override fun onError(message: String) {
            showContent()
            // Undoes the title change the rename dialog made on the object before the request was
            // sent.
            mCurrentSmartList?.title = mTitleBeforeRename
            DialogHelper.showDialog(mActivity, mContext.getString(R.string.network_error), null)
        }

    }

    /**
     * Success refetches so the new copy appears; the current list stays the same.
     */
    private val copySmartListListener: ServiceListener<SmartList> = object : ServiceListener<SmartList>() {
        override fun onSuccess(smartList: SmartList) {
            showContent()
            fetchAllSmartLists()
        }

        override fun onError(message: String) {
            showContent()
            DialogHelper.showDialog(mActivity, mContext.getString(R.string.network_error), null)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view = inflater.inflate(R.layout.smartlist_selection_layout, container, false)
        // Binds the @BindView fields and @OnClick handlers; none of them may be used before this
        // runs.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerListSmartListContainer.setColorSchemeResources(R.color.accent_color, R.color.accent_color)
        // Pull-to-refresh refetches everything; the fetch callbacks end the spinner.
        recyclerListSmartListContainer.setOnRefreshListener {
            fetchAllSmartLists()
        }

        // Read before the first fetch, so fetch success keeps the service's current list unless it
        // is null.
        mCurrentSmartList = smartListsService.currentSmartList
        adapter = SmartListSelectionAdapter(smartListSelectionAdapterCallBack)
        recyclerListSmartList.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mActivity = activity as BaseActivity
        // The first fetch waits until mActivity is set, because its callbacks can show dialogs on
        // it.
        fetchAllSmartLists()
    }

    @OnClick(R.id.activity_smart_list_selection_fab)
    fun onFabClicked(){
        val title = mContext.getString(R.string.smartlist_create_new)
        val positiveButton = mContext.getString(R.string.create)
        val negativeButton = mContext.getString(R.string.abort)

        DialogHelper.showInputTextDialog(mActivity, title, positiveButton, negativeButton,
            object : CreateNewListCallback {
                override fun createList(listName: String) {
                    val smartList = SmartList()
                    smartList.title = listName
                    smartListsService.create(smartList, createListListener)
                }
            })
    }

    /**
     * Replaces the adapter's items and redraws them, then shows the current title; it relies on
     * fetch success having set mCurrentSmartList first.
     */
    private fun fillUi(smartLists: List<SmartList>) {
        adapter.clear()
        adapter.setObjects(smartLists)
        adapter.notifyDataSetChanged()
        smartListCurrentListTitle.setText(mCurrentSmartList!!.title)
    }

    @OnClick(R.id.input_smartlist_title)
    fun onInputSmartListTitleEditClicked() {
        // Pre-fills the rename dialog with the current title and selects it all, so typing
        // replaces it.
        val dialogView = LayoutInflater.from(mActivity).inflate(R.layout.smartlist_create_new_dialog, null, false)
        val editText = dialogView.findViewById<EditText>(R.id.input)
        editText.setText(mCurrentSmartList!!.title)
        editText.selectAll()

        val listener = DialogInterface.OnClickListener { dialog, id ->
            when (id) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // The trimmed name is written into the current list only when it is not
                    // empty, and an empty name sends no rename request.
                    val newTitle = editText.text.toString().trim { it <= ' ' }
                    if (newTitle.isNotEmpty()) {
                        mTitleBeforeRename = mCurrentSmartList!!.title
                        // The title changes on the object before the server answers;
                        // updateSmartListListener restores mTitleBeforeRename on failure.
                        mCurrentSmartList!!.title = newTitle
                        hideContent()
                        smartListsService.rename(mCurrentSmartList, updateSmartListListener)
                    }
                    // Dismisses in both branches, so an empty name just closes the dialog.
                    dialog.dismiss()
                }
                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
            }
        }

        // One listener serves both buttons and switches on the button id.
        val builder = MaterialAlertDialogBuilder(mActivity, R.style.AlertDialogTheme)
            .setTitle(mContext.getString(R.string.smartlist_rename_list_title))
            .setView(dialogView)
            .setCancelable(true)
            .setPositiveButton(mContext.getString(R.string.smartlist_rename_pos_button), listener )
            .setNegativeButton(mContext.getString(R.string.cancel), listener )

        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    @OnClick(R.id.copy_button)
    fun onCopyButtonClicked() {
        // The copy button duplicates the current list, while a row's copy action duplicates that
        // row's list.
        mSmartListToCopy = mCurrentSmartList
        showCopyDialog()
    }

    @OnClick(R.id.delete_button)
    fun onDeleteButtonClicked() {
        val message = mContext.getString(R.string.smartlist_delete_confirmation)
        val positiveButton = mContext.getString(R.string.yes)
        val negativeButton = mContext.getString(R.string.abort)
        DialogHelper.showDialog(mActivity, message, positiveButton, negativeButton) { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                hideContent()
                // This listener clears mCurrentSmartList on success so a new current list is
                // picked from the refetch.
                smartListsService.deleteList(mCurrentSmartList, deleteCurrentSmartListListener)
            }
        }
    }

    private fun fetchAllSmartLists() {
        // The spinner also shows for refetches after rename, copy or delete; both fetch callbacks
        // clear it.
        recyclerListSmartListContainer.isRefreshing = true
        smartListsService.fetchAll(smartListsFetchListener)
    }

    /**
     * Asks for the copy's name and copies mSmartListToCopy under it; unlike rename, the input
     * starts empty.
     */
    private fun showCopyDialog() {
        val dialogView = LayoutInflater.from(mActivity).inflate(R.layout.smartlist_create_new_dialog, null, false)
        val editText = dialogView.findViewById<EditText>(R.id.input)

        val listener = DialogInterface.OnClickListener { dialog, id ->
            when (id) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // Same trimming as rename; a blank name sends no copy request.
                    val copyTitle = editText.text.toString().trim { it <= ' ' }
                    if (copyTitle.isNotEmpty()) {
                        hideContent()
                        smartListsService.copy(mSmartListToCopy, copyTitle, copySmartListListener)
                    }
                    dialog.dismiss()
                }
                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
            }
        }

        val builder = MaterialAlertDialogBuilder(mActivity, R.style.AlertDialogTheme)
            .setTitle(mContext.getString(R.string.smartlist_copy_list_title))
            .setView(dialogView)
            .setCancelable(true)
            .setPositiveButton(mContext.getString(R.string.confirm), listener )
            .setNegativeButton(mContext.getString(R.string.cancel), listener )

        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    fun hideContent() {
        // Hides the content while a request runs; every listener callback reverses it through
        // showContent.
        contentMain.visibility = View.GONE
    }

    fun showContent() {
        contentMain.visibility = View.VISIBLE
    }

    /**
     * Row actions handled by smartListSelectionAdapterCallBack, which is handed to the adapter.
     */
    interface CallBack {
        fun onListSelected(smartList: SmartList)
        fun deleteList(smartList: SmartList)
        fun copyList(smartList: SmartList)
    }

    /**
     * Receives the entered name from DialogHelper.showInputTextDialog when a list is created from
     * the FAB.
     */
    interface CreateNewListCallback {
        fun createList(listName: String)
    }

}

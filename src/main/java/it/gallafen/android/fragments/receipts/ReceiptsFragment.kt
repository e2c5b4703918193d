/*
 * Shows the user's receipts list together with a button for the digital receipt setting. Each
 * resume hides the main content and asks the profile service for the digital receipt status. Only
 * a successful status answer labels the button, reveals the content and calls prepareUI, which
 * either reuses the receipts held in mReceipts or fetches them. Tapping a receipt builds a lookup
 * path from its date, store, register and transaction and opens the detail screen through the host
 * BaseActivity. Tapping the button opens the toggle screen the same way.
 */
package it.gallafen.android.fragments.receipts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.adapters.ReceiptsListAdapter
import it.gallafen.android.models.DigitalReceiptResponse
import it.gallafen.android.models.Receipt
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.analytics.FirebaseAnalyticsService
import it.gallafen.android.services.profile.ProfileService
import java.util.Calendar

class ReceiptsFragment : Fragment() {

    @BindView(R.id.contentMain)
    lateinit var contentMain: ConstraintLayout

    @BindView(R.id.digital_receipt_toogle_btn)
    lateinit var digital_receipt_toogle_btn: Button

    @BindView(R.id.receipts_list)
    lateinit var receiptsList: RecyclerView

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    /**
     * Set in onActivityCreated. Both click handlers navigate through it, so they rely on that step
     * having run.
     */
    private lateinit var mActivity: BaseActivity
    /**
     * Kept from onAttach so the status error toast has a context.
     */
    private lateinit var mContext: Context
    private lateinit var mUnBinder: Unbinder
    private val profileService: ProfileService = Manager.getServiceFactory().getProfileService()
    private val firebaseAnalyticsService: FirebaseAnalyticsService = Manager.getServiceFactory().getFirebaseAnalyticsService()

    private lateinit var receiptsListAdapter: ReceiptsListAdapter
    /**
     * Held on the fragment rather than the view, so after the view is rebuilt prepareUI shows
     * these cached receipts instead of fetching again.
     */
    private val mReceipts = mutableListOf<Receipt>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.receipts_layout, container, false)
        mUnBinder = ButterKnife.bind(this, rootView)

        firebaseAnalyticsService.sendEvent("receipts_screen_click_event", Bundle())

        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mActivity = requireActivity() as BaseActivity
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mUnBinder.unbind()
    }

    override fun onResume() {
        super.onResume()
        // Content stays hidden until the status callback answers. If that call fails, the receipts
        // are not requested: the content is shown and the button is removed.
        hideContent()
        profileService.getDigitalReceiptStatus(digitalReceiptStatusListener)
    }

    private fun prepareUI() {
        // A new adapter is built on every successful status answer, so the cached list has to be
        // pushed into it again below.
        receiptsListAdapter = ReceiptsListAdapter(adapterCallBacks)

        with(receiptsList) {
            setHasFixedSize(true)
            adapter = receiptsListAdapter
        }

        // An empty cache means the list has not been loaded yet. The content is hidden again until
        // receiptsListListener answers.
        if (mReceipts.isEmpty()) {
            hideContent()
            profileService.fetchProfileReceipts(receiptsListListener)
        } else {
            receiptsListAdapter.notifyAdapter(mReceipts)
        }
    }

    private val adapterCallBacks = object : ReceiptsListAdapter.ReceiptsListAdapterCallBack {
        override fun onReceiptClicked(receipt: Receipt) {
            val calendar = Calendar.getInstance()
            // Throws if the receipt has no date. Calendar.MONTH counts from zero, hence the +1. A
            // month index of 2 and a day of 5 become "03" and "05", so the date parameter reads
            // the year followed by 0305.
            calendar.time = receipt.receiptDate!!
            val year: Int = calendar[Calendar.YEAR]
            val month = String.format("%02d", calendar[Calendar.MONTH] + 1)
            val day = String.format("%02d", calendar[Calendar.DAY_OF_MONTH])

            val builtReceiptPath = "https://receipts.example:33333/api/cli/store/receipt?date=$year$month$day&store=${receipt.storeCode}&reg=${receipt.cashDesk}&trans=${receipt.transaction}"

            val bundle = Bundle()
            bundle.putString("it.gallafen.android.fragments.receipts.EXTRA_BUILT_RECEIPT_PATH", builtReceiptPath)
            bundle.putSerializable("it.gallafen.android.fragments.receipts.EXTRA_RECEIPT_OBJECT", receipt)

            mActivity.popToContent(ReceiptDetailFragment(), bundle)
        }
    }

    private val receiptsListListener = object : ServiceListener<List<Receipt>>() {
        override fun onSuccess(result: List<Receipt>?) {
            // The view may not be bound when the list arrives. Content is shown on both success
            // and error so the earlier hide is undone either way.
            if (this@ReceiptsFragment::contentMain.isInitialized) {
                showContent()
            }
            // A null or empty result keeps whatever mReceipts already held, and the adapter is
            // left untouched.
            if (result != null && result.isNotEmpty()) {
                mReceipts.clear()
                mReceipts.addAll(result)
                receiptsListAdapter.notifyAdapter(mReceipts)
            }
        }

        override fun onError(message: String?) {
            if (this@ReceiptsFragment::contentMain.isInitialized) {
                showContent()
            }
        }
    }

    private val digitalReceiptStatusListener = object : ServiceListener<DigitalReceiptResponse>() {
        override fun onSuccess(result: DigitalReceiptResponse?) {
            // The views may already be unbound when the status arrives
            if (this@ReceiptsFragment::digital_receipt_toogle_btn.isInitialized) {
                // A null success result throws here.
                if (result!!.gallafenDigitalReceipt) {
                    digital_receipt_toogle_btn.text = "Disattiva lo scontrino digitale >"
                } else {
                    digital_receipt_toogle_btn.text = "Attiva lo scontrino digitale >"
                }
                showContent()
                // prepareUI runs only once the status is known, which makes the receipts fetch
                // depend on this call succeeding.
                prepareUI()
            }

        }

        override fun onError(message: String?) {
            // The toast uses mContext rather than the views, so it is shown even when they are
            // unbound.
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
            if (this@ReceiptsFragment::digital_receipt_toogle_btn.isInitialized) {
                showContent()
                digital_receipt_toogle_btn.visibility = View.GONE
            }
        }

    }

    @OnClick(R.id.digital_receipt_toogle_btn)
    fun toggleDigitalReceiptBtnClicked() {
        mActivity.popToContent(DigitalReceiptToggleFragment(), null)
    }

    /**
     * Both toggles assume contentMain is bound. The listeners check that before calling them,
     * while onResume relies on running after onCreateView.
     */
    fun hideContent() {
        contentMain.visibility = View.GONE
    }

    fun showContent() {
        contentMain.visibility = View.VISIBLE
    }
}

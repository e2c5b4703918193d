/*
 * Shows the user's coupons in a pull-to-refresh list with an expandable hint text, and lets the
 * user activate online coupons or open a coupon's details. Each resume asks the coupon service for
 * the list. A successful reply clears and refills the adapter, and the downloading flag stops a
 * second request while one is pending. Taps come back from the adapter through the callback
 * object. Online coupons are activated through the coupon service, whose reply sends an analytics
 * event and reloads the list, while standard coupons open the detail screen. The context is stored
 * in onAttach and the activity in onActivityCreated, so both must run before any handler that uses
 * them.
 */
package it.gallafen.android.fragments.coupon

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.button.MaterialButton
import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.adapters.CouponAdapter
import it.gallafen.android.helpers.DialogHelper
import it.gallafen.android.helpers.PreferencesHelper
import it.gallafen.android.models.AppConfiguration
import it.gallafen.android.models.Coupon
import it.gallafen.android.models.PaginatedList
import it.gallafen.android.models.SmartBipResponse
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.analytics.FirebaseAnalyticsService
import it.gallafen.android.services.configuration.ConfigurationService
import it.gallafen.android.services.coupon.CouponService
import it.gallafen.android.services.coupon.impl.CouponUpdateStatusResponse
import it.gallafen.android.services.profile.ProfileService

/**
 * Coupon page.
 */
class CouponFragment : Fragment() {

    private val profileService: ProfileService = Manager.getServiceFactory().profileService
    private val couponService: CouponService = Manager.getServiceFactory().couponService
    private val configurationService: ConfigurationService = Manager.getServiceFactory().configurationService
    private val firebaseAnalyticsService: FirebaseAnalyticsService = Manager.getServiceFactory().firebaseAnalyticsService

    /**
     * True while the hint shows the extra configured description. The see-all button toggles it,
     * and every non-empty successful load resets it to false.
     */
    private var isDescriptionExpanded: Boolean = false

    @BindView(R.id.contentMain)
    lateinit var contentMain: LinearLayout
    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar
    @BindView(R.id.listview)
    lateinit var listView: ListView
    @BindView(R.id.coupon_list)
    lateinit var couponList: SwipeRefreshLayout
    @BindView(R.id.coupon_layout_hint)
    lateinit var couponLayoutHint: TextView
    @BindView(R.id.see_all_hint_container)
    lateinit var seeAllHintContainer: LinearLayout
    @BindView(R.id.see_all_hint_text)
    lateinit var seeAllHintText: MaterialButton
    @BindView(R.id.see_all_hint_arrow)
    lateinit var seeAllHintArrow: ImageView

    /**
     * Analytics parameters built when an online coupon is activated and sent by updateListener
     * once the status update succeeds; null until the first activation.
     */
    private var activatedCouponEvent: Bundle? = null

    private lateinit var mContext: Context
    private lateinit var mActivity: BaseActivity
    private lateinit var mPreferencesHelper: PreferencesHelper
    private var mAppConfiguration: AppConfiguration? = null

    /**
     * Item list adapter.
     */
    private lateinit var couponAdapter: CouponAdapter

    /**
     * the downloading flag
     */
    private var downloading: Boolean = false
    /**
     * the coupon adapter call back
     */
    private var mCouponActionCallBack: CouponAdapter.CouponAdapterCallBack = object : CouponAdapter.CouponAdapterCallBack {

        // Hides the main content before acting. couponType is asserted non-null, so a coupon
        // without a type throws here.
        override fun onActionClicked(coupon: Coupon) {
            hideContent()
            when (coupon.couponType!!) {
                Coupon.CouponType.ONLINE -> {
                    // Built before the request so the success handler can send it; the first
                    // card's code is added only when the profile has at least one card.
                    activatedCouponEvent = Bundle()
                    activatedCouponEvent!!.putString("coupon_code", coupon.barcode)
                    if (!profileService.getProfile().cards.isNullOrEmpty()) {
                        activatedCouponEvent!!.putString("cartamica_code", profileService.getProfile().cards[0].code)
                    }
                    // updateListener shows the content again on both success and error.
                    couponService.updateCouponStatus(coupon.id, true, updateListener)
                }
                // Standard coupons make no activation call and open the detail screen as a row tap
                // does.
                Coupon.CouponType.STANDARD -> {
                    onRowClicked(coupon)
                    hideContent()
                }
                else -> {
                }
            }

        }

        override fun onRowClicked(coupon: Coupon) {
            // Sends a detail-click event with the barcode and, if present, the first card code. It
            // then reuses the variable for a fresh bundle that passes the coupon to
            // CouponDetailFragment as a serializable argument.
            var bundle = Bundle()
            bundle.putString("coupon_code", coupon.barcode)
            if (!profileService.getProfile().cards.isNullOrEmpty()) {
                bundle.putString("cartamica_code", profileService.getProfile().cards[0].code)
            }
            firebaseAnalyticsService.sendEvent("coupon_detail_click_event", bundle)
            bundle = Bundle()
            bundle.putSerializable("EXTRA_COUPON_OBJECT", coupon)
            mActivity.popToContent(CouponDetailFragment(), bundle)
        }

    }

    /**
     * Service listener to obtain a coupon list.
     */
    private val listener = object : ServiceListener<PaginatedList<Coupon>>() {

        // Stops the spinner and clears the downloading flag first so a later reloadData can run.
        // The adapter is cleared on every success, so an empty result leaves an empty list with
        // the not-available hint.
        override fun onSuccess(result: PaginatedList<Coupon>) {
            couponList.isRefreshing = false
            downloading = false
            couponAdapter.clear()
            if (!result.data.isNullOrEmpty()) {
                // Resets the hint and see-all controls to the collapsed state, since a reload
                // discards any expanded description.
                setUIForOnlineCoupons("")
                isDescriptionExpanded = false
                couponAdapter.addAll(result.data)
                seeAllHintText!!.visibility = View.VISIBLE
                seeAllHintText!!.text = mContext.resources.getString(R.string.generic_read_all)
                seeAllHintArrow!!.visibility = View.VISIBLE
                seeAllHintArrow!!.setImageResource(R.drawable.ic_arrow_down)
            } else {
                couponLayoutHint.text = mContext.resources.getString(R.string.coupons_hint_not_available)
                seeAllHintArrow!!.visibility = View.GONE
                seeAllHintText!!.visibility = View.GONE
            }
        }

        // Same cleanup as success, but the adapter keeps its previous items; only the hint and
        // see-all controls change.
        override fun onError(message: String) {
            couponList.isRefreshing = false
            downloading = false
            couponLayoutHint.text = mContext.resources.getString(R.string.coupons_hint_not_available)
            seeAllHintArrow!!.visibility = View.GONE
            seeAllHintText!!.visibility = View.GONE
        }

    }

    /**
     * Service listener to update coupon status.
     */
    private val updateListener = object : ServiceListener<SmartBipResponse<CouponUpdateStatusResponse>>() {

        // Reloads so the activated coupon's new status is shown; reloadData does nothing if a
        // download is already running.
        override fun onSuccess(result: SmartBipResponse<CouponUpdateStatusResponse>) {
            showContent()
            firebaseAnalyticsService.sendEvent("coupon_activation_event", activatedCouponEvent)
            reloadData()
        }

        // Restores the content hidden by onActionClicked and shows the service message in a
        // dialog.
        override fun onError(message: String) {
            showContent()
            DialogHelper.showDialog(mActivity, message, null)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for resource lookups in the listeners and for building the adapter.
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.coupon_layout, container, false)
        // Fills the lateinit view fields, which onViewCreated and both listeners rely on.
        ButterKnife.bind(this, view)
        // send tracking event
        firebaseAnalyticsService.sendEvent("coupons_screen_click_event", Bundle())
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        couponAdapter = CouponAdapter(mContext, mCouponActionCallBack)
        listView.adapter = couponAdapter
        mPreferencesHelper = PreferencesHelper(mContext)
        // Read once per view creation. The see-all handler asserts it non-null, so a null
        // configuration throws there.
        mAppConfiguration = configurationService.appConfiguration
        // configure swipe refresh layout
        couponList.setColorSchemeResources(R.color.accent_color, R.color.accent_dark_color)
        // Pull-to-refresh goes through the same guarded reload as onResume.
        couponList.setOnRefreshListener { this.reloadData() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if the host is not a BaseActivity. The callbacks use mActivity for
        // navigation and dialogs.
        mActivity = activity as BaseActivity
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the fragment returns to the foreground, including on coming back from
        // the detail screen.
        reloadData()
    }

    /**
     * Toggles the hint. Expanding appends the configured coupon description when it is non-empty;
     * collapsing shows the base hint only. The button text and arrow follow the state.
     */
    @OnClick(R.id.see_all_hint_text)
    fun onSeeAllHintTextButtonClicked() {
        if (!isDescriptionExpanded) {
            var additionalText = ""
            if (!mAppConfiguration!!.gallafenSectionCouponDescription.isNullOrEmpty()) {
                additionalText = mAppConfiguration!!.gallafenSectionCouponDescription!!
            }
            setUIForOnlineCoupons(additionalText)
            isDescriptionExpanded = true
            seeAllHintText!!.text = mContext.resources.getString(R.string.generic_hide)
            seeAllHintArrow!!.setImageResource(R.drawable.ic_arrow_up)
        } else {
            setUIForOnlineCoupons("")
            isDescriptionExpanded = false
            seeAllHintText!!.text = mContext.resources.getString(R.string.generic_read_all)
            seeAllHintArrow!!.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    /**
     * Starts from the base coupons_hint string. Text that is not blank is added after a blank
     * line, converted from HTML in legacy mode on API 24 and later, or with the single-argument
     * call before that.
     */
    private fun setUIForOnlineCoupons(additionalText: String) {
        var content = mContext.resources.getString(R.string.coupons_hint)
        if (!additionalText.isBlank()) {
            content += "\n\n"
            content += if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(additionalText, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(additionalText)
        }
        // The plus icon, bounded to 42 by 42 pixels and baseline-aligned, is drawn in place of the
        // single character from index 64 to 65.
        val sb = SpannableString(content)
        val img = mContext.resources.getDrawable(R.drawable.ic_product_plus, null)
        img.setBounds(0, 0, 42, 42)
        val span = ImageSpan(img, ImageSpan.ALIGN_BASELINE)
        sb.setSpan(span, 64, 65, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        couponLayoutHint!!.text = sb
    }

    /**
     * Resume, pull-to-refresh and activation success all call this; the flag lets at most one
     * request run, and both listener branches clear it.
     */
    private fun reloadData() {
        if (!downloading) {
            downloading = true
            couponList.isRefreshing = true
            couponService.getCouponList(listener)
        }
    }

    /**
     * Used before an activation request or navigation; updateListener calls showContent to undo
     * it.
     */
    fun hideContent() {
        contentMain.visibility = View.GONE
    }

    fun showContent() {
        contentMain.visibility = View.VISIBLE
    }
}

/*
 * Shows one coupon passed in the fragment arguments and, for online coupons with AVAILABLE status,
 * lets the user activate it through the coupon service. onCreateView inflates and binds the
 * layout, then onViewCreated calls updateUI, which reads the coupon, fills the text and image
 * views, and picks which controls to show from the coupon's type and status. Pressing the use
 * button hides the main content and sends a status update. updateListener then shows the content
 * again and either logs an analytics event and hides the button, or shows the error message in a
 * dialog. mActivity is only assigned in onActivityCreated, so the error path relies on that
 * callback having already run.
 */
package it.gallafen.android.fragments.coupon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.squareup.picasso.Picasso

import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.barcode.BarcodeEncoder
import it.gallafen.android.helpers.DialogHelper
import it.gallafen.android.models.Coupon
import it.gallafen.android.models.SmartBipResponse
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.analytics.FirebaseAnalyticsService
import it.gallafen.android.services.coupon.CouponService
import it.gallafen.android.services.coupon.impl.CouponUpdateStatusResponse
import it.gallafen.android.services.profile.ProfileService

import java.text.SimpleDateFormat
import java.util.Locale

import org.apache.commons.lang3.text.WordUtils

class CouponDetailFragment : Fragment() {

    /**
     * These services are fetched from Manager's service factory when the fragment is constructed,
     * not when it is attached.
     */
    private val profileService: ProfileService = Manager.getServiceFactory().getProfileService()
    private val couponService: CouponService = Manager.getServiceFactory().getCouponService()
    private val firebaseAnalyticsService: FirebaseAnalyticsService? = Manager.getServiceFactory().getFirebaseAnalyticsService()
    private lateinit var mActivity: BaseActivity
    private lateinit var mContext: Context
    /**
     * Formats the validity dates as a two-digit day and month and a four-digit year, in the
     * device's default locale.
     */
    private val DF = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    /**
     * Assigned in updateUI. The click handler and updateListener both read it, and they can only
     * run after onViewCreated has called updateUI.
     */
    private lateinit var mSelectedCoupon: Coupon
    private val mPicasso = Picasso.get()

    /**
     * This and the following view fields are filled by ButterKnife.bind in onCreateView. Reading
     * any of them earlier throws because they are lateinit.
     */
    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.coupon_image)
    lateinit var couponImage: ImageView

    @BindView(R.id.use_coupon_button)
    lateinit var useCouponButton: MaterialButton

    @BindView(R.id.coupon_brand)
    lateinit var couponBrand: TextView

    @BindView(R.id.coupon_validity)
    lateinit var couponValidity: TextView

    @BindView(R.id.coupon_detail)
    lateinit var couponDetail: TextView

    @BindView(R.id.coupon_value)
    lateinit var couponValue: TextView

    @BindView(R.id.coupon_uses)
    lateinit var couponUses: TextView

    @BindView(R.id.coupon_title)
    lateinit var couponTitle: TextView

    @BindView(R.id.coupon_description)
    lateinit var couponDescription: TextView

    @BindView(R.id.contentMain)
    lateinit var contentMain: CoordinatorLayout

    @BindView(R.id.barcode_coupon_container)
    lateinit var barcodeCouponContainer: RelativeLayout

    @BindView(R.id.coupon)
    lateinit var couponBarcodeImage: ImageView

    @BindView(R.id.coupon_barcode)
    lateinit var couponBarcode: TextView

    @OnClick(R.id.use_coupon_button)
    fun onUseCouponButtonPressed() {
        // contentMain stays hidden until updateListener calls showContent, on both the success and
        // the error path.
        hideContent()
        couponService.updateCouponStatus(mSelectedCoupon.id, true, updateListener)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v = inflater.inflate(R.layout.coupon_detail_layout, container, false)
        // Binds the @BindView fields and the @OnClick handler to the inflated view, so it must run
        // before the view is returned.
        ButterKnife.bind(this, v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // updateUI runs here because it needs the views that were bound in onCreateView.
        updateUI()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Throws ClassCastException if the host activity is not a BaseActivity.
        mActivity = activity as BaseActivity
    }

    private val updateListener: ServiceListener<SmartBipResponse<CouponUpdateStatusResponse>> =
            object : ServiceListener<SmartBipResponse<CouponUpdateStatusResponse>>() {
                override fun onSuccess(result: SmartBipResponse<CouponUpdateStatusResponse>) {
                    showContent()
                    val bundle = Bundle()
                    bundle.putString("coupon_code", mSelectedCoupon.barcode)
                    // Checks that the profile's cards are neither null nor empty before reading
                    // index 0. Without a card, the event is sent with the coupon code only.
                    if (!profileService.getProfile().cards.isNullOrEmpty()) {
                        bundle.putString("cartamica_code", profileService.getProfile().cards[0].code)
                    }
                    firebaseAnalyticsService!!.sendEvent("coupon_activation_event", bundle)
                    // Hiding the button after a successful update stops the same coupon from being
                    // activated again on this screen.
                    useCouponButton.visibility = View.GONE
                }

                override fun onError(message: String) {
                    showContent()
                    DialogHelper.showDialog(mActivity, message, null)
                }
            }

    private fun updateUI() {
        // Throws if the fragment has no arguments, or if the value under EXTRA_COUPON_OBJECT is
        // not a Coupon.
        mSelectedCoupon = arguments!!.getSerializable(EXTRA_COUPON_OBJECT) as Coupon
        val resources = mContext.resources

        couponValidity.text = resources.getString(R.string.coupon_validity,
                DF.format(mSelectedCoupon.validFrom), DF.format(mSelectedCoupon.validTo))
        mPicasso.load(mSelectedCoupon.image)
                .placeholder(R.drawable.ic_gallafen_generic)
                .centerInside()
                .fit()
                .into(couponImage)
        couponBrand.text = mSelectedCoupon.title
        // Online coupons show text details and the use button. All other types show a scannable
        // barcode instead.
        if(mSelectedCoupon.couponType == Coupon.CouponType.ONLINE) {
            couponTitle.text = mSelectedCoupon.title
            // Replaces the text set on the line above. capitalizeFully lowercases each word and
            // then capitalizes its first letter, so "SUMMER SALE" becomes "Summer Sale".
            couponTitle.text = WordUtils.capitalizeFully(mSelectedCoupon.title)
            // Brand and detail are shown together only when both are non-empty. Otherwise
            // couponBrand keeps the title set above.
            if (mSelectedCoupon.brand != null && mSelectedCoupon.brand!!.isNotEmpty() && mSelectedCoupon.detail != null && mSelectedCoupon.detail!!.isNotEmpty()) {
                couponBrand.text = mSelectedCoupon.brand
                couponBrand.visibility = View.VISIBLE
                couponDetail.text = mSelectedCoupon.detail
                couponDetail.visibility = View.VISIBLE
            }
            if (!mSelectedCoupon.descr2.isNullOrEmpty()) {
                couponDescription.visibility = View.VISIBLE
                couponDescription.text = mSelectedCoupon.descr2
            }
            couponValue.visibility = if (mSelectedCoupon.value == null) View.GONE else View.VISIBLE
            couponValue.text = mContext.getString(R.string.coupon_detail_generic_value, mSelectedCoupon.value)

            // Only AVAILABLE coupons keep the use button. RESERVED coupons show a fixed message,
            // and other statuses describe their usage counts.
            if (mSelectedCoupon.status == Coupon.CouponStatus.RESERVED) {
                useCouponButton.visibility = View.GONE
                couponUses.text = mContext.getString(R.string.coupon_use_reserved_state)
            } else if (mSelectedCoupon.status == Coupon.CouponStatus.AVAILABLE) {
                couponUses.visibility = View.GONE
            } else {
                useCouponButton.visibility = View.GONE
                // Worked cases: max 5 and used 5 shows the reached-max text. Max 5 and used 0
                // formats 5 into the no-usages text. Max 1 and used 0 shows the one-usage text,
                // while max 1 and used 1 matches this first branch. Max 5 and used 2 formats 2 and
                // 5. A max of 9999 or more, or used above max, falls through to hiding the text.
                if (mSelectedCoupon.maxQuantity < 9999 && mSelectedCoupon.maxQuantity == mSelectedCoupon.usedQuantity) {
                    couponUses.text = mContext.getString(R.string.coupon_uses_reached_max)
                    couponUses.setTextColor(mContext.resources.getColor(R.color.primary_color))
                } else if (mSelectedCoupon.usedQuantity == 0 && mSelectedCoupon.maxQuantity > 1 && mSelectedCoupon.maxQuantity < 9999) {
                    couponUses.text = String.format(mContext.getString(R.string.coupon_use_no_usages), mSelectedCoupon.maxQuantity)
                } else if (mSelectedCoupon.usedQuantity == 0 && mSelectedCoupon.maxQuantity == 1) {
                    couponUses.text = mContext.getString(R.string.coupon_use_one_usage)
                } else if (mSelectedCoupon.usedQuantity > 0 && mSelectedCoupon.maxQuantity > 1 && mSelectedCoupon.maxQuantity < 9999) {
                    couponUses.text = String.format(mContext.getString(R.string.coupon_uses), mSelectedCoupon.usedQuantity, mSelectedCoupon.maxQuantity)
                } else {
                    couponUses.visibility = View.GONE
                }
            }
        }
        else {
            // In this branch title is set without the capitalization applied to online coupons.
            couponTitle.text = mSelectedCoupon.title
            couponBrand.visibility = View.GONE
            couponValue.visibility = View.GONE
            couponDetail.visibility = View.GONE
            useCouponButton.visibility = View.GONE
            // INVISIBLE, unlike GONE, keeps the space that couponUses takes in the layout.
            couponUses.visibility = View.INVISIBLE
            barcodeCouponContainer.visibility = View.VISIBLE
            // The barcode bitmap is as wide as the screen and 90 dp tall in pixels. For example,
            // at density 2.0 the height is 180 px.
            val displayMetrics = resources.displayMetrics
            // Only 8- or 13-digit barcodes get an image and visible digits. Any other length, or a
            // WriterException, leaves couponBarcodeImage and couponBarcode empty.
            if(mSelectedCoupon.barcode.length == 8) {
                try {
                    couponBarcodeImage.setImageBitmap(
                            BarcodeEncoder.encodeAsBitmap(
                                    mSelectedCoupon.barcode, BarcodeFormat.EAN_8,
                                    displayMetrics.widthPixels,
                                    (90 * displayMetrics.density).toInt()))
                    couponBarcode.text = mSelectedCoupon.barcode
                } catch (e: WriterException) {
                    e.printStackTrace()
                }
            }
            else if(mSelectedCoupon.barcode.length == 13) {
                try {
                    couponBarcodeImage.setImageBitmap(
                            BarcodeEncoder.encodeAsBitmap(
                                    mSelectedCoupon.barcode, BarcodeFormat.EAN_13,
                                    displayMetrics.widthPixels,
                                    (90 * displayMetrics.density).toInt()))
                    couponBarcode.text = mSelectedCoupon.barcode
                } catch (e: WriterException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Public, and called around the coupon status request so contentMain is hidden while it is
     * pending.
     */
    fun hideContent() {
        contentMain.visibility = View.GONE
    }

    fun showContent() {
        contentMain.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Argument key under which the caller must store a Serializable Coupon before this
         * fragment's view is created.
         */
        const val EXTRA_COUPON_OBJECT = "EXTRA_COUPON_OBJECT"
    }
}

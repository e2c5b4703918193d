/*
 * Shows one fidelity gift taken from the fragment arguments. onCreateView inflates the layout and
 * binds the views with ButterKnife. onViewCreated then calls updateUI, which fills in the image,
 * texts, value and barcode from the gift stored under EXTRA_GIFT_OBJECT. The Picasso instance and
 * the Context are both set before the view exists, so updateUI can use them.
 */
package it.gallafen.android.fragments.gifts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.squareup.picasso.Picasso
import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.barcode.BarcodeEncoder
import it.gallafen.android.models.profile.ProfileFidelityGift
import org.apache.commons.lang3.text.WordUtils

class GiftDetailFragment : Fragment() {

    @BindView(R.id.gift_brand)
    lateinit var giftBrand: TextView

    @BindView(R.id.gift_detail)
    lateinit var giftDetail: TextView

    @BindView(R.id.gift_title)
    lateinit var giftTitle: TextView

    @BindView(R.id.barcode_gift_container)
    lateinit var barcodeGiftContainer: RelativeLayout

    @BindView(R.id.gift)
    lateinit var giftBarcodeImage: ImageView

    @BindView(R.id.gift_value)
    lateinit var giftValue: TextView

    @BindView(R.id.gift_image)
    lateinit var giftImage: ImageView

    @BindView(R.id.gift_barcode)
    lateinit var giftBarcode: TextView

    private val mPicasso: Picasso

    private lateinit var mContext: Context

    private lateinit var mSelectedGift: ProfileFidelityGift

    private lateinit var mActivity: BaseActivity

    init {
        // Picasso.get() returns the shared global instance, so this fragment uses the same image
        // cache as the rest of the app.
        this.mPicasso = Picasso.get()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.gift_detail_layout, container, false)

        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateUI()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated, so updateUI cannot rely on mActivity being set.
        mActivity = activity as BaseActivity
    }

    private fun updateUI() {
        // The arguments must hold a ProfileFidelityGift. If they are missing, the null result
        // fails the non-null cast and throws.
        mSelectedGift = arguments?.getSerializable(EXTRA_GIFT_OBJECT) as ProfileFidelityGift
        mPicasso.load(mSelectedGift.image)
                .placeholder(R.drawable.ic_gallafen_generic)
                .centerInside()
                .fit()
                .into(giftImage)

        // The brand line falls back to the title. It is replaced below only when brand and detail
        // are both present.
        giftBrand.text = mSelectedGift.title
        giftTitle.text = mSelectedGift.title

        // capitalizeFully lowercases each word and then capitalizes its first letter, so a title
        // "FREE COFFEE" shows as "Free Coffee".
        giftTitle.text = WordUtils.capitalizeFully(mSelectedGift.title)

        // Brand and detail are shown only together. If either one is null or empty, both views
        // keep their layout state and giftBrand keeps the title.
        if (mSelectedGift.brand != null
                && mSelectedGift.brand!!.isNotEmpty()
                && mSelectedGift.detail != null
                && mSelectedGift.detail!!.isNotEmpty()) {
            giftBrand.text = mSelectedGift.brand
            giftBrand.visibility = View.VISIBLE
            giftDetail.text = mSelectedGift.detail
            giftDetail.visibility = View.VISIBLE
        }

        giftValue.visibility = if (mSelectedGift.value == null) View.GONE else View.VISIBLE
        // The text is set even when value is null, but the view is then gone.
        giftValue.text = mContext.getString(R.string.coupon_detail_generic_value, mSelectedGift.value)

        val metrics = resources.displayMetrics
        val barcode = mSelectedGift.barcode
        // Only EAN-8 and EAN-13 codes are rendered
        if (barcode != null) {
            // A barcode of any other length, or a null barcode, leaves the barcode image and the
            // number text as the layout defines them.
            if (barcode.length == 8) {
                try {
                    // The bitmap spans the full screen width and is 90 dp tall, for example 180 px
                    // at density 2.0.
                    giftBarcodeImage.setImageBitmap(BarcodeEncoder.encodeAsBitmap(barcode, BarcodeFormat.EAN_8, metrics.widthPixels, (90 * metrics.density).toInt()))
                    giftBarcode.text = barcode
                } catch (e: WriterException) {
                    // An encoding failure is only logged. Since the text is set after the bitmap,
                    // the number is not shown either.
                    e.printStackTrace()
                }
            } else if (barcode.length == 13) {
                try {
                    giftBarcodeImage.setImageBitmap(BarcodeEncoder.encodeAsBitmap(barcode, BarcodeFormat.EAN_13, metrics.widthPixels, (90 * metrics.density).toInt()))
                    giftBarcode.text = barcode
                } catch (e: WriterException) {
                    e.printStackTrace()
                }

            }
        }
    }

    companion object {
        /**
         * This is the key under which the caller puts the serialized gift, as GiftsFragment does.
         */
        const val EXTRA_GIFT_OBJECT = "EXTRA_GIFT_OBJECT"
    }

}

/*
 * Shows the end-of-shopping screen for a self-scanning cart passed in through the launching
 * intent, in one of two states chosen by isCartOK: a success layout, or an operator-check layout
 * with a QR code of the cart id. In the operator state the close button hides the content and asks
 * selfScanningService to review the cart. reviewCartListener then shows the content again and
 * stores the returned cart. If the cart still needs a check, the layout is left unchanged and a
 * toast is shown; otherwise updateUI switches to success. Once the cart is OK, the button just
 * finishes the activity.
 */
package it.gallafen.android.activities.selfscanning

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.databinding.SelfScanningCartEndScreenBinding
import it.gallafen.android.helpers.ActivityHelper
import it.gallafen.android.helpers.DialogHelper
import it.gallafen.android.helpers.QRCodeEncoder
import it.gallafen.android.models.selfscanning.SelfScanningCart
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.selfscanning.responses.SelfScanningCartReviewResponse
import org.apache.commons.lang3.BooleanUtils

class SelfScanningCartEndScreen : AppCompatActivity() {

    /**
     * Read from the intent in onCreate and replaced by each successful review, so isCartOK and
     * updateUI always reflect the latest cart.
     */
    private lateinit var mCurrentCart: SelfScanningCart
    private lateinit var mbinder: SelfScanningCartEndScreenBinding

    private val selfScanningService = Manager.getServiceFactory().selfScanningService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.setDarkMode(this, AppCompatDelegate.MODE_NIGHT_NO)
        mbinder = SelfScanningCartEndScreenBinding.inflate(layoutInflater)
        setContentView(mbinder.root)

        setSupportActionBar(mbinder.toolbar.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_generic_close_p)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        mbinder.toolbar.toolbar.setNavigationOnClickListener { finish() }
        // Must be read before prepareUI, because updateUI reads this lateinit field. The cast
        // throws if the extra is missing or is not a SelfScanningCart.
        mCurrentCart = intent.getSerializableExtra(EXTRA_CURRENT_CART) as SelfScanningCart
        prepareUI()
    }

    override fun onPause() {
        super.onPause()
        // Sets the animation used as this screen leaves, so it slides down.
        overridePendingTransition(
            R.anim.no_anim,
            R.anim.slide_down
        )
    }

    private fun prepareUI() {
        mbinder.closeButton.setOnClickListener(closeButtonOnClickListener)
        updateUI()
    }

    /**
     * The same button either asks for a review or closes, depending on the cart state at click
     * time.
     */
    private val closeButtonOnClickListener = View.OnClickListener {
        if (!isCartOK) {
            hideContent()
            // The content stays hidden until one of the listener callbacks calls showContent
            // again.
            selfScanningService.reviewSelfScanningCart(
                mCurrentCart.id!!,
                reviewCartListener
            )
        } else finish()
    }

    private val reviewCartListener: ServiceListener<SelfScanningCartReviewResponse> =
        object : ServiceListener<SelfScanningCartReviewResponse>() {
            override fun onSuccess(reviewCartResponse: SelfScanningCartReviewResponse) {
                showContent()
                // The cart is stored before isCartOK is re-evaluated, so the check uses the
                // reviewed state.
                mCurrentCart = reviewCartResponse.cart
                if (!isCartOK) {
                    Toast.makeText(
                        this@SelfScanningCartEndScreen,
                        getString(R.string.sf_cart_spotcheck_operator_required),
                        Toast.LENGTH_LONG
                    ).show()
                    // Returning here skips updateUI, so the operator layout and QR code remain for
                    // another attempt.
                    return
                }
                updateUI()
            }

            override fun onError(errorMessage: String?) {
                showContent()
                // The content is shown again and the cart is left unchanged, so the user can press
                // the button again.
                DialogHelper.showDialog(this@SelfScanningCartEndScreen, errorMessage, null)
            }
        }

    private fun updateUI() {
        if (!isCartOK) {
            mbinder.screenImage.setImageResource(R.drawable.ic_sf_operator)
            mbinder.title.text =
                getString(R.string.sf_cart_end_frozen_spotcheck_required_title)
            mbinder.summary.text =
                getString(R.string.sf_cart_end_frozen_spotcheck_required_summary)
            mbinder.closeButton.text =
                getString(R.string.sf_cart_end_frozen_spotcheck_review_cart_button)
            val displayMetrics = resources.displayMetrics
            // Encodes the cart id as a QR code sized to the screen width in pixels.
            val encoder = QRCodeEncoder(mCurrentCart.id,
                null,
                "TEXT_TYPE",
                BarcodeFormat.QR_CODE.toString(),
                displayMetrics.widthPixels
            )
            try {
                // If encoding throws WriterException, no bitmap is set and the QR view's
                // visibility is left as it was.
                val qrcode: Bitmap = encoder.encodeAsBitmap()
                mbinder.cartQrcode.setImageBitmap(qrcode)
                mbinder.cartQrcode.visibility = View.VISIBLE
            } catch (ignore: WriterException) {
            }
        } else {
            mbinder.screenImage.setImageResource(R.drawable.ic_self_scanning_cart_creation)
            mbinder.title.text = getString(R.string.sf_cart_end_frozen_success_title)
            mbinder.summary.text = getString(R.string.sf_cart_end_frozen_success_summary)
            mbinder.closeButton.text = getString(R.string.generic_close)
            mbinder.cartQrcode.visibility = View.GONE
        }
    }

    /**
     * True when spotCheck is null or false, or spotCheckDone is true. For example, spotCheck=true
     * with spotCheckDone=null gives false, so the operator layout is shown.
     */
    private val isCartOK: Boolean
        get() = BooleanUtils.isNotTrue(mCurrentCart.spotCheck) || BooleanUtils.isTrue(
            mCurrentCart.spotCheckDone
        )

    fun hideContent() {
        mbinder.contentMain.visibility = View.GONE
    }

    fun showContent() {
        mbinder.contentMain.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Intent key under which callers must put the SelfScanningCart as a Serializable extra.
         */
        const val EXTRA_CURRENT_CART =
            "it.retapps.smartbip.ui.selfscanning.shopping.EXTRA_CURRENT_CART"
    }
}

/*
 * Runs an in-store self-scanning cart screen where the shopper scans barcodes, edits quantities
 * and expiring promotions, deletes the cart, or scans a QR code to freeze it and move to the end
 * screen. Each scanner launch returns through onActivityResult, and its request code picks the
 * branch. Each dialog confirmation calls one SelfScanningService method after hideContent(). The
 * listener for that call then runs showContent(), replaces mCurrentCart with the server's cart and
 * redraws through updateUI(). mCurrentCart is the only cart state, and it must be set before
 * prepareUI() runs.
 */
package it.gallafen.android.activities.selfscanning.cart

import android.app.ActivityOptions
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.res.ResourcesCompat

import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.ScannerActivity
import it.gallafen.android.activities.selfscanning.SelfScanningCartEndScreen
import it.gallafen.android.activities.selfscanning.cart.adapter.SelfScanningProductsCartAdapter
import it.gallafen.android.databinding.SelfScanningCartScreenBinding
import it.gallafen.android.dialogs.GenericConfirmationDialog
import it.gallafen.android.helpers.ActivityHelper
import it.gallafen.android.helpers.DialogHelper
import it.gallafen.android.helpers.FormatterHelper
import it.gallafen.android.helpers.ShoppingHelper
import it.gallafen.android.models.Barcode
import it.gallafen.android.models.selfscanning.SelfScanningCart
import it.gallafen.android.models.selfscanning.SelfScanningCartItem
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.selfscanning.SelfScanningService
import it.gallafen.android.services.selfscanning.responses.SelfScanningCartReviewResponse
import it.gallafen.android.services.selfscanning.responses.SelfScanningCartStoreDeleteResponse
import it.gallafen.android.widgets.CustomTypefaceSpan

import org.apache.commons.lang3.BooleanUtils

/**
 * Screen for the shopper's open cart. The toolbar close button is the only way out other than
 * aborting or freezing the cart, because back is disabled.
 */
class SelfScanningCartScreen : BaseSelfScanningCartScreen() {
    /**
     * Kind of change shown in the last-updated banner. The store and promotion listeners pick it
     * by comparing the server's response with the cart held before the response arrived.
     */
    enum class ProductStatus {
        Added, Updated, Deleted
    }

    private lateinit var mBinder: SelfScanningCartScreenBinding

    /**
     * Filled from the intent in onCreate and replaced by each successful store, delete or
     * promotion response. Every service call reads its id with !!, so a cart without an id throws
     * at the first action.
     */
    private lateinit var mCurrentCart: SelfScanningCart

    /**
     * Created in prepareUI(). updateUI() uses it, so updateUI() must not run before prepareUI().
     */
    private lateinit var selfScanningProductsCartAdapter: SelfScanningProductsCartAdapter

    /**
     * A tap on a cart row opens the quantity dialog for that item.
     */
    private val mAdapterCallBacks = object : SelfScanningProductsCartAdapter.SelfScanningProductsAdapterCallBacks {
        override fun onBaseContainerClicked(item: SelfScanningCartItem) {
            showProductDetailDialog(item)
        }
    }

    /**
     * Opens the scanner in barcode mode. The scanned product comes back under
     * REQUEST_SCAN_BARCODE_SCANNER.
     */
    private val addProductButtonOnClickListener = View.OnClickListener {
        val intent = Intent(this, ScannerActivity::class.java)
        intent.putExtra("EXTRA_SCAN_FOR_BARCODE", true)
        intent.putExtra("EXTRA_HELP_TOP_STRING", getString(R.string.sf_scanner_barcode_scan_text))
        startActivityForResult(intent, REQUEST_SCAN_BARCODE_SCANNER)
    }

    /**
     * Opens the scanner in QR mode. The QR text comes back under REQUEST_SCAN_QR_CODE_SCANNER and
     * leads to the freeze confirmation.
     */
    private val endCartButtonOnClickListener = View.OnClickListener {
        val intent = Intent(this, ScannerActivity::class.java)
        intent.putExtra("EXTRA_SCAN_FOR_QRCODE", true)
        intent.putExtra(
            "EXTRA_HELP_TOP_STRING",
            getString(R.string.sf_scanner_connection_qr_code_close_text)
        )
        startActivityForResult(intent, REQUEST_SCAN_QR_CODE_SCANNER)
    }

    /**
     * Asks for confirmation, then hides the content and asks the server to abort the cart. The
     * result goes to abortCartListener.
     */
    private val cartDeleteButtonOnClickListener = View.OnClickListener {
        val bundle = Bundle()
        bundle.putString("it.retapps.smartbip.ui.EXTRA_TITLE", getString(R.string.sf_cart_deletion_confirmation_title))
        bundle.putString("it.retapps.smartbip.ui.EXTRA_BUTTON_LABEL", getString(R.string.generic_confirm))
        showDialogFragment(GenericConfirmationDialog(), bundle, R.anim.fade_in, R.anim.fade_out, object :
            GenericConfirmationDialog.DialogDismissCallBack {
            override fun onDismissed() {
                hideContent()
                selfScanningService.abortSelfScanningCart(mCurrentCart.id!!, abortCartListener)
            }
        })
    }

    /**
     * On success the cart no longer exists, so the screen closes after a toast. On error the
     * content comes back and the server message is shown.
     */
    private val abortCartListener = object : ServiceListener<Any>() {
        override fun onSuccess(response: Any) {
            showContent()
            Toast.makeText(this@SelfScanningCartScreen, getString(R.string.sf_cart_cart_delete_success_message), Toast.LENGTH_LONG).show()
            finish()
        }

        override fun onError(message: String) {
            showContent()
            DialogHelper.showDialog(this@SelfScanningCartScreen, message, null)
        }
    }

    /**
     * Shared by product store and delete calls, so it handles additions, quantity changes and
     * removals alike.
     */
    private val storeProductListener = object : ServiceListener<SelfScanningCartStoreDeleteResponse>() {
        override fun onSuccess(response: SelfScanningCartStoreDeleteResponse) {
            showContent()

            val productStatus: ProductStatus = if (!ShoppingHelper.isProductInCart(
                    response.updatedProduct.barcode!!,
                    mCurrentCart)
            ) {
                ProductStatus.Added
            } else if (response.updatedProduct.amount == null || response.updatedProduct.amount != 0) {
                ProductStatus.Updated
            } else {
                ProductStatus.Deleted
            }

            // The cart is replaced before the redraw so that the count, total and list show the
            // server's state.
            mCurrentCart = response.cart
            updateUI()
            fillLastUpdatedItem(response.updatedProduct, productStatus)
        }

        override fun onError(message: String) {
            showContent()
            DialogHelper.showDialog(this@SelfScanningCartScreen, message, null)
        }
    }

    /**
     * On success it opens the end screen with the frozen cart from the response and closes this
     * screen, so the cart can no longer be edited here.
     */
    private val freezeListener = object : ServiceListener<SelfScanningCartReviewResponse>() {
        override fun onSuccess(response: SelfScanningCartReviewResponse) {
            showContent()
            val intent = Intent(this@SelfScanningCartScreen, SelfScanningCartEndScreen::class.java)
            intent.putExtra(EXTRA_CURRENT_CART, response.cart)
            startActivity(intent, ActivityOptions.makeCustomAnimation(this@SelfScanningCartScreen, R.anim.slide_up, R.anim.slide_down).toBundle())
            finish()
        }

        override fun onError(message: String) {
            showContent()
            DialogHelper.showDialog(this@SelfScanningCartScreen, message, null)
        }
    }

    /**
     * Same status logic as storeProductListener. It receives the results of promotion store calls
     * from both the promotion scan and the promotion detail dialog.
     */
    private val expiringPromotionListener = object : ServiceListener<SelfScanningCartStoreDeleteResponse>() {
        override fun onSuccess(response: SelfScanningCartStoreDeleteResponse) {
            showContent()

            val productStatus: ProductStatus = if (!ShoppingHelper.isProductInCart(
                    response.updatedProduct.barcode!!,
                    mCurrentCart)
            ) {
                ProductStatus.Added
            } else if (response.updatedProduct.amount == null || response.updatedProduct.amount != 0) {
                ProductStatus.Updated
            } else {
                ProductStatus.Deleted
            }

            mCurrentCart = response.cart
            updateUI()
            fillLastUpdatedItem(response.updatedProduct, productStatus)
        }

        override fun onError(message: String) {
            showContent()
            DialogHelper.showDialog(this@SelfScanningCartScreen, message, null)
        }
    }

    /**
     * Taken from the global service factory when the activity object is built, before onCreate.
     */
    private val selfScanningService: SelfScanningService = Manager.getServiceFactory().selfScanningService

    /**
     * The steps run in this order because the cart must be read before prepareUI() draws it. Light
     * mode is forced for this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.setDarkMode(this, AppCompatDelegate.MODE_NIGHT_NO)
        mBinder = SelfScanningCartScreenBinding.inflate(layoutInflater)
        setContentView(mBinder.root)
        setSupportActionBar(mBinder.toolbar.toolbar)
        // Non-null here because setSupportActionBar was just called with the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_generic_close_p)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // The close icon asks yes/no and finishes only on the positive button, so a cart left this
        // way is neither aborted nor frozen by this screen.
        mBinder.toolbar.toolbar.setNavigationOnClickListener {
            DialogHelper.showDialog(this@SelfScanningCartScreen, getString(R.string.sf_cart_screen_exit_button_alert), getString(
                R.string.yes), getString(R.string.no)) { dialog: DialogInterface?, which: Int ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    finish()
                }
            }
        }

        // The cast throws if the extra is missing or of another type. Callers must pass a
        // SelfScanningCart under EXTRA_CURRENT_CART.
        mCurrentCart = intent.getSerializableExtra(EXTRA_CURRENT_CART) as SelfScanningCart

        prepareUI()
    }

    /**
     * Empty on purpose, so the system back button does nothing here.
     */
    override fun onBackPressed() {
        // Back is disabled on this screen
    }

    /**
     * Results that are not RESULT_OK, such as a cancelled scan, fall through every branch and
     * change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_SCAN_BARCODE_SCANNER && resultCode == RESULT_OK) {
            hideContent()

            // data and the barcode text are dereferenced with !!, so an OK result without them
            // throws.
            val barcode = data!!.getSerializableExtra("EXTRA_BARCODE") as Barcode
            val barcodeString = barcode.data
            // The scanned product is sent with a quantity of amount + 1.
            var amount = ShoppingHelper.getProductQuantityInCart(barcodeString!!, mCurrentCart)

            amount -= ShoppingHelper.getProductQuantityInCart(barcodeString, mCurrentCart)

            //Situation related to Special Price
            val productInCart = ShoppingHelper.getProductInCart(barcodeString, mCurrentCart)

            // A special-price product already in the cart with exactly 1 unit gets a warning
            // before another unit is stored. The content is shown again because the dialog waits
            // for the user. The return skips the direct store, and handleSpecialPriceSituation
            // performs the store once the dialog is dismissed.
            if (productInCart != null && BooleanUtils.isTrue(productInCart.specialPrice) && productInCart.amount != null && productInCart.amount!! == 1) {
                showContent()
                handleSpecialPriceSituation((amount + 1), barcodeString)
                return
            }

            // Every other scan, including a product not yet in the cart, is stored right away.
            selfScanningService.storeSelfScanningProduct(mCurrentCart.id!!, barcodeString, amount + 1, false, storeProductListener)
        } else if (requestCode == REQUEST_SCAN_QR_CODE_SCANNER && resultCode == RESULT_OK) {
            // The QR text is not sent yet; it waits for the freeze confirmation.
            val qrCode = data!!.getStringExtra(ScannerActivity.EXTRA_QRCODE)
            showFreezeDialogConfirmation(qrCode!!)
        } else if (requestCode == REQUEST_SCAN_EXPIRING_PROMOTION_SCANNER && resultCode == RESULT_OK) {
            val barcode = data!!.getSerializableExtra("EXTRA_BARCODE") as Barcode
            val promotionBarcode = barcode.data
            hideContent()
            selfScanningService.storeSelfScanningPromotion(mCurrentCart.id!!, data.getStringExtra(ScannerActivity.EXTRA_PRODUCT_BARCODE)!!, promotionBarcode, 1, expiringPromotionListener)
        }
    }

    /**
     * Wires the three buttons and the list once, then draws the cart. Must run after mCurrentCart
     * is set.
     */
    private fun prepareUI() {
        mBinder.addProductButton.setOnClickListener(addProductButtonOnClickListener)
        mBinder.endCartButton.setOnClickListener(endCartButtonOnClickListener)
        mBinder.toolbar.sfCartDeleteButton.setOnClickListener(cartDeleteButtonOnClickListener)

        selfScanningProductsCartAdapter = SelfScanningProductsCartAdapter(mAdapterCallBacks)
        // With no item animator the RecyclerView runs no item animations when the list is
        // replaced.
        mBinder.cartProductsList.itemAnimator = null
        mBinder.cartProductsList.setHasFixedSize(true)
        mBinder.cartProductsList.adapter = selfScanningProductsCartAdapter

        // Only the first change to the cart hides this welcome title; fillLastUpdatedItem sets it
        // to GONE and nothing here makes it visible again.
        mBinder.storeWelcomeTitle.text = getString(R.string.sf_cart_welcome_store_title, mCurrentCart.storeDescription)

        updateUI()
    }

    /**
     * Redraws the count, the total and the list from mCurrentCart. It runs once at start and after
     * each successful store, delete or promotion call.
     */
    private fun updateUI() {
        mBinder.cartProductsCount.text = mCurrentCart.itemsCount.toString()
        mBinder.cartTotal.text = FormatterHelper.formatPrice(mCurrentCart.netTotal)

        val shoppingCartItems = ArrayList<SelfScanningCartItem>()

        // An itemsCount of 0 hides the end button and passes an empty list. A null or non-zero
        // count shows the button and copies items, which then must not be null. For example, a
        // cart with count 3 shows the button and its 3 rows.
        if (mCurrentCart.itemsCount == null || mCurrentCart.itemsCount != 0) {
            mBinder.endCartButton.visibility = View.VISIBLE
            shoppingCartItems.addAll(mCurrentCart.items!!)
        } else {
            mBinder.endCartButton.visibility = View.GONE
        }

        selfScanningProductsCartAdapter.notifyAdapter(shoppingCartItems)
    }

    /**
     * The detail dialog gets both the item and the whole cart. Its callback returns the chosen
     * amount and the amount already in the cart, and the difference decides between store and
     * delete.
     */
    private fun showProductDetailDialog(item: SelfScanningCartItem) {
        val bundle = Bundle()
        bundle.putSerializable("it.retapps.smartbip.ui.selfscanning.shopping.cart.EXTRA_PRODUCT", item)
        bundle.putSerializable("it.retapps.smartbip.ui.selfscanning.shopping.cart.EXTRA_CART", mCurrentCart)
        showDialogFragment(
            SelfScanningProductDetailDialog(),
            bundle,
            R.anim.fade_in,
            R.anim.fade_out, object : SelfScanningProductDetailDialog.DialogDismissCallBack {
                override fun onSelfScanningProductDetailDialogDismissed(
                    item: SelfScanningCartItem,
                    amount: Int,
                    amountInCart: Int
                ) {
                    // For example, with 3 in the cart, choosing 5 stores 2 and choosing 1 deletes
                    // 2. Equal amounts fall into the delete branch with a quantity of 0.
                    if (amount > amountInCart) {
                        // A special-price item raised to 2 or more first shows the warning. With 1
                        // in the cart and 3 chosen, the warning appears and 2 are stored once the
                        // dialog is dismissed.
                        if (BooleanUtils.isTrue(item.specialPrice) && amount >= 2) {
                            handleSpecialPriceSituation((amount - amountInCart), item.barcode!!)
                        } else {
                            hideContent()
                            selfScanningService.storeSelfScanningProduct(mCurrentCart.id!!, item.barcode!!, (amount - amountInCart), false, storeProductListener)
                        }
                    } else {
                        hideContent()
                        selfScanningService.deleteSelfScanningProduct(mCurrentCart.id!!, item.barcode!!, (amountInCart - amount), false, storeProductListener)
                    }
                }

                // REQ_ADD opens the scanner to read a promotion code for this product. Any other
                // value, null included, opens the promotion detail dialog instead.
                override fun onExpiringPromotionActionRequired(expiringPromotionAction: SelfScanningProductDetailDialog.ExpiringPromotionAction?) {
                    if (expiringPromotionAction == SelfScanningProductDetailDialog.ExpiringPromotionAction.REQ_ADD) {
                        val intent = Intent(this@SelfScanningCartScreen, ScannerActivity::class.java)
                        intent.putExtra("EXTRA_SCAN_FOR_BARCODE", true)
                        intent.putExtra("EXTRA_HELP_TOP_STRING", getString(R.string.sf_scan_for_expiring_promotion_summary))
                        intent.putExtra(ScannerActivity.EXTRA_PRODUCT_BARCODE, item.barcode)
                        startActivityForResult(intent, REQUEST_SCAN_EXPIRING_PROMOTION_SCANNER)
                    } else {
                        showExpiringPromotionDetailDialog(item)
                    }
                }
            })
    }

    /**
     * Lets the shopper change how many units the item's existing expiring promotion covers. That
     * code is read with !!, so the item must already have one.
     */
    private fun showExpiringPromotionDetailDialog(item: SelfScanningCartItem) {
        val bundle = Bundle()
        bundle.putSerializable("it.retapps.smartbip.ui.selfscanning.shopping.cart.EXTRA_PRODUCT", item)
        showDialogFragment(SelfScanningExpiringPromotionDetailDialog(), bundle, R.anim.fade_in, R.anim.fade_out, object : SelfScanningExpiringPromotionDetailDialog.DialogDismissCallBack {
            override fun onExpiringPromotionAmountUpdate(editedItem: SelfScanningCartItem, amount: Int) {
                // Calls the server only when the amount really changed, or when no amount was
                // known. If the current amount is 2 and the new amount is 2, nothing is sent.
                if (editedItem.expiringPromotionCodeAmount == null || editedItem.expiringPromotionCodeAmount != amount) {
                    hideContent()
                    selfScanningService.storeSelfScanningPromotion(mCurrentCart.id!!, editedItem.barcode!!, editedItem.expiringPromotionCode!!, amount, expiringPromotionListener)
                }
            }
        })
    }

    /**
     * Shows a colored banner with an icon and the product description for the last change. A null
     * item hides the banner instead.
     */
    private fun fillLastUpdatedItem(item: SelfScanningCartItem?, productStatus: ProductStatus) {
        if (item == null) {
            mBinder.lastUpdatedItemLayout.lastUpdatedItemLayout.visibility = View.GONE
            return
        }


        mBinder.storeWelcomeTitle.visibility = View.GONE
        mBinder.lastUpdatedItemLayout.lastUpdatedItemLayout.visibility = View.VISIBLE

        // The else branch covers Deleted, the only remaining value.
        when (productStatus) {
            ProductStatus.Added -> {
                mBinder.lastUpdatedItemLayout.lastUpdatedItemLayout.setBackgroundColor(resources.getColor(R.color.sf_updated_item_added_state))
                mBinder.lastUpdatedItemLayout.lastUpdatedItemLabel.text = getString(R.string.sf_last_item_added, item.description)
                mBinder.lastUpdatedItemLayout.lastUpdatedItemLabel.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.ic_sf_updated_item_added_state), null, null, null)
            }
            ProductStatus.Updated -> {
                mBinder.lastUpdatedItemLayout.lastUpdatedItemLayout.setBackgroundColor(resources.getColor(R.color.sf_updated_item_updated_state))
                mBinder.lastUpdatedItemLayout.lastUpdatedItemLabel.text = getString(R.string.sf_last_item_updated, item.description)
                mBinder.lastUpdatedItemLayout.lastUpdatedItemLabel.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.ic_sf_updated_item_updated_state), null, null, null)
            }
            else -> {
                mBinder.lastUpdatedItemLayout.lastUpdatedItemLayout.setBackgroundColor(resources.getColor(R.color.sf_updated_item_removed_state))
                mBinder.lastUpdatedItemLayout.lastUpdatedItemLabel.text = getString(R.string.sf_last_item_removed, item.description)
                mBinder.lastUpdatedItemLayout.lastUpdatedItemLabel.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.ic_sf_updated_item_removed_state), null, null, null)
            }
        }
    }

    /**
     * Called before each service call so that the content stays hidden while the request runs.
     */
    fun hideContent() {
        mBinder.contentMain.visibility = View.GONE
    }

    /**
     * Called by each listener on both success and error, and before dialogs that wait for the
     * user.
     */
    fun showContent() {
        mBinder.contentMain.visibility = View.VISIBLE
    }

    /**
     * Builds a bold-styled confirmation message and, once the dialog is dismissed, freezes the
     * cart with the scanned QR text.
     */
    private fun showFreezeDialogConfirmation(qrCodeData: String) {
        val freezeConfirmMessageBase = getString(R.string.sf_cart_freeze_confirmation_summary)
        val boldFont = Typeface.create(ResourcesCompat.getFont(this, R.font.font_bold), Typeface.NORMAL)
        val freezeConfirmMessage = SpannableStringBuilder(freezeConfirmMessageBase)
        // The bold span covers fixed character offsets 11 up to 20 of the translated string. Every
        // translation of the summary must be at least 20 characters long, or setSpan throws.
        freezeConfirmMessage.setSpan(CustomTypefaceSpan("", boldFont), 11, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        val bundle = Bundle()
        bundle.putString("it.retapps.smartbip.ui.EXTRA_TITLE", getString(R.string.sf_cart_freeze_confirmation_title))
        bundle.putCharSequence("it.retapps.smartbip.ui.EXTRA_SUBTITLE", freezeConfirmMessage)
        bundle.putString("it.retapps.smartbip.ui.EXTRA_BUTTON_LABEL", getString(R.string.generic_confirm))
        showDialogFragment(GenericConfirmationDialog(), bundle, R.anim.fade_in, R.anim.fade_out, object :
            GenericConfirmationDialog.DialogDismissCallBack {
            override fun onDismissed() {
                hideContent()
                selfScanningService.freezeSelfScanningCart(mCurrentCart.id!!, qrCodeData, freezeListener)
            }
        })
    }

    /**
     * Shows the special-price warning with a No button added, then stores amountToStore units of
     * the barcode once the dialog is dismissed. The amount is added to the cart's quantity, not
     * set as the new total.
     */
    private fun handleSpecialPriceSituation(amountToStore: Int, barcodeString: String) {
        val bundle = Bundle()
        bundle.putString("it.retapps.smartbip.ui.EXTRA_TITLE", getString(R.string.generic_warning))
        bundle.putCharSequence("it.retapps.smartbip.ui.EXTRA_SUBTITLE", getString(R.string.shopping_product_special_price_warning))
        bundle.putString("it.retapps.smartbip.ui.EXTRA_BUTTON_LABEL", getString(R.string.generic_confirm))
        bundle.putBoolean("it.retapps.smartbip.ui.EXTRA_SHOW_NO_BUTTON", true)
        showDialogFragment(GenericConfirmationDialog(), bundle, R.anim.fade_in, R.anim.fade_out, object :
            GenericConfirmationDialog.DialogDismissCallBack {
            override fun onDismissed() {
                hideContent()
                selfScanningService.storeSelfScanningProduct(mCurrentCart.id!!, barcodeString, amountToStore, false, storeProductListener)
            }
        })
    }

    companion object {
        /**
         * Public key for the serialized cart. This screen reads its starting cart under it and
         * passes the frozen cart to the end screen under the same key.
         */
        const val EXTRA_CURRENT_CART = "it.retapps.smartbip.ui.selfscanning.shopping.EXTRA_CURRENT_CART"

        /**
         * These three codes tell onActivityResult whether a result came from a product scan, the
         * closing QR scan or a promotion scan.
         */
        private const val REQUEST_SCAN_BARCODE_SCANNER = 1002
        private const val REQUEST_SCAN_QR_CODE_SCANNER = 1003
        private const val REQUEST_SCAN_EXPIRING_PROMOTION_SCANNER = 1004
    }
}

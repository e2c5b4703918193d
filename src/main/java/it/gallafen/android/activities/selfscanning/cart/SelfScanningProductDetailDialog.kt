/*
 * A dialog fragment that shows one scanned self-scanning item (description, barcode, unit price
 * and any promotion prices) and lets the shopper pick a quantity, then reports the choice to its
 * host. The arguments bundle carries the item and the cart under the two extra keys. onViewCreated
 * reads them, wires the buttons, then fillUI and setUpQuantityInfo check whether the item is
 * already in the cart and set the starting quantity and prices. Plus and minus go through
 * setAmount, which keeps the quantity in range and enables the confirm button only when it differs
 * from the cart amount. Every exit except the close button goes through DialogDismissCallBack, so
 * setDismissCallBack must be called before those buttons are used.
 */
package it.gallafen.android.activities.selfscanning.cart

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.databinding.SelfScanningProductDetailDialogBinding
import it.gallafen.android.helpers.FormatterHelper
import it.gallafen.android.helpers.ShoppingHelper
import it.gallafen.android.helpers.ValidatorHelper
import it.gallafen.android.models.AppConfiguration
import it.gallafen.android.models.selfscanning.SelfScanningCart
import it.gallafen.android.models.selfscanning.SelfScanningCartItem
import it.gallafen.android.models.selfscanning.SelfScanningProduct
import it.gallafen.android.models.selfscanning.ShoppingPromotion
import it.gallafen.android.services.configuration.ConfigurationService
import org.apache.commons.lang3.BooleanUtils

class SelfScanningProductDetailDialog : DialogFragment() {

    companion object {
        /**
         * Argument key for a serializable SelfScanningCartItem; onViewCreated casts the value, so
         * a missing or wrongly typed value fails there.
         */
        const val EXTRA_PRODUCT: String = "it.retapps.smartbip.ui.selfscanning.shopping.cart.EXTRA_PRODUCT"

        /**
         * Argument key for the serializable SelfScanningCart used to look up the item's current
         * quantity.
         */
        const val EXTRA_CART: String = "it.retapps.smartbip.ui.selfscanning.shopping.cart.EXTRA_CART"
    }

    /**
     * Assigned in onAttach and used for string and color lookups once the view exists.
     */
    private lateinit var mContext: Context
    private lateinit var mSelectedScannedProduct: SelfScanningCartItem
    private lateinit var mCurrentCart: SelfScanningCart
    /**
     * lateinit: pressing confirm, delete or the expiring-promotion button before
     * setDismissCallBack throws UninitializedPropertyAccessException.
     */
    private lateinit var mDialogDismissCallBack: DialogDismissCallBack
    /**
     * Null outside the onCreateView–onDestroyView window; every access uses !!, so touching views
     * outside that window throws.
     */
    private var mBinder: SelfScanningProductDetailDialogBinding? = null
    private var mAppConfiguration: AppConfiguration? = null
    private var mValidatorHelper: ValidatorHelper = ValidatorHelper()
    private val configurationService: ConfigurationService = Manager.getServiceFactory().configurationService
    /**
     * Set in setUpQuantityInfo; decides whether the quantity may drop to 0, which means removal.
     */
    private var isProductInCurrentCart: Boolean = false
    /**
     * Quantity in the cart when the dialog opened, or 0 for a new item; compared with the
     * displayed quantity to tell whether anything changed.
     */
    private var productAmountInCart: Int = 0

    /**
     * Sent to the host: REQ_ADD when the item has no expiring promotion code, REQ_UPDATE when it
     * has one.
     */
    enum class ExpiringPromotionAction {
        REQ_ADD,
        REQ_UPDATE
    }

    interface DialogDismissCallBack {

        /**
         * amount is the chosen quantity (0 means remove) and amountInCart is the quantity at
         * opening; the empty default bodies let an implementer override only one method.
         */
        fun onSelfScanningProductDetailDialogDismissed(
            item: SelfScanningCartItem,
            amount: Int,
            amountInCart: Int
        ) {
        }


        fun onExpiringPromotionActionRequired(
            expiringPromotionAction: ExpiringPromotionAction?
        ) {
        }
    }

    @Override
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title bar, with the floating dialog theme.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Base_SfFloatingDialogStyle)
    }

    @Override
    override fun onResume() {
        super.onResume()
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            val window: Window? = dialog.getWindow()
            if (window != null) {
                // A transparent window background, so only what the layout draws is visible.
                window.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the DialogFragment places the returned view itself.
        mBinder = SelfScanningProductDetailDialogBinding.inflate(inflater, container, false)
        return mBinder!!.root
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read here rather than in onCreate; fillUI below depends on both fields, so it must run
        // after these assignments.
        mSelectedScannedProduct = requireArguments().getSerializable(EXTRA_PRODUCT) as SelfScanningCartItem
        mCurrentCart = requireArguments().getSerializable(EXTRA_CART) as SelfScanningCart
        mBinder!!.closeDialogButton.setOnClickListener {
            dismiss()
        }
        mBinder!!.plusButton.setOnClickListener(onPlusButtonClickedListener)
        mBinder!!.minusButton.setOnClickListener(onMinusButtonClickedListener)
        mBinder!!.buyUpdateButton.setOnClickListener(onBuyUpdateButtonClicked)
        mBinder!!.deleteButton.setOnClickListener(onRemoveProductFromCartClickListener)
        mBinder!!.expiringPromotionButton.setOnClickListener(onExpiringPromotionButtonClicked)
        fillUI()
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released.
        mBinder = null
    }

    private val onPlusButtonClickedListener: View.OnClickListener = View.OnClickListener { setAmount(1) }

    private val onMinusButtonClickedListener: View.OnClickListener = View.OnClickListener { setAmount(-1) }

    private fun fillUI() {
        mBinder!!.productDescription.text = mSelectedScannedProduct.description
        mBinder!!.productBarcode.text = mContext.getString(
            R.string.sf_barcode_label,
            mSelectedScannedProduct.barcode
        )
        // Shows "price / unit name"; with a null unit the text ends in " / " followed by nothing.
        mBinder!!.productUnitPrice.text =
            StringBuilder().append(FormatterHelper.formatPrice(mSelectedScannedProduct.price)).append(" / ").append(
                if (mSelectedScannedProduct.um == null) "" else mSelectedScannedProduct.um!!.name
            ).toString()
        // With promotions, the unit price shows netPrice instead, the gross row price is struck
        // through and the plain row price is hidden; updateLiveProductPrice then fills the
        // promotion fields.
        if (!mSelectedScannedProduct.promotions.isNullOrEmpty()) {
            mBinder!!.promotionContainer.visibility = View.VISIBLE
            mBinder!!.productUnitPrice.text =
                StringBuilder().append(FormatterHelper.formatPrice(mSelectedScannedProduct.netPrice))
                    .append(" / ")
                    .append(if (mSelectedScannedProduct.um == null) "" else mSelectedScannedProduct.um!!.name)
                    .toString()
            mBinder!!.productRowGrossPrice.setPaintFlags(mBinder!!.productRowGrossPrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            mBinder!!.productRowPrice.visibility = View.GONE
        }

        mAppConfiguration = configurationService.appConfiguration
        if (mAppConfiguration != null) {

            // Feature on and no expiring code yet: the button appears with its layout text.
            if (BooleanUtils.isTrue(mAppConfiguration!!.enableExpiringPromotions) &&
                mSelectedScannedProduct.expiringPromotionCode.isNullOrEmpty()
            ) {
                mBinder!!.expiringPromotionButton.visibility = View.VISIBLE
            }
        }
        // Feature on and a code present: the button appears, relabelled as managing the existing
        // expiring promotion.
        if (mAppConfiguration != null &&
            BooleanUtils.isTrue(mAppConfiguration!!.enableExpiringPromotions) &&
            !mSelectedScannedProduct.expiringPromotionCode.isNullOrEmpty()
        ) {
            mBinder!!.expiringPromotionButton.visibility = View.VISIBLE
            mBinder!!.expiringPromotionButton.setText(R.string.sf_detail_dialog_manage_expiring_promo_title)
        }
        setUpQuantityInfo()
    }

    private fun setUpQuantityInfo() {

        // Outline shadow colors exist only from API 28 (P); older devices keep the default shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mBinder!!.minusButton.outlineAmbientShadowColor = mContext.getColor(R.color.shadow_foreground_color)
            mBinder!!.minusButton.outlineSpotShadowColor = mContext.getColor(R.color.shadow_foreground_color)
            mBinder!!.plusButton.outlineAmbientShadowColor = mContext.getColor(R.color.shadow_foreground_color)
            mBinder!!.plusButton.outlineSpotShadowColor = mContext.getColor(R.color.shadow_foreground_color)
        }
        // also stores the lookup result in isProductInCurrentCart while testing it; a null barcode
        // throws here.
        if ((ShoppingHelper.isProductInCart(mSelectedScannedProduct.barcode!!, mCurrentCart).also {
                isProductInCurrentCart = it
            })
        ) {
            val productQuantityInCart: Int =
                ShoppingHelper.getProductQuantityInCart(mSelectedScannedProduct.barcode!!, mCurrentCart)
            productAmountInCart = productQuantityInCart
            // Starts disabled because the displayed quantity equals the cart quantity, so there is
            // nothing to update yet.
            mValidatorHelper.disableSendButton(mBinder!!.buyUpdateButton)
            mBinder!!.productAmount.text = productQuantityInCart.toString()
            mBinder!!.buyUpdateButton.setText(getString(R.string.generic_update))
            updateLiveProductPrice(productQuantityInCart)
        } else {
            // A new item starts at 1 while productAmountInCart stays 0, so confirming always
            // reports a change.
            mBinder!!.productAmount.text = "1"
            mBinder!!.buyUpdateButton.setText(getString(R.string.generic_addition))
            updateLiveProductPrice(1)
        }
    }

    private fun setAmount(delta: Int) {

        // Quantity stays within 0..99; 0 is only allowed for items already in the cart
        val amount: Int = mBinder!!.productAmount.text.toString().toInt() + delta
        // Example: item in cart with 3. Minus three times gives 0 and shows the remove label. A
        // fourth minus computes -1 and is ignored. From 99, plus computes 100 and is also ignored.
        if (amount == -1 || amount > 99) {
            return
        }
        // New items cannot go below 1.
        if (amount == 0 && !isProductInCurrentCart) {
            return
        }
        // Example: cart holds 2; plus to 3 enables the button, minus back to 2 disables it again.
        if (isProductInCurrentCart && amount == productAmountInCart) {
            mValidatorHelper.disableSendButton(mBinder!!.buyUpdateButton)
        } else {
            mValidatorHelper.enableButton(mBinder!!.buyUpdateButton)
        }
        mBinder!!.productAmount.text = amount.toString()
        // At 0 the price is not recomputed, so it keeps showing the last non-zero quantity's
        // price.
        if (amount == 0 && isProductInCurrentCart) {
            mBinder!!.productRemoveLabel.visibility = View.VISIBLE
        } else {
            mBinder!!.productRemoveLabel.visibility = View.GONE
            updateLiveProductPrice(amount)
        }
    }

    private val onBuyUpdateButtonClicked: View.OnClickListener = View.OnClickListener {

        val amount: Int = mBinder!!.productAmount.text.toString().toInt()
        // A new item always differs from 0, so it is always reported; an unchanged in-cart
        // quantity acts like the close button and reports nothing.
        if (productAmountInCart != amount) {
            onDismissSelfScanningProductDetailDialog(mSelectedScannedProduct, amount, productAmountInCart)
        } else {
            mBinder!!.closeDialogButton.callOnClick()
        }
    }

    /**
     * Reports quantity 0, the same signal setAmount lets the shopper reach by stepping down.
     */
    private val onRemoveProductFromCartClickListener: View.OnClickListener = View.OnClickListener {
        onDismissSelfScanningProductDetailDialog(
            mSelectedScannedProduct,
            0,
            productAmountInCart
        )
    }

    /**
     * Fills the row price fields for a quantity; a null amount leaves them unchanged. Kilogram
     * items use the per-weight helpers and all other units the per-amount helpers.
     */
    private fun updateLiveProductPrice(amount: Int?) {
        val list: Collection<ShoppingPromotion?>? = mSelectedScannedProduct.promotions
        if (list != null && !list.isEmpty()) {
            if (amount != null) {
                if (mSelectedScannedProduct.um == SelfScanningProduct.UM.KG) {
                    // With promotions, the struck-through gross row price and the promotion net
                    // row price are both filled.
                    mBinder!!.productRowGrossPrice.text =
                        FormatterHelper.formatPrice(
                            ShoppingHelper.getRowPricePerWeight(
                                amount,
                                mSelectedScannedProduct
                            )
                        )
                } else {
                    mBinder!!.productRowGrossPrice.text =
                        FormatterHelper.formatPrice(
                            ShoppingHelper.getRowPricePerAmount(
                                amount,
                                mSelectedScannedProduct
                            )
                        )
                }
                if (mSelectedScannedProduct.um == SelfScanningProduct.UM.KG) {
                    mBinder!!.productPromotionRowNetPrice.text =
                        FormatterHelper.formatPrice(
                            ShoppingHelper.getRowNetPricePerWeight(
                                amount,
                                mSelectedScannedProduct
                            )
                        )
                } else {
                    mBinder!!.productPromotionRowNetPrice.text =
                        FormatterHelper.formatPrice(
                            ShoppingHelper.getRowNetPricePerAmount(
                                amount,
                                mSelectedScannedProduct
                            )
                        )
                }
            }
        } else if (amount != null) {
            // Without promotions, only the plain row price field is filled.
            if (mSelectedScannedProduct.um == SelfScanningProduct.UM.KG) {
                mBinder!!.productRowPrice.text =
                    FormatterHelper.formatPrice(
                        ShoppingHelper.getRowPricePerWeight(amount, mSelectedScannedProduct)
                    )
            } else {
                mBinder!!.productRowPrice.text =
                    FormatterHelper.formatPrice(
                        ShoppingHelper.getRowPricePerAmount(amount, mSelectedScannedProduct)
                    )
            }
        }
    }

    /**
     * Must be called by the host before the confirm, delete or expiring-promotion buttons are
     * pressed.
     */
    fun setDismissCallBack(dialogDismissCallBack: DialogDismissCallBack) {
        mDialogDismissCallBack = dialogDismissCallBack
    }

    private fun onDismissSelfScanningProductDetailDialog(
        item: SelfScanningCartItem,
        amount: Int,
        amountInCart: Int
    ) {
        // The host is notified before dismissing, so it receives the choice while the dialog is
        // still attached.
        mDialogDismissCallBack.onSelfScanningProductDetailDialogDismissed(item, amount, amountInCart)
        dismiss()
    }

    private fun onDismissSelfScanningProductDetailDialogWithExpiringPromotionActionRequired(
        expiringPromotionAction: ExpiringPromotionAction
    ) {
        mDialogDismissCallBack.onExpiringPromotionActionRequired(expiringPromotionAction)
        dismiss()
    }

    private val onExpiringPromotionButtonClicked: View.OnClickListener = View.OnClickListener {
        // Chooses the action from the same code test fillUI uses for the button label: a code
        // present means REQ_UPDATE, otherwise REQ_ADD.
        if (!mSelectedScannedProduct.expiringPromotionCode.isNullOrEmpty()) {
            onDismissSelfScanningProductDetailDialogWithExpiringPromotionActionRequired(
                ExpiringPromotionAction.REQ_UPDATE
            )
        } else {
            onDismissSelfScanningProductDetailDialogWithExpiringPromotionActionRequired(
                ExpiringPromotionAction.REQ_ADD
            )
        }
    }
}

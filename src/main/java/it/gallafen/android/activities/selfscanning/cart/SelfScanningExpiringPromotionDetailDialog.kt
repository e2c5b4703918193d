/*
 * Shows a cart item's expiring promotion and lets the user choose how many of its units the
 * promotion covers, from 0 up to the item amount. The item comes serialized in the arguments, and
 * the view is bound between onCreateView and onDestroyView. The count is held only as the text of
 * promoAmount, which the plus/minus handlers and confirm parse back to an Int. Confirm passes the
 * chosen count to the callback registered through setDismissCallBack and then dismisses.
 */
package it.gallafen.android.activities.selfscanning.cart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import it.gallafen.android.R
import it.gallafen.android.databinding.SelfScanningExpiringPromotionDetailDialogBinding
import it.gallafen.android.models.selfscanning.SelfScanningCartItem

class SelfScanningExpiringPromotionDetailDialog : DialogFragment() {

    companion object {
        /**
         * Arguments key whose value must be a serialized SelfScanningCartItem.
         */
        const val EXTRA_PRODUCT = "it.retapps.smartbip.ui.selfscanning.shopping.cart.EXTRA_PRODUCT"
    }

    interface DialogDismissCallBack {
        /**
         * An empty default body lets implementers skip the override.
         */
        fun onExpiringPromotionAmountUpdate(item: SelfScanningCartItem, amount: Int) {}
    }

    /**
     * Null outside the view lifecycle, so the !! uses below hold only while the view exists.
     */
    private var mBinder: SelfScanningExpiringPromotionDetailDialogBinding? = null
    private lateinit var mContext: Context

    private lateinit var mSelectedScannedProduct: SelfScanningCartItem

    private lateinit var mDialogDismissCallBack: DialogDismissCallBack

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.Theme_Base_SfFloatingDialogStyle)
    }

    override fun onResume() {
        super.onResume()

        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        mBinder = SelfScanningExpiringPromotionDetailDialogBinding.inflate(inflater, container, false)

        return mBinder!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or wrong-typed extra makes this cast throw.
        mSelectedScannedProduct = requireArguments().getSerializable(EXTRA_PRODUCT) as SelfScanningCartItem

        mBinder!!.closeDialogButton.setOnClickListener { dismiss() }

        mBinder!!.plusButton.setOnClickListener(onPlusButtonClickedListener)
        mBinder!!.minusButton.setOnClickListener(onMinusButtonClickedListener)
        mBinder!!.confirmButton.setOnClickListener(onConfirmButtonClicked)

        fillUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mBinder = null
    }

    private fun fillUI() {

        mBinder!!.productDescription.text = mSelectedScannedProduct.description
        mBinder!!.promoBarcode.text = mContext.resources.getString(R.string.sf_expiring_promotion_code_title, mSelectedScannedProduct.expiringPromotionCode)

        // A null promo amount falls back to the item amount, which never passes the < test. For
        // amount 3 and promo 2 it shows "2", and plus keeps its layout visibility.
        if(mSelectedScannedProduct.amount!! > 1 && (mSelectedScannedProduct.expiringPromotionCodeAmount ?: mSelectedScannedProduct.amount!!) < mSelectedScannedProduct.amount!!) {
            mBinder!!.promoAmount.text = mSelectedScannedProduct.expiringPromotionCodeAmount.toString()
            return
        }

        val quantity = mSelectedScannedProduct.amount!!
        val expPromoQuantity = mSelectedScannedProduct.expiringPromotionCodeAmount

        // For amount 2 and promo 2 it shows "2". Any other case, such as a null promo or amount 1,
        // falls to "1". In both branches plus is hidden.
        if(expPromoQuantity != null && quantity == expPromoQuantity) {
            mBinder!!.promoAmount.text = mSelectedScannedProduct.expiringPromotionCodeAmount.toString()

            mBinder!!.plusButton.visibility = View.INVISIBLE
        } else {
            mBinder!!.promoAmount.text = "1"

            mBinder!!.plusButton.visibility = View.INVISIBLE
        }
    }

    private val onPlusButtonClickedListener = View.OnClickListener {
        setAmount(1)
    }

    private val onMinusButtonClickedListener  = View.OnClickListener {
        setAmount(-1)
    }

    private fun setAmount(delta: Int) {
        // Parses the displayed count, which is the only copy of the current value.
        val _amount = mBinder!!.promoAmount.text.toString().toInt()

        val amount = _amount + delta

        // A minus press at 0 is ignored and leaves the view unchanged.
        if (amount < 0)
            return

        // Item amount 3 with display 2 plus 1 gives 3, which hides plus. Display 3 minus 1 shows
        // it again.
        if(amount >= mSelectedScannedProduct.amount!!) {
            mBinder!!.plusButton.visibility = View.INVISIBLE
        } else {
            mBinder!!.plusButton.visibility = View.VISIBLE
        }

        mBinder!!.promoAmount.text = amount.toString()

        // A count of 0 shows the label that marks the promotion for removal.
        if (amount == 0) {
            mBinder!!.promoRemoveLabel.visibility = View.VISIBLE
        } else
            mBinder!!.promoRemoveLabel.visibility = View.GONE
    }

    /**
     * Must be called before confirm is pressed; otherwise the lateinit field throws.
     */
    fun setDismissCallBack(dialogDismissCallBack: DialogDismissCallBack) {
        mDialogDismissCallBack = dialogDismissCallBack
    }

    private val onConfirmButtonClicked  = View.OnClickListener {
        // Sends the displayed count, which may be 0.
        onExpiringPromotionAmountUpdate(mSelectedScannedProduct, mBinder!!.promoAmount.text.toString().toInt())
    }

    private fun onExpiringPromotionAmountUpdate(item: SelfScanningCartItem, amount: Int) {
        mDialogDismissCallBack.onExpiringPromotionAmountUpdate(item, amount)

        // Dismisses only after the callback returns.
        dismiss()
    }
}

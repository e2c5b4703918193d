/*
 * Declares the asynchronous self-scanning cart operations. Each method reports its typed result
 * through a ServiceListener instead of returning it. A cart is opened from QR code data plus
 * profile and terminal identifiers. Later calls address the cart by cartId to review it, store or
 * delete products, apply promotions, freeze it with QR code data or abort it.
 */
package it.gallafen.android.services.selfscanning

import it.gallafen.android.models.selfscanning.SelfScanningCart
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.selfscanning.responses.SelfScanningCartReviewResponse
import it.gallafen.android.services.selfscanning.responses.SelfScanningCartStoreDeleteResponse

interface SelfScanningService {
    fun openSelfScanningCart(qrCodeData: String, profileId: String, terminalId: String, terminalType: String, listener: ServiceListener<SelfScanningCart>)

    /**
     * This is the only cart call that takes no cart id.
     */
    fun recoverSelfScanningCart(listener: ServiceListener<SelfScanningCartReviewResponse>)

    fun reviewSelfScanningCart(cartId: String, listener: ServiceListener<SelfScanningCartReviewResponse>)

    fun storeSelfScanningProduct(cartId: String, barcode: String, amount: Int, preview: Boolean, listener: ServiceListener<SelfScanningCartStoreDeleteResponse>)

    fun deleteSelfScanningProduct(cartId: String, barcode: String, amount: Int, preview: Boolean, listener: ServiceListener<SelfScanningCartStoreDeleteResponse>)

    fun storeSelfScanningPromotion(cartId: String, productBarcode: String, promotionCode: String, amount: Int, listener: ServiceListener<SelfScanningCartStoreDeleteResponse>)

    fun freezeSelfScanningCart(cartId: String, qrCodeData: String, listener: ServiceListener<SelfScanningCartReviewResponse>)

    fun abortSelfScanningCart(cartId: String, listener: ServiceListener<Any>)
}

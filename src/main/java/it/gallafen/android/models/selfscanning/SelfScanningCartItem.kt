/*
 * Extends SelfScanningProduct with the data of one cart line: quantity, unit and row prices, row
 * discount and points, masked barcode and expiring promotion details.
 */
package it.gallafen.android.models.selfscanning

class SelfScanningCartItem : SelfScanningProduct() {

    var amount: Int? = null
    var price: Double? = null
    var netPrice: Double? = null
    var rowNetPrice: Double? = null
    var rowPrice: Double? = null
    var rowDiscount: Double? = null
    var rowPoints: Int? = null
    var maskedBarcode: String? = null
    var expiringPromotionCode: String? = null
    var expiringPromotionCodeAmount: Int? = null
    var specialPrice: Boolean? = null
    /**
     * Private, unlike the other fields, so code outside this class cannot read or set it through
     * this class.
     */
    private var rating: Rating? = null
    private var spotCheckStatus: SpotCheckStatus? = null

    enum class Rating {
        VM12, VM14, VM16, VM18
    }

    enum class SpotCheckStatus {
        OK, ONLY_CART, ONLY_CHECK
    }

}

/*
 * Serializable self-scanning product record whose fields are all nullable and start null; the
 * class is open for subclasses.
 */
package it.gallafen.android.models.selfscanning

import java.io.Serializable

open class SelfScanningProduct : Serializable {
    var barcode: String? = null
    var description: String? = null
    var um: UM? = null
    var weight: Double? = null
    var promotions: List<ShoppingPromotion>? = null

    enum class UM {
        PZ, KG, LT
    }
}

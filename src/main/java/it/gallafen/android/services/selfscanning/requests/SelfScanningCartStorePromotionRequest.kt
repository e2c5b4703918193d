/*
 * Serializable payload for a product promotion; unlike the matching interface call, it also
 * carries a preview flag.
 */
package it.gallafen.android.services.selfscanning.requests

import java.io.Serializable

class SelfScanningCartStorePromotionRequest(
    var cartId: String,
    var barcode: String,
    var code: String,
    var amount: Int,
    var preview: Boolean
) : Serializable

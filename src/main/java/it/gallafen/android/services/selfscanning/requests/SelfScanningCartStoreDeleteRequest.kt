/*
 * Serializable payload matching the product store and delete parameters, plus a barcodeType, the
 * only field that may be null.
 */
package it.gallafen.android.services.selfscanning.requests

import java.io.Serializable

class SelfScanningCartStoreDeleteRequest(
    var cartId: String,
    var barcode: String,
    var barcodeType: String?,
    var amount: Int,
    var preview: Boolean
) : Serializable

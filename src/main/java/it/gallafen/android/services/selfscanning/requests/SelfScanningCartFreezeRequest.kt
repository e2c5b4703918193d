/*
 * Serializable payload pairing a cart id with QR code data for freezing.
 */
package it.gallafen.android.services.selfscanning.requests

import java.io.Serializable

class SelfScanningCartFreezeRequest(
    var cartId: String,
    var qrCodeData: String
) : Serializable

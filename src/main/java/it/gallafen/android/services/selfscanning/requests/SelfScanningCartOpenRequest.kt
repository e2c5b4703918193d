/*
 * Serializable payload with the QR code data and the profile and terminal identifiers used for
 * opening.
 */
package it.gallafen.android.services.selfscanning.requests

import java.io.Serializable

class SelfScanningCartOpenRequest(
    var qrCodeData: String,
    var profileId: String,
    var terminalId: String,
    var terminalType: String
) : Serializable

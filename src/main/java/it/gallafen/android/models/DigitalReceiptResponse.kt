/*
 * Carries one digital-receipt flag that is false until assigned.
 */
package it.gallafen.android.models

import java.io.Serializable

class DigitalReceiptResponse: Serializable {
    var gallafenDigitalReceipt: Boolean = false
}

/*
 * Serializable payload carrying only the id of the cart to abort.
 */
package it.gallafen.android.services.selfscanning.requests

import java.io.Serializable

class SelfScanningCartAbortRequest(var cartId: String) : Serializable

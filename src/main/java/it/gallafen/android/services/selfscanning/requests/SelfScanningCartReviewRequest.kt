/*
 * Serializable payload holding only the id of the cart to review.
 */
package it.gallafen.android.services.selfscanning.requests

import java.io.Serializable

class SelfScanningCartReviewRequest(var cartId: String) : Serializable

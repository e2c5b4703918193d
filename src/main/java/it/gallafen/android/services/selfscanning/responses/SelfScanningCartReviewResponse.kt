/*
 * Wraps one self-scanning cart in a Serializable response object; the cart reference is mutable.
 */
package it.gallafen.android.services.selfscanning.responses

import it.gallafen.android.models.selfscanning.SelfScanningCart

import java.io.Serializable

class SelfScanningCartReviewResponse(

	var cart: SelfScanningCart

) : Serializable

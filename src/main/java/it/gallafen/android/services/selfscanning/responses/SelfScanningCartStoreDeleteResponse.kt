/*
 * Pairs a self-scanning cart with a single cart item in one Serializable response; both references
 * are mutable and non-null.
 */
package it.gallafen.android.services.selfscanning.responses

import it.gallafen.android.models.selfscanning.SelfScanningCart
import it.gallafen.android.models.selfscanning.SelfScanningCartItem

import java.io.Serializable

class SelfScanningCartStoreDeleteResponse(

	var cart: SelfScanningCart,

	var updatedProduct: SelfScanningCartItem

) : Serializable

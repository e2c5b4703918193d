/*
 * A serializable promotion: a description and an optional validity window of two dates.
 */
package it.gallafen.android.models.selfscanning

import java.io.Serializable
import java.util.Date

class ShoppingPromotion : Serializable {
    var description: String? = null
    var validFrom: Date? = null
    var validTo: Date? = null
}

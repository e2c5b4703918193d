/*
 * Holds one receipt as a Serializable bean: a store object and its code, checkout identifiers, a
 * Date, and items, coupons, points and amounts kept as plain strings.
 */
package it.gallafen.android.models

import java.io.Serializable
import java.util.Date

class Receipt : Serializable {
    var store: Store? = null
    var storeCode: String? = null
    var cashDesk: String? = null
    var transaction: String? = null
    var items: String? = null
    var couponList: String? = null
    var pointsList: String? = null
    var receiptDate: Date? = null
    var transactionId: String? = null
    var created: String? = null
    var operator: String? = null
    var discount: String? = null
    var netAmount: String? = null
    var causal: String? = null
    var user: String? = null

}

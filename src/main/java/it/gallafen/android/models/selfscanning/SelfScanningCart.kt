/*
 * Holds the state of one self-scanning cart as mutable properties that all start null: store and
 * terminal identity, customer profile, scanned items, check flags and totals. Because it
 * implements Serializable, a cart can be written as a Java object stream only if every value
 * stored in it is serializable too.
 */
package it.gallafen.android.models.selfscanning

import java.io.Serializable
import java.util.Date

class SelfScanningCart : Serializable {
    var id: String? = null
    var storeId: String? = null
    var storeDescription: String? = null
    var posId: String? = null
    var created: Date? = null
    var updated: Date? = null
    var profileId: String? = null
    var profileCard: String? = null
    var profileDescription: String? = null
    var points: Int? = null
    var smartListId: String? = null
    var terminalId: String? = null
    var terminalType: TerminalType? = null
    var receipt: String? = null
    var items: List<SelfScanningCartItem>? = null
    var status: Status? = null
    /**
     * Each check is a pair of flags, one for the check and one for its completion; both start
     * null, so null must be handled apart from false.
     */
    var spotCheck: Boolean? = null
    var spotCheckDone: Boolean? = null
    var posItemsCheck: Boolean? = null
    var posItemsDone: Boolean? = null
    var sensitiveItemsCheck: Boolean? = null
    var sensitiveItemsDone: Boolean? = null
    var itemsCount: Int? = null
    var netTotal: Double? = null
    var discount: Double? = null
    var payed: Double? = null
    var suspensionCode: String? = null
    var gatewayExitCode: String? = null

    enum class Status {
        Open, Closed, Aborted, Frozen, Suspended
    }

    enum class TerminalType {
        Android
    }
}

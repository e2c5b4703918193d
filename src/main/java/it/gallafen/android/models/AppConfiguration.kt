/*
 * Holds app-wide settings as a Serializable bean: section description texts, switches for
 * features, notification channels and delivery modes, minimum amounts per delivery mode, and a
 * minimum Android version. Most fields start as null, so readers must handle an unset value apart
 * from false or zero.
 */
package it.gallafen.android.models

import java.io.Serializable
import java.math.BigDecimal
import java.util.HashMap

class AppConfiguration : Serializable {
    var gallafenSectionOnlusDescription: String? = null
    var gallafenSectionOnlusDescription2: String? = null
    var gallafenSectionMssHelpDescription: String? = null
    var gallafenSectionMssStoresDescription: String? = null
    var gallafenSectionCardGiftDescription: String? = null
    var gallafenSectionCouponDescription: String? = null
    var gallafenEnabledOnlusRanking: Boolean? = null
    var gallafenEnabledSectionOnlus: Boolean? = null
    var gallafenEnabledSectionContest: Boolean? = null

    var enabledMss: Boolean? = null
    var enabledNotificationSms: Boolean? = null
    var enabledNotificationEmail: Boolean? = null
    var enabledNotificationPush: Boolean? = null
    var enableExpiringPromotions: Boolean? = null
    /**
     * Unlike the other flags, these two default to false and an empty string instead of null.
     */
    var gallafenEnabledOnlusPointsRedemption: Boolean = false
    var gallafenEnabledOnlusPointsRedemptionDescription: String = ""
    var gallafenSectionOnlusAreas: HashMap<String, String>? = null
    /**
     * BigDecimal keeps these decimal amounts exact.
     */
    var ecommMinAmountInStore: BigDecimal? = null
    var ecommMinAmountShipped: BigDecimal? = null
    var ecommMinAmountAtHome: BigDecimal? = null
    var enabledDeliveryInStore: Boolean? = null
    var enabledDeliveryShipped: Boolean? = null
    var enabledDeliveryAtHome: Boolean? = null
    var enabledPay: Boolean? = null
    var enabledCoupon: Boolean? = null
    var enabledBlist: Boolean? = null
    var minAndroidVersion: Int? = null
}

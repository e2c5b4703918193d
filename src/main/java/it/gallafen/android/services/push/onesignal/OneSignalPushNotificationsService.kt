/*
 * Connects the app's push-notification service contract to the OneSignal SDK. init configures the
 * SDK and attaches handlers for opened and received notifications. registerProfile turns profile
 * fields into one brace-wrapped key/value string and sends it as tags. unregisterProfile deletes
 * those same keys by name. clearNotifications hands off to the SDK.
 */
package it.gallafen.android.services.push.onesignal

import android.content.Context

import com.onesignal.OneSignal

import it.gallafen.android.helpers.NotificationOpenHelper
import it.gallafen.android.helpers.NotificationReceivedHelper
import it.gallafen.android.models.Address
import it.gallafen.android.models.profile.Profile
import it.gallafen.android.services.cookies.cache.ClearableCookieJar
import it.gallafen.android.services.impl.BaseService
import it.gallafen.android.services.push.PushNotificationsService

import org.slf4j.LoggerFactory

class OneSignalPushNotificationsService(context: Context, cookieJar: ClearableCookieJar) : BaseService(context, cookieJar), PushNotificationsService {
    /**
     * Builds the SDK setup chain from the Android context. Notifications that arrive while the app
     * is in front are shown as system notifications. Taps go to NotificationOpenHelper and
     * arrivals go to NotificationReceivedHelper. The final init() applies the configuration.
     */
    override fun init() {
        LOGGER.trace("Init")

        val notificationOpenedHandler = NotificationOpenHelper(context)
        val notificationReceivedHandler = NotificationReceivedHelper()
        OneSignal.startInit(context).

            inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).
            setNotificationOpenedHandler(notificationOpenedHandler).
            setNotificationReceivedHandler(notificationReceivedHandler).
            init()
    }

    override fun registerDevice() {

    }

    override fun unregisterDevice() {

    }

    /**
     * Keys are written in this order: profileId, then Card and ANA_CLASSE when there is a card,
     * then ANA_SEX, ANA_IDPUNTOVENDPREF, ANA_COD and the home address keys. Example: id 7 with one
     * card of type "ORO" and code "A1", male, with no preferences or addresses, gives "{profileId:
     * 7, Card: 'A1', ANA_CLASSE: 2, ANA_SEX: M, ANA_COD: 7}".
     */
    override fun registerProfile(profile: Profile) {
        LOGGER.trace("Registering profile: " + profile)

        val tagsBuilder = StringBuilder()
        tagsBuilder.append("{")
        tagsBuilder.append("profileId: " + profile.id)
        // Only the first card is read. A null or empty card list adds neither Card nor ANA_CLASSE.
        if (profile.cards != null && !profile.cards!!.isEmpty()) {
            tagsBuilder.append(", Card: '${profile.cards!![0].code}'")
            val ana_class: Int
            // Card type "ORO" maps to class 2 and any other type maps to 1.
            if (profile.cards!![0].cardType == "ORO") {
                ana_class = 2
            } else {
                ana_class = 1
            }
            tagsBuilder.append(", ANA_CLASSE: ${ana_class}")
        }

        // A non-null gender that is neither MALE nor FEMALE adds no ANA_SEX key.
        if (profile.gender != null) {
            if (profile.gender === Profile.Gender.MALE) {
                tagsBuilder.append(", ANA_SEX: " + "M")
            } else if (profile.gender === Profile.Gender.FEMALE) {
                tagsBuilder.append(", ANA_SEX: " + "F")
            }
        }

        // The key is written only when preferences exist and carry a store id.
        if (profile.preferences != null && profile.preferences!!.storeId != null) {
            tagsBuilder.append(", ANA_IDPUNTOVENDPREF: " + if (profile.preferences != null)
                profile.preferences!!.storeId
            else
                null)
        }

        tagsBuilder.append(", ANA_COD: " + profile.id)

        // Address tags are written only when the profile has an address. The first HOME_ADDRESS
        // found is used and the loop stops there.
        if (profile.addresses != null && !profile.addresses!!.isEmpty() && profile.addresses!!.size >= 1) {
            for (address in profile.addresses!!) {
                if (address.addressType === Address.AddressType.HOME_ADDRESS) {
                    tagsBuilder.
                        append(", ANA_RES_CAP: ").
                        append(address.zip).
                        append(", ANA_RES_CITTA: ").
                        append(address.city).
                        append(", ANA_RES_PROV: ").
                        append(address.county)

                    break
                }
            }
        }

        tagsBuilder.append("}")

        val tags = tagsBuilder.toString()

        OneSignal.sendTags(tags)
    }

    /**
     * Removes by name every key that registerProfile can write. Tags from an earlier profile
     * therefore do not linger, whether or not that profile had cards, a gender, a store preference
     * or a home address.
     */
    override fun unregisterProfile() {
        LOGGER.trace("Unregistering the profile from OneSignal")

        val keysToRemove = ArrayList<String>()
        keysToRemove.add("profileId")
        keysToRemove.add("Card")
        keysToRemove.add("ANA_CLASSE")
        keysToRemove.add("ANA_COD")
        keysToRemove.add("ANA_SEX")
        keysToRemove.add("ANA_IDPUNTOVENDPREF")
        keysToRemove.add("ANA_RES_CAP")
        keysToRemove.add("ANA_RES_CITTA")
        keysToRemove.add("ANA_RES_PROV")
        OneSignal.deleteTags(keysToRemove)
    }

    override fun clearNotifications() {
        LOGGER.trace("Clearing notifications..")

        OneSignal.clearOneSignalNotifications()
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(OneSignalPushNotificationsService::class.java)
    }
}

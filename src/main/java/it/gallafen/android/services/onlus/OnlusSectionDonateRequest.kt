/*
 * Holds the section id and point amount sent as the donation POST body.
 */
package it.gallafen.android.services.onlus

import java.io.Serializable

class OnlusSectionDonateRequest : Serializable {
    var onlusId: String? = null
    var amount: Int? = null
}

/*
 * Declares the four asynchronous Onlus operations; results and errors are delivered through the
 * supplied listener rather than returned, and the donation's listener receives no data on success.
 */
package it.gallafen.android.services.onlus

import it.gallafen.android.models.OnlusSection
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.SimpleServiceListener

interface OnlusService {
    fun getCustomerPoints(listener: ServiceListener<String>)
    fun fetchSectionsByRegion(regionId: String, page: Int, listener: ServiceListener<MutableList<OnlusSection>>)
    fun fetchSectionDetails(onlusSectionId: String, listener: ServiceListener<OnlusSection>)
    fun donatePointsToSection(onlusSectionId: String, donateAmount: Int, listener: SimpleServiceListener)
}

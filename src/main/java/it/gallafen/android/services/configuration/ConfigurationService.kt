/*
 * Declares an asynchronous fetch of the app configuration, reported through a listener, and a
 * nullable property exposing a configuration.
 */
package it.gallafen.android.services.configuration

import it.gallafen.android.models.AppConfiguration
import it.gallafen.android.services.ServiceListener

interface ConfigurationService {
    /**
     * Fetch the latest available application configuration
     */
    fun fetchAppConfiguration(listener: ServiceListener<AppConfiguration>)

    val appConfiguration: AppConfiguration?
}

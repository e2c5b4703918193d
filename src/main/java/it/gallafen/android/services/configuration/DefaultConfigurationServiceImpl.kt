/*
 * Fetches the app configuration from the cli/configuration endpoint through Retrofit, saves the
 * returned data in preferences under a fixed key, and answers later reads of appConfiguration from
 * that saved copy. The call is enqueued, so results arrive in callbacks. An HTTP error status, an
 * empty body or a nonzero response code is routed through onFailure, which passes only the error
 * message to the listener. The listener is held through a WeakReference, so it is not notified if
 * it was collected before the callback runs.
 */
package it.gallafen.android.services.configuration

import android.content.Context
import it.gallafen.android.models.AppConfiguration
import it.gallafen.android.models.SmartBipResponse
import it.gallafen.android.services.RetrofitHttpException
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.cookies.cache.ClearableCookieJar
import it.gallafen.android.services.impl.BaseService
import java.io.Serializable
import java.lang.ref.WeakReference
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET

class DefaultConfigurationServiceImpl(context: Context, clearableCookieJar: ClearableCookieJar) :
    BaseService(context, clearableCookieJar), ConfigurationService {

    companion object {
        /**
         * Key shared by the write after a fetch and the read in appConfiguration; if it changes,
         * reads no longer find data saved under the old key.
         */
        const val PREFS_APP_CONFIGURATION: String =
            "it.gallafen.android.services.configuration.Configuration"
        private val LOGGER: Logger = LoggerFactory.getLogger(DefaultConfigurationServiceImpl::class.java)
    }

    interface ConfigurationApi {
        @GET("cli/configuration")
        fun getAppConfiguration(): Call<SmartBipResponse<AppConfiguration>>
    }

    override fun fetchAppConfiguration(listener: ServiceListener<AppConfiguration>) {
        LOGGER.debug("Getting App Configuration")
        val wl = WeakReference(listener)
        buildRestAdapter().create(ConfigurationApi::class.java)
            .getAppConfiguration().enqueue(object : Callback<SmartBipResponse<AppConfiguration>?> {
                override fun onResponse(
                    call: Call<SmartBipResponse<AppConfiguration>?>,
                    response: Response<SmartBipResponse<AppConfiguration>?>
                ) {
                    if (response.isSuccessful) {
                        val appConfigurationApiResponse = response.body()
                        // Only a response code of 0 means success
                        if (appConfigurationApiResponse == null || appConfigurationApiResponse.responseCode != 0) {
                            // A null body or nonzero code is reported to the listener as an error.
                            onFailure(call, IllegalStateException("Invalid App Configuration response"))
                            return
                        }
                        // Saved before the listener is notified, so a listener that reads
                        // appConfiguration inside onSuccess already sees the new data.
                        preferencesHelper.putObject(
                            PREFS_APP_CONFIGURATION,
                            appConfigurationApiResponse.data
                        )
                        wl.get()?.onSuccess(appConfigurationApiResponse.data)
                    } else {
                        // A non-2xx status is wrapped so the listener receives it like a network
                        // error.
                        onFailure(call, RetrofitHttpException(response))
                    }
                }

                override fun onFailure(
                    call: Call<SmartBipResponse<AppConfiguration>?>,
                    t: Throwable
                ) {
                    LOGGER.debug("Error while getting App Configuration: " + t.message)
                    if (wl.get() != null) {
                        // Only the message is passed on, and Throwable.message may be null, so the
                        // listener can receive null.
                        wl.get()!!.onError(t.message)
                    }
                }
            })
    }

    /**
     * Makes no network call; reads back the object saved by the last successful fetch.
     */
    override val appConfiguration: AppConfiguration?
        get() = preferencesHelper.getObject(
            PREFS_APP_CONFIGURATION, AppConfiguration::class.java
        )
}

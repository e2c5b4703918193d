/*
 * Wraps the Onlus REST endpoints in asynchronous calls that report results through listeners. Each
 * of the four service methods builds a Retrofit proxy of the nested OnlusApi with BaseService's
 * buildRestAdapter and enqueues one request. The caller's listener is held only through a
 * WeakReference, so a listener that has been garbage-collected receives no callback.
 * SmartBipResponse envelopes count as success only when responseCode is 0, and other codes become
 * localized text through getOnlusErrorMessage. Non-2xx responses are routed into the same
 * onFailure path as transport errors, which passes the throwable's message to the listener.
 */
package it.gallafen.android.services.onlus

import android.content.Context
import it.gallafen.android.R
import it.gallafen.android.models.OnlusSection
import it.gallafen.android.models.PaginatedList
import it.gallafen.android.models.SmartBipResponse
import it.gallafen.android.services.RetrofitHttpException
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.SimpleServiceListener
import it.gallafen.android.services.cookies.cache.ClearableCookieJar
import it.gallafen.android.services.impl.BaseService
import java.lang.ref.WeakReference
import org.slf4j.LoggerFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class DefaultOnlusServiceImpl(context: Context, cookieJar: ClearableCookieJar) : BaseService(context, cookieJar), OnlusService {

    override fun getCustomerPoints(listener: ServiceListener<String>) {
        LOGGER.debug("Fetching customer's Onlus Points")

        // The service keeps no strong reference to the caller, so the listener can be collected
        // while the request is in flight; every later get() then returns null and the outcome is
        // silently dropped.
        val listenerWeakReference = WeakReference<ServiceListener<String>>(listener)

        // A new proxy is created from buildRestAdapter on every call rather than being cached in a
        // field.
        buildRestAdapter().create(OnlusApi::class.java).getCustomerPoints()
                .enqueue(object : Callback<SmartBipResponse<String>> {
                    override fun onResponse(call: Call<SmartBipResponse<String>>, response: Response<SmartBipResponse<String>>) {
                        if (response.isSuccessful) {
                            val smartBipResponse = response.body()
                            // A missing body and a non-zero responseCode both end in the else
                            // branch; a null body maps to -1, which getOnlusErrorMessage turns
                            // into the generic network error text.
                            if (smartBipResponse != null && smartBipResponse.responseCode == 0) {
                                listenerWeakReference.get()?.onSuccess(smartBipResponse.data)
                                return
                            } else {
                                listenerWeakReference.get()?.onError(getOnlusErrorMessage(smartBipResponse?.responseCode ?: -1))
                                return
                            }
                        } else {
                            // A non-2xx status is wrapped in RetrofitHttpException and handed to
                            // this callback's own onFailure, so HTTP errors and transport failures
                            // reach the listener the same way.
                            onFailure(call, RetrofitHttpException(response))
                        }
                    }

                    // The listener receives only the throwable's message, which may be null.
                    override fun onFailure(call: Call<SmartBipResponse<String>>, t: Throwable) {
                        LOGGER.debug("Error while fetching customer's Onlus points: " + t.message)
                        if (listenerWeakReference.get() != null) {
                            listenerWeakReference.get()!!.onError(t.message)
                        }
                    }
                })
    }

    override fun fetchSectionsByRegion(regionId: String, page: Int, listener: ServiceListener<MutableList<OnlusSection>>) {
        LOGGER.debug("Fetching sections for region " + regionId + " with page " + page)
        val listenerWeakReference = WeakReference<ServiceListener<MutableList<OnlusSection>>>(listener)
        // The page size is fixed at 20, and page is sent unchanged as the "p" query parameter, so
        // whether the first page is 0 or 1 depends on the server.
        buildRestAdapter().create(OnlusApi::class.java).fetchSectionsByRegion(regionId, page, 20)
                .enqueue(object: Callback<PaginatedList<OnlusSection>> {
                    override fun onResponse(call: Call<PaginatedList<OnlusSection>>, response: Response<PaginatedList<OnlusSection>>) {
                        // This endpoint returns a PaginatedList with no responseCode envelope, so
                        // any 2xx response with a non-null body counts as success.
                        if(response.isSuccessful){
                            val paginatedSections = response.body()
                            // A successful response with a null body is reported to the listener
                            // as a network error.
                            val sectionsList = paginatedSections?.let {
                                it.data
                            } ?: run {
                                listenerWeakReference.get()?.onError(context.getString(R.string.network_error))
                                return
                            }

                            // Only the data of the PaginatedList is forwarded; nothing else it
                            // carries reaches the listener.
                            listenerWeakReference.get()?.onSuccess(sectionsList)
                        } else {
                            // As in getCustomerPoints, an HTTP error status goes through
                            // onFailure, so the listener gets the exception message rather than
                            // network_error.
                            onFailure(call, RetrofitHttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<PaginatedList<OnlusSection>>, t: Throwable) {
                        LOGGER.debug("Error while fetching sections for the selected region: " + t.message)
                        if(listenerWeakReference.get() != null){
                            listenerWeakReference.get()!!.onError(t.message)
                        }
                    }
                })
    }

    override fun fetchSectionDetails(onlusSectionId: String, listener: ServiceListener<OnlusSection>) {
        LOGGER.debug("Fetching section with id " + onlusSectionId)
        val listenerWeakReference = WeakReference<ServiceListener<OnlusSection>>(listener)
        buildRestAdapter().create(OnlusApi::class.java).fetchSectionDetails(onlusSectionId)
                .enqueue(object : Callback<SmartBipResponse<OnlusSection>> {
                    override fun onResponse(call: Call<SmartBipResponse<OnlusSection>>, response: Response<SmartBipResponse<OnlusSection>>) {
                        if(response.isSuccessful){
                            val smartBipResponse = response.body()
                            // Uses the same envelope rule as getCustomerPoints: only responseCode
                            // 0 with a body counts as success, and data is passed on as it
                            // arrives.
                            if (smartBipResponse != null && smartBipResponse.responseCode == 0) {
                                listenerWeakReference.get()?.onSuccess(smartBipResponse.data)
                                return
                            } else {
                                listenerWeakReference.get()?.onError(getOnlusErrorMessage(smartBipResponse?.responseCode ?: -1))
                                return
                            }
                        } else {
                            onFailure(call, RetrofitHttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<SmartBipResponse<OnlusSection>>, t: Throwable) {
                        LOGGER.debug("Error while fetching customer's Onlus points: " + t.message)
                        if(listenerWeakReference.get() != null){
                            listenerWeakReference.get()!!.onError(t.message)
                        }
                    }
                })
    }

    override fun donatePointsToSection(onlusSectionId: String, donateAmount: Int, listener: SimpleServiceListener) {
        LOGGER.debug("Donating $donateAmount to section with id: $onlusSectionId")
        val listenerWeakReference = WeakReference<SimpleServiceListener>(listener)
        // The amount is not checked here, so zero or a negative value is sent to the server as
        // given.
        val onlusDonateRequest = OnlusSectionDonateRequest().apply {
            this.amount = donateAmount
            this.onlusId = onlusSectionId
        }
        buildRestAdapter().create(OnlusApi::class.java).donatePointsToSection(onlusDonateRequest)
                .enqueue(object : Callback<SmartBipResponse<Any>> {
                    override fun onResponse(call: Call<SmartBipResponse<Any>>, response: Response<SmartBipResponse<Any>>) {
                        if(response.isSuccessful){
                            val smartBipResponse = response.body()
                            if (smartBipResponse != null && smartBipResponse.responseCode == 0) {
                                // The Any-typed payload of a successful donation is ignored, and
                                // the listener gets a bare success signal.
                                listenerWeakReference.get()?.onSuccess()
                                return
                            } else {
                                // Server rejections of the donation arrive as 2xx responses with a
                                // non-zero responseCode and are reported through
                                // getOnlusErrorMessage.
                                listenerWeakReference.get()?.onError(getOnlusErrorMessage(smartBipResponse?.responseCode ?: -1))
                                return
                            }
                        } else {
                            onFailure(call, RetrofitHttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<SmartBipResponse<Any>>, t: Throwable) {
                        LOGGER.debug("Error while trying to donate some points! : " + t.message)
                        if(listenerWeakReference.get() != null){
                            listenerWeakReference.get()!!.onError(t.message)
                        }
                    }
                })
    }

    /**
     * Paths are relative and resolve against the base URL of the adapter built by
     * buildRestAdapter; reading points and donating share the path cli/cms/onlus/points and differ
     * only in HTTP method.
     */
    interface OnlusApi {
        @GET("cli/cms/onlus/points")
        fun getCustomerPoints(): Call<SmartBipResponse<String>>

        @GET("cli/cms/onlus")
        fun fetchSectionsByRegion(@Query("areaId") areaId: String, @Query("p") page: Int,
                                  @Query("s") size: Int): Call<PaginatedList<OnlusSection>>

        /**
         * The section id is inserted as a path segment, so it is URL-encoded by Retrofit before
         * the request is sent.
         */
        @GET("cli/cms/onlus/{sectionId}")
        fun fetchSectionDetails(@Path("sectionId") sectionId: String): Call<SmartBipResponse<OnlusSection>>

        @POST("cli/cms/onlus/points")
        fun donatePointsToSection(@Body request: OnlusSectionDonateRequest): Call<SmartBipResponse<Any>>
    }

    /**
     * Maps a server responseCode to a string resource. Any code not listed, including the -1 used
     * for a missing body, falls back to network_error. For example, 9801 yields onlus_error_9801
     * and 9803 yields network_error.
     */
    fun getOnlusErrorMessage(responseCode: Int): String {
        return when (responseCode) {
            9800 -> context.getString(R.string.onlus_error_9800)
            9801 -> context.getString(R.string.onlus_error_9801)
            9802 -> context.getString(R.string.onlus_error_9802)
            9818 -> context.getString(R.string.onlus_error_9818)
            98100 -> context.getString(R.string.onlus_error_98100)
            98200 -> context.getString(R.string.onlus_error_98200)
            98201 -> context.getString(R.string.onlus_error_98201)
            else -> context.getString(R.string.network_error)
        }
    }

    companion object {
        /**
         * One logger is shared by all instances, and every failure is logged at debug level only.
         */
        private val LOGGER = LoggerFactory.getLogger(DefaultOnlusServiceImpl::class.java)
    }
}

/*
 * Wraps the self-scanning cart endpoints of a remote service behind SelfScanningService, turning
 * each public method into one asynchronous Retrofit request. Each method builds a request body
 * from its arguments, creates a SelfScanningApi proxy from BaseService's buildRestAdapter,
 * enqueues the call and reports the outcome to a listener that is only weakly held. A 2xx response
 * whose SmartBipResponse has responseCode 0 goes to onSuccess with its data. Other codes are
 * turned into messages by getSelfScanningErrorMessage, and non-2xx responses or transport errors
 * reach onError through onFailure. The class keeps no state between calls beyond the context and
 * cookie jar given to BaseService, so it imposes no call order; the caller passes a cartId into
 * every call after the cart is opened.
 */
package it.gallafen.android.services.selfscanning.impl

import android.content.Context

import it.gallafen.android.R
import it.gallafen.android.models.SmartBipResponse
import it.gallafen.android.models.selfscanning.SelfScanningCart
import it.gallafen.android.services.RetrofitHttpException
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.cookies.cache.ClearableCookieJar
import it.gallafen.android.services.impl.BaseService
import it.gallafen.android.services.selfscanning.SelfScanningService
import it.gallafen.android.services.selfscanning.requests.SelfScanningCartAbortRequest
import it.gallafen.android.services.selfscanning.requests.SelfScanningCartFreezeRequest
import it.gallafen.android.services.selfscanning.requests.SelfScanningCartOpenRequest
import it.gallafen.android.services.selfscanning.requests.SelfScanningCartReviewRequest
import it.gallafen.android.services.selfscanning.requests.SelfScanningCartStoreDeleteRequest
import it.gallafen.android.services.selfscanning.requests.SelfScanningCartStorePromotionRequest
import it.gallafen.android.services.selfscanning.responses.SelfScanningCartReviewResponse
import it.gallafen.android.services.selfscanning.responses.SelfScanningCartStoreDeleteResponse

import java.lang.ref.WeakReference

import org.slf4j.LoggerFactory

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The constructor arguments go straight to BaseService, which supplies the context used for string
 * lookups and the buildRestAdapter used by every method here.
 */
class DefaultSelfScanningServiceImpl(context: Context, cookieJar: ClearableCookieJar) : BaseService(context, cookieJar), SelfScanningService {

    /**
     * Retrofit builds an implementation of this interface at runtime. Each path is relative, so it
     * is resolved against whatever base URL the adapter from buildRestAdapter carries.
     */
    interface SelfScanningApi {
        /**
         * This is the only endpoint that is a GET and takes no body, so it needs no cart id. It
         * returns the same review payload as the review and freeze endpoints.
         */
        @GET(value = "cli/shop/cart/profile")
        fun recoverSelfScanningCart() : Call<SmartBipResponse<SelfScanningCartReviewResponse>>

        /**
         * Opening is the only call that yields a SelfScanningCart rather than a review or
         * store/delete payload.
         */
        @POST(value = "cli/shop/cart/open")
        fun openNewSelfScanningCart(@Body request: SelfScanningCartOpenRequest): Call<SmartBipResponse<SelfScanningCart>>

        @POST(value = "cli/shop/cart/review")
        fun reviewSelfScanningCart(@Body request: SelfScanningCartReviewRequest): Call<SmartBipResponse<SelfScanningCartReviewResponse>>

        /**
         * The success payload is typed Any, so callers get whatever the data field holds, possibly
         * null, with no model applied.
         */
        @POST(value = "cli/shop/cart/abort")
        fun abortSelfScanningCart(@Body request: SelfScanningCartAbortRequest): Call<SmartBipResponse<Any>>

        /**
         * Store and delete share one request type and one response type; only the path differs.
         */
        @POST(value = "cli/shop/cart/store")
        fun storeSelfScanningProduct(@Body request: SelfScanningCartStoreDeleteRequest): Call<SmartBipResponse<SelfScanningCartStoreDeleteResponse>>

        @POST(value = "cli/shop/cart/delete")
        fun deleteSelfScanningProduct(@Body request: SelfScanningCartStoreDeleteRequest): Call<SmartBipResponse<SelfScanningCartStoreDeleteResponse>>

        /**
         * Freeze takes scanned QR data, like open does, and answers with the review payload.
         */
        @POST(value = "cli/shop/cart/freeze")
        fun freezeSelfScanningCart(@Body request: SelfScanningCartFreezeRequest): Call<SmartBipResponse<SelfScanningCartReviewResponse>>

        /**
         * This reuses the store/delete response type, so callers can handle a promotion result the
         * same way as a product store.
         */
        @POST(value = "cli/shop/cart/store/promotion")
        fun storeSelfScanningPromotion(@Body request: SelfScanningCartStorePromotionRequest): Call<SmartBipResponse<SelfScanningCartStoreDeleteResponse>>
    }

    companion object {
        /**
         * One logger is shared by every instance; all messages are at debug level.
         */
        private val LOGGER = LoggerFactory.getLogger(DefaultSelfScanningServiceImpl::class.java)
    }

    /**
     * The listener receives exactly one callback per request, either onSuccess or onError, unless
     * it has been garbage-collected by the time the response arrives.
     */
    override fun recoverSelfScanningCart(listener: ServiceListener<SelfScanningCartReviewResponse>) {
        LOGGER.debug("Fetching possible available cart")
        // The WeakReference means the pending call does not keep the listener reachable. If it is
        // collected first, ref.get() returns null and the result is dropped silently. Every method
        // below follows this same pattern.
        val ref = WeakReference(listener)

        // A new API proxy is created on every call rather than cached, so each request uses
        // whatever adapter buildRestAdapter returns at that moment.
        val api = buildRestAdapter().create(SelfScanningApi::class.java)
        api.recoverSelfScanningCart().enqueue(object : Callback<SmartBipResponse<SelfScanningCartReviewResponse>> {
            override fun onResponse(call: Call<SmartBipResponse<SelfScanningCartReviewResponse>>, response: Response<SmartBipResponse<SelfScanningCartReviewResponse>>) {
                // isSuccessful covers only HTTP 200–299; any other status skips body parsing and
                // is routed to the failure path.
                if (response.isSuccessful) {
                    val body = response.body()
                    // Both HTTP success and an application-level code of 0 are required. A 200
                    // with a missing body or a null responseCode counts as an error, not a
                    // success.
                    val isOk = body != null && body.responseCode != null && body.responseCode == 0
                    if (isOk) {
                        // The !! cannot throw here because isOk already proved body non-null. data
                        // itself is passed on as-is, even if null.
                        ref.get()?.onSuccess(body!!.data)
                    } else {
                        // A present code is mapped to a message; a null body or null code falls
                        // back to network_error. For example, a 200 whose body has responseCode
                        // 2005 reaches the listener as the sf_cart_already_open_for_store_error
                        // string, and a 200 with no body gives network_error.
                        ref.get()?.onError(body?.responseCode?.let { getSelfScanningErrorMessage(it) } ?: context.getString(R.string.network_error))
                    }
                } else {
                    // The non-2xx response is wrapped and sent through this callback's own
                    // onFailure, so HTTP errors and transport errors reach the listener the same
                    // way.
                    this.onFailure(call, RetrofitHttpException(response))
                }
            }

            // This handles both Retrofit's own failures (I/O, parsing) and the wrapped HTTP errors
            // from onResponse.
            override fun onFailure(call: Call<SmartBipResponse<SelfScanningCartReviewResponse>>, t: Throwable) {
                LOGGER.debug("Error while fetching available carts: " + t.message)
                // The listener gets the raw exception message, which may be null, not a localized
                // string as on the responseCode path.
                ref.get()?.onError(t.message)
            }
        })
    }

    /**
     * The four arguments go positionally into the request body, so their order must match
     * SelfScanningCartOpenRequest's constructor.
     */
    override fun openSelfScanningCart(qrCodeData: String, profileId: String, terminalId: String, terminalType: String, listener: ServiceListener<SelfScanningCart>) {
        LOGGER.debug("Attempting new Cart Open")
        val request = SelfScanningCartOpenRequest(qrCodeData, profileId, terminalId, terminalType)
        val ref = WeakReference(listener)

        val api = buildRestAdapter().create(SelfScanningApi::class.java)
        api.openNewSelfScanningCart(request).enqueue(object : Callback<SmartBipResponse<SelfScanningCart>> {
            override fun onResponse(call: Call<SmartBipResponse<SelfScanningCart>>, response: Response<SmartBipResponse<SelfScanningCart>>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    val isOk = body != null && body.responseCode != null && body.responseCode == 0
                    if (isOk) {
                        // On success the listener receives the newly opened cart model parsed from
                        // data.
                        ref.get()?.onSuccess(body!!.data)
                    } else {
                        ref.get()?.onError(body?.responseCode?.let { getSelfScanningErrorMessage(it) } ?: context.getString(R.string.network_error))
                    }
                } else {
                    this.onFailure(call, RetrofitHttpException(response))
                }
            }

            override fun onFailure(call: Call<SmartBipResponse<SelfScanningCart>>, t: Throwable) {
                LOGGER.debug("Error while opening a new cart: " + t.message)
                ref.get()?.onError(t.message)
            }
        })
    }

    /**
     * This method has the same listener contract and error mapping as recoverSelfScanningCart, but
     * asks about a cart identified by cartId instead of the profile-wide lookup.
     */
    override fun reviewSelfScanningCart(cartId: String, listener: ServiceListener<SelfScanningCartReviewResponse>) {
        LOGGER.debug("Reviewing current cart with id: $cartId")
        val request = SelfScanningCartReviewRequest(cartId)
        val ref = WeakReference(listener)

        val api = buildRestAdapter().create(SelfScanningApi::class.java)
        api.reviewSelfScanningCart(request).enqueue(object : Callback<SmartBipResponse<SelfScanningCartReviewResponse>> {
            override fun onResponse(call: Call<SmartBipResponse<SelfScanningCartReviewResponse>>, response: Response<SmartBipResponse<SelfScanningCartReviewResponse>>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    val isOk = body != null && body.responseCode != null && body.responseCode == 0
                    if (isOk) {
                        ref.get()?.onSuccess(body!!.data)
                    } else {
                        ref.get()?.onError(body?.responseCode?.let { getSelfScanningErrorMessage(it) } ?: context.getString(R.string.network_error))
                    }
                } else {
                    this.onFailure(call, RetrofitHttpException(response))
                }
            }

            override fun onFailure(call: Call<SmartBipResponse<SelfScanningCartReviewResponse>>, t: Throwable) {
                LOGGER.debug("Error while attempting to review cart with specified id: " + t.message)
                ref.get()?.onError(t.message)
            }
        })
    }

    /**
     * The listener is typed Any because the abort endpoint returns no model.
     */
    override fun abortSelfScanningCart(cartId: String, listener: ServiceListener<Any>) {
        LOGGER.debug("Aborting current Cart")
        val request = SelfScanningCartAbortRequest(cartId)
        val ref = WeakReference(listener)

        val api = buildRestAdapter().create(SelfScanningApi::class.java)
        api.abortSelfScanningCart(request).enqueue(object : Callback<SmartBipResponse<Any>> {
            override fun onResponse(call: Call<SmartBipResponse<Any>>, response: Response<SmartBipResponse<Any>>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    val isOk = body != null && body.responseCode != null && body.responseCode == 0
                    if (isOk) {
                        // onSuccess is the signal that the abort was accepted; the data handed
                        // over carries no guaranteed shape.
                        ref.get()?.onSuccess(body!!.data)
                    } else {
                        ref.get()?.onError(body?.responseCode?.let { getSelfScanningErrorMessage(it) } ?: context.getString(R.string.network_error))
                    }
                } else {
                    this.onFailure(call, RetrofitHttpException(response))
                }
            }

            override fun onFailure(call: Call<SmartBipResponse<Any>>, t: Throwable) {
                LOGGER.debug("Error while aborting current cart: " + t.message)
                ref.get()?.onError(t.message)
            }
        })
    }

    /**
     * When preview is true the same endpoint is called with the flag set, and only the log line
     * differs here. What the server does with a preview request is decided remotely.
     */
    override fun storeSelfScanningProduct(cartId: String, barcode: String, amount: Int, preview: Boolean, listener: ServiceListener<SelfScanningCartStoreDeleteResponse>) {
        if (preview) {
            LOGGER.debug("Preview Storing a Product with Barcode $barcode and Amount $amount")
        } else {
            LOGGER.debug("Storing a Product with Barcode $barcode and Amount $amount")
        }
        // The third constructor argument is always null for product store and delete; only
        // barcode, amount and preview vary with the caller.
        val request = SelfScanningCartStoreDeleteRequest(cartId, barcode, null, amount, preview)
        val ref = WeakReference(listener)

        val api = buildRestAdapter().create(SelfScanningApi::class.java)
        api.storeSelfScanningProduct(request).enqueue(object : Callback<SmartBipResponse<SelfScanningCartStoreDeleteResponse>> {
            override fun onResponse(call: Call<SmartBipResponse<SelfScanningCartStoreDeleteResponse>>, response: Response<SmartBipResponse<SelfScanningCartStoreDeleteResponse>>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    val isOk = body != null && body.responseCode != null && body.responseCode == 0
                    if (isOk) {
                        ref.get()?.onSuccess(body!!.data)
                    } else {
                        ref.get()?.onError(body?.responseCode?.let { getSelfScanningErrorMessage(it) } ?: context.getString(R.string.network_error))
                    }
                } else {
                    this.onFailure(call, RetrofitHttpException(response))
                }
            }

            override fun onFailure(call: Call<SmartBipResponse<SelfScanningCartStoreDeleteResponse>>, t: Throwable) {
                LOGGER.debug("Error while storing product: " + t.message)
                ref.get()?.onError(t.message)
            }
        })
    }

    /**
     * This accepts preview just like store and forwards it in the body. Unlike store, it logs the
     * same line whether preview is true or false.
     */
    override fun deleteSelfScanningProduct(cartId: String, barcode: String, amount: Int, preview: Boolean, listener: ServiceListener<SelfScanningCartStoreDeleteResponse>) {
        LOGGER.debug("Deleting a Product with Barcode $barcode and Amount $amount")
        // This builds the same request shape as storeSelfScanningProduct, so the two calls differ
        // only in the endpoint they hit.
        val request = SelfScanningCartStoreDeleteRequest(cartId, barcode, null, amount, preview)
        val ref = WeakReference(listener)

        val api = buildRestAdapter().create(SelfScanningApi::class.java)
        api.deleteSelfScanningProduct(request).enqueue(object : Callback<SmartBipResponse<SelfScanningCartStoreDeleteResponse>> {
            override fun onResponse(call: Call<SmartBipResponse<SelfScanningCartStoreDeleteResponse>>, response: Response<SmartBipResponse<SelfScanningCartStoreDeleteResponse>>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    val isOk = body != null && body.responseCode != null && body.responseCode == 0
                    if (isOk) {
                        ref.get()?.onSuccess(body!!.data)
                    } else {
                        ref.get()?.onError(body?.responseCode?.let { getSelfScanningErrorMessage(it) } ?: context.getString(R.string.network_error))
                    }
                } else {
                    this.onFailure(call, RetrofitHttpException(response))
                }
            }

            override fun onFailure(call: Call<SmartBipResponse<SelfScanningCartStoreDeleteResponse>>, t: Throwable) {
                LOGGER.debug("Error while deleting product: " + t.message)
                ref.get()?.onError(t.message)
            }
        })
    }

    /**
     * This pairs the cart id with fresh QR data and returns the review payload on success, so
     * callers can show the final cart state from the same listener type used by review.
     */
    override fun freezeSelfScanningCart(cartId: String, qrCodeData: String, listener: ServiceListener<SelfScanningCartReviewResponse>) {
        LOGGER.debug("Freeze for Cart $cartId")
        // Argument order matches SelfScanningCartFreezeRequest's constructor: cartId first, then
        // qrCodeData.
        val request = SelfScanningCartFreezeRequest(cartId, qrCodeData)
        val ref = WeakReference(listener)

        val api = buildRestAdapter().create(SelfScanningApi::class.java)
        api.freezeSelfScanningCart(request).enqueue(object : Callback<SmartBipResponse<SelfScanningCartReviewResponse>> {
            override fun onResponse(call: Call<SmartBipResponse<SelfScanningCartReviewResponse>>, response: Response<SmartBipResponse<SelfScanningCartReviewResponse>>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    val isOk = body != null && body.responseCode != null && body.responseCode == 0
                    if (isOk) {
                        ref.get()?.onSuccess(body!!.data)
                    } else {
                        ref.get()?.onError(body?.responseCode?.let { getSelfScanningErrorMessage(it) } ?: context.getString(R.string.network_error))
                    }
                } else {
                    this.onFailure(call, RetrofitHttpException(response))
                }
            }

            override fun onFailure(call: Call<SmartBipResponse<SelfScanningCartReviewResponse>>, t: Throwable) {
                LOGGER.debug("Error while freezing current cart: " + t.message)
                ref.get()?.onError(t.message)
            }
        })
    }

    /**
     * This applies a promotion code to a product already identified by barcode. Its result uses
     * the same listener type as product store and delete.
     */
    override fun storeSelfScanningPromotion(cartId: String, productBarcode: String, promotionCode: String, amount: Int, listener: ServiceListener<SelfScanningCartStoreDeleteResponse>) {
        LOGGER.debug("Attempting to apply an expiring promotion for product with barcode: $productBarcode\npromotionCode: $promotionCode\namount: $amount")
        // The last argument is hard-coded to false, so this method never sends a preview request,
        // unlike storeSelfScanningProduct.
        val request = SelfScanningCartStorePromotionRequest(cartId, productBarcode, promotionCode, amount, false)
        val ref = WeakReference(listener)

        val api = buildRestAdapter().create(SelfScanningApi::class.java)
        api.storeSelfScanningPromotion(request).enqueue(object : Callback<SmartBipResponse<SelfScanningCartStoreDeleteResponse>> {
            override fun onResponse(call: Call<SmartBipResponse<SelfScanningCartStoreDeleteResponse>>, response: Response<SmartBipResponse<SelfScanningCartStoreDeleteResponse>>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    val isOk = body != null && body.responseCode != null && body.responseCode == 0
                    if (isOk) {
                        ref.get()?.onSuccess(body!!.data)
                    } else {
                        ref.get()?.onError(body?.responseCode?.let { getSelfScanningErrorMessage(it) } ?: context.getString(R.string.network_error))
                    }
                } else {
                    this.onFailure(call, RetrofitHttpException(response))
                }
            }

            override fun onFailure(call: Call<SmartBipResponse<SelfScanningCartStoreDeleteResponse>>, t: Throwable) {
                LOGGER.debug("Error while applying expiring promotion: " + t.message)
                ref.get()?.onError(t.message)
            }
        })
    }

    // Maps a SmartBip response code to a localized error message
    fun getSelfScanningErrorMessage(responseCode: Int) : String {
        // Only the listed codes get specific messages. Any other value, including ones close to
        // listed ones such as 2007 or 2045, falls to network_error, the same text used when the
        // body or code is missing.
        return when (responseCode) {
            36 -> context.getString(R.string.sf_profile_card_code_invalid_error)
            2   -> context.getString(R.string.entity_not_found_exception_error)
            2004 -> context.getString(R.string.sf_cart_closed_error)
            2005 -> context.getString(R.string.sf_cart_already_open_for_store_error)
            2006 -> context.getString(R.string.sf_cart_pos_not_available_error)
            2008 -> context.getString(R.string.sf_cart_already_frozen_for_store_error)
            2009 -> context.getString(R.string.sf_cart_open_disabled_for_store_error)
            2043 -> context.getString(R.string.sf_cart_open_invalid_qrcode)
            2044 -> context.getString(R.string.sf_cart_pos_unreachable_error)
            // Codes 2031 and 2032 both map to sf_cart_excluded_product_error, so the user cannot
            // tell these two responses apart.
            2031 -> context.getString(R.string.sf_cart_excluded_product_error)
            2032 -> context.getString(R.string.sf_cart_excluded_product_error)
            2046 -> context.getString(R.string.sf_expiring_promotion_not_found_error)
            2047 -> context.getString(R.string.sf_expiring_promotion_invalid_error)
            2048 -> context.getString(R.string.sf_expiring_promotion_limit_reached_error)
            2030 -> context.getString(R.string.sf_cart_unknown_product_error)
            else -> context.getString(R.string.network_error)
        }
    }
}

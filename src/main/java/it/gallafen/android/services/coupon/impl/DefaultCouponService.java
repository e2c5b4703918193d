/*
 * Calls the coupon endpoints through Retrofit, using a client that BaseService builds for each
 * call with the injected cookie jar. Each method enqueues its call asynchronously and holds the
 * listener only through a WeakReference, so a listener that has been garbage collected receives
 * nothing. Transport errors, non-2xx responses and empty bodies all end in onFailure, which passes
 * the throwable's message to onError. The status update also inspects the server's responseCode to
 * choose between success, the server's own message and a generic localized error.
 */
package it.gallafen.android.services.coupon.impl;

import android.content.Context;

import it.gallafen.android.R;
import it.gallafen.android.models.Coupon;
import it.gallafen.android.models.PaginatedList;
import it.gallafen.android.models.SmartBipResponse;
import it.gallafen.android.services.RetrofitHttpException;
import it.gallafen.android.services.ServiceListener;
import it.gallafen.android.services.cookies.cache.ClearableCookieJar;
import it.gallafen.android.services.coupon.CouponService;
import it.gallafen.android.services.impl.BaseService;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class DefaultCouponService extends BaseService implements CouponService {

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCouponService.class);

    public DefaultCouponService(Context context, ClearableCookieJar cookieJar) {
        super(context, cookieJar);
    }

    @Override
    public void getCouponList(final ServiceListener<PaginatedList<Coupon>> listener) {

        LOGGER.debug("Requesting coupon list");

        // The reference is weak so a pending request does not keep the caller alive; the caller
        // must hold its own strong reference to hear back.
        final WeakReference<ServiceListener<PaginatedList<Coupon>>> listenerRef =
                new WeakReference<>(listener);

        // buildRestAdapter creates a new OkHttpClient and Retrofit on every call, so nothing is
        // reused between requests here.
        buildRestAdapter().create(CouponApi.class)
                .getCouponList()
                .enqueue(new Callback<PaginatedList<Coupon>>() {
                    @Override
                    public void onResponse(Call<PaginatedList<Coupon>> call, Response<PaginatedList<Coupon>> response) {
                        if (response.isSuccessful() && (response.body() != null)) {

                            PaginatedList<Coupon> list = response.body();

                            // totalElements is only logged; the whole page is passed on to the
                            // listener.
                            LOGGER.trace("Fetched " + list.totalElements + " contents");

                            if (listenerRef.get() != null) {
                                listenerRef.get().onSuccess(list);
                            }
                        } else {
                            // This reuses the failure path, so the listener gets the exception's
                            // message for HTTP errors and for a missing body alike.
                            onFailure(call, new RetrofitHttpException(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<PaginatedList<Coupon>> call, Throwable t) {
                        LOGGER.trace("Could not fetch coupon list: " + t);
                        if (listenerRef.get() != null) {
                            listenerRef.get().onError(t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void updateCouponStatus(String couponId, boolean selected, ServiceListener<SmartBipResponse<CouponUpdateStatusResponse>> listener) {
        LOGGER.debug("Updating Status for coupon with Id:{}", couponId);

        final WeakReference<ServiceListener<SmartBipResponse<CouponUpdateStatusResponse>>> listenerRef =
                new WeakReference<>(listener);

        CouponApi api = buildRestAdapter().create(CouponApi.class);
        CouponUpdateStatusRequest updateStatusRequest = new CouponUpdateStatusRequest();
        // The caller's choice overwrites the default of true before the request is sent.
        updateStatusRequest.selected = selected;
        api.updateCouponStatus(couponId, updateStatusRequest)
                .enqueue(new Callback<SmartBipResponse<CouponUpdateStatusResponse>>() {
                    @Override
                    public void onResponse(Call<SmartBipResponse<CouponUpdateStatusResponse>> call,
                                           Response<SmartBipResponse<CouponUpdateStatusResponse>> response) {
                        if (response.isSuccessful() && (response.body() != null)) {

                            SmartBipResponse<CouponUpdateStatusResponse> couponUpdateStatusResponse = response.body();

                            // An HTTP success alone does not mean the update succeeded; the body's
                            // responseCode decides. For example, a 200 with code 9072 reaches
                            // onError with the server's errorMessage, while a 200 with code 1
                            // reaches onError with the generic network_error text.
                            switch (couponUpdateStatusResponse.responseCode) {
                                case 0:
                                    if (listenerRef.get() != null) {
                                        listenerRef.get().onSuccess(couponUpdateStatusResponse);
                                    }
                                    break;
                                // Codes whose server message is shown to the user
                                case 9700:
                                case 9071:
                                case 9072:
                                case 9073:
                                case 9074:
                                case 9075:
                                case 9076:
                                    if (listenerRef.get() != null) {
                                        listenerRef.get().onError(couponUpdateStatusResponse.errorMessage);
                                    }
                                    break;
                                // Any code not listed above, including unknown ones, maps to the
                                // generic localized message.
                                default:
                                    if (listenerRef.get() != null) {
                                        listenerRef.get().onError(context.getString(R.string.network_error));
                                    }
                            }
                        } else {
                            onFailure(call, new RetrofitHttpException(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<SmartBipResponse<CouponUpdateStatusResponse>> call, Throwable t) {
                        LOGGER.trace("Could not update status for coupon " + t);
                        if (listenerRef.get() != null) {
                            listenerRef.get().onError(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Retrofit endpoint definitions, resolved against the API base path from BaseService; {id} is
     * replaced by the couponId passed to updateCouponStatus.
     */
    interface CouponApi {

        @GET("cli/coupons/gallafen")
        Call<PaginatedList<Coupon>> getCouponList();

        @POST("cli/coupons/gallafen/{id}/select")
        Call<SmartBipResponse<CouponUpdateStatusResponse>> updateCouponStatus(
                @Path("id") String couponId,
                @Body CouponUpdateStatusRequest updateRequest);
    }

}

/*
 * Implements store search, single-store lookup and favourite-store persistence on top of the HTTP
 * and preferences plumbing inherited from BaseService. Each lookup turns an optional Location into
 * latitude and longitude query values, builds a Retrofit client for the nested StoresApi and
 * enqueues the call asynchronously. Both callbacks funnel every outcome into one of two listener
 * calls: onSuccess with the parsed result, or onError with a message. The favourite store lives in
 * preferences under a single key, so set, get and reset all act on the same entry.
 */
package it.gallafen.android.services.stores.impl;

import android.content.Context;
import android.location.Location;

import it.gallafen.android.models.PaginatedList;
import it.gallafen.android.models.SmartBipResponse;
import it.gallafen.android.models.Store;
import it.gallafen.android.services.RetrofitHttpException;
import it.gallafen.android.services.ServiceListener;
import it.gallafen.android.services.cookies.cache.ClearableCookieJar;
import it.gallafen.android.services.impl.BaseService;
import it.gallafen.android.services.stores.StoresService;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class DefaultStoresService extends BaseService implements StoresService {

    /**
     * Preference key shared by the three favourite-store methods; because it is public, other code
     * can read or clear the same entry directly.
     */
    public static final String FAVOURITE_STORE = "FAVOURITE_STORE";
    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultStoresService.class);

    public DefaultStoresService(Context context, ClearableCookieJar cookieJar) {
        super(context, cookieJar);
    }

    @Override
    public void findStores(Location location, String query, ServiceListener<PaginatedList<Store>> listener) {
        LOGGER.debug("Find stores");

        // The listener is held weakly so a pending request does not keep it, and whatever it
        // references, alive; if it has been collected by the time the response arrives, the result
        // is dropped without any notice.
        final WeakReference<ServiceListener<PaginatedList<Store>>> listenerRef = new WeakReference<>(listener);

        // Boxed and left null when no location is given; Retrofit omits null query parameters, so
        // the request then carries no lat or lon at all.
        Double latitude = null;
        Double longitude = null;
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }

        // Only the free-text query and coordinates are sent; state, county and city stay null and
        // are left out of the URL. Page 0 with size 999 requests a single page of up to 999
        // stores, and no further pages are fetched here.
        final Call<PaginatedList<Store>> call = buildRestAdapter().create(StoresApi.class)
                .stores(query, null, null, null, latitude, longitude, 0, 999);
        call.enqueue(new Callback<PaginatedList<Store>>() {
            @Override
            public void onResponse(Call<PaginatedList<Store>> call, Response<PaginatedList<Store>> response) {
                // A successful status with an empty body is treated like an HTTP error, so this
                // branch never hands the listener a null list.
                if (response.isSuccessful() && (response.body() != null)) {
                    PaginatedList<Store> stores = response.body();
                    LOGGER.trace("Fetched " + stores.totalElements + " stores");
                    if (listenerRef.get() != null) {
                        listenerRef.get().onSuccess(stores);
                    }
                } else {
                    // Reuses onFailure so HTTP errors and transport failures reach the listener
                    // through the same onError path, carrying the exception's message.
                    onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(Call<PaginatedList<Store>> call, Throwable t) {
                LOGGER.error("Could not fetch stores: " + t);
                if (listenerRef.get() != null) {
                    listenerRef.get().onError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void fetchStore(String id, Location location, ServiceListener<Store> listener) {
        LOGGER.debug("Fetch store: {}", id);

        final WeakReference<ServiceListener<Store>> listenerRef = new WeakReference<>(listener);

        Double latitude = null;
        Double longitude = null;
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }

        // Same coordinate handling as findStores; the id becomes a path segment of the URL rather
        // than a query value.
        final Call<SmartBipResponse<Store>> call = buildRestAdapter().create(StoresApi.class).store(id, latitude, longitude);
        call.enqueue(new Callback<SmartBipResponse<Store>>() {
            @Override
            public void onResponse(Call<SmartBipResponse<Store>> call, Response<SmartBipResponse<Store>> response) {
                if (response.isSuccessful() && (response.body() != null)) {
                    SmartBipResponse<Store> smartBipResponse = response.body();
                    LOGGER.trace("Fetched store: " + smartBipResponse);
                    if (listenerRef.get() != null) {
                        // The body is an envelope; only its data field is handed to the listener,
                        // not the wrapper itself.
                        listenerRef.get().onSuccess(smartBipResponse.data);
                    }
                } else {
                    onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(Call<SmartBipResponse<Store>> call, Throwable t) {
                LOGGER.error("Could not fetch store: " + t);
                if (listenerRef.get() != null) {
                    listenerRef.get().onError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void setFavoriteStore(Store store) {
        // Persists the store under the shared key; getFavoriteStore reads it back as a Store and
        // resetFavoriteStore removes it.
        preferencesHelper.putObject(FAVOURITE_STORE, store);
    }

    @Override
    public Store getFavoriteStore() {
        return preferencesHelper.getObject(FAVOURITE_STORE, Store.class);
    }

    @Override
    public void resetFavoriteStore() {
        preferencesHelper.remove(FAVOURITE_STORE);
    }

    /**
     * Retrofit service definition; its paths are resolved against the base URL of the Retrofit
     * instance that buildRestAdapter returns.
     */
    interface StoresApi {
        /**
         * Query names are short: q is the text, lat and lon the coordinates, p the page number, s
         * the page size; any null argument is dropped from the query string.
         */
        @GET("cli/stores/shop")
        Call<PaginatedList<Store>> stores(
                @Query("q") String query,
                @Query("state") String state,
                @Query("county") String county,
                @Query("city") String city,
                @Query("lat") Double latitude,
                @Query("lon") Double longitude,
                @Query("p") Integer page,
                @Query("s") Integer size
        );

        /**
         * Returns one store wrapped in SmartBipResponse, unlike the list endpoint, which returns
         * PaginatedList directly.
         */
        @GET("cli/stores/{id}")
        Call<SmartBipResponse<Store>> store(
                @Path("id") String id,
                @Query("lat") Double latitude,
                @Query("lon") Double longitude
        );
    }
}

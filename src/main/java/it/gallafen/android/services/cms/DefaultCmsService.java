/*
 * Fetches CMS data over HTTP with Retrofit and hands the results to ServiceListener callbacks.
 * Each fetch method other than fetchCakeBanner follows one pattern: wrap the listener in a
 * WeakReference, build a CmsApi proxy from BaseService's buildRestAdapter, and enqueue the call.
 * In the callback, a 2xx body goes to onSuccess, a missing body to onError with the HTTP reason
 * phrase, and a non-2xx status or a transport failure to onError with an exception message.
 * fetchCakeBanner reuses fetchBanners, and the tutorial and gift fetches unwrap the page's data
 * list before delivering it.
 */
package it.gallafen.android.services.cms;

import android.content.Context;

import it.gallafen.android.models.Content;
import it.gallafen.android.models.Leaflet;
import it.gallafen.android.models.PaginatedList;
import it.gallafen.android.models.Tutorial;
import it.gallafen.android.models.profile.ProfileFidelityGift;
import it.gallafen.android.services.RetrofitHttpException;
import it.gallafen.android.services.ServiceListener;
import it.gallafen.android.services.cookies.cache.ClearableCookieJar;
import it.gallafen.android.services.impl.BaseService;

import java.lang.ref.WeakReference;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class DefaultCmsService extends BaseService implements CmsService {

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCmsService.class);

    public static final String PREFS_LAST_TUTORIAL_SHOWN = "it.gallafen.android.services.cms.PREFS_LAST_TUTORIAL_SHOWN";

    /**
     * The Context and cookie jar go to BaseService, whose buildRestAdapter each fetch method below
     * uses to reach the server.
     */
    public DefaultCmsService(Context context, ClearableCookieJar cookieJar) {
        super(context, cookieJar);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void fetchContents(String filterCat, Integer page, Integer size, final ServiceListener<PaginatedList<Content>> onResult) {
        LOGGER.debug("Fetch contents");

        // Only a weak reference to the listener is kept, so a pending request does not keep the
        // listener alive. The caller must hold its own strong reference until the callback runs;
        // an anonymous listener passed inline, with nothing else referring to it, can be
        // garbage-collected first, and its result is then dropped without any call.
        final WeakReference<ServiceListener<PaginatedList<Content>>> listenerRef = new WeakReference<>(onResult);

        // A fresh CmsApi proxy is created on each call; nothing is cached in this class.
        CmsApi service = buildRestAdapter().create(CmsApi.class);

        // enqueue returns at once and runs the request in the background, so fetchContents returns
        // before the listener is called; Retrofit leaves a null filterCat, page or size out of the
        // query string.
        service.contents(filterCat, page, size).enqueue(new Callback<PaginatedList<Content>>() {
            @Override
            public void onResponse(Call<PaginatedList<Content>> call, Response<PaginatedList<Content>> response) {
                // isSuccessful means a status from 200 to 299; anything else, such as 404, goes to
                // the else branch.
                if (response.isSuccessful()) {
                    PaginatedList<Content> result = response.body();
                    // A 2xx response can still lack a body, for instance a 204 or 205 reply; the
                    // listener then gets onError with the reason phrase instead of onSuccess with
                    // null.
                    if (result == null) {
                        if (listenerRef.get() != null)
                            listenerRef.get().onError(response.message());
                        return;
                    }
                    // totalElements is read only for this log line; the whole PaginatedList goes
                    // to onSuccess, and its data list is not checked for null or empty.
                    LOGGER.trace("Fetched " + result.totalElements + " contents");
                    if (listenerRef.get() != null)
                        listenerRef.get().onSuccess(result);
                } else {
                    // HTTP errors are routed through this callback's own onFailure, so they share
                    // its logging and listener call; the listener sees the exception message, e.g.
                    // "503: Service Unavailable" for a 503.
                    this.onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(Call<PaginatedList<Content>> call, Throwable tr) {
                LOGGER.debug("Could not fetch contents: " + tr);
                // Throwable.getMessage can return null, so onError may receive null here, for
                // example for an exception created without a message.
                if (listenerRef.get() != null)
                    listenerRef.get().onError(tr.getMessage());
            }
        });
    }

    @Override
    public void fetchPromotedContents(String filterCat, Integer page, Integer size, final ServiceListener<PaginatedList<Content>> onResult) {
        LOGGER.debug("Fetch promoted contents");

        // Same flow as fetchContents, only against the promoted-contents endpoint with the same q,
        // p and s parameters.
        final WeakReference<ServiceListener<PaginatedList<Content>>> listenerRef = new WeakReference<>(onResult);

        CmsApi service = buildRestAdapter().create(CmsApi.class);

        service.contentsPromoted(filterCat, page, size).enqueue(new Callback<PaginatedList<Content>>() {
            @Override
            public void onResponse(Call<PaginatedList<Content>> call, Response<PaginatedList<Content>> response) {
                if (response.isSuccessful()) {
                    PaginatedList<Content> result = response.body();
                    if (result == null) {
                        if (listenerRef.get() != null)
                            listenerRef.get().onError(response.message());
                        return;
                    }
                    LOGGER.trace("Fetched " + result.totalElements + " promoted contents");
                    if (listenerRef.get() != null)
                        listenerRef.get().onSuccess(result);
                } else {
                    this.onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(Call<PaginatedList<Content>> call, Throwable tr) {
                LOGGER.debug("Could not fetch promoted contents: " + tr);
                if (listenerRef.get() != null)
                    listenerRef.get().onError(tr.getMessage());
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void fetchBanners(String category, String storeId, String cardId, String placeId, final ServiceListener<PaginatedList<Content>> onResult) {
        LOGGER.debug("Fetch banners");

        final WeakReference<ServiceListener<PaginatedList<Content>>> listenerRef = new WeakReference<>(onResult);

        CmsApi service = buildRestAdapter().create(CmsApi.class);

        // The argument names differ from the query names: cardId is sent as card and placeId as q.
        // So category "home", storeId "12", cardId null and placeId "top" become
        // ?category=home&storeId=12&q=top.
        service.banners(category, storeId, cardId, placeId).enqueue(new Callback<PaginatedList<Content>>() {
            @Override
            public void onResponse(Call<PaginatedList<Content>> call, Response<PaginatedList<Content>> response) {
                if (response.isSuccessful()) {
                    PaginatedList<Content> result = response.body();
                    if (result == null) {
                        if (listenerRef.get() != null)
                            listenerRef.get().onError(response.message());
                        return;
                    }
                    LOGGER.trace("Fetched " + result.totalElements + " banners");
                    if (listenerRef.get() != null)
                        listenerRef.get().onSuccess(result);
                } else {
                    this.onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(Call<PaginatedList<Content>> call, Throwable tr) {
                LOGGER.debug("Could not fetch banners: " + tr);
                if (listenerRef.get() != null)
                    listenerRef.get().onError(tr.getMessage());
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void fetchCakeBanner(String category, String storeId, String cardId, String placeId, ServiceListener<PaginatedList<Content>> onResult) {
        // Delegates with the same arguments, so cake banners come from the same banners endpoint
        // with the same callback handling; any difference lies only in the category or ids the
        // caller passes.
        fetchBanners(category, storeId, cardId, placeId, onResult);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void fetchLeaflets(String storeId, final ServiceListener<PaginatedList<Leaflet>> onResult) {
        LOGGER.debug("Fetch leaflets for store {}", storeId);

        final WeakReference<ServiceListener<PaginatedList<Leaflet>>> listenerRef = new WeakReference<>(onResult);

        CmsApi service = buildRestAdapter().create(CmsApi.class);

        // storeId fills the {storeId} path segment and is URL-encoded by Retrofit, e.g. store "a
        // b" requests cli/cms/leaflets/store/a%20b.
        service.leaflets(storeId).enqueue(new Callback<PaginatedList<Leaflet>>() {
            @Override
            public void onResponse(Call<PaginatedList<Leaflet>> call, Response<PaginatedList<Leaflet>> response) {
                if (response.isSuccessful()) {
                    PaginatedList<Leaflet> result = response.body();
                    if (result == null) {
                        if (listenerRef.get() != null)
                            listenerRef.get().onError(response.message());
                        return;
                    }
                    LOGGER.trace("Fetched " + result.totalElements + " leaflets");
                    if (listenerRef.get() != null)
                        listenerRef.get().onSuccess(result);
                } else {
                    this.onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(Call<PaginatedList<Leaflet>> call, Throwable tr) {
                LOGGER.debug("Could not fetch leaflets: " + tr);
                if (listenerRef.get() != null)
                    listenerRef.get().onError(tr.getMessage());
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void fetchTutorials(final ServiceListener<List<Tutorial>> onResult) {
        LOGGER.debug("Fetching available tutorials..");

        final WeakReference<ServiceListener<List<Tutorial>>> listenerRef = new WeakReference<>(onResult);

        CmsApi service = buildRestAdapter().create(CmsApi.class);

        service.fetchTutorials().enqueue(new Callback<PaginatedList<Tutorial>>() {
            @Override
            public void onResponse(Call<PaginatedList<Tutorial>> call, Response<PaginatedList<Tutorial>> response) {
                if (response.isSuccessful()) {
                    PaginatedList<Tutorial> result = response.body();

                    // These unwrap data, so a missing body or missing data is reported as an
                    // error with the HTTP reason phrase. A 204 has no body,
                    // so the listener gets onError("No Content").
                    if ((result == null) || (result.data == null)) {
                        if (listenerRef.get() != null)
                            listenerRef.get().onError(response.message());
                        return;
                    }

                    // Only result.data reaches the listener; totalElements is used just for this
                    // log line.
                    LOGGER.trace("Fetched " + result.totalElements + " tutorials");
                    if (listenerRef.get() != null)
                        listenerRef.get().onSuccess(result.data);
                } else {
                    this.onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(Call<PaginatedList<Tutorial>> call, Throwable tr) {
                LOGGER.debug("Could not fetch leaflets: " + tr);
                if (listenerRef.get() != null)
                    listenerRef.get().onError(tr.getMessage());
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void fetchProfileCardGifts(final ServiceListener<List<ProfileFidelityGift>> onResult) {
        LOGGER.debug("Fetching available gifts for current profile");

        final WeakReference<ServiceListener<List<ProfileFidelityGift>>> listenerRef = new WeakReference<>(onResult);

        CmsApi service = buildRestAdapter().create(CmsApi.class);

        service.fetchProfileCardGifts().enqueue(new Callback<PaginatedList<ProfileFidelityGift>>() {
            @Override
            public void onResponse(Call<PaginatedList<ProfileFidelityGift>> call, Response<PaginatedList<ProfileFidelityGift>> response) {
                if (response.isSuccessful()) {
                    PaginatedList<ProfileFidelityGift> result = response.body();

                    // Same unwrapping as fetchTutorials: a null page or a null data list ends in
                    // onError with the reason phrase, while an empty list still counts as success.
                    if ((result == null) || (result.data == null)) {
                        if (listenerRef.get() != null)
                            listenerRef.get().onError(response.message());
                        return;
                    }

                    LOGGER.trace("Fetched " + result.totalElements + " tutorials");
                    if (listenerRef.get() != null)
                        listenerRef.get().onSuccess(result.data);
                } else {
                    this.onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(Call<PaginatedList<ProfileFidelityGift>> call, Throwable tr) {
                LOGGER.debug("Could not fetch leaflets: " + tr);
                if (listenerRef.get() != null)
                    listenerRef.get().onError(tr.getMessage());
            }
        });
    }

    /**
     * Retrofit {@link CmsService REST API} declaration.
     *
     */
    interface CmsApi {

        /**
         * Paths have no leading slash, so Retrofit resolves them relative to the base URL from
         * buildRestAdapter and keeps any path prefix it has; a leading slash would drop that
         * prefix.
         */
        @GET("cli/cms/contents")
        Call<PaginatedList<Content>> contents(
                @Query("q") String filterCat,
                @Query("p") Integer page,
                @Query("s") Integer size);

        /**
         * Takes the same q, p and s parameters as contents, and null values are again left out of
         * the query string.
         */
        @GET("cli/cms/contents/promoted")
        Call<PaginatedList<Content>> contentsPromoted(
                @Query("q") String filterCat,
                @Query("p") Integer page,
                @Query("s") Integer size);

        @GET("cli/cms/banners")
        Call<PaginatedList<Content>> banners(
                @Query("category") String category,
                @Query("storeId") String storeId,
                @Query("card") String cardId,
                @Query("q") String placeId);

        @GET("cli/cms/leaflets/store/{storeId}")
        Call<PaginatedList<Leaflet>> leaflets(
                @Path("storeId") String storeId);

        /**
         * Returns a PaginatedList, although fetchTutorials passes on only its data list.
         */
        @GET("cli/cms/tutorials")
        Call<PaginatedList<Tutorial>> fetchTutorials();

        @GET("cli/cms/cardgifts/profilecards")
        Call<PaginatedList<ProfileFidelityGift>> fetchProfileCardGifts();
    }
}

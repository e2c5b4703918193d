/*
 * Implements the notification contract over HTTP with Retrofit. Each call builds a fresh
 * NotificationApi proxy from the inherited rest adapter, enqueues the request and hands the result
 * to the caller's listener. Listeners are held through a WeakReference, so a pending request does
 * not keep its caller alive, and a result that arrives after the listener is collected is dropped.
 * Successful getAll and setAllToDisplayed responses also recount the unread notifications and
 * store that count under PREFS_BADGE_COUNTER before the listener hears of success. The other three
 * calls leave the counter untouched.
 */
package it.gallafen.android.services.notifications.impl;

import android.content.Context;
import android.util.Log;

import it.gallafen.android.models.NotificationModel;
import it.gallafen.android.models.PaginatedList;
import it.gallafen.android.models.SmartBipResponse;
import it.gallafen.android.services.ServiceListener;
import it.gallafen.android.services.cookies.cache.ClearableCookieJar;
import it.gallafen.android.services.impl.BaseService;
import it.gallafen.android.services.notifications.NotificationService;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public class DefaultNotificationService extends BaseService implements NotificationService {

    /**
     * Preferences key for the unread count, shared by saveBadgeCounter, getBadgeCounter and the
     * recount after list responses.
     */
    private static final String PREFS_BADGE_COUNTER = "PREFS_BADGE_COUNTER";

    public DefaultNotificationService(Context context, ClearableCookieJar cookieJar) {
        super(context, cookieJar);
    }

    @Override
    public void setAllToDisplayed(final ServiceListener<PaginatedList<NotificationModel>> listener) {
        // Weak hold on the listener: if it has been garbage-collected when the response arrives,
        // wl.get() returns null and everything below is skipped, including the badge recount.
        final WeakReference<ServiceListener<PaginatedList<NotificationModel>>> wl = new WeakReference<>(listener);
        NotificationApi api = buildRestAdapter().create(NotificationApi.class);
        api.setAllToDisplayed().enqueue(new Callback<PaginatedList<NotificationModel>>() {
            @Override
            public void onResponse(Call<PaginatedList<NotificationModel>> call, Response<PaginatedList<NotificationModel>> response) {
                ServiceListener<PaginatedList<NotificationModel>> l = wl.get();
                if (l != null) {
                    // A non-2xx status and a 2xx status with no body both end in onError with the
                    // same fixed text, so the HTTP code is not passed on.
                    if (response.isSuccessful() && response.body() != null) {
                        // The recount runs before onSuccess, so a listener that calls
                        // getBadgeCounter inside onSuccess already sees the new value.
                        setUnreadNotificationsCount(response.body().data);
                        l.onSuccess(response.body());
                    } else {
                        l.onError("No response body");
                    }
                }
            }

            @Override
            public void onFailure(Call<PaginatedList<NotificationModel>> call, Throwable t) {
                ServiceListener<PaginatedList<NotificationModel>> l = wl.get();
                if (l != null) {
                    // Only the throwable's message reaches the listener, and getMessage may return
                    // null.
                    l.onError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void getAll(final ServiceListener<PaginatedList<NotificationModel>> listener) {
        final WeakReference<ServiceListener<PaginatedList<NotificationModel>>> wl = new WeakReference<>(listener);
        NotificationApi api = buildRestAdapter().create(NotificationApi.class);
        api.getAll().enqueue(new Callback<PaginatedList<NotificationModel>>() {
            @Override
            public void onResponse(Call<PaginatedList<NotificationModel>> call, Response<PaginatedList<NotificationModel>> response) {
                ServiceListener<PaginatedList<NotificationModel>> l = wl.get();
                if (l != null) {
                    if (response.isSuccessful() && response.body() != null) {
                        // Same recount as in setAllToDisplayed, limited to the items in the
                        // returned data list.
                        setUnreadNotificationsCount(response.body().data);
                        l.onSuccess(response.body());
                    } else {
                        l.onError("No response body");
                    }
                }
            }

            @Override
            public void onFailure(Call<PaginatedList<NotificationModel>> call, Throwable t) {
                Log.e("body", "getAll onFailure");
                ServiceListener<PaginatedList<NotificationModel>> l = wl.get();
                if (l != null) {
                    l.onError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void getAllNotificationsByFidelity(final ServiceListener<List<NotificationModel>> listener) {
        final WeakReference<ServiceListener<List<NotificationModel>>> wl = new WeakReference<>(listener);
        NotificationApi api = buildRestAdapter().create(NotificationApi.class);
        // The endpoint replies with a PaginatedList, but this listener is typed on a plain List,
        // so only body.data is forwarded. The badge counter is not recounted on this path.
        api.getAllNotificationsByFidelity().enqueue(new Callback<PaginatedList<NotificationModel>>() {
            @Override
            public void onResponse(Call<PaginatedList<NotificationModel>> call, Response<PaginatedList<NotificationModel>> response) {
                Log.e("notif", "getAll onResponse");
                ServiceListener<List<NotificationModel>> l = wl.get();
                if (l != null) {
                    if (response.isSuccessful() && response.body() != null) {
                        Log.e("notif", "body " + response.body().toString() + "!");
                        l.onSuccess(response.body().data);
                    } else {
                        l.onError("No response body");
                    }
                }
            }

            @Override
            public void onFailure(Call<PaginatedList<NotificationModel>> call, Throwable t) {
                Log.e("body", "getAll onFailure");
                ServiceListener<List<NotificationModel>> l = wl.get();
                if (l != null) {
                    l.onError(t.getMessage());
                }
            }
        });
    }

    /**
     * @param id the notification to delete id
     */
    @Override
    public void delete(String id, final ServiceListener<PaginatedList<NotificationModel>> listener) {
        final WeakReference<ServiceListener<PaginatedList<NotificationModel>>> wl = new WeakReference<>(listener);
        NotificationApi api = buildRestAdapter().create(NotificationApi.class);
        // The id travels in the POST body, unlike markAsRead, which puts it in the URL path.
        DeleteNotificationRequest request = new DeleteNotificationRequest();
        request.id = id;
        api.delete(request).enqueue(new Callback<PaginatedList<NotificationModel>>() {
            @Override
            public void onResponse(Call<PaginatedList<NotificationModel>> call, Response<PaginatedList<NotificationModel>> response) {
                Log.e("notif", "delete onResponse");
                ServiceListener<PaginatedList<NotificationModel>> l = wl.get();
                if (l != null) {
                    if (response.isSuccessful() && response.body() != null) {
                        // The list returned by the server is passed on as is, and the stored badge
                        // count keeps its previous value.
                        l.onSuccess(response.body());
                    } else {
                        l.onError("No response body");
                    }
                }
            }

            @Override
            public void onFailure(Call<PaginatedList<NotificationModel>> call, Throwable t) {
                Log.e("notif", t.getMessage() + "!");
                ServiceListener<PaginatedList<NotificationModel>> l = wl.get();
                if (l != null) {
                    l.onError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void markAsRead(String id, final ServiceListener<SmartBipResponse<NotificationModel>> listener) {
        final WeakReference<ServiceListener<SmartBipResponse<NotificationModel>>> wl = new WeakReference<>(listener);
        NotificationApi api = buildRestAdapter().create(NotificationApi.class);
        MarkNotificationAsReadRequest request = new MarkNotificationAsReadRequest();
        // Only displayed = true is ever sent, so this method can mark a notification as read but
        // never as unread again.
        request.displayed = true;
        api.markAsRead(id, request).enqueue(new Callback<SmartBipResponse<NotificationModel>>() {
            @Override
            public void onResponse(Call<SmartBipResponse<NotificationModel>> call, Response<SmartBipResponse<NotificationModel>> response) {
                Log.e("notif", "markAsRead onResponse");
                ServiceListener<SmartBipResponse<NotificationModel>> l = wl.get();
                if (l != null) {
                    if (response.isSuccessful() && response.body() != null) {
                        l.onSuccess(response.body());
                    } else {
                        l.onError("No response body");
                    }
                }
            }

            @Override
            public void onFailure(Call<SmartBipResponse<NotificationModel>> call, Throwable t) {
                Log.e("notif", "markAsRead onFailure");
                ServiceListener<SmartBipResponse<NotificationModel>> l = wl.get();
                if (l != null) {
                    l.onError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void saveBadgeCounter(Integer counter) {
        // Overwrites any earlier count under the same key. setUnreadNotificationsCount also ends
        // here.
        preferencesHelper.putInteger(PREFS_BADGE_COUNTER, counter);
    }

    @Override
    public Integer getBadgeCounter() {
        // Reads back whatever was last stored under the key. Nothing is recounted here.
        return preferencesHelper.getInteger(PREFS_BADGE_COUNTER);
    }

    /**
     * Counts the notifications whose displayed flag is false. For example, flags false, true,
     * false add 1 + 0 + 1 = 2. A null or empty list gives 0, which is still saved and replaces any
     * earlier badge value.
     */
    private void setUnreadNotificationsCount(List<NotificationModel> notifications) {
        int numberOfUnreadNotifications = 0;
        if (notifications != null && !notifications.isEmpty()) {
            for (NotificationModel notification : notifications) {
                numberOfUnreadNotifications += notification.displayed ? 0 : 1;
            }
        }
        saveBadgeCounter(numberOfUnreadNotifications);
    }

    /**
     * Retrofit endpoint definitions. The paths are relative to the base URL of the adapter from
     * buildRestAdapter, and the declared return types tell the converter how to parse each
     * response body.
     */
    interface NotificationApi {

        @GET("cli/mail/boxes")
        Call<PaginatedList<NotificationModel>> getAll();

        @GET("cli/mail/boxes/cartamica")
        Call<PaginatedList<NotificationModel>> getAllNotificationsByFidelity();

        @POST("cli/mail/boxes/delete")
        Call<PaginatedList<NotificationModel>> delete(@Body DeleteNotificationRequest request);

        @PUT("cli/mail/boxes/{id}")
        Call<SmartBipResponse<NotificationModel>> markAsRead(@Path("id") String id, @Body MarkNotificationAsReadRequest request);

        /**
         * Sent as a GET with no body. Its list response feeds the badge recount in
         * setAllToDisplayed.
         */
        @GET("cli/mail/boxes/setAllToDisplayed")
        Call<PaginatedList<NotificationModel>> setAllToDisplayed();
    }
}

/*
 * Builds the Retrofit instance that services use. Its OkHttpClient has connect and read timeouts,
 * the shared cookie jar, HTTP Basic re-authentication from stored credentials, request logging, a
 * User-Agent header and a 50 MB disk cache that serves stale GET responses while offline.
 * Subclasses get the Context, a PreferencesHelper and the cookie jar, and they call
 * buildRestAdapter for each request. Every such call creates a new client, a new authenticator and
 * a new Cache object over the same cache directory. JSON is mapped with Gson using a date pattern
 * with milliseconds and a numeric zone offset.
 */
package it.gallafen.android.services.impl;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import it.gallafen.android.R;
import it.gallafen.android.helpers.NetworkHelper;
import it.gallafen.android.helpers.PreferencesHelper;
import it.gallafen.android.services.cookies.cache.ClearableCookieJar;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseService {
    private static final Logger LOGGER = LoggerFactory.getLogger(BaseService.class);

    protected final Context context;
    protected final PreferencesHelper preferencesHelper;
    protected final ClearableCookieJar cookieJar;

    private static final int DEFAULT_CONNECT_TIMEOUT_SEC = 10;
    private static final int DEFAULT_READ_TIMEOUT_SEC = 60;
    private static final int MAX_RETRY_NUMBER = 2;

    public BaseService(Context context, ClearableCookieJar cookieJar) {
        this.context = context;
        this.preferencesHelper = new PreferencesHelper(context);
        this.cookieJar = cookieJar;
    }

    /**
     * This constructor leaves cookieJar null, and buildRestAdapter passes that field to the client
     * builder unchanged.
     */
    public BaseService(Context context) {
        this.context = context;
        this.preferencesHelper = new PreferencesHelper(context);
        this.cookieJar = null;
    }

    private static String buildUserAgent(Context context) {
        // Only printable ASCII, space through tilde, is kept from the app name, because OkHttp
        // rejects header values that contain other characters.
        String packageName = context.getString(R.string.app_name).replaceAll("[^\\x20-\\x7E]", "");
        String build = "Build/" + Build.DISPLAY;
        String device = Build.MANUFACTURER + " " + Build.MODEL + " " + build;
        String android = "Android " + Build.VERSION.RELEASE;

        // The result has the form "<app name> <fixed version> (Android <release>; <manufacturer>
        // <model> Build/<display>)".
        return String.format("%s %s (%s; %s)", packageName, "4.2-5 (425)", android, device);
    }

    private Authenticator defaultAuthenticator() {
        return new Authenticator() {
            // The counter belongs to this authenticator instance, and each client gets its own, so
            // retries are counted per client across all of that client's requests.
            private final AtomicInteger retryCount = new AtomicInteger(0);

            @Override
            public Request authenticate(Route route, Response response) throws IOException {
                // With MAX_RETRY_NUMBER at 2, the first and second challenges reach counts 1 and 2
                // and are retried with Basic credentials; the third reaches 3, gives up and resets
                // the count to 0.
                retryCount.set(retryCount.get() + 1);

                LOGGER.debug("Authenticating for response: " + response);

                if (retryCount.get() <= MAX_RETRY_NUMBER) {

                    LOGGER.debug("Challenges: " + response.challenges());

                    // Credentials are read from preferences on every challenge, so changed values
                    // take effect on the next retry.
                    String username = preferencesHelper.getString("USERNAME");
                    String password = preferencesHelper.getString("PASSWORD");

                    String credential = Credentials.basic(username, password);
                    return response.request().newBuilder()
                            .header("Authorization", credential)
                            .build();
                }

                LOGGER.warn("Authentication reached max number of retries!");

                // Reset the counter and give up authenticating
                retryCount.set(0);
                // Returning null tells OkHttp to stop retrying and hand the failing response to
                // the caller.
                return null;
            }
        };
    }

    private Interceptor userAgentInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // This is registered as a network interceptor, so the header is set only on
                // requests that actually go to the network, not on responses served from the
                // cache.
                Request newRequest = chain.request().newBuilder()
                        .header("User-Agent", buildUserAgent(context))
                        .build();
                return chain.proceed(newRequest);
            }
        };
    }

    private Interceptor cacheControlInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Only GETs are rewritten while offline. With only-if-cached and an unbounded
                // max-stale, OkHttp answers from the cache however old the entry is, or with a 504
                // if nothing is cached; online requests pass through untouched.
                if (request.method().equals("GET") && NetworkHelper.isOffline(context)) {
                    request = request.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + Integer.MAX_VALUE)
                            .build();
                }
                return chain.proceed(request);
            }
        };
    }

    public Retrofit buildRestAdapter() {
        return this.buildRestAdapter(DEFAULT_READ_TIMEOUT_SEC);
    }

    /**
     * readTimeout is in seconds, and the public overload always passes 60.
     */
    private Retrofit buildRestAdapter(int readTimeout) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        // BASIC logs request and response lines only, not headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        File cacheDirectory = new File(context.getCacheDir(), "http-cache");
        Cache cache = new Cache(cacheDirectory, 50 * 1024 * 1024); // 50MB

        // Application interceptors run in the order they are added, so logging sees each request
        // before the offline Cache-Control header is added.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT_SEC, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .cookieJar(cookieJar)
                .authenticator(defaultAuthenticator())
                .addInterceptor(interceptor)
                .addInterceptor(cacheControlInterceptor())
                .addNetworkInterceptor(userAgentInterceptor())
                .cache(cache)
                .build();

        // Date fields in responses must match this pattern, including milliseconds and a zone such
        // as +0100, or Gson fails to parse them.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                .create();

        return new Retrofit.Builder()
                .client(client)
                .baseUrl(getApiBasepath())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    private String getApiBasepath() {
        return "https://shop.example:33333/api/";
    }

    protected String getResBasepath() {
        return "https://shop.example:33333/resources/";
    }
}

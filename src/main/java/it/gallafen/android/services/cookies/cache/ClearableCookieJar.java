/*
 * An OkHttp CookieJar that can also be emptied and mirrored into WebView.
 */
package it.gallafen.android.services.cookies.cache;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {

    void clear();

    void syncWebViewCookieManager();
}

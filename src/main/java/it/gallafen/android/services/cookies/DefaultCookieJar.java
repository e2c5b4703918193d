/*
 * Keeps HTTP cookies for OkHttp in a CookieCache and drops expired ones lazily whenever a request
 * loads cookies. It can also copy the cached set into the Android WebView cookie store. Every
 * method that touches the cache except toString is synchronized on the jar, so those paths reach
 * the cache only under that lock.
 */
package it.gallafen.android.services.cookies;

import android.webkit.CookieManager;

import it.gallafen.android.services.cookies.cache.ClearableCookieJar;
import it.gallafen.android.services.cookies.cache.CookieCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class DefaultCookieJar implements ClearableCookieJar {

    private final CookieCache cache;

    public DefaultCookieJar(CookieCache cache) {
        this.cache = cache;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();

        // An explicit iterator lets expired cookies be removed in the same pass, so the cache's
        // iterator must support remove.
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (isCookieExpired(cookie)) {
                it.remove();

            } else if (cookie.matches(url)) {
                cookies.add(cookie);
            }
        }

        return cookies;
    }

    private static boolean isCookieExpired(Cookie cookie) {
        // A cookie whose expiresAt equals the current millisecond still counts as live.
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    @Override
    public synchronized void clear() {
        cache.clear();
    }

    @Override
    public synchronized void syncWebViewCookieManager() {
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        // Every WebView cookie is wiped first, so after the loop the WebView holds exactly the
        // cached cookies, including any not yet pruned as expired.
        cm.removeAllCookie();

        for (Cookie cookie : cache) {
            // toString gives the Set-Cookie form of the cookie, and the cookie's domain serves as
            // the URL it is stored under.
            cm.setCookie(cookie.domain(), cookie.toString());
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DefaultCookieJar with cookies:\n");

        for (Cookie cookie : cache) {
            builder.append(cookie.toString());
            builder.append("\n");
        }

        return builder.toString();
    }
}

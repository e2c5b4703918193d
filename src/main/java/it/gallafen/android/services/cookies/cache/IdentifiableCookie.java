/*
 * Wraps an OkHttp Cookie so that equality and hashing use only its name, domain, path, secure and
 * hostOnly flags, ignoring value and expiry. Two cookies named sid for the same domain and path
 * but with different values therefore compare equal. This lets a hash-based collection treat the
 * newer cookie as a replacement for the older one. decorateAll wraps a collection in its own
 * iteration order and gives a list of the same size.
 */
package it.gallafen.android.services.cookies.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

class IdentifiableCookie {

    static List<IdentifiableCookie> decorateAll(Collection<Cookie> cookies) {
        List<IdentifiableCookie> identifiableCookies = new ArrayList<>(cookies.size());

        for (Cookie cookie : cookies) {
            identifiableCookies.add(new IdentifiableCookie(cookie));
        }

        return identifiableCookies;
    }

    private Cookie cookie;

    IdentifiableCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    Cookie getCookie() {
        return cookie;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IdentifiableCookie)) return false;

        IdentifiableCookie otherIdentifiable = (IdentifiableCookie) other;

        return otherIdentifiable.cookie.name().equals(this.cookie.name())
                && otherIdentifiable.cookie.domain().equals(this.cookie.domain())
                && otherIdentifiable.cookie.path().equals(this.cookie.path())
                && otherIdentifiable.cookie.secure() == this.cookie.secure()
                && otherIdentifiable.cookie.hostOnly() == this.cookie.hostOnly();
    }

    @Override
    public int hashCode() {
        // Combines exactly the fields that equals compares, so equal wrappers always produce the
        // same hash.
        int hash = 17;
        hash = 31 * hash + cookie.name().hashCode();
        hash = 31 * hash + cookie.domain().hashCode();
        hash = 31 * hash + cookie.path().hashCode();
        // A secure or hostOnly cookie contributes 0 and a plain one contributes 1; only
        // consistency with equals matters here.
        hash = 31 * hash + (cookie.secure() ? 0 : 1);
        hash = 31 * hash + (cookie.hostOnly() ? 0 : 1);
        return hash;
    }
}

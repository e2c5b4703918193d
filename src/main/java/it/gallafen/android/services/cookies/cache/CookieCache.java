/*
 * A store of cookies that can be iterated, filled in bulk and emptied.
 */
package it.gallafen.android.services.cookies.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {

    void addAll(Collection<Cookie> cookies);

    void clear();
}

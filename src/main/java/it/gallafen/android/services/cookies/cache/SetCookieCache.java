/*
 * Stores cookies in a hash set of IdentifiableCookie wrappers, so two cookies are the same entry
 * exactly when that wrapper's equality says so, and a later one takes the earlier one's place.
 * Iteration unwraps each stored wrapper back into its cookie, and removing through the iterator
 * deletes the entry from the set.
 */
package it.gallafen.android.services.cookies.cache;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import okhttp3.Cookie;

/**
 * Keeps one cookie per identity (name, domain, path, secure, host-only): a newer cookie replaces
 * the stored one.
 */
public class SetCookieCache implements CookieCache {

    private final Set<IdentifiableCookie> cookies = new HashSet<>();

    @Override
    public void addAll(Collection<Cookie> newCookies) {
        for (IdentifiableCookie cookie : IdentifiableCookie.decorateAll(newCookies)) {
            // HashSet.add leaves an existing equal element in place, so the stored one is removed
            // first to let the newer cookie's values win.
            cookies.remove(cookie);
            cookies.add(cookie);
        }
    }

    @Override
    public void clear() {
        cookies.clear();
    }

    @Override
    public Iterator<Cookie> iterator() {
        final Iterator<IdentifiableCookie> it = cookies.iterator();
        return new Iterator<Cookie>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Cookie next() {
                return it.next().getCookie();
            }

            @Override
            public void remove() {
                it.remove();
            }
        };
    }
}

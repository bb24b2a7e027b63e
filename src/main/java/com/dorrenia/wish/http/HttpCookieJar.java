/*
 * OkHttp CookieJar singleton. The constructor restores saved cookies from preferences,
 * saveFromResponse replaces cookies by name and domain, and loadForRequest returns those matching
 * a URL while pruning expired ones. After each change, persist rewrites the saved list from the
 * persistent cookies only. The public methods synchronize on the jar, since OkHttp and the session
 * helpers may call it from different threads.
 */
package com.dorrenia.wish.http;

import com.dorrenia.wish.util2.PreferenceStore;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The cookie jar of the shared OkHttp client. It keeps the server's cookies, the session cookie
 * among them, and saves the persistent ones so that a cold launch keeps the session.
 */
public class HttpCookieJar implements CookieJar {

    public static final String SESSION_COOKIE = "session";
    private static final String PREF_COOKIES = "HttpCookies";

    private static HttpCookieJar instance;

    /**
     * Lazily created under the class lock, so the saved cookies are read once, on first use.
     */
    public static synchronized HttpCookieJar getInstance() {
        if (instance == null) {
            instance = new HttpCookieJar();
        }
        return instance;
    }

    private final List<Cookie> cookies = new ArrayList<>();

    private HttpCookieJar() {
        List<String> saved = PreferenceStore.getStringList(PREF_COOKIES);
        if (saved != null) {
            for (String line : saved) {
                // Each saved line is "<url> <Set-Cookie header>", as persist writes it; a line
                // with no space, a space at index 0, or an unparsable URL or cookie is skipped.
                int split = line.indexOf(' ');
                HttpUrl url = split > 0 ? HttpUrl.parse(line.substring(0, split)) : null;
                Cookie cookie = url != null ? Cookie.parse(url, line.substring(split + 1)) : null;
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        for (Cookie cookie : received) {
            // A received cookie first removes any with the same name and domain, and one that has
            // already expired is not re-added, so an expired cookie from the server deletes the
            // stored one.
            removeMatching(cookie.name(), cookie.domain());
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }
        persist();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            // Expired cookies are dropped here as requests are made, not on a timer.
            if (cookie.expiresAt() <= System.currentTimeMillis()) {
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    public synchronized HttpCookie getSessionCookie() {
        for (Cookie cookie : cookies) {
            if (SESSION_COOKIE.equals(cookie.name()) && cookie.expiresAt() > System.currentTimeMillis()) {
                // Copies name, value, domain and path into a java.net.HttpCookie; expiry and flags
                // are not copied.
                HttpCookie httpCookie = new HttpCookie(cookie.name(), cookie.value());
                httpCookie.setDomain(cookie.domain());
                httpCookie.setPath(cookie.path());
                return httpCookie;
            }
        }
        return null;
    }

    public synchronized void removeSessionCookie() {
        // A null domain matches every domain, so session cookies for all hosts are removed.
        removeMatching(SESSION_COOKIE, null);
        persist();
    }

    public synchronized void clear() {
        cookies.clear();
        persist();
    }

    private void removeMatching(String name, String domain) {
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.name().equals(name) && (domain == null || cookie.domain().equals(domain))) {
                it.remove();
            }
        }
    }

    private void persist() {
        List<String> lines = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                lines.add("https://" + cookie.domain() + cookie.path() + " " + cookie);
            }
        }
        PreferenceStore.putStringList(PREF_COOKIES, lines);
    }
}

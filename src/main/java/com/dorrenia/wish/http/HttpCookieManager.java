/*
 * Singleton that hands out the shared HttpCookieJar; the first getCookies call creates the jar and
 * loads its saved cookies.
 */
package com.dorrenia.wish.http;

/**
 * Access to the cookies of the shared client, for code outside the HTTP layer.
 */
public class HttpCookieManager {

    private static final HttpCookieManager instance = new HttpCookieManager();

    public static HttpCookieManager getInstance() {
        return instance;
    }

    public HttpCookieJar getCookies() {
        return HttpCookieJar.getInstance();
    }
}

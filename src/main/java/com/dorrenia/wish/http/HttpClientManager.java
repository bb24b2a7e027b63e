/*
 * Singleton holding the auth token in memory and bridging the session cookie from HttpCookieJar
 * into the WebView CookieManager. beginWebViewSetup copies the cookie in, and endWebViewSetup
 * flushes the CookieManager so the copy is written to storage.
 */
package com.dorrenia.wish.http;

import android.webkit.CookieManager;

import java.net.HttpCookie;

/**
 * The session state of the HTTP layer: the auth token and the session cookie, which web views get
 * a copy of while they are set up.
 */
public class HttpClientManager {

    private static final HttpClientManager instance = new HttpClientManager();

    public static HttpClientManager getInstance() {
        return instance;
    }

    private String authToken;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    /**
     * Null ends the session: the session cookie is dropped.
     */
    public void setSessionId(String sessionId) {
        if (sessionId == null) {
            HttpCookieJar.getInstance().removeSessionCookie();
        }
    }

    public void beginWebViewSetup() {
        HttpCookie session = HttpCookieJar.getInstance().getSessionCookie();
        if (session != null) {
            // The cookie goes in as a bare name=value for the current server host, so the domain,
            // path and expiry it had in the jar are not carried over; with no session cookie
            // nothing is copied.
            CookieManager.getInstance().setCookie("https://" + ServerConfig.getInstance().getServerHost(),
                    session.getName() + "=" + session.getValue());
        }
    }

    public void endWebViewSetup() {
        CookieManager.getInstance().flush();
    }
}

/*
 * Singleton that reads the Basic-auth username and password from PreferenceStore and takes the
 * host from ServerConfig on each call, so both follow whatever server is current.
 */
package com.dorrenia.wish.http;

import com.dorrenia.wish.util2.PreferenceStore;

/**
 * HTTP Basic credentials for the testing, staging and canary hosts (saved in the preferences by
 * whoever points the app at one), and URLs on the current API host.
 */
public class HttpAuthCredentials {

    private static final HttpAuthCredentials instance = new HttpAuthCredentials();

    public static HttpAuthCredentials getInstance() {
        return instance;
    }

    public String getUsername() {
        return PreferenceStore.getString("HttpAuthUsername");
    }

    public String getPassword() {
        return PreferenceStore.getString("HttpAuthPassword");
    }

    /**
     * host[:port] of the API server that the credentials are for.
     */
    public String getHost() {
        return ServerConfig.getInstance().getServerHost();
    }

    public String getCredentials() {
        return getHost();
    }

    public String buildUrl(String path) {
        return "https://" + getHost() + "/" + path;
    }

    public String resolveUrl(String url) {
        return ServerConfig.getInstance().generateUrl(url);
    }
}

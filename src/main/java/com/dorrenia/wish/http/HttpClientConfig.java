/*
 * Adds NetworkPerfInterceptor as a network interceptor, so it runs on every request sent over the
 * wire, redirects included.
 */
package com.dorrenia.wish.http;

import okhttp3.OkHttpClient;

/**
 * Client settings beyond the base timeouts and interceptors: the network performance interceptor.
 */
public class HttpClientConfig {

    public static void apply(OkHttpClient.Builder builder) {
        builder.addNetworkInterceptor(new NetworkPerfInterceptor());
    }
}

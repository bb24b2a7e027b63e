/*
 * Singleton that tags requests and passes them to OkHttpClientManager, returning the Call so it
 * can be cancelled later through cancel.
 */
package com.dorrenia.wish.http;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

/**
 * The queue that every API service sends through: the shared client of OkHttpClientManager (35 s
 * timeouts, cookie jar, interceptors).
 */
public class HttpRequestManager {

    private static final HttpRequestManager instance = new HttpRequestManager();

    public static HttpRequestManager getInstance() {
        return instance;
    }

    public Call enqueue(Request request, Callback callback, Object tag) {
        // A null tag sends the request as given; otherwise a tagged copy is built, since OkHttp
        // requests are immutable.
        if (tag != null) {
            request = request.newBuilder().tag(tag).build();
        }
        return OkHttpClientManager.getInstance().enqueueWithTimeout(request, callback, 0);
    }

    public void cancel(Call call) {
        OkHttpClientManager.getInstance().cancelCall(call);
    }
}

/*
 * Runs on the network layer and turns every 3xx response into a 200 "OK" response. The new
 * response keeps the request, timings, handshake, protocol, body and all headers, and its Location
 * is rewritten to an absolute URL. Because it sees each raw redirect, and RequestExecutor also
 * turns redirect following off, the caller gets the redirect response itself rather than its
 * target.
 */
package net.jalvovia;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * An OkHttp network interceptor that converts all redirect codes to 200 responses.
 */
public final class RedirectInterceptor implements Interceptor
{
    @Override
    public Response intercept(Chain chain) throws IOException
    {
        final Response response = chain.proceed(chain.request());
        if (response.code() >= 300 && response.code() < 400)
        {
            // Rebuilt value by value so that repeated headers, such as several Set-Cookie lines,
            // keep every value and RequestExecutor can still save them.
            final Headers.Builder headers = new Headers.Builder();
            for (String name : response.headers().names())
            {
                for (String value : response.headers().values(name))
                {
                    headers.add(name, value);
                }
            }
            // The target, made absolute against the request URL (the request URL when none is given)
            headers.set("Location", String.valueOf(chain.request().url().resolve(response.header("Location", ""))));
            return new Response.Builder().request(response.request())
                    .cacheResponse(response.cacheResponse())
                    .networkResponse(response.networkResponse())
                    .priorResponse(response.priorResponse())
                    .sentRequestAtMillis(response.sentRequestAtMillis())
                    .receivedResponseAtMillis(response.receivedResponseAtMillis())
                    .handshake(response.handshake())
                    .message("OK")
                    .code(200)
                    .protocol(response.protocol())
                    .headers(headers.build())
                    .body(response.body())
                    .build();
        }
        return response;
    }
}

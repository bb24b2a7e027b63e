/*
 * Copies every name and value of a JSON object onto each outgoing request as HTTP headers, then
 * passes the rebuilt request down the chain; RequestExecutor installs it as an application
 * interceptor.
 */
package net.jalvovia;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An OkHttp interceptor that sets the given HTTP headers on each request.
 */
public final class HeadersInterceptor implements Interceptor
{
    public final JSONObject headers;

    public HeadersInterceptor(final JSONObject headers)
    {
        this.headers = headers;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException
    {
        final Request request = chain.request();
        final Request.Builder builder = request.newBuilder();
        // Requires headers to have at least one name, since names() is null for an empty object;
        // RequestExecutor adds this interceptor only in that case.
        for (int i = 0; i < headers.names().length(); i++)
        {
            try
            {
                String name = headers.names().getString(i);
                // header() replaces any value the request already carries under that name instead
                // of adding a second one.
                builder.header(name, headers.getString(name));
            }
            catch (JSONException e)
            {
                // intercept may throw only IOException, so a failed JSON read is wrapped and fails
                // the whole call.
                throw new IOException(e);
            }
        }
        // Fulfill the request with the added headers.
        return chain.proceed(builder.build());
    }
}

/*
 * Sends one POST with the subclass's timeouts and returns the whole response body together with
 * its content type. Headers from the request's map are added one value at a time, so a name with
 * several values is sent several times. The body is written and its stream closed before the
 * status is read. A non-2xx status becomes an IOException. The connection is disconnected in
 * finally on every path, whether the call succeeds or fails.
 */
package com.adyen.threeds2.internal.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Posts a request over HTTP(S) with the subclass's timeouts and reads the whole answer.
 */
public abstract class BaseHttpTask {

    protected abstract int getConnectTimeout();

    protected abstract int getReadTimeout();

    /**
     * Any status other than 2xx is an IOException.
     */
    protected HttpResponse sendRequest(HttpRequest request) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            // Both timeouts are in milliseconds, as HttpURLConnection expects, and zero means wait
            // indefinitely.
            connection.setConnectTimeout(getConnectTimeout());
            connection.setReadTimeout(getReadTimeout());
            connection.setRequestMethod("POST");
            // Must be set before getOutputStream, or HttpURLConnection refuses to send a body.
            connection.setDoOutput(true);
            // A null header map sends no extra headers. The body, however, must be non-null.
            if (request.getParams() != null) {
                for (Map.Entry<String, List<String>> param : request.getParams().entrySet()) {
                    for (String value : param.getValue()) {
                        connection.addRequestProperty(param.getKey(), value);
                    }
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.getBody());
            }
            final int status = connection.getResponseCode();
            // Integer division groups statuses by hundreds: 204 gives 2 and passes, while 302
            // gives 3 and throws "HTTP 302".
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status);
            }
            final ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                final byte[] buffer = new byte[4096];
                // Copies the body in chunks of up to 4096 bytes until read returns -1 at the end
                // of the stream.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            // The content type is null if the server sends none.
            return new HttpResponse(body.toByteArray(), connection.getContentType());
        } finally {
            connection.disconnect();
        }
    }
}

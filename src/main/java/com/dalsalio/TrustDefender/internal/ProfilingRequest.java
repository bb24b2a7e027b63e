/*
 * Collects name/value pairs in insertion order, encodes them as a URL-encoded form body and posts
 * them over one HttpURLConnection. send can be called again for a retry and rebuilds the body each
 * time.
 */
package com.dalsalio.TrustDefender.internal;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * The profiling request: the attributes collected on the device, posted as a form to the
 * endpoint that the XML configuration names.
 */
final class ProfilingRequest {
    private static final int TIMEOUT_MS = 10000;
    final String url;
    /**
     * A LinkedHashMap keeps fields in add order, and adding a name twice keeps its first position
     * with the later value.
     */
    final Map<String, String> params = new LinkedHashMap<>();

    ProfilingRequest(String url) {
        this.url = url;
    }

    ProfilingRequest add(String name, Object value) {
        // String.valueOf turns a null value into the text "null" and turns numbers and booleans
        // into their usual text.
        params.put(name, String.valueOf(value));
        return this;
    }

    String body() throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // Both names and values are encoded, so add("y", "a b") followed by add("z", "&")
            // gives "y=a+b&z=%26".
            body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        return body.toString();
    }

    /**
     * Posts the form once; HTTPS connections use TLS 1.2 sockets. Returns the HTTP status.
     */
    int send() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(new Tls12SocketFactory());
            }
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Closing the stream ends the body before getResponseCode waits for the answer.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body().getBytes(StandardCharsets.UTF_8));
            }
            // getResponseCode returns error statuses such as 503 without throwing, which leaves
            // the retry decision to the caller.
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}

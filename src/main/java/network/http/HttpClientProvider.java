/*
 * Singleton that sends JSON by HTTP POST and returns the response body as text or as parsed JSON.
 * Every public method goes through post, which reads its connect and read timeouts from
 * RemoteConfig on each call, the pointer request included. The bearer token and collector URL also
 * come from RemoteConfig, so it must be loaded before the collector calls. Transport failures and
 * non-2xx statuses both reach the caller as HttpException.
 */
package network.http;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import app.config.AppConfig;
import app.session.RemoteConfig;
import app.session.SdkUtils;

/**
 * Posts the SDK's JSON bodies. The pointer request goes to the server URL and is authorised by
 * the app secret; gesture batches, device metadata and init-session beacons go to the collector
 * URL of the pointer response and are authorised by the token it issued.
 */
public class HttpClientProvider {
    private static final HttpClientProvider client = new HttpClientProvider();

    public static HttpClientProvider getClient() {
        return client;
    }

    public String sendPointerRequest(String json) throws HttpException {
        return post(AppConfig.getServerUrl(), "Basic " + AppConfig.encodedAppSecret, json);
    }

    public JSONObject postJson(String json) throws HttpException {
        // Posts to the collector URL itself, with no path added, unlike the metadata and
        // initSession calls.
        return SdkUtils.parseJson(post(RemoteConfig.getInstance().getUrl(), bearer(), json));
    }

    public void postMetadata(String json) throws HttpException {
        post(collectorUrl("metadata"), bearer(), json);
    }

    public JSONObject sendInitSession(String json) throws HttpException {
        return SdkUtils.parseJson(post(collectorUrl("initSession"), bearer(), json));
    }

    private static String bearer() {
        return "Bearer " + RemoteConfig.getInstance().getAuthToken();
    }

    private static String collectorUrl(String path) {
        // appendPath adds one encoded segment to the collector URL, so a base path /v1 becomes
        // /v1/metadata.
        return Uri.parse(RemoteConfig.getInstance().getUrl()).buildUpon().appendPath(path).build().toString();
    }

    private String post(String url, String authorization, String body) throws HttpException {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(RemoteConfig.getInstance().getEstablishTimeoutMs());
            conn.setReadTimeout(RemoteConfig.getInstance().getReadTimeoutMs());
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Authorization", authorization);
            // Closing the stream finishes the body; getResponseCode then completes the exchange
            // and reads the status.
            try (OutputStream os = conn.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = conn.getResponseCode();
            // Only 2xx counts as success. For example, 204 passes and returns whatever body there
            // is, while 301 or 401 throw without reading a body.
            if (code < 200 || code > 299) {
                throw new HttpException("HTTP " + code + " from " + url);
            }
            return read(conn.getInputStream());
        } catch (IOException e) {
            // Transport errors, including those from getInputStream, are wrapped with the URL. The
            // HttpException thrown above is not an IOException, so it passes through unchanged.
            throw new HttpException("Request to " + url + " failed", e);
        } finally {
            // Runs on every path, so the connection is released even after a failure.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Collects every chunk before decoding, so a multi-byte UTF-8 character split across two
     * 4096-byte reads still decodes whole; try-with-resources closes the stream.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = is.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}

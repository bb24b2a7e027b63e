/*
 * Checks APIGuard's shared instance against a server built from the same raw config, so both hold
 * one header prefix and secret. Each test initializes the instance from R.raw.shape_base_config
 * under an environment name, with a callback that records events in order. call acts as the
 * client: it puts the guard's request headers on an OkHttp request and executes it. It then passes
 * the response headers back through parseResponseHeaders, so a token the server issues is taken up
 * for the next request.
 */
package com.talradex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.dorrenia.home.R;

import java.io.InputStream;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdkmisc.GuardedApiServer;

@RunWith(RobolectricTestRunner.class)
public class APIGuardTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private final APIGuard.InitializationCallback callback = new APIGuard.InitializationCallback() {
        @Override public void log(String message) { events.add("log " + message); }
        @Override public void onInitializationSuccess() { events.add("success"); }
        @Override public void onInitializationFailure(String message) { events.add("failure"); }
        @Override public void checkCertificates(List<Certificate> certificates, String pin) { }
    };

    private GuardedApiServer serverSharingTheSecret() throws Exception {
        try (InputStream in = context.getResources().openRawResource(R.raw.shape_base_config)) {
            // The \\A delimiter makes next() return the whole stream as one token; from it the
            // test takes the "default" object, the environment the tests initialize.
            JSONObject config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("default");
            // The secret is stored as Base64 and is decoded without line wrapping before the
            // server gets it.
            return new GuardedApiServer(config.getString("headerPrefix"), Base64.decode(config.getString("secret"), Base64.NO_WRAP));
        }
    }

    /** As ApiGuardManager does: the guard headers on a request, the response's headers handed back. */
    private Response call(GuardedApiServer server, String path, APIGuard guard) throws Exception {
        String url = server.url(path);
        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : guard.getRequestHeaders(url, null).entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        Response response = new OkHttpClient().newCall(request.build()).execute();
        // Each name is copied with one value: for a repeated header, OkHttp's get keeps only the
        // last value.
        Map<String, String> headers = new HashMap<>();
        for (String name : response.headers().names()) {
            headers.put(name, response.headers().get(name));
        }
        guard.parseResponseHeaders(headers);
        // Closing here frees the connection; the returned Response still gives its code and
        // headers, but not its body.
        response.close();
        return response;
    }

    @Test
    public void signedRequestsAreAcceptedAndTheServersTokenIsTakenUp() throws Exception {
        APIGuard guard = APIGuard.getSharedInstance();
        guard.initialize(context, callback, R.raw.shape_base_config, "default");
        assertEquals(List.of("success"), events);
        try (GuardedApiServer server = serverSharingTheSecret()) {
            Response first = call(server, "/api/product/get", guard);
            assertEquals(200, first.code());
            String issued = first.header("X-AG-Token");
            // The next request, here to the bare URL "u", carries the token the server just
            // issued.
            assertEquals(issued, guard.getRequestHeaders("u", null).get("X-AG-Token"));
            assertEquals(200, call(server, "/api/cart/get", guard).code());
        }
    }

    @Test
    public void aTokenWithAWrongSignatureIsRefused() throws Exception {
        APIGuard guard = APIGuard.getSharedInstance();
        guard.initialize(context, callback, R.raw.shape_base_config, "default");
        Map<String, String> forged = new HashMap<>();
        forged.put("x-ag-token", "forged");
        forged.put("x-ag-token-signature", "c2lnbmF0dXJl");
        guard.parseResponseHeaders(forged);
        assertNotEquals("forged", guard.getRequestHeaders("u", null).get("X-AG-Token"));
        // Index 1 is checked because a successful initialize records "success" first; the
        // rejection must then add a log line.
        assertTrue(events.get(1).startsWith("log "));
    }

    @Test
    public void anUnknownEnvironmentFailsAndAddsNoHeaders() {
        APIGuard guard = APIGuard.getSharedInstance();
        guard.initialize(context, callback, R.raw.shape_base_config, "staging");
        assertEquals(List.of("failure"), events);
        assertTrue(guard.getRequestHeaders("u", null).isEmpty());
    }
}

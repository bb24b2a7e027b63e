/*
 * Checks how RequestExecutor runs requests sent as JSON messages against a local web server. Each
 * test gets a new server and an executor over a plain OkHttpClient. The executor's cookieSession
 * is the cookie store of a StorageManager over the app's files directory. message builds
 * {"data":{type, url, headers, body}}, and execute answers with an object holding status, body and
 * headers.
 */
package net.jalvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdkmisc.WebApiServer;
import storage.secure.StorageManager;

@RunWith(RobolectricTestRunner.class)
public class RequestExecutorTest {
    private WebApiServer server;
    private RequestExecutor executor;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new WebApiServer();
        context = RuntimeEnvironment.getApplication();
        executor = new RequestExecutor(new OkHttpClient());
        executor.cookieSession = new StorageManager(context, context.getFilesDir()).cookieStore;
    }

    @After
    public void tearDown() {
        server.close();
    }

    private JSONObject message(String type, String path, String body) throws Exception {
        JSONObject data = new JSONObject().put("type", type).put("url", server.url(path))
                .put("headers", new JSONObject().put("Accept", "text/plain"));
        // GET messages carry no body key at all, not an empty one.
        if (body != null) {
            data.put("body", body);
        }
        return new JSONObject().put("data", data);
    }

    @Test
    public void requestsOfAPageShareTheCookieSessionAndHideHttpOnlyCookies() throws Exception {
        JSONObject login = executor.execute(message("POST", "/session", "user=ann"));
        assertEquals("200 OK", login.getString("status"));
        assertEquals("welcome ann", login.getString("body"));
        // Only the one non-HttpOnly cookie reaches the page's Set-Cookie list; the session still
        // lives in the store, as the later /me request shows.
        JSONArray pageCookies = login.getJSONObject("headers").getJSONArray("Set-Cookie");
        assertEquals(1, pageCookies.length());
        assertEquals("seen=1", pageCookies.getString(0).split(";")[0]);
        // Login also leaves a value under kco.dtas in the default shared preferences.
        assertNotNull(PreferenceManager.getDefaultSharedPreferences(context).getString("kco.dtas", null));

        JSONObject me = executor.execute(message("GET", "/me", null));
        assertEquals("200 OK", me.getString("status"));
        assertEquals("ann", me.getString("body"));
    }

    @Test
    public void aRedirectIsHandedToThePageWithItsTarget() throws Exception {
        JSONObject moved = executor.execute(message("GET", "/go?to=/me", null));
        assertEquals("200 OK", moved.getString("status"));
        assertEquals("moved", moved.getString("body"));
        // The location header holds the full URL of /me, while the query gave only the path.
        assertEquals(server.url("/me"), moved.getJSONObject("headers").getString("location"));
    }

    @Test
    public void aSignInThatRedirectsKeepsAllItsSessionCookies() throws Exception {
        JSONObject moved = executor.execute(message("POST", "/go?to=/me", "user=ann"));
        assertEquals("moved", moved.getString("body"));
        // Cookies set on the redirecting response itself are kept: the later GET /me still knows
        // ann.
        assertEquals("ann", executor.execute(message("GET", "/me", null)).getString("body"));
    }

    @Test
    public void anUnknownMethodIsRefused() throws Exception {
        // An unsupported method throws straight out of execute instead of coming back as a status.
        assertThrows(IllegalArgumentException.class, () -> executor.execute(message("DELETE", "/me", null)));
    }
}

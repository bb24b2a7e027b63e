/*
 * Logs a user in with an app session id, then logs out, and checks what the server receives after
 * each step.
 */
package belroria.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device.DeviceIdStore;

@RunWith(RobolectricTestRunner.class)
public class BelroRiaSessionTest {
    @Test
    public void loginAndLogoutOfAUserSession() throws Exception {
        SdkFixture sdk = new SdkFixture(SdkFixture.APP_SECRET, new JSONObject());
        SdkFixture.await(() -> !sdk.ready.isEmpty());

        BelroRia.loginWithSession("user-1", "web-42");
        // The login batch carries the username and the app session id, plus a tag built as
        // appSessionId_ followed by that id.
        JSONObject login = sdk.server.awaitBatch(b -> SdkFixture.tags(b).contains("SUCCESS_LOGIN"), 10000);
        assertEquals("user-1", login.getString("username"));
        assertEquals("web-42", login.getString("appSessionId"));
        assertTrue(SdkFixture.tags(login).contains("appSessionId_web-42"));

        BelroRia.logout();
        // queued events leave under the old identity; the new anonymous session is announced
        JSONObject logout = sdk.server.awaitBatch(b -> SdkFixture.tags(b).contains("LOGOUT"), 10000);
        assertEquals("user-1", logout.getString("username"));
        // After logout the server sees a new session whose username is the device id, which is the
        // anonymous identity.
        SdkFixture.await(() -> !sdk.server.sessions().isEmpty());
        assertEquals(DeviceIdStore.getDeviceId(), sdk.server.sessions().get(0).getString("username"));
    }
}

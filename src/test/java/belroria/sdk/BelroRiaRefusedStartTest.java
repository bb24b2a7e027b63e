/*
 * Starts the SDK with a secret that the fixture server does not accept and checks that the start
 * fails through the error callback.
 */
package belroria.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BelroRiaRefusedStartTest {
    @Test
    public void refusedStartReachesTheErrorCallback() throws Exception {
        // The server is always built with APP_SECRET, so any other secret in the meta-data is
        // refused.
        SdkFixture sdk = new SdkFixture("revoked-secret", new JSONObject());
        SdkFixture.await(() -> !sdk.errors.isEmpty());

        // 4003: the pointer server refused the app secret, so no configuration and no token
        assertEquals(Integer.valueOf(4003), sdk.errors.get(0));
        assertTrue(sdk.ready.isEmpty());
        // With no token issued, getSessionId gives the empty string.
        assertEquals("", BelroRia.getSessionId());
    }
}

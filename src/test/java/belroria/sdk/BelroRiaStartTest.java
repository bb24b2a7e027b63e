/*
 * Starts the SDK against the fixture server and checks the pointer request, the session token and
 * the first upload of device metadata.
 */
package belroria.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConfig;
import app.device.DeviceIdStore;

@RunWith(RobolectricTestRunner.class)
public class BelroRiaStartTest {
    @Test
    public void startsAgainstPointerServerAndGetsTokenAndCollector() throws Exception {
        SdkFixture sdk = new SdkFixture(SdkFixture.APP_SECRET, new JSONObject());
        // Waits for both conditions, since the test checks the metadata upload as well as
        // readiness.
        SdkFixture.await(() -> !sdk.ready.isEmpty() && !sdk.server.metadata().isEmpty());

        assertEquals(AppConfig.instanceId, sdk.ready.get(0));
        assertTrue(sdk.errors.isEmpty());
        JSONObject pointer = sdk.server.pointerRequests().get(0);
        assertEquals(DeviceIdStore.getDeviceId(), pointer.getString("device_id"));
        assertEquals(AppConfig.sdkVersion, pointer.getString("clientVersion"));
        // The SDK's session id must be one that the server handed out.
        assertTrue(sdk.server.issued(BelroRia.getSessionId()));
        // device metadata went to the collector named in the pointer answer, under the token
        assertEquals(DeviceIdStore.getDeviceId(), sdk.server.metadata().get(0).getString("deviceId"));
    }
}

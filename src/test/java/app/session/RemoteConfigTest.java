/*
 * Checks when a pointer cached in DeviceIdStore configures a new RemoteConfig: the version must be
 * 2 and clientConfiguration must be enabled. Each case writes the cache and then builds a fresh
 * RemoteConfig, so no state carries over from one case to the next.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.device.DeviceIdStore;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    @Before
    public void setUp() {
        // Each test initialises the device store under its own name, since cachePointer writes
        // through it.
        DeviceIdStore.init(RuntimeEnvironment.getApplication(), "remote-config-test");
    }

    /**
     * Builds the cached pointer's shape: token, clientConfiguration and CLIENT_POINTER_VERSION.
     */
    private static JSONObject pointer(int version, JSONObject configuration) throws Exception {
        return new JSONObject().put("token", "t-1").put("clientConfiguration", configuration)
                .put("CLIENT_POINTER_VERSION", version);
    }

    @Test
    public void cachedPointerAppliesOnlyAtVersionTwoAndWhenEnabled() throws Exception {
        JSONObject enabled = new JSONObject().put("url", "https://collector").put("enabled", true)
                .put("establishTimeout", 2.7).put("bufferSize", 7);

        DeviceIdStore.cachePointer(pointer(1, enabled).toString());
        RemoteConfig stale = new RemoteConfig();
        // At version 1, loadCachedPointer returns false and the config stays unconfigured, even
        // though the configuration is enabled.
        assertFalse(stale.loadCachedPointer());
        assertFalse(stale.isConfigured());

        // The configuration is copied through its string form, so setting enabled to false leaves
        // the original enabled for the last case.
        DeviceIdStore.cachePointer(pointer(2, new JSONObject(enabled.toString()).put("enabled", false)).toString());
        RemoteConfig disabled = new RemoteConfig();
        disabled.loadCachedPointer();
        assertFalse(disabled.isConfigured());
        assertFalse(disabled.isSdkEnabled());

        DeviceIdStore.cachePointer(pointer(2, enabled).toString());
        RemoteConfig config = new RemoteConfig();
        assertTrue(config.loadCachedPointer());
        assertTrue(config.isConfigured());
        assertEquals("t-1", config.getAuthToken());
        // seconds are cut to whole seconds before scaling to milliseconds
        assertEquals(2000, config.getEstablishTimeoutMs());
        assertEquals(7, config.getBufferSize());
    }
}

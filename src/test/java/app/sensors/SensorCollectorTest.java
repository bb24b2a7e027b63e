/*
 * Checks which sensor readings SensorCollector.flush returns, given gesture time windows widened
 * by the configured timestamp delta. A cached pointer is written and loaded into the RemoteConfig
 * singleton first, so the collector works with a delta of 100 ms.
 */
package app.sensors;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.device.DeviceIdStore;
import app.session.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class SensorCollectorTest {
    @Test
    public void flushKeepsReadingsNearGestureWindowsAndReusesThemOnce() throws Exception {
        DeviceIdStore.init(RuntimeEnvironment.getApplication(), "sensor-test");
        DeviceIdStore.cachePointer(new JSONObject().put("token", "t").put("CLIENT_POINTER_VERSION", 2)
                .put("clientConfiguration", new JSONObject().put("url", "https://c").put("enabled", true)
                        .put("sensorsTimestampDeltaInMillis", 100).put("maxSensorSamples", 10)).toString());
        RemoteConfig.getInstance().loadCachedPointer();

        SensorCollector collector = new SensorCollector("accelerometer");
        // Readings at 850, 950, 1250 and 1400 ms, each tagged with its own time.
        for (long t : new long[]{850, 950, 1250, 1400}) {
            collector.addSnapshot(t, new SensorSnapshot(new Double[]{1.0, 2.0, 3.0}, t));
        }
        collector.addPendingWindows(new ArrayList<>(Arrays.asList(new TimeWindow(1000, 1200))));
        // The window 1000 to 1200, widened by 100 on each side, covers 900 to 1300, so 950 and
        // 1250 are returned while 850 and 1400 fall outside.
        assertEquals(Arrays.asList(950L, 1250L), timestamps(collector.flush()));

        // the window is used once more, for readings that arrive just after the gesture
        collector.addSnapshot(1150, new SensorSnapshot(new Double[]{1.0, 2.0, 3.0}, 1150));
        assertEquals(Arrays.asList(1150L), timestamps(collector.flush()));

        // without windows nothing is returned and the reading waits for the next gesture
        collector.addSnapshot(2000, new SensorSnapshot(new Double[]{1.0, 2.0, 3.0}, 2000));
        assertEquals(0, collector.flush().length());
        collector.addPendingWindow(new TimeWindow(2050, 2050));
        // A zero-length window at 2050 widens to 1950 to 2150, which covers the waiting reading at
        // 2000.
        assertEquals(Arrays.asList(2000L), timestamps(collector.flush()));
    }

    /**
     * Collects the timestamp of each returned object in order, so the assertions also check the
     * ordering.
     */
    private static ArrayList<Long> timestamps(JSONArray data) throws Exception {
        ArrayList<Long> result = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            result.add(data.getJSONObject(i).getLong("timestamp"));
        }
        return result;
    }
}

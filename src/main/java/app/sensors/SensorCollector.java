/*
 * Buffers timestamped snapshots for one sensor and, on flush, returns as JSON those inside gesture
 * time windows, widened on both sides by a configured delta. Windows arrive as pending. Each flush
 * matches against both the pending windows and those kept from the previous flush, then keeps the
 * pending ones for next time, so every window serves two consecutive flushes. Access to the buffer
 * and window lists goes through methods synchronized on the instance.
 */
package app.sensors;

import app.logging.Logger;
import app.session.RemoteConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorCollector {
    /**
     * Keyed by timestamp, so a second snapshot at the same millisecond replaces the first and
     * iteration runs in time order.
     */
    private NavigableMap<Long, SensorSnapshot> snapshots = null;
    private List<TimeWindow> windows = null;
    private List<TimeWindow> pendingWindows = null;
    private String name;

    public SensorCollector(String name) {
        this.name = name;
        this.snapshots = new TreeMap<Long, SensorSnapshot>();
        this.windows = new ArrayList<TimeWindow>();
        this.pendingWindows = new ArrayList<TimeWindow>();
    }

    /**
     * Scans every snapshot for each window and keeps those with timestamp in [start - delta, end +
     * delta]; e.g. a window 1000 to 1000 with delta 50 keeps 950 through 1050. The result is keyed
     * by timestamp, so a snapshot matched by overlapping windows appears once.
     */
    private NavigableMap<Long, SensorSnapshot> filterSnapshots(List<TimeWindow> sortedWindows, NavigableMap<Long, SensorSnapshot> collectedSensorsSnapshots) {
        NavigableMap<Long, SensorSnapshot> snapshots = new TreeMap<Long, SensorSnapshot>();
        for (int i = 0; i < sortedWindows.size(); ++i) {
            TimeWindow window = sortedWindows.get(i);
            for (Map.Entry<Long, SensorSnapshot> entry : collectedSensorsSnapshots
                    .entrySet()) {
                SensorSnapshot snapshot = entry.getValue();
                long snapshotTimestamp = snapshot.getTimestamp();
                if (snapshotTimestamp >= window.getStart() - RemoteConfig.getInstance().getSensorsTimestampDelta() && snapshotTimestamp <= window.getEnd() + RemoteConfig.getInstance().getSensorsTimestampDelta()) {
                    snapshots
                            .put(snapshotTimestamp, snapshot);
                }
            }
        }
        return snapshots;
    }

    private JSONArray toJsonArray(NavigableMap<Long, SensorSnapshot> snaps) {
        JSONArray returnedSnapshots = new JSONArray();

        if ((snaps != null) && !snaps.isEmpty()) {
            for (Map.Entry<Long, SensorSnapshot> entry : snaps
                    .entrySet()) {
                SensorSnapshot snapshot = entry.getValue();
                Double[] values = snapshot.getValues();
                // Entries without exactly three values are skipped; output stays in ascending
                // timestamp order.
                if (values == null || values.length != 3) continue;
                JSONObject vs = new JSONObject();
                try {
                    vs.put("x", values[0]);
                    vs.put("y", values[1]);
                    vs.put("z", values[2]);
                    vs.put("timestamp", snapshot.getTimestamp());
                } catch (JSONException e) {
                    Logger.logDebug("Failed to create sensor data as json. " + e.getMessage());
                }
                returnedSnapshots.put(vs);
            }
        }
        return returnedSnapshots;
    }

    private synchronized JSONArray collectData(JSONArray relevantSensorData, List<TimeWindow> sortedWindows) {
        // The buffer is swapped for an empty one before filtering, so unmatched snapshots are
        // discarded rather than kept for a later flush. With a delta of zero or less, every
        // buffered snapshot is returned without window filtering. With a positive delta and an
        // empty buffer, the caller's empty array comes back.
        NavigableMap<Long, SensorSnapshot> collectedSensorsSnapshots = new TreeMap<Long, SensorSnapshot>(this.snapshots);
        this.snapshots = new TreeMap<Long, SensorSnapshot>();
        if (RemoteConfig.getInstance().getSensorsTimestampDelta() > 0) {
            if (!collectedSensorsSnapshots.isEmpty()) {
                NavigableMap<Long, SensorSnapshot> relevantSnapshots = filterSnapshots(sortedWindows, collectedSensorsSnapshots);
                relevantSensorData = toJsonArray(relevantSnapshots);
            }
        } else {
            relevantSensorData = toJsonArray(collectedSensorsSnapshots);
        }
        logCollection(collectedSensorsSnapshots, relevantSensorData);
        return relevantSensorData;
    }

    private void logCollection(NavigableMap<Long, SensorSnapshot> collectedSensorsSnapshots, JSONArray relevantSensorData) {
        if (this.snapshots != null) {
            Logger.logDebug("name: " + this.name + ". collectedSensorSnapshots: " + collectedSensorsSnapshots.size() + ". sensorsTimestampDeltaInMillis: " + RemoteConfig.getInstance().getSensorsTimestampDelta() + ". relevantSensorData size: " + relevantSensorData.length());
        }
    }

    public synchronized JSONArray flush() {
        JSONArray relevantSensorData = new JSONArray();
        List<TimeWindow> sortedWindows = new ArrayList<TimeWindow>();
        sortedWindows.addAll(this.pendingWindows);
        sortedWindows.addAll(this.windows);

        this.windows = this.pendingWindows;
        this.pendingWindows = new ArrayList<TimeWindow>();

        // With no windows, the buffer is left intact and keeps growing up to the sample cap until
        // a flush that has windows.
        if (sortedWindows.size() == 0) {
            Logger.logDebug("Can't add relevant sensor data. No gestures provided");
            return new JSONArray();
        }
        relevantSensorData = collectData(relevantSensorData, sortedWindows);

        if (this.snapshots != null)
            this.snapshots.clear();
        return relevantSensorData;
    }


    public void addSnapshot(long timestamp, SensorSnapshot snapshot) {
        synchronized (this) {
            // Once the buffer holds getMaxSensorSamples entries, new samples are dropped rather
            // than older ones evicted.
            if (this.snapshots.size() < RemoteConfig.getInstance().getMaxSensorSamples()) {
                this.snapshots.put(timestamp, snapshot);
            }
        }
    }

    synchronized void addPendingWindow(TimeWindow window) {
        this.pendingWindows.add(window);
    }

    synchronized void addPendingWindows(ArrayList<TimeWindow> value) {
        this.pendingWindows.addAll(value);
    }
}

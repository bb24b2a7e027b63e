/*
 * Keeps one SensorCollector per sensor-type string in a process-wide singleton and sends gesture
 * times or windows to every registered collector as pending windows. Collectors must be registered
 * before windows are sent, since only those present at that moment receive them.
 */
package app.sensors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is used to distribute sensors windows to all the sensors' collectors.
 */
public class SensorRegistry {
    private static SensorRegistry instance;
    /**
     * Registering the same type again replaces its collector.
     */
    private Map<String, SensorCollector> collectors = new HashMap<>();

    private SensorRegistry() {
    }

    public static SensorRegistry getInstance() {
        if (instance == null)
            synchronized (SensorRegistry.class) {
                if (instance == null)
                    instance = new SensorRegistry();
            }
        return instance;
    }

    public SensorCollector getCollector(String sensorType) {
        return collectors.get(sensorType);
    }

    public void addTimestamp(long timestamp) {
        for (Map.Entry<String, SensorCollector> entry : collectors.entrySet()) {
            // A single time becomes a zero-length window, with start equal to end, so only the
            // configured delta widens it.
            entry.getValue().addPendingWindow(new TimeWindow(timestamp, timestamp));
        }
    }

    public void registerCollector(String sensorsType, SensorCollector sensorCollector) {
        collectors.put(sensorsType, sensorCollector);
    }

    public void distributeWindows(ArrayList<TimeWindow> value) {
        if (value == null || value.size() == 0)
            return;

        for (Map.Entry<String, SensorCollector> entry : collectors.entrySet()) {
            // Each collector receives the same TimeWindow objects; a null or empty list is
            // ignored.
            entry.getValue().addPendingWindows(value);
        }
    }

    public enum SensorType {
        ACCELEROMETER("accelerometer"),
        GYROSCOPE("gyroscope"),
        LINEAR_ACCELEROMETER("linearAccelerometer"),
        ORIENTATION("orientation");


        private final String value;

        SensorType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}

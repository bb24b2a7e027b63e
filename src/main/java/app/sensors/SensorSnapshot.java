/*
 * Holds one sensor reading, its x, y, z array and a millisecond timestamp, as stored by
 * SensorCollector.
 */
package app.sensors;

import java.util.Arrays;

class SensorSnapshot {
    private Double[] values = new Double[]{0.0, 0.0, 0.0};
    private long timestamp;

    SensorSnapshot(Double[] values, long timestamp) {
        // Stores the array as given; SensorListener passes a fresh copy.
        this.values = values;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Double[] getValues() {
        return values;
    }

    @Override
    public String toString() {
        return "SensorSnapshot{" +
                "values=" + Arrays.toString(values) +
                ", timestamp=" + timestamp +
                '}';
    }
}

/*
 * Receives Android sensor events. When every collection check passes, it stores the event's first
 * three values with a timestamp converted to the uptimeMillis base and pushes a copy to its
 * SensorCollector. The latest values are also kept for getValues, and reset zeroes them.
 */
package app.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.SystemClock;

import app.session.RemoteConfig;
import app.session.SdkUtils;

import app.config.AppConfig;

public class SensorListener implements SensorEventListener {
    public String name = "";
    private SensorCollector collector;
    private Double[] values = new Double[]{0.0, 0.0, 0.0};
    private long lastTimestamp;

    public SensorListener(String name, SensorCollector collector) {
        this.name = name;
        this.collector = collector;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!shouldCollect())
            return;
        long timestamp = getEventTimestampMillis(event);
        long currentTimestamp;
        Double[] currentValues;
        SensorSnapshot sensorSnapshot;
        synchronized (this) {
            values[0] = (double) event.values[0];
            values[1] = (double) event.values[1];
            values[2] = (double) event.values[2];
            lastTimestamp = timestamp;
            // A copy goes into the snapshot so later events, which overwrite values in place,
            // don't change stored samples.
            currentValues = values.clone();
            currentTimestamp = lastTimestamp;
            sensorSnapshot = new SensorSnapshot(currentValues, currentTimestamp);
            collector.addSnapshot(currentTimestamp, sensorSnapshot);
        }
    }

    // Converts the sensor event timestamp (nanoseconds) to the uptimeMillis time base
    private long getEventTimestampMillis(SensorEvent event) {
        long nano = System.nanoTime();
        long elapsedRealTimeNanos = nano;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            elapsedRealTimeNanos = SystemClock.elapsedRealtimeNanos();
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        long sensorEventTimestamp = event.timestamp;
        // Measures the event's age two ways. The elapsed-realtime age is used when it is
        // non-negative and not larger than the nanoTime age; otherwise the nanoTime age is used if
        // non-negative; otherwise there is no adjustment. E.g. elapsed 10,000,000,000 ns and event
        // 9,950,000,000 ns give 50 ms, so uptime 5000 becomes 4950. Below API 17 both ages are
        // equal.
        long elapsedDeltaNanos = elapsedRealTimeNanos - sensorEventTimestamp;
        long nanoDeltaNanos = nano - sensorEventTimestamp;
        if (elapsedDeltaNanos >= 0 && elapsedDeltaNanos <= nanoDeltaNanos) {
            uptimeMillis -= elapsedDeltaNanos / 1000000L;
        } else if (nanoDeltaNanos >= 0) {
            uptimeMillis -= nanoDeltaNanos / 1000000L;
        }
        return uptimeMillis;
    }

    public synchronized void reset() {
        values[0] = 0.0;
        values[1] = 0.0;
        values[2] = 0.0;
        lastTimestamp = 0;
    }

    public synchronized Double[] getValues() {
        return values.clone();
    }

    /**
     * Collection needs the config loaded, the SDK enabled, SdkUtils.shouldTrack() false, sensors
     * enabled in AppConfig and a positive sample cap.
     */
    private boolean shouldCollect() {
        if (!RemoteConfig.getInstance().isConfigured())
            return false;

        if (!RemoteConfig.getInstance().isSdkEnabled())
            return false;

        if (SdkUtils.shouldTrack())
            return false;

        if (!AppConfig.sensorsEnabled)
            return false;

        return RemoteConfig.getInstance().getMaxSensorSamples() > 0;
    }


}

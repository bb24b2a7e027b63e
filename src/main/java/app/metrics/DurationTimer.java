/*
 * Times one span at a time on the elapsed-realtime clock and reports the largest span seen. stop
 * records a span only after start. reset clears the latest span but keeps the maximum.
 */
package app.metrics;

import android.os.SystemClock;

public class DurationTimer {
    private long start = 0;
    private long maxValue = 0;
    private long last = 0;

    public void start() {
        this.start = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (this.start > 0) {
            this.last = SystemClock.elapsedRealtime() - this.start;
            this.start = 0;
        }
    }

    void populateMetrics(MetricsPayload payload) {
        // The maximum goes into the payload only when the latest span beats it.
        if (last > maxValue) {
            maxValue = last;
            payload.setMetadataMax(maxValue);
        }
    }

    void reset() {
        last = 0;
    }
}

/*
 * Singleton that owns the flow, duration and gesture collectors and gathers them into one JSON
 * payload. Sampling is decided once, at construction: the instance is sampled when a random value
 * in [0, 1) is at most the configured sample rate. collect fills a fresh payload only when sampled
 * and only for screenshot numbers that are a multiple of the metrics frequency, then resets each
 * collector. In every other case it returns an empty object.
 */
package app.metrics;

import app.session.RemoteConfig;
import app.config.AppConfig;

import org.json.JSONObject;

public class Telemetry {
    private static final Telemetry INSTANCE = new Telemetry();
    private boolean sampled;
    private FlowMetrics flowMetrics;
    private DurationTimer durationTimer;
    private GestureTimer gestureTimer;

    public static Telemetry getInstance() {
        return INSTANCE;
    }

    private Telemetry() {
        sampled = Math.random() <= AppConfig.metricsSampleRate;
        flowMetrics = new FlowMetrics();
        durationTimer = new DurationTimer();
        gestureTimer = new GestureTimer();
    }

    public FlowMetrics getFlowMetrics() {
        return flowMetrics;
    }

    public JSONObject collect(int screenShotNumber) {
        var payload = new MetricsPayload();
        // For example, with a frequency of 5, screenshots 0, 5 and 10 collect and screenshot 3
        // does not.
        if (sampled && screenShotNumber % RemoteConfig.getInstance().getMetricsFrequency() == 0) {
            flowMetrics.populateMetrics(payload);
            durationTimer.populateMetrics(payload);
            gestureTimer.populateMetrics(payload);

            // Reset runs only after the values have been copied into the payload, so each
            // collected window starts fresh.
            flowMetrics.reset();
            durationTimer.reset();
            gestureTimer.reset();
        }
        return payload.toJson();
    }

    public DurationTimer getDurationTimer() {
        return durationTimer;
    }

    public GestureTimer getGestureTimer() {
        return gestureTimer;
    }
}

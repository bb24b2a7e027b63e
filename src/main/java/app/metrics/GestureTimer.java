/*
 * Tracks three statistics under one lock: the shortest gap between recordInterval calls, a running
 * average of gesture duration for GESTURES capture mode, and a running average of queue size per
 * interaction. Each endGesture counts only when a start is pending, and resetGesture drops a
 * pending start. populateMetrics writes the values into a payload, and reset clears the averages.
 */
package app.metrics;

import android.os.SystemClock;

import core.capture.modes.CaptureMode;

public class GestureTimer {
    /**
     * Static, so every instance shares this one lock.
     */
    private static final Object lock = new Object();
    private long lastInteractionTime = 0;
    private boolean hasInterval = false;
    private long gestureStart = 0;
    private int gestureCount = 0;
    private int interactionCount = 0;
    private double avgGestureMs = 0;
    private double avgInteraction = 0;
    private long minInterval = 0;

    public void recordInterval() {
        long now = SystemClock.elapsedRealtime();
        synchronized (lock) {
            // The first call only stores a timestamp, and later calls keep the smallest gap. For
            // example, calls at 100, 400 and 550 ms leave minInterval at 150.
            if (lastInteractionTime != 0 && (minInterval == 0 || now - lastInteractionTime < minInterval)) {
                minInterval = now - lastInteractionTime;
                hasInterval = true;
            }
            lastInteractionTime = now;
        }
    }

    public void recordInteraction(int queueSize) {
        synchronized (lock) {
            // For example, queue sizes 2 and then 5 give averages of 2 and then 3.5.
            interactionCount++;
            // running average of the queue size
            avgInteraction = (avgInteraction * (interactionCount - 1) + queueSize) / interactionCount;
        }
    }

    void populateMetrics(MetricsPayload payload) {
        synchronized (lock) {
            if (hasInterval && minInterval > 0) {
                payload.setBetweenInteractionsMin(minInterval);
            }
            if (avgGestureMs > 0) {
                payload.setInteractionsE2eAvg(avgGestureMs);
            }
            payload.setQueueSizeAvg(avgInteraction);
        }
    }

    /**
     * minInterval and lastInteractionTime survive reset. After a reset, a gap is reported again
     * only once it beats the old minimum.
     */
    void reset() {
        synchronized (lock) {
            hasInterval = false;
            avgGestureMs = 0;
            gestureCount = 0;

            avgInteraction = 0;
            interactionCount = 0;
        }
    }

    public void startGesture(CaptureMode type) {
        long now = SystemClock.elapsedRealtime();
        if (type == CaptureMode.GESTURES) {
            synchronized (lock) {
                gestureStart = now;
            }
        }
    }

    public void endGesture(CaptureMode type) {
        long now = SystemClock.elapsedRealtime();

        if (type == CaptureMode.GESTURES) {
            synchronized (lock) {
                if (gestureStart > 0) {
                    gestureCount++;
                    // Incremental mean: durations of 100 and then 300 ms give 100 and then 200.
                    avgGestureMs = (avgGestureMs * (gestureCount - 1) + (now - gestureStart)) / gestureCount;
                    // Clearing the start makes a second endGesture without a new start do nothing.
                    gestureStart = 0;
                }
            }
        }
    }

    public void resetGesture(CaptureMode type) {
        if (type == CaptureMode.GESTURES) {
            synchronized (lock) {
                gestureStart = 0;
            }
        }
    }
}

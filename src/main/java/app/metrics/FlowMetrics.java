/*
 * Times the init flow and the pong flow from one shared start point, subtracting paused time, and
 * holds two optional flags. Each end method records its duration only once, and only after
 * startInitFlow has set a start time. populateMetrics copies positive durations and the flags into
 * a payload, and reset clears them. The done flags stay set, so each duration is reported at most
 * once per instance.
 */
package app.metrics;

import android.os.SystemClock;

public class FlowMetrics {
    private boolean pongDone = false;
    private boolean initDone = false;
    private long startTime = 0;
    private long pauseStart = 0;
    private long pausedMs = 0L;
    private Boolean pointerCached = null;
    private Boolean metadataSkipped = null;
    private long initFlowMs = 0;
    private long pongMs = 0;

    public void startInitFlow() {
        this.startTime = SystemClock.elapsedRealtime();
    }

    public void endInitFlow() {
        if (!this.initDone && this.startTime > 0) {
            this.initDone = true;
            // For example, a start at 1000 ms and an end at 5000 ms with 800 ms paused give 3200
            // ms.
            this.initFlowMs = SystemClock.elapsedRealtime() - this.startTime - this.pausedMs;
        }
    }

    public void endPongFlow() {
        if (!this.pongDone && this.startTime > 0) {
            this.pongDone = true;
            this.pongMs = SystemClock.elapsedRealtime() - this.startTime - this.pausedMs;
        }
    }

    void populateMetrics(MetricsPayload payload) {
        if (this.initFlowMs > 0) {
            payload.setInitFlowMax(this.initFlowMs);
        }
        if (this.pongMs > 0) {
            payload.setPongReady(this.pongMs);
        }
        payload.setPointerCached(this.pointerCached);
        payload.setMetadataSkipped(this.metadataSkipped);
    }

    void reset() {
        this.initFlowMs = 0;
        this.pongMs = 0;
        this.pointerCached = null;
        this.metadataSkipped = null;
    }

    public void startPause() {
        this.pauseStart = SystemClock.elapsedRealtime();
    }

    public void endPause() {
        // This overwrites rather than adds, so the end methods subtract only the most recent
        // pause.
        this.pausedMs = SystemClock.elapsedRealtime() - this.pauseStart;
    }

    public void setPointerCached(Boolean pointerCached) {
        this.pointerCached = pointerCached;
    }

    public void setMetadataSkipped(Boolean metadataSkipped) {
        this.metadataSkipped = metadataSkipped;
    }
}

/*
 * Collects optional metric values and turns them into a flat JSON object under dotted keys. Every
 * field starts null and is filled by its setter. toJson writes only non-null values, so unset
 * metrics are absent from the result. Each of the two Boolean flags becomes a counter instead: a
 * present flag adds one of two keys with the value 1, chosen by whether the flag is true or false.
 */
package app.metrics;

import app.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class MetricsPayload {
    private Long initFlowMax = null;
    private Long pongReady = null;
    private Long metadataMax = null;
    private Long betweenInteractionsMin = null;
    private Double interactionsE2eAvg = null;
    private Boolean pointerCached = null;
    private Boolean metadataSkipped = null;
    private Double queueSizeAvg = null;

    MetricsPayload () { }

    /**
     * Skips a null key or value. A JSONException is logged and that metric is left out, so the
     * rest of the payload is still built.
     */
    private <T> void putMetric(JSONObject result, String key, T value) {
        if (key != null && value != null) {
            try {
                result.put(key, value);
            } catch (JSONException e) {
                Logger.logException(e, "Failed to add metric " + key, e);
            }
        }
    }

    JSONObject toJson() {
        JSONObject result = new JSONObject();

        if (this.pointerCached != null) {
            // For example, pointerCached true yields "count.pointer.cached": 1, false yields
            // "count.pointer.not.cached": 1, and null adds nothing.
            putMetric(result, this.pointerCached ? "count.pointer.cached" : "count.pointer.not.cached", 1);
        }
        if (this.metadataSkipped != null) {
            putMetric(result, this.metadataSkipped ? "count.metadata.skip" : "count.metadata.calculated", 1);
        }
        putMetric(result, "time.init.flow.max", this.initFlowMax);
        putMetric(result, "time.pong.ready", this.pongReady);
        putMetric(result, "time.metadata.calculation.max", this.metadataMax);
        putMetric(result, "time.between.interactions.min", this.betweenInteractionsMin);
        putMetric(result, "time.interactions.e2e.avg", this.interactionsE2eAvg);
        putMetric(result, "count.queue.size.avg", this.queueSizeAvg);

        return result;
    }

    public void setPongReady(Long pongReady) {
        this.pongReady = pongReady;
    }

    public void setMetadataMax(Long metadataMax) {
        this.metadataMax = metadataMax;
    }

    public void setBetweenInteractionsMin(Long betweenInteractionsMin) {
        this.betweenInteractionsMin = betweenInteractionsMin;
    }

    public void setInteractionsE2eAvg(Double interactionsE2eAvg) {
        this.interactionsE2eAvg = interactionsE2eAvg;
    }

    public void setPointerCached(Boolean pointerCached) {
        this.pointerCached = pointerCached;
    }

    public void setInitFlowMax(Long initFlowMax) {
        this.initFlowMax = initFlowMax;
    }

    public void setQueueSizeAvg(Double queueSizeAvg) {
        this.queueSizeAvg = queueSizeAvg;
    }

    public void setMetadataSkipped(Boolean metadataSkipped) {
        this.metadataSkipped = metadataSkipped;
    }
}

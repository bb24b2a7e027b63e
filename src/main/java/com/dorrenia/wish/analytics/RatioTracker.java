/*
 * Counts successful and total outcomes for one event name and, at most once every 12 hours, logs
 * the success ratio through EventTracker under the key "value". The counts are never reset, so
 * each report is cumulative since construction.
 */
package com.dorrenia.wish.analytics;

import java.util.HashMap;

public class RatioTracker {
    private EventTracker.EventName eventKey;
    private long lastReportTime;
    private int successCount;
    private int totalCount;

    public RatioTracker(EventTracker.EventName eventName) {
        this.eventKey = eventName;
        // The first report can come no sooner than 12 hours after construction.
        lastReportTime = System.currentTimeMillis();
    }

    public synchronized void record(boolean z) {
        successCount += z ? 1 : 0;
        totalCount ++;
        long curTime = System.currentTimeMillis();
        // report the ratio at most once every 12 hours
        if (curTime - lastReportTime > 43200000 && totalCount > 0) {
            HashMap<String, String> extraInfo = new HashMap<>();
            // For example, 3 successes out of 4 records sends "0.75".
            extraInfo.put("value", String.valueOf((float) successCount / (float) totalCount));
            EventTracker.logEventWithExtras(eventKey, extraInfo);
            lastReportTime = curTime;
        }
    }
}

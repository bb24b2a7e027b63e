/*
 * Collects analytics events into an in-memory batch and sends the whole batch one second after the
 * first event of that batch arrives. logEvent builds each event map and appends it under the
 * instance lock. When the list was empty beforehand, it schedules flush on the single scheduler
 * thread. flush sends the list through BatchLogService and clears it under the same lock, so the
 * next event starts a new batch.
 */
package com.dorrenia.wish.analytics;

import com.dorrenia.wish.api.service.commerce.BatchLogService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Dispatcher {
    private final static Dispatcher INSTANCE = new Dispatcher();
    /**
     * With one thread, scheduled flushes run one after another and never overlap.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    private final List<HashMap<String, String>> pendingEvents = new ArrayList<>();
    private final Gson gson = new Gson();

    private final Runnable flushTask = () -> Dispatcher.this.flush();

    public static Dispatcher getInstance() {
        return INSTANCE;
    }

    private synchronized void flush() {
        new BatchLogService().sendBatchLog(this.pendingEvents, null, null);
        this.pendingEvents.clear();
    }

    /**
     * Not synchronized itself; it is only called from logEvent, which already holds the lock. Null
     * contestId or extraInfo leaves that key out, and extraInfo is stored as one JSON string.
     */
    private void addEvent(int eventId, String contestId, Map<String, String> extraInfo) {
        HashMap<String, String> event = new HashMap<>();
        event.put("event_id", String.valueOf(eventId));
        if (contestId != null) event.put("contest_id", contestId);
        if (extraInfo != null) event.put("extra_info", this.gson.toJson(extraInfo));

        this.pendingEvents.add(event);
    }

    public synchronized void logEvent(int eventId, String contestId, Map<String, String> extraInfo) {
        // Checked before adding: if three events arrive within one second, only the first
        // schedules a flush, and all three go out together.
        boolean shouldEmpty = this.pendingEvents.isEmpty();

        this.addEvent(eventId, contestId, extraInfo);

        // the first queued event starts a batch that is sent one second later
        if (shouldEmpty) {
            this.scheduler.schedule(this.flushTask, 1, TimeUnit.SECONDS);
        }
    }
}

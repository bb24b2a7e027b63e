/*
 * A single process-wide logger that forwards info messages to Android's Log under the caller's
 * tag.
 */
package cardinal.core;

import android.util.Log;

/**
 * Process-wide log of the challenge flow.
 */
public final class EventLog {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final EventLog INSTANCE = new EventLog();

    private EventLog() {
    }

    public static EventLog getInstance() {
        return INSTANCE;
    }

    public void logInfo(String tag, String message) {
        Log.i(tag, message);
    }
}

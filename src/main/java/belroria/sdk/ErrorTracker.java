package belroria.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.config.AppConfig;
import app.logging.Logger;
import app.logging.RemoteLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily created singleton. It forwards errors and the one-time ready event to the ErrorCallback,
 * and runs queued ReadyCallbacks.
 */
public class ErrorTracker {
    /**
     * volatile is required for double-checked locking. Without it, another thread could see a
     * partly constructed instance.
     */
    private static volatile ErrorTracker instance = null;

    /**
     * Guards only the listener. addCallback and notifyInitialized lock on the instance instead, so
     * the two locks are independent.
     */
    private final Object lock = new Object();

    private ErrorCallback listener = null;
    private boolean initialized = false;
    private List<ReadyCallback> pendingCallbacks = new ArrayList<>();

    public static ErrorTracker getInstance() {
        if (instance == null) {
            synchronized (ErrorTracker.class) {
                if (instance == null) {
                    instance = new ErrorTracker();
                }
            }
        }
        return instance;
    }

    private ErrorTracker() {
    }

    private void dispatch(boolean error, final String message, final int code) {
        // Error events log at level 5 and the ready event at level 4.
        int level = error ? 5 : 4;
        try {
            Logger.logForced(level, message);
            synchronized (lock) {
                if (listener != null) {
                    Logger.logDebug("EventListenerSingleton - post on main thread");
                    // The listener always runs on the main looper, never on the reporting thread.
                    // Exceptions it throws are logged and not propagated.
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (error) {
                                    listener.onError(AppConfig.instanceId, message, code);
                                } else {
                                    listener.onReady(AppConfig.instanceId);
                                }
                            } catch (Exception e) {
                                Logger.logException(e, "failed to call listener");
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            Logger.logException(e, "failed to post event");
        }
    }
    public void logError(String message, int code) {
        RemoteLogger.getInstance().log(message, code);
        dispatch(true, message, code);
    }
    /**
     * The raw message is logged remotely first. The cause's text is appended only for the local
     * log and the listener, e.g. "Failed to refresh" with cause "timeout" becomes "Failed to
     * refresh, timeout".
     */
    public void reportError(Throwable t, String message, final int code) {
        RemoteLogger.getInstance().logRemote(t, message, code);
        if (t != null && !TextUtils.isEmpty(t.getMessage())) {
            message += ", " + t.getMessage();
        }
        dispatch(true, message, code);
    }
    /**
     * If initialization already happened, the callback runs at once on the caller's thread.
     * Otherwise it waits in pendingCallbacks.
     */
    public synchronized void addCallback(ReadyCallback callback) {
        if (callback != null) {
            if (initialized) {
                callback.onReady(AppConfig.instanceId);
            } else {
                pendingCallbacks.add(callback);
            }
        }
    }
    void setListener(ErrorCallback callback) {
        synchronized (lock) {
            this.listener = callback;
        }
    }
    /**
     * Runs at most once. Pending callbacks are called synchronously while this monitor is held,
     * but the listener is reached through the main looper.
     */
    public synchronized void notifyInitialized() {
        if (!initialized) {
            initialized = true;
            dispatch(false, "BelroRia initialized successfully", 0);
            for (ReadyCallback c : pendingCallbacks) {
                if (c != null) {
                    c.onReady(AppConfig.instanceId);
                }
            }
        }
    }
}

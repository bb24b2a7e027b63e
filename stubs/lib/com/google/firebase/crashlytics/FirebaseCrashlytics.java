/*
 * Stand-in for firebase-crashlytics: the served library always fetches its settings from Google's
 * crash-reporting backend, which no run here may reach. Reports, log lines, keys and the user id are
 * kept in memory on this device while collection is enabled; nothing is uploaded.
 */
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> exceptions = new ArrayList<>();
    private final List<String> logLines = new ArrayList<>();
    private final Map<String, String> customKeys = new HashMap<>();
    private String userId;
    /**
     * Starts false, so nothing is recorded until it is enabled; the library starts enabled unless
     * the app turns collection off.
     */
    private boolean collectionEnabled;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void recordException(Throwable throwable) {
        if (collectionEnabled) {
            exceptions.add(throwable);
        }
    }

    public synchronized void log(String message) {
        if (collectionEnabled) {
            logLines.add(message);
        }
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}

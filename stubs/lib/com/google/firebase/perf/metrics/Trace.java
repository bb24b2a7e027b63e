/*
 * Stand-in for firebase-perf (not served): a named trace with attributes and its start and stop
 * times.
 */
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startTime = -1;
    private long stopTime = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void putAttribute(String attribute, String value) {
        // No limits here; the library drops attributes past 5 per trace or with names or values
        // that are too long.
        attributes.put(attribute, value);
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startTime >= 0) {
            stopTime = SystemClock.elapsedRealtime();
        }
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}

/*
 * Sends one failure event, named by its Event, to CrashReporter, with the caller's extras plus the
 * error type.
 */
package com.dorrenia.wish.analytics;

import com.dorrenia.wish.logging.CrashReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Records a failure of a native payment or form step (which step, what kind of error, and its
 * details) in the crash reporter's event trail.
 */
public class ErrorLogger {
    public enum Event {
        NATIVE_ADYEN_ENCRYPT_CARD,
        NATIVE_BRAINTREE_TOKENIZE_CARD,
        NATIVE_SAVE_SHIPPING_INFO
    }

    public enum Type {
        ADYEN_SDK_ERROR,
        BRAINTREE_SDK_ERROR,
        MISSING_FIELDS
    }

    public static void logError(Event event, Type type, Map<String, String> extras) {
        // The caller's map is copied, so it is never changed.
        Map<String, String> data = new HashMap<>();
        if (extras != null) {
            data.putAll(extras);
        }
        // Put after the extras, so an extra that is also named error_type is replaced.
        data.put("error_type", type.name());
        CrashReporter.logEvent(event.name(), data);
    }
}

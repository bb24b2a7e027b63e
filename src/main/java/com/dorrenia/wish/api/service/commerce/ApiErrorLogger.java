/*
 * Wraps a parse failure in an exception naming the URL, keeps the original as its cause, and hands
 * it to the crash reporter.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.logging.CrashReporter;

/**
 * Reports answers that could not be parsed, with the URL they came from.
 */
public class ApiErrorLogger {

    public static void logException(String url, Exception e) {
        CrashReporter.INSTANCE.reportException(new Exception("Error parsing the answer of " + url, e));
    }
}

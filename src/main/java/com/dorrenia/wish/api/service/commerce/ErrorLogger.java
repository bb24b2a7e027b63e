/*
 * Wraps the exception with the model's name, keeping the original as the cause, and hands it to
 * CrashReporter.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.logging.CrashReporter;

/**
 * Reports a model that could not be read from an answer.
 */
public class ErrorLogger {

    public static void logError(String model, Exception e) {
        CrashReporter.INSTANCE.reportException(new Exception("Could not parse " + model, e));
    }
}

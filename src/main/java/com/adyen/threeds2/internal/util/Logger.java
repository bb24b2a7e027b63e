/*
 * Static logging helpers whose output all goes through log; error and errorWithStackTrace still
 * build their full message before handing it over, and return whatever log returns. checkPriority
 * separately rejects any priority outside Log.VERBOSE to Log.ASSERT.
 */
package com.adyen.threeds2.internal.util;

import static app.device.StringDecoder.decode;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public final class Logger {
    public static int error(String tag, String msg) {
        return log(Log.ERROR, tag, msg);
    }

    public static int errorWithStackTrace(String tag, String msg, Throwable tr) {
        return log(Log.ERROR, tag, msg + '\n' + getStackTraceString(tr));
    }

    // Logging is disabled: nothing is written
    private static int log(int priority, String tag, String msg) {
        return 0;
    }

    public static void checkPriority(int priority) {
        if (priority < Log.VERBOSE || priority > Log.ASSERT) {
            throw new IllegalArgumentException(decode(893) + priority);
        }
    }

    /**
     * Null yields a fixed text. Otherwise the whole cause chain is scanned before anything is
     * printed, so a match at any depth wins; only then is the full trace, causes included, written
     * into a string.
     */
    public static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return decode(894);
        }

        // Unknown-host failures are reported without a stack trace
        Throwable t = tr;
        while (t != null) {
            if (t instanceof UnknownHostException) {
                return decode(895);
            }
            t = t.getCause();
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
}

package com.talradex.internal;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The background thread that APIGuard's start-up runs on.
 */
final class valueOf {
    private static Handler handler;

    private valueOf() {
    }

    static synchronized Handler getMethod() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("APIGuard");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}

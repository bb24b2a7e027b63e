/*
 * Detects screenshots by polling the running-service list every 1500 ms on a dedicated
 * HandlerThread, but only while the app is in the foreground. Polling starts on onAppResume and
 * stops on onAppBackground, both from AppStateDispatcher. A poll that sees the screenshot service
 * appear after a poll that did not triggers the listeners on the main looper. The singleton is
 * created when the class loads; its constructor registers with AppStateDispatcher and starts
 * polling at once if the app is already in the foreground.
 */
package com.dorrenia.wish.application;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dorrenia.wish.logging.CrashReporter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScreenshotDetector implements AppStateDispatcher.AppStateListener {

    public static interface ScreenshotListener {
        public void onScreenshotTaken();
    }

    private static ScreenshotDetector INSTANCE = new ScreenshotDetector();

    /**
     * Result of the previous poll, used so that one screenshot run fires listeners once rather
     * than on every poll.
     */
    private boolean screenshotActive;
    private HandlerThread pollingThread;
    private Handler pollingHandler;
    private Handler mainHandler;
    private Runnable pollRunnable;
    /**
     * Starts true, is set false by onAppResume and true by onAppBackground.
     */
    private boolean pollingStopped;
    private List<ScreenshotListener> listeners;

    private ScreenshotDetector() {
        screenshotActive = false;
        mainHandler = new Handler(Looper.getMainLooper());

        pollingThread = new HandlerThread(ScreenshotDetector.class.getCanonicalName());
        pollingThread.start();
        pollingHandler = new Handler(pollingThread.getLooper());
        pollRunnable = null;

        listeners = new CopyOnWriteArrayList<>();
        pollingStopped = true;

        AppStateDispatcher dispatcher = AppStateDispatcher.getInstance();
        dispatcher.addListener(this);
        if (dispatcher.isInForeground()) {
            this.onAppResume();
        }
    }

    private void notifyScreenshotListeners() {
        // Listeners always run on the main looper, never on the polling thread, and one that
        // throws does not stop the rest.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ScreenshotListener l : listeners) {
                    try {
                        l.onScreenshotTaken();
                    } catch (Throwable thr) {
                    }
                }
            }
        });
    }

    public static ScreenshotDetector getInstance() {
        return INSTANCE;
    }

    public void addListener(ScreenshotListener listener) {
        // A listener already present is not added again.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ScreenshotListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onAppResume() {
        // Creating a loop only when stopped keeps repeated resume calls from starting a second
        // polling loop.
        if (pollingStopped) {
            pollingStopped = false;

            pollRunnable = new Runnable() {
                @Override
                public void run() {
                    // A runnable that is no longer the current pollRunnable exits without
                    // rescheduling, so an older loop dies once a newer one replaces it.
                    if (!pollingStopped
                            && pollRunnable == this) {
                        try {
                            ActivityManager manager = (ActivityManager) WishApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
                            // A screenshot is assumed to be in progress while the system screenshot service process runs.
                            List<ActivityManager.RunningServiceInfo> serviceList = manager.getRunningServices(200);
                            boolean serviceActive = false;
                            for (ActivityManager.RunningServiceInfo service : serviceList) {
                                if (service.process.equals("com.android.systemui:screenshot")) {
                                    serviceActive = true;
                                    break;
                                }
                            }

                            boolean oldScreenshotActive = screenshotActive;
                            screenshotActive = serviceActive;

                            // Example: polls returning false, true, true notify once, on the
                            // second poll only.
                            if (!oldScreenshotActive && screenshotActive) {
                                notifyScreenshotListeners();
                            }

                            // Only a poll that completes without an exception reschedules the
                            // loop.
                            pollingHandler.postDelayed(pollRunnable, 1500);
                        } catch (Throwable thr) {
                            // After an exception the loop is not rescheduled and pollingStopped
                            // stays false, so polling restarts only after a background followed by
                            // a resume.
                            CrashReporter.instance.reportException(
                                    new Exception(
                                            "com.android.systemui:screenshot" + thr.getMessage() + thr.toString()
                                    )
                            );
                        }
                    }
                }
            };

            pollingHandler.postDelayed(pollRunnable, 1500);
        }
    }

    @Override
    public void onAppBackground() {
        // Set before removing the callback, so any poll that begins later exits without
        // rescheduling.
        pollingStopped = true;

        if (pollingHandler != null && pollRunnable != null) {
            pollingHandler.removeCallbacks(pollRunnable);
            pollRunnable = null;
        }
    }

    @Override
    public void onAppForeground() {
        // Currently not needed
    }
}

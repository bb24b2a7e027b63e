/*
 * Decides whether the app as a whole is in the foreground, using the activity onStart, onStop and
 * onResume calls its callers forward. onStop does not signal background at once; it posts a check
 * 500 ms later on the main looper, and an onStart arriving within that window cancels it, so
 * moving between activities is not seen as leaving the app. The first onStart after background
 * fires onAppResume, resets notifications and starts a Facebook refresh. The first onResume fires
 * onAppForeground and bumps a persisted counter. A listener that throws never stops the others.
 */
package com.dorrenia.wish.application;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrenia.wish.shoppingparty.facebook.FacebookManager;
import com.dorrenia.wish.util2.NotificationDisplayer;
import com.dorrenia.wish.util2.PreferenceStore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import siftscience.android.Sift;

public class AppStateDispatcher {

    public static interface AppStateListener {
        public void onAppForeground();

        public void onAppResume();

        public void onAppBackground();
    }

    private static AppStateDispatcher INSTANCE = new AppStateDispatcher();

    /**
     * Set by onStart and cleared only by the delayed background check.
     */
    private boolean foregroundActive = false;
    /**
     * True from onStop until the next onStart. It is rechecked when the delayed runnable runs.
     */
    private boolean paused = false;
    /**
     * Whether onAppForeground has already fired in this foreground session. It is cleared again
     * when the app goes to background.
     */
    private boolean resumed;

    /**
     * At most one background check is pending at a time; onStop and onStart cancel any earlier
     * one.
     */
    private Runnable pendingStopRunnable = null;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so a listener may add or remove listeners while a notification loop is
     * running.
     */
    private List<AppStateListener> listeners = new CopyOnWriteArrayList<>();

    private AppStateDispatcher() {
    }

    private void notifyBackground() {
        for (AppStateListener l : listeners) {
            try {
                l.onAppBackground();
            } catch (Throwable thr) {
            }
        }
    }

    private void notifyResume() {
        for (AppStateListener l : listeners) {
            try {
                l.onAppResume();
            } catch (Throwable thr) {
            }
        }
    }

    private void notifyForeground() {
        // The stored counter is incremented before listeners run, so they already read the new
        // value, for example stored 4 becomes 5.
        PreferenceStore.setLong("AppForegroundCount", this.getForegroundCount() + 1);

        for (AppStateListener l : listeners) {
            try {
                l.onAppForeground();
            } catch (Throwable thr) {
            }
        }
    }

    public static AppStateDispatcher getInstance() {
        return INSTANCE;
    }

    public void addListener(AppStateListener listener) {
        listeners.add(listener);
    }

    public long getForegroundCount() {
        return PreferenceStore.getLong("AppForegroundCount", 0);
    }

    public boolean isInForeground() {
        return this.foregroundActive;
    }

    public void onResume(AppCompatActivity activity) {
        boolean isFirstResume = !resumed;
        resumed = true;

        if (isFirstResume) {
            notifyForeground();
        }
    }

    /**
     * Pausing has no effect; background detection relies entirely on onStop.
     */
    public void onPause(AppCompatActivity activity) {
    }

    public void onStop(AppCompatActivity activity) {
        paused = true;
        if (pendingStopRunnable != null) {
            handler.removeCallbacks(pendingStopRunnable);
            pendingStopRunnable = null;
        }

        // Example: activity A stops at time t and activity B starts at t+100 ms, so onStart
        // removes this runnable and no background event fires. With no start before t+500 ms, the
        // runnable runs with paused true and reports background.
        pendingStopRunnable = new Runnable() {
            @Override
            public void run() {
                if (foregroundActive && paused) {
                    foregroundActive = false;

                    // Clearing this makes the next onResume count as a new foreground session.
                    resumed = false;

                    notifyBackground();
                }
            }
        };
        handler.postDelayed(pendingStopRunnable, 500);
    }

    public void onStart(AppCompatActivity activity) {
        paused = false;
        boolean isFirstStart = !foregroundActive;
        foregroundActive = true;
        if (pendingStopRunnable != null) {
            handler.removeCallbacks(pendingStopRunnable);
            pendingStopRunnable = null;
        }

        // Runs only when foregroundActive was false, meaning the first start ever or the first
        // after a delayed background check fired.
        if (isFirstStart) {
            NotificationDisplayer.reset();

            notifyResume();

            new FacebookManager.RefreshTask().execute();
        }
    }

    public void removeListener(AppStateDispatcher.AppStateListener logListener) {
        listeners.remove(logListener);
    }
}

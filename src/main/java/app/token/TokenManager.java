/*
 * Starts the SDK from its constructor: the tracking session is created synchronously and set as
 * AppConfig.eventCallback, then SecureTouchInitializer runs on the INIT pool. startPingCheck
 * starts a self-repeating check on the main looper. When a log exists and the remote config is
 * loaded and enabled, each check hands the idle heartbeat to the PONG pool.
 */
package app.token;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.config.AppConfig;
import app.gesture.GestureListener;
import app.logging.Logger;
import app.logging.ThreadPools;
import app.metrics.Telemetry;
import app.session.InteractionRecorder;
import app.session.RemoteConfig;
import app.session.SecureTouchInitializer;

/**
 * Owns the SDK session: on creation it opens the tracking session and loads the pointer (whose
 * token is the session token); once an activity is tracked it sends a heartbeat batch whenever
 * the interaction log has been idle for the configured interval.
 */
public class TokenManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Guards startPingCheck so only one chain of ping posts ever runs; it is never reset.
     */
    private boolean pinging;

    private final Runnable ping = new Runnable() {
        @Override
        public void run() {
            final InteractionRecorder log = GestureListener.gestureLog;
            try {
                // Needs a log, a loaded config and an enabled SDK; otherwise this cycle does
                // nothing but reschedule.
                if (log != null && RemoteConfig.getInstance().isConfigured() && RemoteConfig.getInstance().isSdkEnabled()) {
                    ThreadPools.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the pool, so the main thread never waits on the heartbeat.
                            log.sendHeartbeatIfIdle();
                        }
                    }, ThreadPools.ThreadType.PONG);
                    // Called on the main thread as soon as the heartbeat is queued, not when it
                    // completes.
                    Telemetry.getInstance().getFlowMetrics().endPongFlow();
                }
            } catch (Exception e) {
                Logger.logException(e, "ping check failed");
            }
            // Sits outside the try, so a failed check still schedules the next one. The interval
            // is read again on each cycle, so a new frequency applies from the next post.
            handler.postDelayed(this, RemoteConfig.getInstance().getHeartBeatFrequencyMs());
        }
    };

    public TokenManager(Context context, String appId) {
        // Created before the initializer is queued, so AppConfig.eventCallback is already set when
        // initialization work starts.
        AppConfig.eventCallback = new GestureListener(context);
        ThreadPools.execute(new SecureTouchInitializer(context.getApplicationContext()), ThreadPools.ThreadType.INIT);
    }

    /**
     * The token issued by the pointer server; empty until a pointer response is applied.
     */
    public static String getToken() {
        return RemoteConfig.getInstance().getAuthToken();
    }

    public synchronized void startPingCheck() {
        if (!pinging) {
            pinging = true;
            handler.postDelayed(ping, RemoteConfig.getInstance().getHeartBeatFrequencyMs());
        }
    }
}

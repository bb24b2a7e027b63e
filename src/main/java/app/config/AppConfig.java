package app.config;

import android.os.Build;
import android.util.Log;
import android.util.DisplayMetrics;
import android.view.Display;

import app.gesture.GestureListener;
import app.gesture.TouchTracker;

import java.util.UUID;

/**
 * Process-wide settings shared by the whole SDK. Fields are plain statics with no synchronization,
 * so a write on one thread is not guaranteed to be visible on another.
 */
public class AppConfig {
    public static final String instanceId;
    public static final String deviceModel;

    public static GestureListener eventCallback;
    public static boolean collectEnabled = true;
    public static String userId = "";
    public static String sessionId = "";
    public static String sessionKey;
    public static String sdkVersion = "3.6.1a";
    public static String appName = "demo";
    public static String packageName = "";
    public static int refreshDelay = 0;
    public static int refreshTimeout = 0;
    public static double threshold = 0.01;
    public static double secondThreshold = 0.01;
    public static int environment = 0;
    public static DisplayMetrics displayMetrics;
    public static Display display;
    public static int retryCount = 0;
    public static boolean isActive = true;
    public static final String osVersion = Build.VERSION.RELEASE;
    private static boolean defaultPaused = false;
    public static String serverUrl = "https://pointer.belroria.com/BelroRia";
    public static String encodedAppSecret = "";
    public static int defaultSampleRate = 6;
    public static Boolean defaultEnabled = true;
    public static Boolean overrideEnabled = null;
    public static String appSecret = null;
    public static String serverOverride = null;
    public static String logsHostOverride = null;
    public static Integer overrideSampleRate = null;
    /**
     * Uses the fixed logs host only while logsHostOverride is null. An empty override string is
     * returned as it is.
     */
    public static String getLogsHost() {
        return (logsHostOverride == null ? "https://logs.belroria.com" : logsHostOverride);
    }
    static {
        // Generated once per class load, so each process gets a new instanceId. ErrorTracker hands
        // this value to every listener and ready callback.
        instanceId = UUID.randomUUID().toString();
        deviceModel = android.os.Build.MANUFACTURER + "-" + android.os.Build.BRAND + "-" + android.os.Build.MODEL;
    }


    /**
     * A non-null override always wins, even when it is zero.
     */
    public static int getSampleRate() {
        return overrideSampleRate != null ? overrideSampleRate : defaultSampleRate;
    }
    public static boolean isEnabled() {
        return overrideEnabled != null ? overrideEnabled : defaultPaused;
    }
    /**
     * When serverOverride is set, it replaces the URL built from manifest metadata.
     */
    public static String getServerUrl() {
        if (serverOverride != null) {
            return serverOverride;
        }
        return serverUrl;
    }
    public static boolean autoTrackingEnabled = true;

    public static final String deviceType = "Android";
    public static boolean checkConnectivity = true;
    public static boolean sensorsEnabled = true;
    public static boolean recordStylusCoordinates = false;
    private static boolean rawDataEnabled = false;
    public static int uiMode = 0;
    public static int identityMode = 0;
    public static int gestureCounter = 0;
    public static double remoteLogSampleRate = 0.1;
    public static double metricsSampleRate = 1.0;
    public static TouchTracker touchTracker;

    public static boolean isRawDataEnabled() {
        return rawDataEnabled;
    }

    /**
     * Debug mode (environment 1) logs from DEBUG up; otherwise only warnings and errors.
     */
    public static int getLogLevel() {
        return environment == 1 ? Log.DEBUG : Log.WARN;
    }
}

package belroria.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import app.config.AppConfig;
import app.device.DeviceIdStore;
import app.gesture.GestureListener;
import app.gesture.TouchRecordingCallback;
import app.keyboard.KeyboardEventRecord;
import app.keyboard.KeyboardWatcher;
import app.input.events.TextEventRecorder;
import app.logging.Logger;
import app.logging.RemoteLogger;
import app.logging.ThreadPools;
import app.metrics.Telemetry;
import app.session.InitReceiver;
import app.session.InitSessionTask;
import app.session.InteractionRecorder;
import app.session.RemoteConfig;
import app.session.SdkUtils;
import app.token.TokenManager;
import tracking.fragment.lifecycle.core.FragmentLifecycleListener;
import tracking.fragment.lifecycle.core.FragmentTracker;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds all SDK state as statics. Entry points catch exceptions so that SDK failures stay inside
 * the SDK.
 */
class BelroRiaCore {
	private static final Object lock = new Object();
	private static boolean lifecycleRegistered;
	private static FragmentTracker fragmentTracker;
	private static boolean initialized;
	private static boolean debugMode;
	private static boolean autoTrackActivities = false;
	private static Set<Integer> ignoredActivityHashes = new HashSet<>();
	private static Set<String> ignoredActivityClasses = new HashSet<>();
	private static AtomicBoolean firstLaunchDone = new AtomicBoolean(false);
    private static Set<Integer> keyCodes;
	private static String applicationId = "";
    static String getSessionId() {
        return TokenManager.getToken();
    }
    /**
     * A null id leaves the user unchanged but still flushes. An empty id falls back to the device
     * id, which hasUser treats as "no user".
     */
    private static void setUser(String id) {
        if (id != null) {
            // SUCCESS_LOGIN is tagged when there was no real user or the id differs, and before
            // userId changes. Logging in again with the same id adds no tag.
            boolean firstLogin = !hasUser();
            if (!firstLogin) {
                firstLogin = !id.equals(AppConfig.userId);
            }
            if (firstLogin) {
                setTag("SUCCESS_LOGIN");
            }
            AppConfig.userId = id.length() == 0 ? DeviceIdStore.getDeviceId() : id;
        }
        flushEvents();
    }
    /**
     * Appends "-debug" every time it runs. It is called only from configure during initSdk.
     */
    private static void applyDebugMode() {
        if (debugMode) {
            AppConfig.environment = 1;
            AppConfig.sdkVersion = AppConfig.sdkVersion + "-debug";
        }
    }
    /**
     * The device id stands for an anonymous user, so it never counts as logged in.
     */
    private static boolean hasUser() {
        return !TextUtils.isEmpty(AppConfig.userId) && !AppConfig.userId.equals(DeviceIdStore.getDeviceId());
    }
    /**
     * Delay 0 and timeout 0 are applied, but updateSession ignores the call before initialization.
     */
    static void logout() {
        try {
            Logger.logForced(3, "logout user");
            updateSession("", 0, 0, true);
        } catch (Exception e) {
            Logger.logForced(6, "error on logout", e);
        }
    }
    /**
     * The LOGOUT tag and flush happen before the session id and user are cleared. This way queued
     * events still go out under the old identity.
     */
    private static void clearUser() {
        if (hasUser()) {
            setTag("LOGOUT");
        }
        flushEvents();
        setSessionId("");
        AppConfig.userId = DeviceIdStore.getDeviceId();
        if (RemoteConfig.getInstance().isConfigured() &&
                RemoteConfig.getInstance().isSdkEnabled()) {
            if (!SdkUtils.shouldTrack()) {
                refresh();
            }
        }
    }

    /**
     * Needs both the TokenManager created in initSdk and the first tracked activity, whichever
     * comes last.
     */
    private static void startSessionIfReady() {
        if (sessionManager != null && firstLaunchDone.get()) {
            sessionManager.startPingCheck();
        }
    }

    /**
     * Runs InitSessionTask on the GESTURES pool. Failing to submit it is reported as 1009.
     */
    private static void refresh() {
        try {
            ThreadPools.execute(new InitSessionTask(), ThreadPools.ThreadType.GESTURES);
        } catch (Exception e) {
            Logger.logError("Failed to refresh", e);
            ErrorTracker.getInstance().reportError(e, "Failed to refresh", 1009);
        }
    }
    /**
     * The fragment tracker is created before the activity callbacks, because onActivityCreated
     * forwards to it. lifecycleRegistered stays false on failure, so a later initialize tries
     * again.
     */
    private static void registerLifecycle(final Application app) {
        try {
            fragmentTracker = FragmentTracker.create(new FragmentLifecycleListener() {
                @Override
                public void onFragmentCreated(Activity activity, Class<?> fragment) {
                    try {
                        if (!RemoteConfig.getInstance().isSdkEnabled()) {
                            return;
                        }
                        if (activity != null && autoTrackActivities) {
                            trackActivity(activity);
                        }
                    } catch (Exception e) {
                        Logger.logException(e, "onFragmentCreated failed");
                    }
                }

                @Override
                public void onFragmentResumed(Activity activity, Class<?> fragment) {
                    if (!RemoteConfig.getInstance().isSdkEnabled()) {
                        return;
                    }
                    if (fragment != null) {
                        trackNamed("fragment resumed", fragment.getSimpleName());
                    }
                }
            });
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    try {
                        if (!RemoteConfig.getInstance().isSdkEnabled()
                                || fragmentTracker == null){
                            return;
                        }
                        fragmentTracker.onActivityCreated(activity);
                    } catch (Exception e) {
                        Logger.logException(e, "onActivityCreated failed");
                    }
                }
                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Not gated on isSdkEnabled, so the tracker can release an activity even after
                    // the SDK is disabled.
                    try {
                        if (fragmentTracker != null){
                            fragmentTracker.onActivityDestroyed(activity);
                        }
                    } catch (Exception e) {
                        Logger.logException(e, "onActivityDestroyed failed");
                    }
                }
                @Override
                public void onActivityStarted(Activity activity) {
                    try {
                        if (!RemoteConfig.getInstance().isSdkEnabled()) {
                            return;
                        }
                        // trackActivity runs before the "activity started" tag. That way the first
                        // launch and window wrapping are set up before the tag is recorded.
                        if (autoTrackActivities) {
                            trackActivity(activity);
                        }
                        trackNamed("activity started", activity.getClass().getSimpleName());
                    } catch (Exception e) {
                        Logger.logException(e, "onActivityStarted failed");
                        ErrorTracker.getInstance().reportError(e, "auto activity tracking failed", 1004);
                    }
                }
                @Override
                public void onActivityResumed(Activity activity) {
                }
                @Override
                public void onActivityPaused(Activity activity) {
                }
                @Override
                public void onActivityStopped(Activity activity) {
                }
                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                }
            });
            lifecycleRegistered = true;
        } catch (Exception e) {
            Logger.logException(e, "Can't register to application life cycle callbacks");
            ErrorTracker.getInstance().reportError(e, "failed to register to application life cycle callbacks", 1003);
        }
    }

	/**
	 * An AppConfig.appSecret set in code takes precedence over the manifest key. A missing or
	 * empty secret throws, which makes initSdk fail.
	 */
	private static void loadAppSecret(Context context) {
		String secret = AppConfig.appSecret;
		if (secret == null) {
			secret = SdkUtils.getManifestMetaData(context, "com.belroria.auth.AppSecret");
		}
		if (TextUtils.isEmpty(secret)) {
			throw new IllegalArgumentException("Failed to get app secret from AndroidManifest's metadata");
        }
		// The secret is trimmed before encoding, e.g. " abc " becomes "YWJj".
		AppConfig.encodedAppSecret = Base64.encodeToString(secret.trim().getBytes(), Base64.NO_WRAP);
    }

    /**
     * Order matters: a missing host or secret throws before applyDebugMode runs, and initSdk then
     * resets initialized.
     */
    private static void configure(Context context, String appName) {
		AppConfig.appName = appName;
		AppConfig.packageName = context.getPackageName();
		loadServerHost(context);
        loadAppSecret(context);
        applyDebugMode();
    }

    /**
     * The existing callback is passed into TouchRecordingCallback to be chained. A callback whose
     * class already is TouchRecordingCallback is left in place.
     */
    private static void wrapWindowCallback(Window window, final Context appContext, final Class<?> activityClass) {
        Window.Callback callback = window.getCallback();
        final String activityClassName = activityClass.getSimpleName();
        final String activityClassFullName = activityClass.getName();

        if (callback == null || !callback.getClass().isAssignableFrom(TouchRecordingCallback.class)) {
            // Make sure not to wrap the window callback more than once
            window.setCallback(new TouchRecordingCallback(callback, appContext, activityClassName, activityClassFullName));
        }
    }

    /**
     * Passing -1 for delay or timeout keeps the current value. Calls made before initialization
     * are logged and dropped.
     */
    static void updateSession(String userId, int delay, int timeout,
                                      boolean logout) {
        try {
            if (!initialized) {
                Logger.logForced(5, "Can't call to refresh before BelroRia initialized successfully");
                return;
            }
            if (delay != -1) {
                AppConfig.refreshDelay = delay;
            }
            if (timeout != -1) {
                AppConfig.refreshTimeout = timeout;
            }
            if (logout) {
                clearUser();
            } else {
                setUser(userId);
            }
            // Rebuilt after every login or logout, e.g. "u1@dev@demo@Maker-Brand-Model".
            AppConfig.sessionKey = AppConfig.userId + "@"
                    + DeviceIdStore.getDeviceId() + "@" + AppConfig.appName
                    + "@" + AppConfig.deviceModel;
        } catch (Exception e) {
            Logger.logError("Failed to refresh", e);
            ErrorTracker.getInstance().reportError(e, "Failed to refresh", 1010);
        }
    }

    /**
     * The session id is set and tagged before the user, so its tag comes before SUCCESS_LOGIN. It
     * is set even when updateSession then returns early because the SDK is not initialized.
     */
    static void loginWithSessionId(String userId, String appSessionId) {
        try {
            Logger.logForced(3, "login with user: " + userId + " and appSessionId was set to: " + appSessionId);
            setSessionId(appSessionId);
            updateSession(userId, 0, 1, false);
        } catch (Exception e) {
            Logger.logForced(6, "error on login with " + userId, e);
        }
    }
    static void setAutoTrackActivities(boolean autoTrackActivities) {
        BelroRiaCore.autoTrackActivities = autoTrackActivities;
    }

    private static TokenManager sessionManager;
	private static void loadServerHost(Context context) {
		String serverUrl = SdkUtils.getManifestMetaData(context, "com.belroria.api.ServerHost");
		if (TextUtils.isEmpty(serverUrl)) {
			throw new IllegalArgumentException("Failed to get server host from AndroidManifest's metadata");
		}
        AppConfig.serverUrl = "https://" + serverUrl.trim() + "/BelroRia";
	}
    /**
     * A null context is reported as 1000 and an empty applicationId as 1013. Lifecycle callbacks
     * are registered only after a full init, and only once.
     */
    static void initialize(Context context, String app) {
        try {
            if (context == null) {
                ErrorTracker.getInstance().logError("SDK initialization called with null context", 1000);
                return;
            }
            if (TextUtils.isEmpty(app)) {
                ErrorTracker.getInstance().logError("SDK initialization called with empty applicationId", 1013);
                return;
            }
            applicationId = app;
            boolean fullyInitialized = initSdk(context);
            if (fullyInitialized && !lifecycleRegistered) {
                Application application = SdkUtils.getApplication(context);
                if (application != null) {
                    registerLifecycle(application);
                } else {
                    Logger.logError("Can't register to application life cycle callbacks - application is null");
                    ErrorTracker.getInstance().logError("failed to register to application life cycle callbacks", 1001);
                }
            }
        } catch (Exception e) {
            Logger.logException(e, "Failed to initialize SDK with context %s", context);
            ErrorTracker.getInstance().reportError(e, "Failed to initialize SDK", 1002);
        }
    }
    static void loginUser(String userId) {
        try {
            Logger.logForced(3, "login with user: " + userId);
            updateSession(userId, 0, 1, false);
        } catch (Exception e) {
            Logger.logForced(6, "error on login with " + userId, e);
        }
    }
    /**
     * Tags are joined as "event:value", e.g. "activity started:MainActivity".
     */
    public static void trackNamed(final String event, final String value) {
        setTag(event + ":" + value);
    }
    static void setDebugMode(boolean enabled) {
        BelroRiaCore.debugMode = enabled;
    }
    /**
     * Failure is logged only. Initialization continues, and display may be left null.
     */
    private static void initDisplay(Context context) {
        try {
        	AppConfig.displayMetrics = new DisplayMetrics();
        	AppConfig.display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        	AppConfig.display.getMetrics(AppConfig.displayMetrics);
		} catch (Exception e) {
	        Logger.logException(e, "Failed to init Default Display");
		}
    }
    private static void trackWindow(Activity activity) {
        wrapWindowCallback(activity.getWindow(), activity.getApplicationContext(), activity.getClass());
    }
    /**
     * Checks run in this order: empty tag, SdkUtils.shouldTrack, blacklist regex. Before the
     * gesture recorder exists, tags are queued through GestureListener.addPendingTag.
     */
    public static void setTag(String tag) {
        try {
            if (tag == null || tag.isEmpty()) {
                Logger.logForced(5, "tag name can't be null or empty, ignoring setTag");
                return;
            }
            if (SdkUtils.shouldTrack()) {
                Logger.logForced(5, "SDK paused. ignoring setTag");
                return;
            }
            if (SdkUtils.matchesRegex(tag, RemoteConfig.getInstance().getTagsBlacklistRegex())) {
                Logger.logForced(4, "Tag " + tag + " is blacklisted. ignoring");
                return;
            }
            Logger.logForced(3, "set tag: " + tag);
            InteractionRecorder gl = GestureListener.gestureLog;
            if (gl != null) {
                gl.addTag(tag);
                // A tag matching the flush regex is added first and then flushed, so it goes out
                // in the same batch.
                if (SdkUtils.matchesRegex(tag, RemoteConfig.getInstance().getTagsToFlushRegex())) {
                    BelroRiaCore.flushEvents();
                }
            } else {
                GestureListener.addPendingTag(tag);
            }
        } catch (Exception e) {
            Logger.logForced(6, "error on setTag with " + tag, e);
        }
    }
    /**
     * The lock makes concurrent initialize calls run the setup once. DeviceIdStore must be
     * initialized first, because the remote-config secret and the anonymous user id come from it.
     */
    private static boolean initSdk(Context context) {
        synchronized (lock) {
            try {
                if (!(BelroRiaCore.initialized)) {
                    Telemetry.getInstance().getFlowMetrics().startInitFlow();
                    DeviceIdStore.init(context, applicationId);
                    RemoteConfig.getInstance().setSecret(DeviceIdStore.getDeviceId());
                    RemoteLogger.getInstance().init(context);
                    configure(context, applicationId);
                    sessionManager = new TokenManager(context, applicationId);
                    initDisplay(context);
                    ThreadPools.setAllowCoreThreadTimeOut(true);
                    // Set before the ready callback is added, so the "SDK started" tag is not
                    // dropped by the initialized checks. Any later exception resets it to false.
                    BelroRiaCore.initialized = true;
                    ErrorTracker.getInstance().addCallback(new ReadyCallback() {
						@Override
						public void onReady(String instanceId) {
		                    Logger.logInfo("BelroRia initialized successfully");
 		                    setTag("SDK started");
                            if (refreshPending){
                                refresh();
                            }
						}
					});
                    Telemetry.getInstance().getFlowMetrics().startPause();
                }
            } catch (Exception e) {
                Logger.logException(e, "Failed to init BelroRia");
                ErrorTracker.getInstance().reportError(e, "Failed to init BelroRia", 1006);
                BelroRiaCore.initialized = false;
            }
        }
        return BelroRiaCore.initialized;
    }
    /**
     * Does nothing until initialized and configured, and while the SDK is disabled or
     * SdkUtils.shouldTrack returns true. Each case logs its own reason.
     */
    static void flushEvents() {
        try {
            if (!initialized || !RemoteConfig.getInstance().isConfigured()) {
                Logger.logError("Flush failed - BelroRia wasn't initialized");
                return;
            }
            if (!RemoteConfig.getInstance().isSdkEnabled()) {
                Logger.logError("Flush failed - BelroRia disabled");
                return;
            }
            if (SdkUtils.shouldTrack()) {
                Logger.logError("SDK paused. ignoring flush");
                return;
            }
            GestureListener.gestureLog.flush();
        } catch (Exception e) {
            Logger.logError("Failed to flush", e);
        }
    }

	private static void startKeyboardWatcher(Activity activity) {
		try {
			Logger.logDebug("registering keyboard watcher");
			// Keyboard events go to AppConfig.eventCallback. Any exception from handling one is
			// logged per event, and the watcher keeps running.
			KeyboardWatcher watcher = new KeyboardWatcher(activity, new KeyboardWatcher.KeyboardListener() {
    				@Override
    				public void onKeyboardEvent(final KeyboardEventRecord event) {
    					try {
                            AppConfig.eventCallback.onKeyboardEvent(event);
    					} catch (Exception e) {
    	                	Logger.logException(e, "failed to handle keyboard event " + event);
    					}
    				}
    				@Override
    				public void onReleased() {
                        Logger.logDebug("keyboard watcher stopped");
    				}
			}, TextEventRecorder.getInstance());
            if (keyCodes != null) {
                for (Integer keyCode : keyCodes) {
                    watcher.registerEditText(keyCode);
                }
			}
		} catch (Exception e) {
	        // Startup failures are reported remotely only for activities in the app's own package.
	        // Others are silently dropped.
	        if (SdkUtils.isActivityInAppPackage(activity)) {
		        Logger.logException(e, "keyboard watcher failed to start");
		        ErrorTracker.getInstance().reportError(e, "keyboard watcher failed to start", 1005);
	        }
		}
	}

    private static void onFirstLaunch(Context context) {
        try {
            // compareAndSet makes this run once per process, even under concurrent activity
            // starts.
            if (firstLaunchDone.compareAndSet(false, true)) {
                Telemetry.getInstance().getFlowMetrics().endPause();
                startSessionIfReady();
                Context appContext = context.getApplicationContext();
                // A connectivity receiver is registered only when the network is down at first
                // launch.
                if (!SdkUtils.isNetworkAvailable(appContext)) {
                    appContext.registerReceiver(new InitReceiver(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                }
            }
        } catch (Exception e) {
            Logger.logException(e, "Error on first launch");
            RemoteLogger.getInstance().logRemote(e, "Error on first activity launch", 1012);
        }
    }
    private static boolean refreshPending = false;
    private static void setSessionId(String sessionId) {
        AppConfig.sessionId = sessionId;
        // An empty id clears the session without adding a tag.
        if (!TextUtils.isEmpty(sessionId)){
            setTag("appSessionId_" + sessionId);
        }
    }

    private static void trackActivity(Activity activity) {
        // First-launch handling runs even for ignored activities. Only window wrapping and the
        // keyboard watcher are skipped.
        onFirstLaunch(activity);
        boolean shouldTrack = true;
        if (ignoredActivityHashes.contains(activity.hashCode())) {
            Logger.logInfo("can't track activity instance " + activity.getClass().getName()
                    + " as it was marked as ignored");
            shouldTrack = false;
        }
        if (ignoredActivityClasses.contains(activity.getClass().getName())) {
            Logger.logInfo("can't track instances of " + activity.getClass().getName()
                    + " as they were marked as ignored");
            shouldTrack = false;
        }
        if (shouldTrack) {
            trackWindow(activity);
            startKeyboardWatcher(activity);
            Logger.logInfo("Tracking Activity %s", activity);
        }
    }

}//end of BelroRiaCore

/*
 * Holds the SDK's remotely delivered settings in a lazily created process-wide instance. Every
 * field starts from the nested Defaults. fetchPointer sends the device id, hashed secret, SDK
 * version and last auth token, and hands the reply to applyPointerResponse. When that reports a
 * usable token and URL, the reply is cached with a version marker that loadCachedPointer checks
 * before replaying it. handleDigest watches the client digest in server replies and schedules a
 * new fetchPointer when it differs from the stored one. applyPointerResponse writes under the
 * instance lock, while the getters read without it.
 */
package app.session;

import android.os.Build;
import android.text.TextUtils;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import app.logging.Logger;
import app.logging.ThreadPools;
import app.metrics.Telemetry;
import app.device.DeviceIdStore;
import app.config.AppConfig;
import belroria.sdk.ErrorTracker;
import network.http.HttpClientProvider;
import security.hash.HashSalt;

public class RemoteConfig {
    private String tagsBlacklistRegex;
    private String tagsToFlushRegex;
    private boolean shouldSendOnKeyboardUp;
    /**
     * Set while a digest-triggered refetch is queued or running, so handleDigest schedules no
     * second one.
     */
    private boolean digestPending = false;
    /**
     * Starts true and is flipped once, by whichever of loadCachedPointer or fetchPointer first
     * wins compareAndSet. This way the pointer-cached telemetry flag is set once per instance.
     */
    private AtomicBoolean pointerNotified = new AtomicBoolean(true);

    private int bufferSize;
    private double snapshotsReduceFactor;
    private int maxSnapshots;
    private int maxSensorSamples;

    private int sensorsTimestampDelta;
    private int readTimeoutMs;
    private int establishTimeoutMs;
    private int metricsFrequency;
    private long metadataRefreshIntervalHours;

    private long interactionExpirationMs;
    private int interactionsQueueSize;

    private long heartBeatFrequencyMs;

    private String clientDigest;

    private Set<String> propertyBlacklist;
    private Set<String> eventsBlacklist;
    private boolean remoteLogsEnabled;
    private int maxRemoteLogs;
    private boolean sendAndroidId;
    private int failuresToReport;

    private boolean sdkEnabled ;
    /**
     * Holds the salted hash set by setSecret, not the raw secret. It stays empty until setSecret
     * is called.
     */
    private String secret = "";
    private String url;
    /**
     * Empty on the first request, then carries the token from the last applied reply back to the
     * server.
     */
    private String authToken = "";
    /**
     * Set true only after a reply enables the SDK and passes the URL check. Nothing in this class
     * sets it back to false.
     */
    private boolean configured = false;
    private Map<String, String> behavioralBlacklist;

    private static volatile RemoteConfig instance;

    public RemoteConfig() {
        sdkEnabled = Defaults.defaultEnabled;
        url = Defaults.defaultUrl;
        // Defaults are in seconds, so 10 s times 1000 gives 10,000 ms.
        establishTimeoutMs = Double.valueOf(Defaults.defaultEstablishTimeoutSec * 1000).intValue();
        readTimeoutMs = Double.valueOf(Defaults.defaultReadTimeoutSec * 1000).intValue();
        bufferSize = Defaults.defaultBufferSize;
        maxSnapshots = Defaults.defaultMaxSnapshots;
        maxSensorSamples = Defaults.defaultMaxSensorSamples;
        shouldSendOnKeyboardUp = Defaults.defaultShouldSendOnKeyboardUp;
        sensorsTimestampDelta = Defaults.defaultSensorsTimestampDelta;
        propertyBlacklist = Defaults.defaultPropertyBlacklist;
        behavioralBlacklist = Defaults.defaultBehavioralBlacklist;
        clientDigest = Defaults.defaultClientDigest;
        tagsBlacklistRegex = Defaults.defaultTagsBlacklistRegex;
        tagsToFlushRegex = Defaults.defaultTagsToFlushRegex;
        failuresToReport = Defaults.defaultFailuresToReport;
        remoteLogsEnabled = Defaults.defaultRemoteLogsEnabled;
        maxRemoteLogs = Defaults.defaultMaxRemoteLogs;
        sendAndroidId = Defaults.defaultSendAndroidId;
        heartBeatFrequencyMs = Defaults.defaultHeartBeatFrequencyMs;
        eventsBlacklist = Defaults.defaultEventsBlacklist;
        snapshotsReduceFactor = Defaults.defaultSnapshotsReduceFactor;
        metricsFrequency = Defaults.defaultMetricsFrequency;
        interactionExpirationMs = Defaults.defaultInteractionExpirationMs;
        interactionsQueueSize = Defaults.defaultInteractionsQueueSize;
        metadataRefreshIntervalHours = Defaults.defaultMetadataRefreshIntervalHours;
    }

    /**
     * Double-checked locking. instance is volatile, so a thread that sees it non-null also sees
     * the constructor's writes, and the lock lets only one creation win.
     */
    public static RemoteConfig getInstance() {
        if (instance == null) {
            synchronized (RemoteConfig.class) {
                if (instance == null) {
                    instance = new RemoteConfig();
                }
            }
        }
        return instance;
    }

    /**
     * osVersion here is the numeric API level, not the AppConfig.osVersion string that
     * DeviceMetadata sends.
     */
    private String toRequestJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("device_id", DeviceIdStore.getDeviceId());
        json.put("secret", secret);
        json.put("clientVersion", AppConfig.sdkVersion);
        json.put("deviceType", AppConfig.deviceType);
        json.put("osVersion", Build.VERSION.SDK_INT);
        json.put("authToken", authToken);

        return json.toString();
    }

    /**
     * Copies a pointer reply into the fields and returns true only when authToken and url both end
     * up non-empty. Fields are overwritten in order, so an early return or exception leaves
     * earlier fields updated and later ones at their previous values.
     */
    private synchronized boolean applyPointerResponse(JSONObject json) {
        try {
            // Read before any validation, so even a rejected or disabled reply replaces the stored
            // token. A missing token becomes empty.
            authToken = SdkUtils.getString("token", json, "");

            JSONObject configuration = SdkUtils.getJsonObject("clientConfiguration", json, new JSONObject());
            // An empty or missing clientConfiguration returns false without touching url or any
            // other setting.
            if (configuration.length() == 0) {
                Logger.logError("Pointer got empty clientConfiguration");
                ErrorTracker.getInstance().logError("Pointer got empty clientConfiguration", 4000);
                return false;
            }

            // A missing url key falls back to the empty default and fails the check below. The
            // empty value stays in the field.
            url = SdkUtils.getString("url", configuration, Defaults.defaultUrl);
            if (TextUtils.isEmpty(url)) {
                Logger.logError("Init request got empty URL from response");
                ErrorTracker.getInstance().logError("Init request got invalid server url: " + url,
                        6001);
                return false;
            }

            sdkEnabled = SdkUtils.getBoolean("enabled", configuration, Defaults.defaultEnabled);
            // A disabled reply leaves every other setting unchanged and leaves configured as it
            // was. It still counts as usable when a token came with it, so fetchPointer caches it.
            if (!sdkEnabled) {
                Logger.logError("Pointer response with enabled == false");
                return !TextUtils.isEmpty(authToken);
            }
            this.configured = true;
            // Seconds are cut to whole seconds before scaling, so 2.5 becomes 2000 ms here. The
            // constructor multiplies first, which would give 2500 ms for the same value.
            establishTimeoutMs = SdkUtils.getDouble("establishTimeout", configuration,
                    Defaults.defaultEstablishTimeoutSec).intValue() * 1000;
            readTimeoutMs = SdkUtils.getDouble("readTimeout", configuration,
                    Defaults.defaultReadTimeoutSec).intValue() * 1000;
            bufferSize = SdkUtils.getDouble("bufferSize", configuration, Defaults.defaultBufferSize).intValue();
            maxSnapshots = SdkUtils.getDouble("maxSnapshotsCount", configuration, Defaults.defaultMaxSnapshots).intValue();
            maxSensorSamples = SdkUtils.getDouble("maxSensorSamples", configuration, Defaults.defaultMaxSensorSamples).intValue();
            shouldSendOnKeyboardUp = SdkUtils.getBoolean("shouldSendOnKeyboardUp", configuration, Defaults.defaultShouldSendOnKeyboardUp);
            sensorsTimestampDelta = SdkUtils.getDouble("sensorsTimestampDeltaInMillis", configuration, Defaults.defaultSensorsTimestampDelta).intValue();
            propertyBlacklist = SdkUtils.getStringSet("propertyBlackList", configuration, Defaults.defaultPropertyBlacklist);
            behavioralBlacklist = SdkUtils.getStringMap("behavioralBlacklist", configuration,
                    Defaults.defaultBehavioralBlacklist);
            clientDigest = SdkUtils.getString("clientDigest", configuration, Defaults.defaultClientDigest);
            tagsBlacklistRegex = SdkUtils.getString("tagsBlacklistRegex", configuration, Defaults.defaultTagsBlacklistRegex);
            tagsToFlushRegex = SdkUtils.getString("tagsToFlushRegex", configuration, Defaults.defaultTagsToFlushRegex);

            // Settings under sdkProperties use their own keys. A missing sdkProperties object
            // makes each of them fall back to its default.
            JSONObject featureControllers = SdkUtils.getJsonObject("sdkProperties", configuration, new JSONObject());
            failuresToReport = SdkUtils.getDouble("failures_amount_to_report", featureControllers, Defaults.defaultFailuresToReport).intValue();
            remoteLogsEnabled = SdkUtils.getBoolean("remote_logs_enabled", featureControllers, Defaults.defaultRemoteLogsEnabled);
            maxRemoteLogs = SdkUtils.getDouble("max_remote_logs", featureControllers, Defaults.defaultMaxRemoteLogs).intValue();
            sendAndroidId = SdkUtils.getBoolean("android_sdk_send_android_id", featureControllers, Defaults.defaultSendAndroidId);
            heartBeatFrequencyMs = SdkUtils.getDouble("heart_beat_frequency_ms",featureControllers, Defaults.defaultHeartBeatFrequencyMs).longValue();
            eventsBlacklist = SdkUtils.getStringSet("android_sdk_events_black_list", featureControllers, Defaults.defaultEventsBlacklist);
            snapshotsReduceFactor = SdkUtils.getDouble("snapshots_reduce_factor", featureControllers, Defaults.defaultSnapshotsReduceFactor);
            metricsFrequency = SdkUtils.getDouble("metrics_frequency", featureControllers, Defaults.defaultMetricsFrequency).intValue();
            interactionExpirationMs = SdkUtils.getDouble("interaction_expiration_time", featureControllers, Defaults.defaultInteractionExpirationMs).longValue();
            interactionsQueueSize = SdkUtils.getDouble("interactions_queue_size", featureControllers, Defaults.defaultInteractionsQueueSize).intValue();
            // The gesture thread pool is resized on each applied reply to match the queue size.
            ThreadPools.setGesturePoolSize(interactionsQueueSize);
            metadataRefreshIntervalHours = SdkUtils.getDouble("metadata_refresh_interval_hours", featureControllers, Defaults.defaultMetadataRefreshIntervalHours).longValue();
            // The TTL is not stored here but handed to DeviceIdStore in milliseconds. The default
            // 8,640 minutes becomes 518,400,000 ms.
            long pointerCacheTtlMin = SdkUtils.getDouble("pointer_cache_ttl_minutes", featureControllers, Defaults.defaultPointerCacheTtlMinutes).longValue();
            DeviceIdStore.setPointerCacheTtl(TimeUnit.MINUTES.toMillis(pointerCacheTtlMin));
        } catch (Exception e) {
            Logger.logException(e, "init failed");
            ErrorTracker.getInstance().reportError(e, "Failed to get remote configurations", 4002);
            // Uses the same test as the normal path, so a failure after token and url were read
            // still reports success, with the remaining settings at their previous values.
            return !TextUtils.isEmpty(authToken) && !TextUtils.isEmpty(url);
        }
        return !TextUtils.isEmpty(authToken) && !TextUtils.isEmpty(url);
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public String getClientDigest() {
        return clientDigest;
    }

    public int getEstablishTimeoutMs() {
        return establishTimeoutMs;
    }

    public Set<String> getEventsBlacklist() {
        return eventsBlacklist;
    }

    public int getFailuresToReport() {
        return failuresToReport;
    }

    public long getHeartBeatFrequencyMs() {
        return heartBeatFrequencyMs;
    }

    public long getInteractionExpirationMs() {
        return interactionExpirationMs;
    }

    public int getInteractionsQueueSize() {
        return interactionsQueueSize;
    }

    public int getMaxRemoteLogs() {
        return maxRemoteLogs;
    }

    public int getMaxSensorSamples() {
        return maxSensorSamples;
    }

    public int getMaxSnapshots() {
        return maxSnapshots;
    }

    public long getMetadataRefreshIntervalHours() {
        return metadataRefreshIntervalHours;
    }

    public int getMetricsFrequency() {
        return metricsFrequency;
    }

    public int getReadTimeoutMs() {
        return readTimeoutMs;
    }

    public Set<String> getPropertyBlacklist() {
        return propertyBlacklist;
    }

    public int getSensorsTimestampDelta() {
        return sensorsTimestampDelta;
    }

    public String getUrl() {
        return url;
    }

    public double getSnapshotsReduceFactor() {
        return snapshotsReduceFactor;
    }

    public String getTagsBlacklistRegex() {
        return tagsBlacklistRegex;
    }

    public String getTagsToFlushRegex() {
        return tagsToFlushRegex;
    }

    public String getAuthToken() {
        return authToken;
    }

    public boolean isSdkEnabled() {
        return sdkEnabled;
    }

    public boolean isConfigured() {
        return configured;
    }

    public boolean isRemoteLogsEnabled() {
        return remoteLogsEnabled;
    }

    public boolean isSendAndroidId() {
        return sendAndroidId;
    }

    public boolean shouldSendOnKeyboardUp() {
        return shouldSendOnKeyboardUp;
    }

    /**
     * Replays the pointer reply cached by fetchPointer, passing the default TTL converted to
     * milliseconds. It returns true whenever a non-empty cache carries version 2, whether or not
     * applyPointerResponse accepted it. A missing, unreadable or versionless cache returns false.
     */
    public boolean loadCachedPointer() {
        String pointerJson = DeviceIdStore.getCachedPointer(TimeUnit.MINUTES.toMillis(Defaults.defaultPointerCacheTtlMinutes));
        JSONObject json = SdkUtils.parseJson(pointerJson);

        try {
            // A cache without this key throws JSONException and is treated the same as a version
            // mismatch.
            if (json.getInt("CLIENT_POINTER_VERSION") != 2) {
                Logger.logDebug("version changed - invalidate pointer cache");
                json = new JSONObject();
            }
            // The order of the checks matters. The reply is applied only when present, and the
            // telemetry flag is claimed only after a successful apply, so a rejected cache lets
            // fetchPointer report FALSE later.
            if (json.length() > 0 && applyPointerResponse(json) && pointerNotified.compareAndSet(true, false)) {
                Telemetry.getInstance().getFlowMetrics().setPointerCached(Boolean.TRUE);
            }
        } catch (JSONException e) {
            Logger.logDebug("invalidate pointer cache");
            json = new JSONObject();
        } catch (Exception e) {
            Logger.logDebug("Something went wrong");
            json = new JSONObject();
        }
        return json.length() > 0;
    }

    /**
     * Requests a new pointer on the calling thread. An unparsable reply becomes an empty object
     * that applyPointerResponse rejects, and only accepted replies are cached. Network errors are
     * logged and reported, and the current settings stay in place.
     */
    public void fetchPointer() {
        try {
            String pointerResponse = HttpClientProvider.getClient().sendPointerRequest(toRequestJson());
            JSONObject json = SdkUtils.parseJson(pointerResponse);
            if (applyPointerResponse(json)) {
                // Version marker that loadCachedPointer requires before replaying the cache.
                json.put("CLIENT_POINTER_VERSION", 2);
                DeviceIdStore.cachePointer(json.toString());
            }

            // Runs even when the reply was rejected, so the first fetch reports FALSE unless a
            // cached pointer already claimed the flag.
            if (pointerNotified.compareAndSet(true, false)) {
                Telemetry.getInstance().getFlowMetrics().setPointerCached(Boolean.FALSE);
            }
        } catch (Exception e) {
            Logger.logException(e, "failed to load pointer request");
            ErrorTracker.getInstance().reportError(e, "Failed to get remote configuration",
                    4003);
        }
    }

    /**
     * Stores only the salted SHA-256 hash in Base64, which toRequestJson sends as secret. Call it
     * before fetchPointer, or the request carries the empty initial value.
     */
    public void setSecret(String secret) throws NoSuchAlgorithmException {
        this.secret = SdkUtils.sha256Base64(secret, HashSalt.SALT);
    }

    public Map<String, String> getBehavioralBlacklist() {
        return this.behavioralBlacklist;
    }


    /**
     * Allows at most one queued pointer refetch at a time. An empty digest or one equal to
     * clientDigest is ignored, and while digestPending is set, further differing digests are
     * skipped. For example, with stored digest a1, a reply carrying b2 schedules fetchPointer.
     * Another b2 arriving before that finishes does nothing, and once the refetch stores b2, no
     * new refetch starts.
     */
    void handleDigest(JSONObject batchResponseJson) {
        try {
            String receivedDigest = SdkUtils.getString("clientDigest", batchResponseJson, "");
            if (!digestPending && !TextUtils.isEmpty(receivedDigest) && !(receivedDigest.equals(clientDigest))) {
                digestPending = true;
                ThreadPools.executeGeneral(new Runnable() {
                    @Override
                    public void run() {
                        RemoteConfig.getInstance().fetchPointer();
                        // Cleared after fetchPointer returns. fetchPointer catches its own
                        // exceptions, so this line is reached.
                        digestPending = false;
                    }
                });
            }
        } catch (Exception e) {
            // Also cleared here, so a failure to queue the task does not block later refetches.
            digestPending = false;
            Logger.logException(e, "failed to get digest");
        }
    }

    /**
     * Fallbacks for the constructor and for every missing key in a reply. Until a reply enables
     * the SDK, isSdkEnabled is false and getUrl is empty.
     */
    private static class Defaults {
        private static boolean defaultEnabled = false;
        private static String defaultUrl = "";
        private static double defaultEstablishTimeoutSec = 10;
        private static double defaultReadTimeoutSec = 10;
        private static int defaultBufferSize = 2;
        private static int defaultMaxSnapshots = 500;
        private static int defaultMaxSensorSamples = 0;
        private static boolean defaultShouldSendOnKeyboardUp = true;
        private static int defaultSensorsTimestampDelta = 0;
        private static Set<String> defaultPropertyBlacklist = new HashSet<String>();
        private static Map<String, String> defaultBehavioralBlacklist = new HashMap<String, String>();
        private static String defaultClientDigest = "";
        private static String defaultTagsBlacklistRegex = "";
        private static String defaultTagsToFlushRegex = "";
        private static int defaultFailuresToReport = 5;
        private static boolean defaultRemoteLogsEnabled = true;
        private static int defaultMaxRemoteLogs = 2;
        private static boolean defaultSendAndroidId = false;
        /**
         * 10 minutes is 600,000 ms. The interaction expiration below is 5 minutes, or 300,000 ms.
         */
        private static long defaultHeartBeatFrequencyMs = TimeUnit.MINUTES.toMillis(10);
        private static Set<String> defaultEventsBlacklist = new HashSet<>();
        private static double defaultSnapshotsReduceFactor = 0;
        private static int defaultMetricsFrequency = 5;
        private static long defaultInteractionExpirationMs = TimeUnit.MINUTES.toMillis(5);
        private static int defaultInteractionsQueueSize = 10;
        /**
         * 6 days as 144 hours. The pointer cache TTL below is the same span, 8,640 minutes.
         */
        private static long defaultMetadataRefreshIntervalHours = TimeUnit.DAYS.toHours(6);
        private static long defaultPointerCacheTtlMinutes = TimeUnit.DAYS.toMinutes(6);
    }
}

/*
 * Sends single log records to the configured server's "log" endpoint as gzip-compressed JSON on a
 * small background pool. logRemote gates each record on the executor being present, a random
 * sample, remote configuration and device permission, then a lifetime count cap. A pool thread
 * then builds the payload from AppConfig, device and package data and posts it. init must run
 * first; without an executor every call returns at once. Failures are logged locally and never
 * thrown to the caller.
 */
package app.logging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import app.device.DeviceIdStore;
import app.session.RemoteConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.AppConfig;

public class RemoteLogger {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private volatile static RemoteLogger instance;
    private Executor executor;
    private boolean enabled = true;
    /**
     * Count of records taken so far. The read-and-increment in logRemote gives each record its
     * position, which is sent as logsCount.
     */
    private AtomicInteger pendingCount = new AtomicInteger(0);
    private String packageName = "";
    private int versionCode = 0;
    private String versionName = "";

    private RemoteLogger() {
    }

    /**
     * Returns 0 when reading the status fails, so postLog can always log a code.
     */
    private int getResponseCodeSafely(HttpURLConnection conn) {
        int responseCode = 0;
        try {
            responseCode = conn.getResponseCode();
        } catch (Exception e) {
            Logger.logException(e, "failed to get response code");
        }
        return responseCode;
    }

    public static RemoteLogger getInstance() {
        if (instance == null)
            synchronized (RemoteLogger.class) {
                if (instance == null) {
                    instance = new RemoteLogger();
                }
            }
        return instance;
    }

    public void init(Context context) {
        try {
            // One core thread, up to two, and a queue of ten. Once both threads are busy and ten
            // tasks wait, execute throws RejectedExecutionException, which logRemote handles. The
            // executor is assigned before the package lookup, so a failed lookup still leaves it
            // set, with package fields possibly left at their defaults.
            this.executor = new ThreadPoolExecutor(1, 2, 20, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(10));
            this.packageName = context.getPackageName();
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(this.packageName, 0);
            this.versionCode = pInfo.versionCode;
            this.versionName = pInfo.versionName;
        } catch (Exception e) {
            Logger.logException(e, "Remote logger init - something went wrong");
        }
    }

    public void log(String message, int errorCode) {
        logRemote(null, message, errorCode);
    }

    private String buildPayload(final String message, final int errorCode, final Throwable t, int count) throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put("deviceId", DeviceIdStore.getDeviceId());
        payload.put("appId", AppConfig.appName);
        payload.put("instanceUUID", AppConfig.instanceId);
        payload.put("pointerServerUrl", AppConfig.getServerUrl());
        payload.put("clientVersion", AppConfig.sdkVersion);
        payload.put("deviceType", AppConfig.deviceType);
        payload.put("sdk_int", Build.VERSION.SDK_INT);
        payload.put("packageName", this.packageName);
        payload.put("appVersionCode", this.versionCode);
        payload.put("appVersionName", this.versionName);
        payload.put("logsCount", count);

        payload.put("errorCode", errorCode);
        payload.put("message", message);
        payload.put("stackTrace", Log.getStackTraceString(t));
        return payload.toString();
    }

    private void postLog(final String message, final int errorCode, final Throwable t, int count) throws IOException, JSONException {
        // Appends a "log" path segment to the server URL from AppConfig.
        String url = Uri.parse(AppConfig.getServerUrl()).buildUpon().appendPath("log").build().toString();
        URL u = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) u.openConnection();
        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setRequestProperty("Accept", "application/json");
        conn.setRequestProperty("Content-Encoding", "gzip");

        conn.setRequestMethod("POST");
        String data = buildPayload(message, errorCode, t, count);
        conn.connect();
        // The stream is wrapped in gzip to match the Content-Encoding header. Closing it writes
        // the gzip trailer, which must happen before the response code is read.
        OutputStream os = new GZIPOutputStream(conn.getOutputStream());
        try {
            os.write(data.getBytes());
        } catch (Exception e) {
            Logger.logException(e, "Failed to write output stream");
        } finally {
            try { os.close(); } catch (Exception e) { Logger.logException(e, "failed to close OutputStream"); }
        }

        int rcode = getResponseCodeSafely(conn);
        Logger.logDebug("post remote log with response code " + rcode);
    }

    private boolean isRemoteLoggingEnabled() {
        // Math.random() is in [0,1), so a sample rate of 0.25 makes this true about a quarter of
        // the time. The draw is handed to DeviceIdStore.isRemoteLogAllowed rather than used
        // directly.
        boolean checkDender = Math.random() <= AppConfig.remoteLogSampleRate;
        return (enabled && RemoteConfig.getInstance().isRemoteLogsEnabled() && DeviceIdStore.isRemoteLogAllowed(checkDender));
    }

    public void logRemote(final Throwable t, final String message, final int errorCode) {
        try {
            if (this.executor == null) return;
            if (!isRemoteLoggingEnabled()) return;
            // The counter is rolled back only when the cap is exceeded, so it caps the records
            // counted over the instance's life. With a maximum of 3, calls get 0, 1 and 2, and the
            // fourth is undone and dropped.
            final int logsCount = this.pendingCount.getAndIncrement();
            if (logsCount < RemoteConfig.getInstance().getMaxRemoteLogs()) {
                // The message, code and throwable are captured by the task, so the network post
                // runs on a pool thread and never on the caller's.
                this.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Logger.logDebug("sending remote log with message: " + message + ", code: " + errorCode);
                            postLog(message, errorCode, t, logsCount);
                        } catch (JSONException e) {
                            Logger.logException(e, "failed to parse remote log json");
                        } catch (Exception e) {
                            Logger.logException(e, "failed to post remote log");
                        }

                    }
                });
            } else {
                this.pendingCount.decrementAndGet();
            }
        } catch (RejectedExecutionException e){
            Logger.logException(e, "remote log execution rejected");
        } catch (Exception e) {
            Logger.logException(e, "failed to send remote log");

        }
    }

}

/*
 * profile is the only entry point. It parses the XML configuration, builds one ProfilingRequest
 * from the display size, screen state, SDK level and granted permissions, then posts it, retrying
 * on I/O errors and 5xx answers. The permission ids in the configuration are turned back into
 * names through the shared PermissionCodec. All work, including the sleeps between attempts, runs
 * on the calling thread.
 */
package com.dalsalio.TrustDefender.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.io.IOException;
import java.io.InputStream;

/**
 * Public entry of the profiling SDK: reads the XML configuration, collects the device profile and
 * sends it to the configured endpoint.
 */
public final class Profiler {
    private static final String TAG = Logger.tagFor(Profiler.class);

    private Profiler() {
    }

    /**
     * Returns the endpoint's HTTP status. A failed send (I/O error or 5xx) is repeated up to the
     * configured retry count, the configured interval apart.
     */
    public static int profile(Context context, InputStream configuration, String sessionId)
            throws IOException, InterruptedException {
        XmlConfigParser config = new XmlConfigParser();
        config.parse(configuration);
        if (config.endpointUrl.isEmpty()) {
            throw new IOException("The configuration names no profiling endpoint");
        }
        // The collectors read through the holder's application context rather than the caller's
        // context.
        Variables.AppContextHolder holder = new Variables.AppContextHolder(context);
        DisplayDimensions display = new DisplayDimensions(holder);
        ProfilingRequest request = new ProfilingRequest(config.endpointUrl)
                .add("session_id", sessionId)
                .add("node", config.nodeName)
                .add("screen_width", display.getWidth())
                .add("screen_height", display.getHeight())
                .add("screen_on", ScreenStateChecker.isScreenInteractive(holder.context))
                .add("sdk", Platform.BuildInfo.Version.SDK_INT)
                .add("granted", grantedPermissions(holder.context, config.permissionIds));
        // attempt counts earlier sends, so maxRetries 2 allows three sends: a 503, another 503,
        // then whatever the third send returns, with two sleeps in between.
        for (int attempt = 0; ; attempt++) {
            try {
                int status = request.send();
                // A status below 500, 4xx included, is returned at once and not retried.
                if (status < 500 || attempt >= config.maxRetries) {
                    return status;
                }
                Logger.log(TAG, "Profiling endpoint answered " + status);
            } catch (IOException e) {
                if (attempt >= config.maxRetries) {
                    throw e;
                }
                Logger.log(TAG, e.toString());
            }
            // Thread.sleep takes milliseconds, so retryInterval is read as milliseconds, and an
            // interrupt ends the loop with InterruptedException.
            Thread.sleep(config.retryInterval);
        }
    }

    /** The permissions of the configuration's PX section that the app holds, comma separated. */
    private static String grantedPermissions(Context context, short[] permissionIds) {
        StringBuilder granted = new StringBuilder();
        if (permissionIds != null) {
            for (short id : permissionIds) {
                String permission = PermissionCodec.getInstance().decode(id);
                if (context.checkPermission(permission, Process.myPid(), Process.myUid())
                        == PackageManager.PERMISSION_GRANTED) {
                    // Names are joined with commas, so two granted names give "A,B". A null id
                    // array, or no granted permission, gives an empty string.
                    granted.append(granted.length() > 0 ? "," : "").append(permission);
                }
            }
        }
        return granted.toString();
    }
}

package app.session;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import network.http.HttpClientProvider;
import app.logging.Logger;
import app.metrics.Telemetry;
import app.device.DeviceIdStore;
import belroria.sdk.ErrorTracker;

/**
 * Loads remote config, starts tracking, then posts device metadata when it is due.
 */
public class SecureTouchInitializer implements Runnable {

    /**
     * Static across instances, so flow metrics sampling is set only once per process.
     */
    private static boolean firstRun = true;
    private static boolean metadataInFlight;
    private Context context;

    public SecureTouchInitializer(Context context) {

        this.context = context;
    }

    /**
     * The in-flight flag is plain static and cleared in finally, even when the send was skipped.
     */
    private void sendMetadata() {
        try {
            if(shouldSendMetadata() && !metadataInFlight) {
                metadataInFlight = true;
                Telemetry.getInstance().getDurationTimer().start();
                DeviceMetadata metadata = new DeviceMetadata();
                String buf = metadata.toJson().toString();
                Telemetry.getInstance().getDurationTimer().stop();
                HttpClientProvider.getClient().postMetadata(buf);
                // Stored only after a successful post, so failures are retried on the next run.
                DeviceIdStore.setLastMetadataTime(System.currentTimeMillis());
            }
        } catch (Exception e) {
            Logger.logException(e, "failed to send metadata request");
            ErrorTracker.getInstance().reportError(
                    e, "Failed to send metadata", 6003
            );
        }finally {
            metadataInFlight = false;
        }
    }

    /**
     * Due when never sent, or older than the refresh interval, e.g. 24 hours is 86400000 ms.
     */
    public static boolean shouldSendMetadata() {
        long lastSendITime = DeviceIdStore.getLastMetadataTime();
        long timeThreshold = RemoteConfig.getInstance().getMetadataRefreshIntervalHours();
        boolean result = lastSendITime == 0 || System.currentTimeMillis() - lastSendITime > TimeUnit.HOURS.toMillis(timeThreshold);
        if(firstRun) {
            firstRun = false;
            // The first result is reported: metadata counts as skipped when it is not due.
            Telemetry.getInstance().getFlowMetrics().setMetadataSkipped(!result);
        }
        return result;
    }

    @Override
    public void run() {
        try {
            if (SdkUtils.isNetworkAvailable(context)) {
                // The cached pointer is tried first; the network fetch runs only when that fails.
                if (!RemoteConfig.getInstance().isConfigured() && !RemoteConfig.getInstance().loadCachedPointer()) {
                    RemoteConfig.getInstance().fetchPointer();
                }
                if (RemoteConfig.getInstance().isConfigured()) {
                    Telemetry.getInstance().getFlowMetrics().endInitFlow();
                    ErrorTracker.getInstance().notifyInitialized();
                    sendMetadata();
                }
            }
            else {
                Logger.logInfo("Init request doesn't run because authentication failed");
            }
        } catch (Exception e) {
            Logger.logException(e, "belroria init failed");
            ErrorTracker.getInstance().reportError(e, "Failed to get remote configurations", 4001);
        }
    }
}

/*
 * Sends one-time install, referrer, URL and advertising pings, using PreferenceStore booleans to
 * remember what was already sent. Every server ping goes through sendPing, which first decides
 * whether any ping is still needed, then waits for the device ID before setting the flags and
 * calling PingService. The restore ping takes a separate path through PingRestore after an
 * advertising ID lookup.
 */
package com.dorrenia.wish.application;

import com.dorrenia.wish.api.service.commerce.AdvertisingIdService;
import com.dorrenia.wish.api.service.commerce.PingRestore;
import com.dorrenia.wish.api.service.commerce.PingService;
import com.dorrenia.wish.util2.PreferenceStore;
import com.google.firebase.analytics.FirebaseAnalytics;

public class PingSender {

    public static void sendReferrerPing(InstallReferrerInfo referrer) {
        boolean isPingSent = PreferenceStore.getBoolean("isReferrerPingSent");
        if (!isPingSent) {
            // The force argument is true, so this ping bypasses sendPing's ServerPingSent check.
            PingSender.sendPing(referrer,
                    null,
                    true,
                    null,
                    null);
            // The flag is set as soon as sendPing returns, without waiting for the device-ID
            // callback or the ping itself.
            PreferenceStore.setBoolean("isReferrerPingSent", true);
        }
    }

    public static void sendRestorePing() {
        boolean isPingSent = PreferenceStore.getBoolean("isRestorePingSent");
        if (isPingSent) {
            return;
        }

        final PingRestore restore = new PingRestore();
        // The restore ping is sent whether or not the lookup succeeds; on failure the advertising
        // ID is null.
        new AdvertisingIdService().fetchAdvertisingId(
                advertisingId -> restore.pingRestore(true, advertisingId),
                errorMessage -> restore.pingRestore(true, null));
        // Set without waiting for the asynchronous lookup, so a later call returns early even if
        // that lookup has not finished.
        PreferenceStore.setBoolean("isRestorePingSent", true);
    }

    static void sendPingForUrl(String url) {
        PingSender.sendPing(null,
                null,
                false,
                url,
                null);
    }

    /* package */ static void sendServerAdvertisingPing() {
        // This flag is set only inside sendPing's callback, and only when a non-empty advertising
        // ID was sent.
        if (PreferenceStore.getBoolean("ServerAdvertisingPingSent")) {
            return;
        }

        // Lookup failures are ignored, so no ping goes out and a later call will try again.
        new AdvertisingIdService().fetchAdvertisingId(
                advertisingId -> sendAdvertisingPing(advertisingId),
                errorMessage -> {});
    }

    private static void sendAdvertisingPing(final String advertisingId) {
        // If the app instance ID task fails, the ping is still sent with a null app instance ID.
        FirebaseAnalytics.getInstance(WishApplication.getInstance()).getAppInstanceId().addOnCompleteListener(task -> {
            String appInstanceId = null;
            if (task.isSuccessful()) {
                appInstanceId = task.getResult();
            }

            sendPing(null, advertisingId, false, null, appInstanceId);
        });
    }

    public static void sendPing(final InstallReferrerInfo referrer,
                                final String advertisingId,
                                final boolean force,
                                final String url,
                                final String appInstanceId) {
        // Example: force false, ServerPingSent true, advertisingId "x" and
        // ServerAdvertisingPingSent false gives true, so a ping is sent. The same state with a
        // null or empty advertisingId gives false and returns.
        boolean needToSendAnyPing = force || !PreferenceStore.getBoolean("ServerPingSent") || (
                advertisingId != null
                && !advertisingId.isEmpty()
                && !PreferenceStore.getBoolean("ServerAdvertisingPingSent"));

        if (!needToSendAnyPing) {
            return;
        }

        DeviceIdManager.getInstance().getDeviceId(new DeviceIdManager.DeviceIdCallback() {
            @Override
            public void onDeviceIdReady(String deviceId) {
                // Flags are set once the device ID is ready, before the ping request is made, and
                // the ping's outcome does not change them.
                PreferenceStore.setBoolean("ServerPingSent", true);
                if (advertisingId != null && !advertisingId.isEmpty()) {
                    PreferenceStore.setBoolean("ServerAdvertisingPingSent", true);
                }

                new PingService().ping(referrer,
                        advertisingId,
                        deviceId,
                        url,
                        appInstanceId,
                        null,
                        null);
            }
        });
    }
}

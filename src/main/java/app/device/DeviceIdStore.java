/*
 * Keeps SDK state in one private SharedPreferences file per appId. init must run first, because
 * every other method except getDeviceId reads the static prefs it sets. The device id is also held
 * in memory, so reading it needs no preference lookup.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Per-app persistent SDK state: the generated device id, the last metadata send, the cached
 * pointer response and the remote-log sampling decision.
 */
public final class DeviceIdStore {
    private static SharedPreferences prefs;
    /**
     * Empty until init runs, so getDeviceId called before init returns "".
     */
    private static String deviceId = "";

    private DeviceIdStore() {
    }

    /**
     * The device id is created once and kept, so it stays the same across process starts.
     */
    public static void init(Context context, String appId) {
        // The file name joins a fixed prefix with appId, so two app ids keep separate device ids
        // and caches.
        prefs = context.getApplicationContext().getSharedPreferences("belroria." + appId, Context.MODE_PRIVATE);
        String id = prefs.getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes in the background; the id is already held in memory, so later reads in
            // this process see it at once.
            prefs.edit().putString("deviceId", id).apply();
        }
        deviceId = id;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    /**
     * The first sampling draw is stored, so a device either always or never sends remote logs.
     */
    public static boolean isRemoteLogAllowed(boolean sampled) {
        // Only the first value ever stored counts; later calls return it and ignore their own
        // sampled argument.
        if (!prefs.contains("remoteLogAllowed")) {
            prefs.edit().putBoolean("remoteLogAllowed", sampled).apply();
        }
        return prefs.getBoolean("remoteLogAllowed", sampled);
    }

    public static long getLastMetadataTime() {
        // Returns 0 when nothing has been stored yet, meaning no metadata send has been recorded.
        return prefs.getLong("lastMetadataTime", 0);
    }

    public static void setLastMetadataTime(long time) {
        prefs.edit().putLong("lastMetadataTime", time).apply();
    }

    public static void setPointerCacheTtl(long ttlMs) {
        prefs.edit().putLong("pointerCacheTtl", ttlMs).apply();
    }

    public static void cachePointer(String pointerJson) {
        // The pointer and its save time are written in one edit, so the age check dates the
        // pointer that was saved with it.
        prefs.edit().putString("pointer", pointerJson)
                .putLong("pointerTime", System.currentTimeMillis()).apply();
    }

    /**
     * Returns the cached pointer while it is younger than ttlMs, else null.
     */
    public static String getCachedPointer(long ttlMs) {
        // With no saved time, the age is the whole epoch in milliseconds, so any normal ttl
        // returns null. Example: saved at 1,000, now 5,000, ttl 3,600,000 gives an age of 4,000,
        // which is within the ttl, so the pointer is returned.
        long age = System.currentTimeMillis() - prefs.getLong("pointerTime", 0);
        return age <= ttlMs ? prefs.getString("pointer", null) : null;
    }
}

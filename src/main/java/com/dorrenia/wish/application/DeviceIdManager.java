package com.dorrenia.wish.application;

import com.dorrenia.wish.util2.PreferenceStore;

import java.util.UUID;

/**
 * The id that every API request carries as app_device_id: made once per installation and kept in
 * the preferences.
 */
public class DeviceIdManager {

    private static final String PREF_DEVICE_ID = "AppDeviceId";

    private static final DeviceIdManager instance = new DeviceIdManager();

    public static DeviceIdManager getInstance() {
        return instance;
    }

    public interface DeviceIdCallback {
        void onDeviceIdReady(String deviceId);
    }

    /**
     * A listener that can be released: a released listener is told nothing more.
     */
    public abstract static class DeviceIdListener {
        private volatile boolean cancelled;

        public abstract void onDeviceId(String deviceId);

        public boolean isCancelled() {
            return cancelled;
        }

        public void release() {
            cancelled = true;
        }
    }

    public synchronized String getDeviceId() {
        String deviceId = PreferenceStore.getString(PREF_DEVICE_ID);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            PreferenceStore.setString(PREF_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    public void getDeviceId(DeviceIdCallback callback) {
        callback.onDeviceIdReady(getDeviceId());
    }

    public void registerListener(DeviceIdListener listener) {
        if (!listener.isCancelled()) {
            listener.onDeviceId(getDeviceId());
        }
    }

    public void unregisterListener(DeviceIdListener listener) {
        listener.release();
    }
}

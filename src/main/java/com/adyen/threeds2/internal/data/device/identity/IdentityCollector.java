/*
 * A device-info provider that reports the secure setting ANDROID_ID under the key androidId. It
 * reads the value fresh from the content resolver on every call.
 */
package com.adyen.threeds2.internal.data.device.identity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.ValueProvider;

/**
 * The device's Android ID.
 */
public final class IdentityCollector implements ValueProvider {
    /**
     * Suppresses the lint warning about reading hardware identifiers.
     */
    @SuppressLint("HardwareIds")
    @Override
    public Object getValue(final Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getKey() {
        return "androidId";
    }
}

/*
 * Reads a Settings.Secure string whose setting name comes from a public static field of
 * Settings.Secure, found by reflection. This only happens on API 23 and below, and the result is
 * reported under the key from getKey.
 */
package com.adyen.threeds2.internal.settings.secure;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.SdkException;
import com.adyen.threeds2.internal.device.info.ValueProvider;

import encoded.strings.StringDecoder;

/**
 * Reads a secure string setting whose name is looked up by reflection, up to API 23
 */
public final class SecureStringReflectionReader implements ValueProvider {
    static {
        StringDecoder.decode(474);
    }

    @Override public String getKey() {
        return StringDecoder.decode(472);
    }

    @Override public Object read(Context context) throws SdkException {
        if (Build.VERSION.SDK_INT <= 23) {
            try {
                // get(null) works because the field is static. Its value is the setting name
                // passed to getString, which returns null when the setting is absent.
                String constantValue = (String) Settings.Secure.class
                    .getField(StringDecoder.decode(473)).get(null);
                return Settings.Secure.getString(context.getContentResolver(),
                    constantValue);
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
            }
        }

        // Reached on API 24 and later, or when the field is missing or inaccessible; both cases
        // end in NOT_AVAILABLE.
        throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE,null);
    }

}

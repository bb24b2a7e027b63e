/*
 * Exposes one Settings.Secure integer under its decoded key, only from API 21. read delegates to
 * readValue, which either throws, returns the integer, or returns null.
 */
package com.adyen.threeds2.internal.settings.secure;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.SdkException;
import com.adyen.threeds2.internal.device.info.ValueProvider;

import encoded.strings.StringDecoder;

/**
 * Available on API 21+
 */
public class SecureIntApi21Reader implements ValueProvider {
    @Override public String getKey() {
        return StringDecoder.decode(458);
    }

    @Override public Object read(Context context) throws SdkException {
        return readValue(context);
    }

    public Integer readValue(Context context) throws SdkException {
        // On API 20 and below this throws SdkException NOT_AVAILABLE, so the setting is never read
        // on those releases.
        if (Build.VERSION.SDK_INT < 21) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE,null);
        }

        ContentResolver cr = context.getContentResolver();

        try {
            return Settings.Secure.getInt(cr, StringDecoder.decode(459));
        } catch (Settings.SettingNotFoundException e) {
            // getInt throws SettingNotFoundException for an absent or non-integer value, and that
            // case is reported as null.
            return null;
        }
    }
}

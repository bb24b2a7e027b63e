/*
 * Reports one Settings.Secure integer under the key from getKey on every API level, since there is
 * no version check. read delegates to readValue.
 */
package com.adyen.threeds2.internal.settings.secure;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.info.ValueProvider;

import encoded.strings.StringDecoder;

/**
 * Reads a secure integer setting
 */
public class SecureIntSettingReader implements ValueProvider {
    @Override public String getKey() {
        return StringDecoder.decode(466);
    }

    @Override public Object read(Context context) {
        return readValue(context);
    }

    public Integer readValue(Context context) {
        ContentResolver cr = context.getContentResolver();

        try {
            return Settings.Secure.getInt(cr, StringDecoder.decode(467));
        } catch (Settings.SettingNotFoundException e) {
            // An absent or non-integer setting gives null, the only non-integer result this reader
            // returns.
            return null;
        }
    }
}

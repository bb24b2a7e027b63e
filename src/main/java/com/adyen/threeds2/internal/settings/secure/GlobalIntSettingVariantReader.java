/*
 * Reports a single integer setting under the key from getKey, and read forwards to readValue.
 * readValue uses Settings.Global from API 17 and Settings.Secure on older releases, each looked up
 * by its own decoded name.
 */
package com.adyen.threeds2.internal.settings.secure;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.info.ValueProvider;

import encoded.strings.StringDecoder;

/**
 * Reads a global integer setting, falling back to a secure setting below API 17
 */
public class GlobalIntSettingVariantReader implements ValueProvider {
    @Override public String getKey() {
        return StringDecoder.decode(463);
    }

    @Override public Object read(Context context) {
        return readValue(context);
    }

    public Integer readValue(Context context) {
        ContentResolver cr = context.getContentResolver();

        try {
            // The version test picks the table because Settings.Global is not present below API
            // 17.
            return Build.VERSION.SDK_INT >= 17
                ? Settings.Global.getInt(cr, StringDecoder.decode(464))
                : Settings.Secure.getInt(cr, StringDecoder.decode(465));
        } catch (Settings.SettingNotFoundException e) {
            // Missing or non-integer values become null, so callers must accept a null result.
            return null;
        }
    }
}

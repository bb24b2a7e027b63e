/*
 * Supplies one integer device setting through the ValueProvider contract. getKey names the result,
 * and read delegates to readValue. readValue queries Settings.Global on API 17 and later and
 * Settings.Secure before that, using a separately decoded setting name for each table.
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
public class GlobalIntSettingReader implements ValueProvider {
    @Override public String getKey() {
        return StringDecoder.decode(460);
    }

    @Override public Object read(Context context) {
        return readValue(context);
    }

    public Integer readValue(Context context) {
        ContentResolver cr = context.getContentResolver();

        try {
            // Settings.Global only exists from API 17, so the version test decides which table and
            // which decoded name are used.
            return Build.VERSION.SDK_INT >= 17
                ? Settings.Global.getInt(cr, StringDecoder.decode(461))
                : Settings.Secure.getInt(cr, StringDecoder.decode(462));
        } catch (Settings.SettingNotFoundException e) {
            // A setting that is absent or not parseable as an integer yields null rather than an
            // error.
            return null;
        }
    }
}

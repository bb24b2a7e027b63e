/*
 * Provides one Settings.System integer under its decoded key on API 23 and later. read delegates
 * to readValue.
 */
package com.adyen.threeds2.internal.settings.system;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.SdkException;
import com.adyen.threeds2.internal.device.info.ValueProvider;

import encoded.strings.StringDecoder;

public class SystemIntApi23Reader implements ValueProvider {

    @Override public String getKey() {
        return StringDecoder.decode(478);
    }

    @Override public Object read(Context context) throws SdkException {
        return readValue(context);
    }

    public Integer readValue(Context context) throws SdkException {
        // Below API 23 this throws NOT_AVAILABLE before the settings provider is queried.
        if (Build.VERSION.SDK_INT < 23) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE,null);
        }

        try {
            return Settings.System.getInt(context.getContentResolver(), StringDecoder.decode(479));
        } catch (Settings.SettingNotFoundException e) {
            // getInt signals an absent or non-integer value with SettingNotFoundException, and
            // here that yields null.
            return null;
        }
    }
}

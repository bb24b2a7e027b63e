/*
 * Reports one Settings.System integer under the key from getKey, only from API 23. read forwards
 * to readValue.
 */
package com.adyen.threeds2.internal.settings.system;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.SdkException;
import com.adyen.threeds2.internal.device.info.ValueProvider;

import encoded.strings.StringDecoder;

public class SystemIntApi23FallbackReader implements ValueProvider {

    @Override public String getKey() {
        return StringDecoder.decode(480);
    }

    @Override public Object read(Context context) throws SdkException {
        return readValue(context);
    }

    public Integer readValue(Context context) throws SdkException {
        // Releases before API 23 throw SdkException NOT_AVAILABLE, which callers see as
        // unsupported rather than as a missing value.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE,null);
        }

        try {
            return Settings.System.getInt(context.getContentResolver(), StringDecoder.decode(481));
        } catch (Settings.SettingNotFoundException e) {
            // Missing or non-integer settings return null.
            return null;
        }
    }
}

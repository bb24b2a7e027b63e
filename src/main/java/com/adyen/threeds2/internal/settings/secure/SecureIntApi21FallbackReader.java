/*
 * Reads one integer from Settings.Secure under the key from getKey, limited to API 21 and later.
 * read hands off to readValue.
 */
package com.adyen.threeds2.internal.settings.secure;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.SdkException;
import com.adyen.threeds2.internal.device.info.ValueProvider;

import encoded.strings.StringDecoder;

/**
 * Available on API 21+
 */
public class SecureIntApi21FallbackReader implements ValueProvider {
    @Override public String getKey() {
        return StringDecoder.decode(470);
    }

    @Override public Object read(Context context) throws SdkException {
        return readValue(context);
    }

    public Integer readValue(Context context) throws SdkException {
        // Below API 21 the reader throws NOT_AVAILABLE and never touches the content resolver.
        if (android.os.Build.VERSION.SDK_INT < 21) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE,null);
        }
        try {
            return Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(471));
        } catch (Settings.SettingNotFoundException e) {
            // A missing setting, or a value that is not an integer, returns null.
            return null;
        }
    }
}

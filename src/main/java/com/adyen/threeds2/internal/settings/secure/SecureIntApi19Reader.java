/*
 * Reports one integer from Settings.Secure under the key from getKey, but only on API 19 or newer.
 * read forwards to readValue.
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
 * Available on API 19+
 */
public class SecureIntApi19Reader implements ValueProvider {
    @Override public String getKey() {
        return StringDecoder.decode(468);
    }

    @Override public Object read(Context context) throws SdkException {
        return readValue(context);
    }

    public Integer readValue(Context context) throws SdkException {
        // Older releases get an SdkException with NOT_AVAILABLE instead of a value. This keeps
        // "not supported here" separate from the null returned for a setting that is absent.
        if (Build.VERSION.SDK_INT < 19) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE,null);
        }

        ContentResolver cr = context.getContentResolver();
        try {
            return Settings.Secure.getInt(cr, StringDecoder.decode(469));
        } catch (Settings.SettingNotFoundException e) {
            // An absent or non-integer setting maps to null.
            return null;
        }
    }
}

package com.adyen.threeds2.internal.device.info.settings;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.SdkException;
import com.adyen.threeds2.internal.device.ValueProvider;

import app.device.StringDecoder;

public class GlobalSettingCollector implements ValueProvider {

    @Override
    public Object getValue(Context context) throws SdkException {
        return getGlobalSettingValue(context);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(456);
    }

    /**
     * Returns the integer value of a global setting.
     * @param context {@linkplain android.content.Context android context}
     * @return the setting value or {@code null} if the setting does not exist
     * @throws SdkException if API level is less than 17 or at least 26 (O)
     */
    public Integer getGlobalSettingValue(Context context) throws SdkException {
        // Only API levels 17 through 25 read a value. Both older levels and O and newer report
        // UNSUPPORTED rather than null.
        if (Build.VERSION.SDK_INT < 17 || Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            throw new SdkException(SdkException.ErrorCode.UNSUPPORTED, null);
        }
        Integer result = null;
        try {
            // A missing setting leaves the result null, which is distinct from the exception
            // thrown for unsupported levels.
            result = Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(457));
        } catch (Settings.SettingNotFoundException e) {
            // setting does not exist in the global database
        }
        return result;
    }
}

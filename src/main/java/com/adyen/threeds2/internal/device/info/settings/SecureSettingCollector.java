/*
 * Reads one named setting from the Android global settings table, using the name and value type
 * the constructor passes to the SettingCollector parent.
 */
package com.adyen.threeds2.internal.device.info.settings;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.SdkException;

public class SecureSettingCollector extends SettingCollector {

    public SecureSettingCollector(String key, String settingName) {
        super(key, settingName);
    }

    @Override
    protected Object readValue(Context context) throws SdkException {
        Object result = null;
        // Settings.Global exists only from API 17, so older levels fail with UNSUPPORTED before
        // any lookup.
        if (Build.VERSION.SDK_INT < 17) {
            throw new SdkException(SdkException.ErrorCode.UNSUPPORTED, null);
        }
        try {
            // Any value type other than INTEGER, FLOAT or LONG is read as a string.
            switch (getValueType()) {
                case INTEGER:
                    result = Settings.Global.getInt(context.getContentResolver(), getSettingName());
                    break;
                case FLOAT:
                    result = Settings.Global.getFloat(context.getContentResolver(), getSettingName());
                    break;
                case LONG:
                    result = Settings.Global.getLong(context.getContentResolver(), getSettingName());
                    break;
                default:
                    result = Settings.Global.getString(context.getContentResolver(), getSettingName());
                    break;
            }
        } catch (Settings.SettingNotFoundException e) {
            // setting does not exist in the global database
        }
        // A missing setting, or a typed value that cannot be parsed, ends in the catch and leaves
        // null; getString itself returns null for a missing name.
        return result;
    }
}

/*
 * Reads a Settings.Secure entry whose name and value type are held by the TypedSettingReader base.
 * readValue chooses the getter that matches that type.
 */
package com.adyen.threeds2.internal.settings.secure;

import android.content.Context;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.info.settings.TypedSettingReader;

/**
 * Provide typed setting
 */
public final class TypedSecureSettingReader extends TypedSettingReader {

    /**
     * Constructor
     *
     * @param key string key of setting
     * @param stringType type of return value as {@link String}
     */
    public TypedSecureSettingReader(String key, String stringType) {
        super(key, stringType);
    }

    @Override protected Object readValue(Context context) {
        try {
            // FLOAT, INT and LONG use the typed getters and return a boxed Float, Integer or Long.
            // Every other type falls to default, which returns the raw string. The default label
            // appears first, but switch matching does not depend on label order.
            switch (getValueType()) {
                default:
                    return Settings.Secure.getString(context.getContentResolver(), getSettingKey());

                case FLOAT:
                    return Settings.Secure.getFloat(context.getContentResolver(), getSettingKey());

                case INT:
                    return Settings.Secure.getInt(context.getContentResolver(), getSettingKey());

                case LONG:
                    return Settings.Secure.getLong(context.getContentResolver(), getSettingKey());
            }

        } catch (Settings.SettingNotFoundException e) {
            // Only the typed getters throw SettingNotFoundException, for an absent or unparseable
            // value, and that becomes null. getString already returns null when the setting is
            // absent.
            return null;
        }
    }
}

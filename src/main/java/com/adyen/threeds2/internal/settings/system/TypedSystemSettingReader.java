/*
 * Reads a Settings.System entry whose name and value type are passed to the TypedSettingReader
 * base through the constructor. readValue picks the getter from that type.
 */
package com.adyen.threeds2.internal.settings.system;

import android.content.Context;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.info.settings.TypedSettingReader;

/**
 * Provide typed setting
 */
public final class TypedSystemSettingReader extends TypedSettingReader {

    /**
     * Constructor
     *
     * @param key string key of setting
     * @param stringType type of return value as {@link String}
     */
    public TypedSystemSettingReader(String key, String stringType) {
        super(key, stringType);
    }

    @Override protected Object readValue(Context context) {
        try {
            // FLOAT, INT and LONG go to typed getters that return boxed numbers. Any other type is
            // handled by default and returned as the stored string, even though default is listed
            // first.
            switch (getValueType()) {
                default:
                    return Settings.System.getString(context.getContentResolver(), getSettingKey());

                case FLOAT:
                    return Settings.System.getFloat(context.getContentResolver(), getSettingKey());

                case INT:
                    return Settings.System.getInt(context.getContentResolver(), getSettingKey());

                case LONG:
                    return Settings.System.getLong(context.getContentResolver(), getSettingKey());
            }

        } catch (Settings.SettingNotFoundException e) {
            // An absent or unparseable numeric setting throws SettingNotFoundException and becomes
            // null. A missing string setting is already null from getString.
            return null;
        }
    }
}

/*
 * Adds the name of the setting to read to the setting-reader base, while the device-info key goes
 * to the base. getValueType always answers STRING here unless a subclass overrides it.
 */
package com.adyen.threeds2.internal.device.info.settings;

/**
 * A global setting read by name; its value is read as text.
 */
public abstract class SettingCollector extends com.adyen.threeds2.internal.data.device.settings.SettingCollector {

    public enum ValueType { STRING, INTEGER, FLOAT, LONG }

    private final String settingName;

    protected SettingCollector(String key, String settingName) {
        super(key);
        this.settingName = settingName;
    }

    protected String getSettingName() {
        return settingName;
    }

    protected ValueType getValueType() {
        return ValueType.STRING;
    }
}

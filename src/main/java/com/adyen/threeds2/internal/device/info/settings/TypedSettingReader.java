/*
 * A setting reader whose value type is chosen once, at construction, from a type name. The
 * device-info key passes to the base, and the setting is looked up under that same key.
 */
package com.adyen.threeds2.internal.device.info.settings;

import com.adyen.threeds2.internal.data.device.settings.SettingCollector;

import java.util.Locale;

/**
 * A setting read with the getter its type name asks for ("int", "float", "long"; anything else is
 * read as text).
 */
public abstract class TypedSettingReader extends SettingCollector {

    public enum ValueType { STRING, INT, FLOAT, LONG }

    private final ValueType valueType;

    protected TypedSettingReader(String key, String stringType) {
        super(key);
        ValueType type = ValueType.STRING;
        // Compares the lower-cased constant names case-sensitively with the given text. For
        // example, "int" picks INT, while "Int" or null leaves STRING.
        for (ValueType candidate : ValueType.values()) {
            if (candidate.name().toLowerCase(Locale.ROOT).equals(stringType)) {
                type = candidate;
            }
        }
        this.valueType = type;
    }

    protected String getSettingKey() {
        return getKey();
    }

    protected ValueType getValueType() {
        return valueType;
    }
}

/*
 * Pairs a key and a value fixed at construction and returns them unchanged; the value may be any
 * object, including null, and the context is ignored.
 */
package com.adyen.threeds2.internal.device;

import android.content.Context;

/**
 * Value provider that always returns a static value.
 */
public final class StaticValueProvider implements ValueProvider {
    private final String key;
    private final Object value;

    public StaticValueProvider(final String key, final Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Object getValue(final Context context) {
        return value;
    }
}

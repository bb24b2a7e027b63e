/*
 * Reports one decoded constant under its own decoded key; the context is ignored, so every call
 * yields the same string.
 */
package com.adyen.threeds2.internal.device;

import android.content.Context;

import app.device.StringDecoder;

public final class FixedValueProvider implements ValueProvider {
    @Override
    public Object getValue(final Context context) {
        return getFixedValue(context);
    }

    public String getFixedValue(final Context context) {
        return StringDecoder.decode(441);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(440);
    }
}

/*
 * A template for device-info providers that read one setting. Subclasses implement readValue, and
 * getValue applies the flags set by the mark methods. A null reading from a collector marked
 * optional or legacy, and not marked nullable, becomes an SdkException with NOT_AVAILABLE. Any
 * other reading, null included, is returned as it is.
 */
package com.adyen.threeds2.internal.data.device.settings;

import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;
import com.adyen.threeds2.internal.device.ValueProvider;

/**
 * Reads one system setting under a key. An optional (or legacy) setting that is absent is reported
 * as not available; any other absent setting is reported as an empty value.
 */
public abstract class SettingCollector implements ValueProvider {

    private final String key;
    private boolean optional;
    private boolean nullable;

    protected SettingCollector(String key) {
        this.key = key;
    }

    public void markOptional() {
        optional = true;
    }

    /**
     * Has the same effect as markOptional, because both set the optional flag.
     */
    public void markLegacy() {
        optional = true;
    }

    public void markNullable() {
        nullable = true;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Object getValue(Context context) throws SdkException {
        final Object value = readValue(context);
        // Example: a collector marked optional that gets a null reading throws NOT_AVAILABLE.
        // Marking it nullable as well lets the null through. An unmarked collector also returns
        // null. The mark methods must be called before getValue to take effect.
        if (value == null && optional && !nullable) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE, null);
        }
        return value;
    }

    protected abstract Object readValue(Context context) throws SdkException;
}

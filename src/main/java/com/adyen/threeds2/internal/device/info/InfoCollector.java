/*
 * Adapts the shared InfoCollector base for readers that list the permissions they need in getKeys.
 * readValue delegates to collectValue, which returns null unless a subclass overrides it or
 * overrides readValue itself.
 */
package com.adyen.threeds2.internal.device.info;

import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import java.util.List;

/**
 * Base of the telephony readers: the permissions they need come from getKeys(), and the value
 * from readValue or, where a reader writes that instead, collectValue.
 */
public abstract class InfoCollector extends com.adyen.threeds2.internal.device.InfoCollector {

    protected abstract List<String> getKeys();

    @Override
    protected List<String> getRequiredPermissions() {
        return getKeys();
    }

    @Override
    protected Object readValue(Context context) throws SdkException {
        return collectValue(context);
    }

    /**
     * Returns null by default. A subclass that overrides neither this method nor readValue always
     * yields null.
     */
    protected Object collectValue(Context context) throws SdkException {
        return null;
    }
}

/*
 * Adapts the shared InfoCollector base for the Wi-Fi collectors. The base's required-permission
 * and value hooks delegate to getPermissions and collectValue, so subclasses implement only those
 * two methods.
 */
package com.adyen.threeds2.internal.device.collector;

import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import java.util.List;

/**
 * Base of the Wi-Fi collectors: permissions from getPermissions(), the value from collectValue.
 */
public abstract class InfoCollector extends com.adyen.threeds2.internal.device.InfoCollector {

    protected abstract List<String> getPermissions();

    protected abstract Object collectValue(Context context) throws SdkException;

    @Override
    protected List<String> getRequiredPermissions() {
        return getPermissions();
    }

    @Override
    protected Object readValue(Context context) throws SdkException {
        return collectValue(context);
    }
}

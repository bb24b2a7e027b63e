package com.adyen.threeds2.internal.device;

import android.content.Context;

/**
 * Provides a key and a value collected from the device.
 */
public interface ValueProvider {
    /**
     * @return key to describe the value.
     */
    String getKey();

    /**
     * Collect the right value - this can be a string, integer, or whatever is relevant for the
     * piece of data to collect.
     *
     * @param context context for access to system services
     * @return the collected value
     * @throws SdkException on error collecting a particular attribute.
     */
    Object getValue(final Context context) throws SdkException;
}

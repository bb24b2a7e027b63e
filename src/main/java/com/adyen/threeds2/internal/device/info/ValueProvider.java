/*
 * Lets an implementer write only read(Context). The default getValue forwards to it, so callers of
 * the base interface get the same result and the same exceptions.
 */
package com.adyen.threeds2.internal.device.info;

import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

/**
 * A value provider that reads its value through read(Context).
 */
public interface ValueProvider extends com.adyen.threeds2.internal.device.ValueProvider {

    Object read(Context context) throws SdkException;

    @Override
    default Object getValue(Context context) throws SdkException {
        return read(context);
    }
}

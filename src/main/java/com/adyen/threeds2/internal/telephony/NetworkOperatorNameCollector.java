package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Collects the alphabetic name (long version) of current registered operator.
 */
public final class NetworkOperatorNameCollector extends TelephonyReaderBase {

    @Override
    public String getKey() {
        // The key is resolved from its own index, and each collector in this package uses a
        // different one.
        return StringDecoder.decode(500);
    }

    @Override
    @SuppressLint("MissingPermission")
    protected Object collectValue(final Context context) throws SdkException {
        // A null result from the reader is returned as a value and does not raise an exception.
        return getNetworkOperatorName2(context);
    }

    /**
     * Returns the alphabetic name of current registered operator.
     * <p>
     * Requires Permission:{@link android.Manifest.permission#READ_PHONE_STATE READ_PHONE_STATE}
     *
     * @param context The context.
     * @return The alphabetic name of current registered operator (otherwise null).
     */
    @SuppressLint("MissingPermission")
    protected String getNetworkOperatorName2(final Context context) throws SdkException {
        // The name comes straight from the platform and is neither trimmed nor checked for
        // emptiness, so an unregistered device yields whatever the platform returns.
        return getTelephonyManager(context).getNetworkOperatorName();
    }
}

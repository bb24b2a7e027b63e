package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Checks whether the 5 GHz band is supported by this device.
 */
public final class Wifi5GhzSupportCollector extends WifiInfoCollector {

    @Override
    public String getKey() {
        // Each capability flag has its own key, so this index must stay unique.
        return StringDecoder.decode(515);
    }

    @Override
    @SuppressLint("MissingPermission")
    protected Object collectValue(final Context context) throws SdkException {
        // The Boolean is returned as Object, and the version guard below runs before any manager
        // lookup.
        return is5GHzBandSupported2(context);
    }

    /**
     * Checks whether the 5 GHz band is supported by this device.
     *
     * @param context The context.
     * @return true if supported, false otherwise.
     */
    @SuppressLint("MissingPermission")
    protected Boolean is5GHzBandSupported2(final Context context) throws SdkException {
        // is5GHzBandSupported() exists from API 21 (LOLLIPOP). Below that, NOT_AVAILABLE is raised
        // instead of a false result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE, null);
        }
        return getWifiManager(context).is5GHzBandSupported();
    }
}

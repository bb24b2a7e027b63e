package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Collects the ISO country code equivalent of the MCC (Mobile Country Code) of the current registered operator or
 * the cell nearby (if the device is not registered and performing an emergency query).
 */
public final class NetworkCountryIsoCollector extends TelephonyReaderBase {

    /**
     * The key names this value in the collected output. It is resolved at call time from a fixed
     * index, so two collectors must not share an index.
     */
    @Override
    public String getKey() {
        return StringDecoder.decode(498);
    }

    @Override
    @SuppressLint("MissingPermission")
    protected Object collectValue(final Context context) throws SdkException {
        // Returns a String typed as Object so the base class can treat every collector the same
        // way. Any SdkException from the manager lookup passes through to the caller.
        return getNetworkCountryIso2(context);
    }

    /**
     * Get ISO country code for the current network operator.
     * <p>
     * Requires Permission:{@link android.Manifest.permission#READ_PHONE_STATE READ_PHONE_STATE}
     *
     * @param context The context.
     * @return The ISO country code equivalent of the MCC (Mobile Country Code) of the current registered operator.
     */
    @SuppressLint("MissingPermission")
    protected String getNetworkCountryIso2(final Context context) throws SdkException {
        // An empty string rather than an exception can mean no registered network. The value is
        // returned as-is, so callers see whatever the platform reports.
        return getTelephonyManager(context).getNetworkCountryIso();
    }
}

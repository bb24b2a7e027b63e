/*
 * Reports whether the device is roaming on its current network, taken from TelephonyManager, under
 * the key from getKey. There is no version check.
 */
package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Returns true if the device is considered roaming on the current network, for GSM purposes.
 */
public final class NetworkRoamingReader extends TelephonyReaderBase {

    @Override public String getKey() {
        return StringDecoder.decode(490);
    }

    @SuppressLint("MissingPermission")
    @Override protected Object readValue(Context context) throws SdkException {
        return readNetworkRoaming(context);
    }

    @SuppressLint("MissingPermission")
    protected Boolean readNetworkRoaming(Context context) throws SdkException {
        // The boolean is boxed to Boolean. The only SdkException here comes from
        // getTelephonyManager when the service is missing.
        return getTelephonyManager(context).isNetworkRoaming();
    }
}

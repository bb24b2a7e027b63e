/*
 * Reports the SIM state constant from TelephonyManager under the key from getKey, on every
 * release.
 */
package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Retrieves the constant indicating the state of the device SIM card.
 */
public final class SimStateReader extends TelephonyReaderBase {


    @Override public String getKey() {
        return StringDecoder.decode(508);
    }

    @SuppressLint({ "MissingPermission", "HardwareIds" })
    @Override protected Object readValue(Context context) throws SdkException {
        return readSimState(context);
    }

    @SuppressLint({ "MissingPermission", "HardwareIds" })
    protected Integer readSimState(Context context) throws SdkException {
        // getSimState returns one of the TelephonyManager SIM_STATE_ constants as an int, boxed to
        // Integer. Callers compare it to those constants rather than treating it as a count.
        return getTelephonyManager(context).getSimState();
    }
}

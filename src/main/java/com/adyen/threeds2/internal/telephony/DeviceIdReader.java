package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Returns the unique device ID, for example, the IMEI for GSM and the MEID or ESN for CDMA phones.
 */
public final class DeviceIdReader extends TelephonyReaderBase {
    /**
     * This key identifies the device ID in the collected output.
     */
    @Override public String getKey() {
        return StringDecoder.decode(485);
    }

    /**
     * Hardware-identifier and permission lint checks are suppressed for this read.
     */
    @SuppressLint({ "MissingPermission", "HardwareIds" })
    @Override protected Object readValue(Context context) throws SdkException {
        return readDeviceId(context);
    }

    @SuppressLint({ "MissingPermission", "HardwareIds" })
    protected String readDeviceId(Context context) throws SdkException {
        // getDeviceId is the older identifier call; exceptions from it propagate to the caller.
        return getTelephonyManager(context).getDeviceId();
    }
}

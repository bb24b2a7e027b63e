/*
 * Reports a device identifier from TelephonyManager under the key from getKey. It uses getImei on
 * API 26 and later and getDeviceId before that.
 */
package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Returns the IMEI on SDK >= 26, the device ID below.
 */
public final class ImeiReader extends TelephonyReaderBase {


    @Override public String getKey() {
        return StringDecoder.decode(488);
    }

    @SuppressLint({ "MissingPermission", "HardwareIds" })
    @Override protected Object readValue(Context context) throws SdkException {
        return readImei(context);
    }

    @SuppressLint({ "MissingPermission", "HardwareIds" })
    protected String readImei(Context context) throws SdkException {
        // getImei does not exist below API 26, hence the fallback. The manager is looked up inside
        // the chosen branch, so a missing telephony service throws NOT_AVAILABLE on any release.
        return Build.VERSION.SDK_INT >= 26 ? getTelephonyManager(context).getImei()
            : getTelephonyManager(context).getDeviceId();
    }
}

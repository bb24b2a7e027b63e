/*
 * Reports whether TTY mode is supported, taken from TelephonyManager, under the key from getKey.
 * It works only on API 23 and later.
 */
package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Returns whether there is support for TTY mode.
 */
public final class TtyModeSupportReader extends TelephonyReaderBase {

    @Override public String getKey() {
        return StringDecoder.decode(492);
    }

    @SuppressLint("MissingPermission")
    @Override protected Object readValue(Context context) throws SdkException {
        return readTtyModeSupport(context);
    }

    @SuppressLint("MissingPermission")
    protected Boolean readTtyModeSupport(Context context) throws SdkException {
        // isTtyModeSupported exists from API 23, so older releases throw NOT_AVAILABLE and never
        // fetch the service.
        if (Build.VERSION.SDK_INT < 23) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE,null);
        }

        // The boolean is boxed to Boolean, and a missing service throws NOT_AVAILABLE from
        // getTelephonyManager.
        return getTelephonyManager(context).isTtyModeSupported();
    }
}

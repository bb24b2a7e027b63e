/*
 * Reports whether the device can send and receive SMS, taken from TelephonyManager, under the key
 * from getKey.
 */
package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Returns whether the device is capable of sending and receiving SMS messages.
 */
public final class SmsCapableReader extends TelephonyReaderBase {

    @Override public String getKey() {
        return StringDecoder.decode(491);
    }

    @SuppressLint("MissingPermission")
    @Override protected Object readValue(Context context) throws SdkException {
        return readSmsCapable(context);
    }

    @SuppressLint("MissingPermission")
    protected Boolean readSmsCapable(Context context) throws SdkException {
        // isSmsCapable is only available from API 21, so older releases throw NOT_AVAILABLE before
        // the service is fetched.
        if (Build.VERSION.SDK_INT < 21) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE,null);
        }

        // A missing telephony service also yields NOT_AVAILABLE, through getTelephonyManager.
        return getTelephonyManager(context).isSmsCapable();
    }
}

/*
 * Reports whether the device can place and receive voice calls, taken from TelephonyManager, under
 * the key from getKey.
 */
package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Returns whether the device is capable of placing and receiving calls.
 */
public final class VoiceCapableReader extends TelephonyReaderBase {


    @Override public String getKey() {
        return StringDecoder.decode(493);
    }

    @SuppressLint("MissingPermission")
    @Override protected Object readValue(Context context) throws SdkException {
        return readVoiceCapable(context);
    }

    @SuppressLint("MissingPermission")
    protected Boolean readVoiceCapable(Context context) throws SdkException {
        // The check is API 22 for isVoiceCapable, one level above the SMS reader, so earlier
        // releases throw NOT_AVAILABLE.
        if (Build.VERSION.SDK_INT < 22) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE,null);
        }

        // A missing telephony service is reported the same way, through getTelephonyManager.
        return getTelephonyManager(context).isVoiceCapable();
    }
}

package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Returns true if the current device is "global" phone. By definition, this means that the radio
 * technology can be chosen at runtime.
 */
public final class WorldPhoneReader extends TelephonyReaderBase {

    /**
     * This key identifies the world phone flag in the collected output.
     */
    @Override public String getKey() {
        return StringDecoder.decode(494);
    }

    @SuppressLint("MissingPermission")
    @Override protected Object readValue(Context context) throws SdkException {
        return readWorldPhone(context);
    }

    @SuppressLint("MissingPermission")
    protected Boolean readWorldPhone(Context context) throws SdkException {
        // isWorldPhone exists only from API 23.
        if (Build.VERSION.SDK_INT < 23) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE,null);
        }

        // True means the radio technology can be chosen at runtime.
        return getTelephonyManager(context).isWorldPhone();
    }
}

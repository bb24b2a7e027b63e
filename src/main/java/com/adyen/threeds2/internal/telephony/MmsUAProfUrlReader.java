/*
 * Reports the MMS user agent profile URL from TelephonyManager under the key from getKey, only
 * from API 19.
 */
package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Returns the MMS user agent profile URL.
 */
public final class MmsUAProfUrlReader extends TelephonyReaderBase {

    @Override public String getKey() {
        return StringDecoder.decode(496);
    }

    @SuppressLint("MissingPermission")
    @Override protected Object readValue(Context context) throws SdkException {
        return readMmsUAProfUrl(context);
    }

    @SuppressLint("MissingPermission")
    protected String readMmsUAProfUrl(Context context) throws SdkException {
        // getMmsUAProfUrl was added in API 19, so older releases throw NOT_AVAILABLE without
        // fetching the telephony service.
        if (Build.VERSION.SDK_INT < 19) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE,null);
        }

        // A missing telephony service also ends in NOT_AVAILABLE, thrown by getTelephonyManager.
        return getTelephonyManager(context).getMmsUAProfUrl();
    }
}

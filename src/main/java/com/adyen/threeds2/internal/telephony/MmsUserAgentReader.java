/*
 * Reports the MMS user agent string from TelephonyManager under the key from getKey, available
 * only on API 19 and later.
 */
package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Returns the MMS user agent.
 */
public final class MmsUserAgentReader extends TelephonyReaderBase {

    @Override public String getKey() {
        return StringDecoder.decode(497);
    }

    @SuppressLint("MissingPermission")
    @Override protected Object readValue(Context context) throws SdkException {
        return readMmsUserAgent(context);
    }

    @SuppressLint("MissingPermission")
    protected String readMmsUserAgent(Context context) throws SdkException {
        // getMmsUserAgent exists from API 19, so earlier releases get NOT_AVAILABLE before any
        // service lookup.
        if (Build.VERSION.SDK_INT < 19) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE,null);
        }
        // If the telephony service is missing, getTelephonyManager throws the same NOT_AVAILABLE
        // error.
        return getTelephonyManager(context).getMmsUserAgent();
    }
}

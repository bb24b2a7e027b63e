package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Returns the phone number string for line 1.
 */
public final class Line1NumberReader extends TelephonyReaderBase {
    @Override public String getKey() {
        return StringDecoder.decode(495);
    }

    @SuppressLint({ "MissingPermission", "HardwareIds" })
    @Override protected Object readValue(Context context) throws SdkException {
        return readLine1Number(context);
    }

    @SuppressLint({ "MissingPermission", "HardwareIds" })
    protected String readLine1Number(Context context) throws SdkException {
        // The lint suppression does not grant access. Without phone permission this call can throw
        // SecurityException, which is not caught here, and it may return null when no number is
        // known.
        return getTelephonyManager(context).getLine1Number();
    }
}

/*
 * Reports the voice mail number from TelephonyManager under the key from getKey, with no version
 * check.
 */
package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Returns the voice mail number.
 */
public final class VoiceMailNumberReader extends TelephonyReaderBase {

    @Override public String getKey() {
        return StringDecoder.decode(511);
    }

    @SuppressLint("MissingPermission")
    @Override protected Object readValue(Context context) throws SdkException {
        return readVoiceMailNumber(context);
    }

    @SuppressLint("MissingPermission")
    protected String readVoiceMailNumber(Context context) throws SdkException {
        // The string may be null when no number is known. A SecurityException for missing
        // permission is not caught here.
        return getTelephonyManager(context).getVoiceMailNumber();
    }
}

/*
 * Reports the voice mail alpha tag from TelephonyManager under the key from getKey, on every
 * release.
 */
package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Returns the alphabetic identifier associated with the voice mail number.
 */
public final class VoiceMailAlphaTagReader extends TelephonyReaderBase {

    @Override public String getKey() {
        return StringDecoder.decode(510);
    }

    @SuppressLint("MissingPermission")
    @Override protected Object readValue(Context context) throws SdkException {
        return readVoiceMailAlphaTag(context);
    }

    @SuppressLint("MissingPermission")
    protected String readVoiceMailAlphaTag(Context context) throws SdkException {
        // This can return null when no tag is set. It needs phone permission at runtime, and a
        // SecurityException from the call is not caught.
        return getTelephonyManager(context).getVoiceMailAlphaTag();
    }
}

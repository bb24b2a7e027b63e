package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Indicates whether subscriber identity module (SIM) is installed in the device:
 * true if and only if a SIM is installed.
 */
public final class HasIccCardReader extends TelephonyReaderBase {

    /**
     * This key identifies the SIM presence flag in the collected output.
     */
    @Override public String getKey() {
        return StringDecoder.decode(487);
    }

    @SuppressLint("MissingPermission")
    @Override protected Object readValue(Context context) throws SdkException {
        return readHasIccCard(context);
    }

    @SuppressLint("MissingPermission")
    protected Boolean readHasIccCard(Context context) throws SdkException {
        // Returns true only when a SIM card is present; the value is boxed into a Boolean.
        return getTelephonyManager(context).hasIccCard();
    }
}

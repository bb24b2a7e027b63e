/*
 * Reports the subscriber ID from TelephonyManager under the key from getKey, with no version
 * check.
 */
package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Returns the unique subscriber ID, for example, the IMSI for a GSM phone.
 */
public final class SubscriberIdReader extends TelephonyReaderBase {

    @Override public String getKey() {
        return StringDecoder.decode(509);
    }

    @SuppressLint({ "MissingPermission", "HardwareIds" })
    @Override protected Object readValue(Context context) throws SdkException {
        return readSubscriberId(context);
    }

    @SuppressLint({ "MissingPermission", "HardwareIds" })
    protected String readSubscriberId(Context context) throws SdkException {
        // This needs phone permission at runtime despite the lint suppression. Without it the call
        // can throw SecurityException, which propagates, and it can return null when no subscriber
        // ID is available.
        return getTelephonyManager(context).getSubscriberId();
    }
}

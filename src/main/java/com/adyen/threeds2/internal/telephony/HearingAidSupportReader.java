/*
 * Reports whether the device supports hearing aid compatibility, taken from TelephonyManager,
 * under the key from getKey. readValue delegates to readHearingAidSupport.
 */
package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Returns whether there is support for a hearing aid compatibility feature.
 */
public final class HearingAidSupportReader extends TelephonyReaderBase {
    @Override public String getKey() {
        return StringDecoder.decode(489);
    }

    @SuppressLint("MissingPermission")
    @Override protected Object readValue(Context context) throws SdkException {
        return readHearingAidSupport(context);
    }

    @SuppressLint("MissingPermission")
    protected Boolean readHearingAidSupport(Context context) throws SdkException {
        // isHearingAidCompatibilitySupported exists from API 23, so earlier releases throw
        // NOT_AVAILABLE before the telephony service is fetched.
        if (Build.VERSION.SDK_INT < 23) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE,null);
        }

        // A missing telephony service also ends in NOT_AVAILABLE, thrown by getTelephonyManager.
        return getTelephonyManager(context).isHearingAidCompatibilitySupported();
    }
}

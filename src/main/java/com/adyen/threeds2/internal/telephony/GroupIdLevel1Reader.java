/*
 * Reports the GSM group identifier level 1 from TelephonyManager under the key from getKey.
 * readValue delegates to readGroupIdLevel1.
 */
package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Returns the Group Identifier Level1 for a GSM phone.
 * <br/>Availability: SDK >= 18.
 */
public final class GroupIdLevel1Reader extends TelephonyReaderBase {
    @Override public String getKey() {
        return StringDecoder.decode(486);
    }

    @SuppressLint("MissingPermission")
    @Override protected Object readValue(Context context) throws SdkException {
        return readGroupIdLevel1(context);
    }

    @SuppressLint("MissingPermission")
    protected String readGroupIdLevel1(Context context) throws SdkException {
        // The manager is fetched before the checks, so a missing telephony service fails with
        // NOT_AVAILABLE even on old releases.
        final TelephonyManager telephonyManager = getTelephonyManager(context);

        // Short-circuit evaluation means getPhoneType runs only on API 18 and later. A CDMA or
        // non-phone device on a newer release also gets NOT_AVAILABLE.
        if (Build.VERSION.SDK_INT < 18
            || telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_GSM) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE,null);
        }

        return telephonyManager.getGroupIdLevel1();
    }
}

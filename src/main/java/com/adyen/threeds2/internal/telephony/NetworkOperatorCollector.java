package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Collects the MCC+MNC (mobile country code + mobile network code) of the provider of the network registered.
 */
public final class NetworkOperatorCollector extends TelephonyReaderBase {

    @Override
    public String getKey() {
        // This index must stay distinct from the other telephony collectors, or their values would
        // overwrite each other under the same key.
        return StringDecoder.decode(499);
    }

    @Override
    @SuppressLint("MissingPermission")
    protected Object collectValue(final Context context) throws SdkException {
        // Delegates to the protected reader so the raw platform call can be replaced on its own.
        return getNetworkOperator2(context);
    }

    /**
     * Returns the MCC+MNC (mobile country code + mobile network code) of the provider of the network registered.
     * <p>
     * Requires Permission:{@link android.Manifest.permission#READ_PHONE_STATE READ_PHONE_STATE}
     *
     * @param context The context.
     * @return The MCC+MNC (mobile country code + mobile network code) as a String of the provider of the network
     * registered (SID/NID where available). Alphanum-ASCII value in range 0x20-0x7E if registered on a CDMA network and
     * format numeric (<mcc><mnc>) else, null if not available.
     */
    @SuppressLint("MissingPermission")
    protected String getNetworkOperator2(final Context context) throws SdkException {
        // The result is passed through without checking its length or format. A five- or six-digit
        // numeric string and a null or empty result are all forwarded unchanged.
        return getTelephonyManager(context).getNetworkOperator();
    }
}

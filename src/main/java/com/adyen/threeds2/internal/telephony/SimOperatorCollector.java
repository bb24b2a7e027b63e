package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Collects the MCC+MNC (mobile country code + mobile network code)
 * of the provider of the SIM. 5 or 6 decimal digits.
 */
public final class SimOperatorCollector extends TelephonyReaderBase {

    @Override
    public String getKey() {
        // The key is resolved from its own index. It is kept apart from the network operator key
        // because the SIM and network operators can differ.
        return StringDecoder.decode(505);
    }

    @Override
    @SuppressLint("MissingPermission")
    protected Object collectValue(final Context context) throws SdkException {
        // The reader's String is returned as Object, and a null or empty value is not turned into
        // an exception.
        return getSimOperator2(context);
    }

    /**
     * Returns the MCC+MNC (mobile country code + mobile network code) of the provider of the SIM.
     * 5 or 6 decimal digits.
     * <p>
     * Requires Permission:{@link android.Manifest.permission#READ_PHONE_STATE READ_PHONE_STATE} when targeting
     * {@link android.os.Build.VERSION_CODES#BASE BASE} or
     * {@link android.Manifest.permission#READ_BASIC_PHONE_STATE READ_BASIC_PHONE_STATE} when targeting
     * {@link android.os.Build.VERSION_CODES#Q Q} or
     * {@link android.Manifest.permission#READ_PRIVILEGED_PHONE_STATE READ_PRIVILEGED_PHONE_STATE} for system apps
     *
     * @param context The context.
     * @return The MCC+MNC (mobile country code + mobile network code) of the provider of the SIM
     * (otherwise null or empty string).
     */
    @SuppressLint("MissingPermission")
    protected String getSimOperator2(final Context context) throws SdkException {
        // The value is not validated against the five- or six-digit format described above, so
        // downstream code must accept null, an empty string, or other lengths.
        return getTelephonyManager(context).getSimOperator();
    }
}

package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Collects the ISO country code equivalent for the SIM provider's country code.
 */
public final class SimCountryIsoCollector extends TelephonyReaderBase {

    @Override
    public String getKey() {
        // This index must not be reused by the network-side country collector, because SIM and
        // network country are separate values.
        return StringDecoder.decode(504);
    }

    @Override
    @SuppressLint("MissingPermission")
    protected Object collectValue(final Context context) throws SdkException {
        // The SIM country may differ from the network country when roaming, so both are collected
        // separately.
        return getSimCountryIso2(context);
    }

    /**
     * Returns the ISO country code equivalent for the SIM provider's country code.
     * <p>
     * Requires Permission:{@link android.Manifest.permission#READ_PHONE_STATE READ_PHONE_STATE} when targeting
     * {@link android.os.Build.VERSION_CODES#BASE BASE} or
     * {@link android.Manifest.permission#READ_BASIC_PHONE_STATE READ_BASIC_PHONE_STATE} when targeting
     * {@link android.os.Build.VERSION_CODES#Q Q} or
     * {@link android.Manifest.permission#READ_PRIVILEGED_PHONE_STATE READ_PRIVILEGED_PHONE_STATE} for system apps
     *
     * @param context The context.
     * @return The ISO country code equivalent for the SIM provider's country code.
     */
    @SuppressLint("MissingPermission")
    protected String getSimCountryIso2(final Context context) throws SdkException {
        // Returned unchanged. Casing and any empty result for a device without a SIM are left as
        // the platform reports them.
        return getTelephonyManager(context).getSimCountryIso();
    }
}

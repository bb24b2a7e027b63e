package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Collects the radio technology (network type) currently in use on the device for data transmission.
 */
public final class NetworkTypeCollector extends TelephonyReaderBase {

    @Override
    public String getKey() {
        // The index is unique among the collectors, which keeps the network type under its own
        // key.
        return StringDecoder.decode(501);
    }

    @Override
    @SuppressLint("MissingPermission")
    protected Object collectValue(final Context context) throws SdkException {
        // The int from the platform is boxed into an Integer here so the base class receives an
        // Object.
        return getNetworkType2(context);
    }

    /**
     * Returns the radio technology (network type) currently in use on the device for data transmission
     * <p>
     * Requires Permission:{@link android.Manifest.permission#READ_PHONE_STATE READ_PHONE_STATE} when targeting
     * {@link android.os.Build.VERSION_CODES#BASE BASE} or
     * {@link android.Manifest.permission#READ_BASIC_PHONE_STATE READ_BASIC_PHONE_STATE} when targeting
     * {@link android.os.Build.VERSION_CODES#Q Q} or
     * {@link android.Manifest.permission#READ_PRIVILEGED_PHONE_STATE READ_PRIVILEGED_PHONE_STATE} for system apps;
     * will always return the default network type (see {@link android.telephony.TelephonyManager TelephonyManager}
     * `NETWORK_TYPE_`) on {@link android.os.Build.VERSION_CODES#BASE_1_1 BASE_1_1} (or lower).
     *
     * @param context The context.
     * @return The network type; always the default network type (see {@link android.telephony.TelephonyManager
     * TelephonyManager } `NETWORK_TYPE_`) on {@link android.os.Build.VERSION_CODES#BASE_1_1 BASE_1_1}
     * (or lower).
     */
    @SuppressLint("MissingPermission")
    protected Integer getNetworkType2(final Context context) throws SdkException {
        // The raw NETWORK_TYPE_ constant is forwarded without being mapped to a name. A device
        // with no data connection reports the platform's unknown value, not an error.
        return getTelephonyManager(context).getNetworkType();
    }
}

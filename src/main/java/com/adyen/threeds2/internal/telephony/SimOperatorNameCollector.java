package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Collects the Service Provider Name (SPN).
 */
public final class SimOperatorNameCollector extends TelephonyReaderBase {

    @Override
    public String getKey() {
        // The SPN gets its own key, separate from the registered network operator name.
        return StringDecoder.decode(506);
    }

    @Override
    @SuppressLint("MissingPermission")
    protected Object collectValue(final Context context) throws SdkException {
        // The SPN comes from the SIM and may differ from, or be empty while, the network operator
        // name is set.
        return getSimOperatorName2(context);
    }

    /**
     * Returns the Service Provider Name (SPN).
     * <p>
     * Requires Permission:{@link android.Manifest.permission#READ_PHONE_STATE READ_PHONE_STATE} when targeting
     * {@link android.os.Build.VERSION_CODES#BASE BASE} or
     * {@link android.Manifest.permission#READ_BASIC_PHONE_STATE READ_BASIC_PHONE_STATE} when targeting
     * {@link android.os.Build.VERSION_CODES#Q Q} or
     * {@link android.Manifest.permission#READ_PRIVILEGED_PHONE_STATE READ_PRIVILEGED_PHONE_STATE} for system apps
     *
     * @param context The context.
     * @return The Service Provider Name (SPN).
     */
    @SuppressLint("MissingPermission")
    protected String getSimOperatorName2(final Context context) throws SdkException {
        // The value is passed through unchanged, including an empty string when no SIM is present.
        return getTelephonyManager(context).getSimOperatorName();
    }
}

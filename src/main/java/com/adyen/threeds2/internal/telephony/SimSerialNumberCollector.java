package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Collects the serial number of the SIM, if applicable.
 */
public final class SimSerialNumberCollector extends TelephonyReaderBase {

    @Override
    public String getKey() {
        // The SIM serial is stored under this key only when the platform returns it.
        return StringDecoder.decode(507);
    }

    @Override
    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected Object collectValue(final Context context) throws SdkException {
        // HardwareIds is suppressed alongside MissingPermission because the value identifies
        // hardware. Permission failures from the platform propagate to the caller.
        return getSimSerialNumber2(context);
    }

    /**
     * Returns the serial number of the SIM, if applicable.
     * <p>
     * Requires Permission:{@link android.Manifest.permission#READ_PHONE_STATE READ_PHONE_STATE} when targeting
     * {@link android.os.Build.VERSION_CODES#BASE BASE} or
     * {@link android.Manifest.permission#READ_BASIC_PHONE_STATE READ_BASIC_PHONE_STATE} when targeting
     * {@link android.os.Build.VERSION_CODES#Q Q} or
     * {@link android.Manifest.permission#READ_PRIVILEGED_PHONE_STATE READ_PRIVILEGED_PHONE_STATE} for system apps
     *
     * @param context The context.
     * @return The serial number (otherwise if applicable return null or empty string).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected String getSimSerialNumber2(final Context context) throws SdkException {
        // The result may be null or empty when the SIM serial is unavailable to this app, and it
        // is forwarded as it stands.
        return getTelephonyManager(context).getSimSerialNumber();
    }
}

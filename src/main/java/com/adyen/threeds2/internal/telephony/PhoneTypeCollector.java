package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Collects the device phone type (e.g. GSM, CDMA, none).
 */
public final class PhoneTypeCollector extends TelephonyReaderBase {

    @Override
    public String getKey() {
        // The key is resolved from its own index, distinct from every other collector.
        return StringDecoder.decode(503);
    }

    @Override
    @SuppressLint("MissingPermission")
    protected Object collectValue(final Context context) throws SdkException {
        // The boxed int is returned as Object, matching the other telephony collectors.
        return getPhoneType2(context);
    }

    /**
     * Returns the device phone type.
     * <p>
     * Requires Permission:{@link android.Manifest.permission#READ_PHONE_STATE READ_PHONE_STATE} when targeting
     * {@link android.os.Build.VERSION_CODES#BASE BASE} or
     * {@link android.Manifest.permission#READ_BASIC_PHONE_STATE READ_BASIC_PHONE_STATE} when targeting
     * {@link android.os.Build.VERSION_CODES#Q Q} or
     * {@link android.Manifest.permission#READ_PRIVILEGED_PHONE_STATE READ_PRIVILEGED_PHONE_STATE} for system apps
     *
     * @param context The context.
     * @return The device phone type.
     */
    @SuppressLint("MissingPermission")
    protected Integer getPhoneType2(final Context context) throws SdkException {
        // The PHONE_TYPE_ constant is forwarded without mapping. A device without telephony radio
        // still returns a value rather than throwing, unless the manager lookup itself fails.
        return getTelephonyManager(context).getPhoneType();
    }
}

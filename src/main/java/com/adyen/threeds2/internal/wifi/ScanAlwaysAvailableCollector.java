package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Return whether scanning will be allowed in the 'disabled' wifi state.
 */
public final class ScanAlwaysAvailableCollector extends WifiInfoCollector {


    @Override
    public String getKey() {
        // The scan-always setting has its own key, separate from the other Wi-Fi flags.
        return StringDecoder.decode(520);
    }

    @Override
    @SuppressLint("MissingPermission")
    protected Object collectValue(final Context context) throws SdkException {
        // This reports a user or system setting rather than hardware capability, so the value can
        // change between collections.
        return isScanAlwaysAvailable2(context);
    }

    /**
     * Return whether scanning will be allowed in the 'disabled' wifi state.
     *
     * @param context The context.
     * @return true if scanning in the 'disabled' wifi state is supported (otherwise false).
     */
    @SuppressLint("MissingPermission")
    protected Boolean isScanAlwaysAvailable2(final Context context) throws SdkException {
        // The threshold here is API 18 (JELLY_BEAN_MR2), lower than the API 21 used by the other
        // Wi-Fi flags.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE, null);
        }
        return getWifiManager(context).isScanAlwaysAvailable();
    }
}

package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Checks whether power-efficient scanning on Wi-Fi Location Measurement reporting is supported by the device.
 */
public final class EnhancedPowerReportingCollector extends WifiInfoCollector {


    @Override
    public String getKey() {
        // This capability flag has its own key, separate from the other Wi-Fi flags.
        return StringDecoder.decode(517);
    }

    @Override
    @SuppressLint("MissingPermission")
    protected Object collectValue(final Context context) throws SdkException {
        // A NOT_AVAILABLE exception here means the release is too old, not that the feature is
        // missing.
        return isEnhancedPowerReportingSupported2(context);
    }

    /**
     * Checks whether power-efficient scanning on Wi-Fi Location Measurement reporting is supported by the device.
     *
     * @param context The context.
     * @return true if supported, false otherwise.
     */
    @SuppressLint("MissingPermission")
    protected Boolean isEnhancedPowerReportingSupported2(final Context context) throws SdkException {
        // Below API 21 (LOLLIPOP) this throws instead of reporting false, matching the other Wi-Fi
        // capability collectors.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE, null);
        }
        return getWifiManager(context).isEnhancedPowerReportingSupported();
    }
}

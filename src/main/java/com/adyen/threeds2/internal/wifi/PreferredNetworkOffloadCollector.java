package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Returns whether the device supports Preferred Network Offload and therefore can perform network selection even while
 * in suspend.
 */
public final class PreferredNetworkOffloadCollector extends WifiInfoCollector {


    @Override
    public String getKey() {
        // The offload capability has its own key, separate from the other Wi-Fi flags.
        return StringDecoder.decode(519);
    }

    @Override
    @SuppressLint("MissingPermission")
    protected Object collectValue(final Context context) throws SdkException {
        // A too-old release or a missing WifiManager both surface as NOT_AVAILABLE.
        return isPreferredNetworkOffloadSupported2(context);
    }

    /**
     * Returns whether the device supports Preferred Network Offload and therefore can perform network selection even
     * while in suspend.
     *
     * @param context The context.
     * @return true if supported, false otherwise.
     */
    @SuppressLint("MissingPermission")
    protected Boolean isPreferredNetworkOffloadSupported2(final Context context) throws SdkException {
        // The guard runs before the manager lookup, so on releases below API 21 (LOLLIPOP)
        // getSystemService is never called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE, null);
        }
        return getWifiManager(context).isPreferredNetworkOffloadSupported();
    }
}

package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Checks whether Wi-Fi Direct is supported by the device.
 */
public final class P2pSupportCollector extends WifiInfoCollector {


    @Override
    public String getKey() {
        // The Wi-Fi Direct capability has its own key.
        return StringDecoder.decode(518);
    }

    @Override
    @SuppressLint("MissingPermission")
    protected Object collectValue(final Context context) throws SdkException {
        // The Boolean result is boxed and returned as Object.
        return isP2pSupported2(context);
    }

    /**
     * Checks whether Wi-Fi Direct is supported by the device.
     *
     * @param context The context.
     * @return true if supported, false otherwise
     */
    @SuppressLint("MissingPermission")
    protected Boolean isP2pSupported2(final Context context) throws SdkException {
        // Releases below API 21 (LOLLIPOP) get NOT_AVAILABLE, which keeps "not supported" distinct
        // from "cannot ask".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE, null);
        }
        return getWifiManager(context).isP2pSupported();
    }
}

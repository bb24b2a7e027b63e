package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Checks whether TDLS (tunneled direct-link setup) is possible on this device.
 */
public final class TdlsSupportCollector extends WifiInfoCollector {


    @Override
    public String getKey() {
        // The TDLS capability has its own key.
        return StringDecoder.decode(521);
    }

    @Override
    @SuppressLint("MissingPermission")
    protected Object collectValue(final Context context) throws SdkException {
        // The boxed Boolean is returned, or NOT_AVAILABLE is raised on older releases.
        return isTdlsSupported2(context);
    }

    /**
     * Checks whether TDLS (tunneled direct-link setup) is possible on this device.
     *
     * @param context The context.
     * @return If device supports TDLS.
     */
    @SuppressLint("MissingPermission")
    protected Boolean isTdlsSupported2(final Context context) throws SdkException {
        // Below API 21 (LOLLIPOP) this throws, like the other Wi-Fi capability collectors.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE, null);
        }
        return getWifiManager(context).isTdlsSupported();
    }
}

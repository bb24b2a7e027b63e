package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Indicates whether the app supports IEEE 802.11mc (Wi-Fi RTT) which will allow it to perform Wi-Fi RTT ranging with
 * capable devices.
 */
public final class WifiRttSupportCollector extends WifiInfoCollector {

    @Override
    public String getKey() {
        // The RTT capability has its own key, separate from the other Wi-Fi flags.
        return StringDecoder.decode(516);
    }

    @Override
    @SuppressLint("MissingPermission")
    protected Object collectValue(final Context context) throws SdkException {
        // On older releases the guarded reader throws rather than reporting false, so absence and
        // "unsupported" stay distinguishable.
        return isDeviceToApRttSupported2(context);
    }

    /**
     * Indicates whether the app supports IEEE 802.11mc (Wi-Fi RTT) which will allow it to perform Wi-Fi RTT ranging
     * with capable devices.
     *
     * @param context The context.
     * @return true if supported, false otherwise.
     */
    @SuppressLint("MissingPermission")
    protected Boolean isDeviceToApRttSupported2(final Context context) throws SdkException {
        // Releases below API 21 (LOLLIPOP) are rejected before the WifiManager is fetched, so no
        // service lookup happens there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE, null);
        }
        return getWifiManager(context).isDeviceToApRttSupported();
    }
}

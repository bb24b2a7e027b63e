package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Collects the SSID of the current Wi-Fi network.
 */
public final class SsidCollector extends WifiInfoCollector {


    @Override
    public String getKey() {
        // The SSID has its own key, separate from the BSSID.
        return StringDecoder.decode(523);
    }

    @Override
    @SuppressLint("MissingPermission")
    protected Object collectValue(final Context context) throws SdkException {
        // A null SSID is returned as a value. Only a missing manager or WifiInfo throws.
        return getSsid(context);
    }

    /**
     * Return the SSID of the current Wi-Fi network.
     * <p>
     * Requires Permission:{@link android.Manifest.permission#ACCESS_FINE_LOCATION ACCESS_FINE_LOCATION} for this
     * value to be filled as it was previously protected by {@link android.Manifest.permission#ACCESS_WIFI_STATE
     * ACCESS_WIFI_STATE} (which has been now flagged as potentialy dangerous).
     *
     * @param context The context.
     * @return The SSID of the current Wi-Fi network, or null if no SSID can be found or
     * if minimum {@link android.Manifest.permission#ACCESS_FINE_LOCATION ACCESS_FINE_LOCATION} permission is
     * not satisfied.
     */
    @SuppressLint("MissingPermission")
    protected String getSsid(final Context context) throws SdkException {
        // The platform may wrap the SSID in quotes or return a placeholder without location
        // permission. The string is forwarded unchanged.
        return getWifiInfo(context).getSSID();
    }
}

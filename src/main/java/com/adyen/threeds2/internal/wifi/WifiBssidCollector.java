package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Collects the BSSID of the AP (basic service set: the MAC address of the access point).
 */
public final class WifiBssidCollector extends WifiInfoCollector {

    @Override
    public String getKey() {
        // The BSSID is kept under its own key, apart from the SSID.
        return StringDecoder.decode(514);
    }

    @Override
    @SuppressLint("MissingPermission")
    protected Object collectValue(final Context context) throws SdkException {
        // A missing WifiManager or WifiInfo surfaces here as an SdkException with NOT_AVAILABLE.
        return getBssid(context);
    }

    /**
     * Returns the BSSID of the AP (basic service set: the MAC address of the access point).
     * <p>
     * Requires Permission:{@link android.Manifest.permission#ACCESS_FINE_LOCATION ACCESS_FINE_LOCATION} for this
     * value to be filled as it was previously protected by {@link android.Manifest.permission#ACCESS_WIFI_STATE
     * ACCESS_WIFI_STATE} (which has been now flagged as potentially dangerous).
     *
     * @param context The context.
     * @return The BSSID of the AP or null if access by {@link android.Manifest.permission#ACCESS_WIFI_STATE
     * ACCESS_WIFI_STATE}.
     */
    @SuppressLint("MissingPermission")
    protected String getBssid(final Context context) throws SdkException {
        // Without location permission the platform may return null or a placeholder address. The
        // value is forwarded without checking which.
        return getWifiInfo(context).getBSSID();
    }
}

package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Collects the Wi-Fi MAC address reported by {@link android.net.wifi.WifiInfo#getMacAddress()}.
 */
public final class MacAddressCollector extends WifiInfoCollector {

    @Override
    public String getKey() {
        // The MAC address has its own key.
        return StringDecoder.decode(524);
    }

    @Override
    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected Object collectValue(final Context context) throws SdkException {
        // HardwareIds is suppressed because this value is a hardware identifier.
        return getMacAddress2(context);
    }

    /**
     * Returns the Wi-Fi MAC address, read through the deprecated {@link android.net.wifi.WifiInfo#getMacAddress()}.
     *
     * @param context The context.
     * @return The MAC address.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected String getMacAddress2(final Context context) throws SdkException {
        // Newer platforms may return a fixed placeholder rather than the real address. The value
        // is stored as returned.
        return getWifiInfo(context).getMacAddress();
    }
}

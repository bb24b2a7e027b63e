package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Collects the network ID for current Wi-Fi network.
 */
public final class NetworkIdCollector extends WifiInfoCollector {


    @Override
    public String getKey() {
        // The network ID has its own key. A value of -1 is stored as a normal result, not treated
        // as an error.
        return StringDecoder.decode(522);
    }

    @Override
    @SuppressLint("MissingPermission")
    protected Object collectValue(final Context context) throws SdkException {
        // The reader never raises for "not connected", only when the manager or WifiInfo is
        // missing.
        return getNetworkId2(context);
    }

    /**
     * Get the network ID for current Wi-Fi network.
     *
     * @param context The context.
     * @return The network ID; otherwise if not applicable -1.
     */
    @SuppressLint("MissingPermission")
    protected Integer getNetworkId2(final Context context) throws SdkException {

        //If the Wi-Fi is not enabled return the invalid network ID value (provided by WifiInfo.getNetworkId)
        return getWifiInfo(context).getNetworkId();
    }
}

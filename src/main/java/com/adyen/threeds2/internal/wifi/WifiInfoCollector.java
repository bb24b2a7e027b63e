package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.adyen.threeds2.internal.device.SdkException;
import com.adyen.threeds2.internal.device.collector.InfoCollector;

import encoded.strings.StringDecoder;

import java.util.Collections;
import java.util.List;

/**
 * The base class for WifiManager info collectors.
 */
abstract class WifiInfoCollector extends InfoCollector {

    @Override
    protected List<String> getPermissions() {
        // All Wi-Fi subclasses share this single permission requirement. A subclass needing
        // another permission must override this method.
        return Collections.singletonList(StringDecoder.decode(512));
    }

    /**
     * Retrieve the {@link WifiManager} instance.
     *
     * @param context The context.
     * @throws SdkException If the {@link WifiManager} instance has not been defined.
     */
    @SuppressLint("WifiManagerPotentialLeak")
    WifiManager getWifiManager(final Context context) throws SdkException {
        // The service name is resolved at run time and the result is cast. A null result from
        // getSystemService is handled just below, not by the cast.
        final WifiManager wifiManager =
                (WifiManager) context.getSystemService(StringDecoder.decode(513));
        // Converting a missing service into NOT_AVAILABLE gives every subclass the same failure
        // mode, rather than a NullPointerException at the first call.
        if (wifiManager == null) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE, null);
        }
        return wifiManager;
    }

    /**
     * Retrieve the {@link WifiInfo} instance.
     *
     * @param context The context.
     * @throws SdkException If the {@link WifiInfo} instance has not been defined.
     */
    @SuppressLint("MissingPermission")
    WifiInfo getWifiInfo(final Context context) throws SdkException {
        // The manager lookup runs first, so a missing service is reported before any connection
        // info is requested.
        final WifiInfo wifiInfo = getWifiManager(context).getConnectionInfo();
        // getConnectionInfo() may return null. Failing here means subclasses never need their own
        // null check on the WifiInfo.
        if (wifiInfo == null) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE, null);
        }
        return wifiInfo;
    }
}

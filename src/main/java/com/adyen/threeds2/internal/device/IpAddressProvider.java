package com.adyen.threeds2.internal.device;

import android.content.Context;

import app.device.StringDecoder;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class IpAddressProvider extends InfoCollector {
    @Override
    public String getKey() {
        return StringDecoder.decode(418);
    }

    @Override
    protected Object readValue(final Context context) throws SdkException {
        return getIpAddress(context);
    }

    @Override
    protected List<String> getRequiredPermissions() {
        // Both permissions must be declared and, from API 23, granted, or collection fails before
        // any interface is read.
        return Arrays.asList(StringDecoder.decode(419), StringDecoder.decode(420));
    }

    /**
     * Get the first non-loopback IP address of the device's network interfaces.
     *
     * @return address
     * @throws SdkException on error determining IP address.
     */
    protected String getIpAddress(Context context) throws SdkException {
        final List<NetworkInterface> interfaces;
        try {
            // Collections.list copies the enumeration into a mutable list, so it can be sorted in
            // place below.
            interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
        } catch (final SocketException e) {
            throw new SdkException(SdkException.ErrorCode.UNAVAILABLE, e);
        }

        // Interfaces whose name contains the marker string are moved towards the front.
        Collections.sort(interfaces, new Comparator<NetworkInterface>() {
            @Override
            public int compare(final NetworkInterface lhs, final NetworkInterface rhs) {
              final boolean lhsMarked = lhs.getName().contains(StringDecoder.decode(417));
              final boolean rhsMarked = rhs.getName().contains(StringDecoder.decode(417));
              if (lhsMarked == rhsMarked) {
                  return 0;
              }
              return lhsMarked ? -1 : 1;
            }
        });

        // Interfaces and their addresses are scanned in order and the first non-loopback address
        // ends the search, so the sort decides which interface wins.
        for (final NetworkInterface net : interfaces) {
            for (final InetAddress addr : Collections.list(net.getInetAddresses())) {
                if (addr.isLoopbackAddress()) {
                    continue;
                }
                // Use the first address that is not a loopback one.
                final String sAddr = addr.getHostAddress();
                // Only IPv6 text contains a colon, so its absence marks an IPv4 address.
                boolean isIPv4 = sAddr.indexOf(':') < 0;
                // IPv4 addresses are returned as-is.
                if (isIPv4) {
                    return sAddr;
                }
                // Example: "fe80::1%wlan0" is cut at '%' and uppercased to "FE80::1".
                final int delim = sAddr.indexOf('%');
                // IPv6 addresses lose their scope suffix and are uppercased.
                return (delim < 0 ? sAddr : sAddr.substring(0, delim)).toUpperCase(Locale.US);
            }
        }

        // couldn't find an address - report exception
        throw new SdkException(SdkException.ErrorCode.UNAVAILABLE, null);
    }
}

/*
 * Chooses a provider source for a DeviceInfoMode: DEFAULT gets a new DefaultDeviceInfoSource on
 * each call, and any other mode, including null, throws the unsupported error.
 */
package com.adyen.threeds2.internal.deviceinfo;

import com.adyen.threeds2.internal.errors.common.Exceptions;

final class DeviceInfoSourceFactory {
    public static DeviceInfoSource forConfig(DeviceInfoMode config) {
        if (!DeviceInfoMode.DEFAULT.equals(config)) {
            throw Exceptions.unsupported();
        }

        return new DefaultDeviceInfoSource();
    }
}

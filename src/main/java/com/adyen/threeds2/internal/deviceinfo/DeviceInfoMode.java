/*
 * Enumerates the device-data sets. all() lists every constant, getName returns the constant's
 * name, and isSupported is true only for DEFAULT.
 */
package com.adyen.threeds2.internal.deviceinfo;

import java.util.Arrays;
import java.util.List;

/**
 * Sets of device data the SDK can collect; only the default set is collected.
 */
public enum DeviceInfoMode {
    DEFAULT;

    public static List<DeviceInfoMode> all() {
        return Arrays.asList(values());
    }

    public String getName() {
        return name();
    }

    public boolean isSupported() {
        return this == DEFAULT;
    }
}

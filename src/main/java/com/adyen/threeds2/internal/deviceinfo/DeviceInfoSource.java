/*
 * Caches the provider list a subclass builds: createCollectors runs once inside this constructor,
 * before subclass fields are set, and getCollectors returns that same list.
 */
package com.adyen.threeds2.internal.deviceinfo;

import com.adyen.threeds2.internal.device.ValueProvider;

import java.util.List;

abstract class DeviceInfoSource {
    private final List<ValueProvider> collectors;

    DeviceInfoSource() {
        this.collectors = createCollectors();
    }

    List<ValueProvider> getCollectors() {
        return collectors;
    }

    abstract List<ValueProvider> createCollectors();
}

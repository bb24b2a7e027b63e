/*
 * Reports whether the device is running in safe mode, read through the PackageManager and boxed as
 * a Boolean to fit the Object-typed getValue contract.
 */
package com.adyen.threeds2.internal.device.info.packages;

import android.content.Context;
import android.content.pm.PackageManager;

import app.device.StringDecoder;

public class SafeModeCollector extends PackageManagerBaseCollector {

    @Override
    public Object getValue(Context context) {
        return readSafeMode(context);
    }

    public Boolean readSafeMode(Context context) {
        PackageManager manager = getPackageManager(context);
        return manager.isSafeMode();
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(451);
    }
}

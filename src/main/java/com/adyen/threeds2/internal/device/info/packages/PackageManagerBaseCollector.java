/*
 * Gives the PackageManager-based value providers one shared way to get the PackageManager from the
 * context they are passed.
 */
package com.adyen.threeds2.internal.device.info.packages;

import android.content.Context;
import android.content.pm.PackageManager;

import com.adyen.threeds2.internal.device.ValueProvider;

/**
 * Base class for {@link android.content.pm.PackageManager} based value provider
 */
abstract class PackageManagerBaseCollector implements ValueProvider {

    PackageManager getPackageManager(Context context) {
        return context.getPackageManager();
    }
}

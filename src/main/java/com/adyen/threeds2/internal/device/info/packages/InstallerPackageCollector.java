/*
 * Reports which installer package installed the running app, looked up by this context's own
 * package name through the PackageManager from the base class.
 */
package com.adyen.threeds2.internal.device.info.packages;

import android.content.Context;
import android.content.pm.PackageManager;

import app.device.StringDecoder;

public class InstallerPackageCollector extends PackageManagerBaseCollector {

    @Override
    public Object getValue(Context context) {
        return readInstallerPackageName(context);
    }

    public String readInstallerPackageName(Context context) {
        PackageManager manager = getPackageManager(context);
        // Returns null when the installer is not known, and that null is passed on as the
        // collected value.
        return manager.getInstallerPackageName(context.getPackageName());
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(448);
    }
}

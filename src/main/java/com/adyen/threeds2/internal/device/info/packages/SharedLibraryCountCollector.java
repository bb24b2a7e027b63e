/*
 * Counts the shared library names the system exposes and returns only the array length, not the
 * names.
 */
package com.adyen.threeds2.internal.device.info.packages;

import android.content.Context;
import android.content.pm.PackageManager;

import app.device.StringDecoder;

public class SharedLibraryCountCollector extends PackageManagerBaseCollector {

    @Override
    public Object getValue(Context context) {
        return getSharedLibraryCount(context);
    }

    public Integer getSharedLibraryCount(Context context) {
        // Starts at 0, so a null library array reports zero instead of null; for example, three
        // names give 3.
        Integer result = 0;
        PackageManager manager = getPackageManager(context);
        String[] libraries = manager.getSystemSharedLibraryNames();
        if (libraries != null) {
            result = libraries.length;
        }
        return result;
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(450);
    }
}

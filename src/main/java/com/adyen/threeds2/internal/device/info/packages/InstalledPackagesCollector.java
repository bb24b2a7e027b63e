/*
 * Lists the package name of every application the PackageManager reports as installed, as a JSON
 * array of strings in the order returned.
 */
package com.adyen.threeds2.internal.device.info.packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.device.StringDecoder;

import java.util.List;

import org.json.JSONArray;

public class InstalledPackagesCollector extends PackageManagerBaseCollector {

    @Override
    public Object getValue(Context context) {
        return getInstalledPackageNames(context);
    }

    public JSONArray getInstalledPackageNames(Context context) {
        JSONArray result = new JSONArray();
        PackageManager manager = getPackageManager(context);
        // Flags 0 asks for no extra metadata, since only packageName is used; a null list leaves
        // the result empty instead of failing.
        List<ApplicationInfo> applications = manager.getInstalledApplications(0);
        if (applications != null) {
            for (ApplicationInfo application : applications) {
                result.put(application.packageName);
            }
        }
        return result;
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(447);
    }
}

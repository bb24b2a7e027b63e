/*
 * Counts the features that the PackageManager reports as available on the system and returns only
 * the number of FeatureInfo entries.
 */
package com.adyen.threeds2.internal.device.info.packages;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;

import app.device.StringDecoder;

public class SystemFeatureCountCollector extends PackageManagerBaseCollector {

    @Override
    public Object getValue(Context context) {
        return getSystemFeatureCount(context);
    }

    public Integer getSystemFeatureCount(Context context) {
        // Defaults to 0, so a null feature array yields zero; an array of 40 entries yields 40,
        // and no feature names are kept.
        Integer result = 0;
        PackageManager manager = getPackageManager(context);
        FeatureInfo[] featureInfo = manager.getSystemAvailableFeatures();
        if (featureInfo != null) {
            result = featureInfo.length;
        }
        return result;
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(449);
    }
}

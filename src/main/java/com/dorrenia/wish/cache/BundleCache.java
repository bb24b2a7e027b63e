/*
 * Provides a second shared cache instance that behaves like ParcelCache but reports its hit ratios
 * under bundle-specific analytics events.
 */
package com.dorrenia.wish.cache;

import com.dorrenia.wish.analytics.EventTracker;

public class BundleCache extends ParcelCache{
    private static BundleCache instance = new BundleCache();

    protected BundleCache() {
        super();

        // Runs after super(), replacing the two trackers the base constructor created with
        // state-parcel events.
        initDiskHitRatio(EventTracker.EventName.MOBILE_BUNDLE_PARCEL_DISK_CACHE_HIT_RATIO);
        initMemoryHitRatio(EventTracker.EventName.MOBILE_BUNDLE_PARCEL_MEMORY_CACHE_HIT_RATIO);
    }

    public static BundleCache getBundleInstance() {
        return instance;
    }
}

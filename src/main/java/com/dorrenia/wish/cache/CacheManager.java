/*
 * One eagerly created shared instance; clear empties the memory caches of ParcelCache and then
 * BundleCache.
 */
package com.dorrenia.wish.cache;

/**
 * The caches that hold the logged-in user's data, cleared together when the session ends.
 */
public class CacheManager {

    private static final CacheManager instance = new CacheManager();

    public static CacheManager getInstance() {
        return instance;
    }

    public void clear() {
        ParcelCache.getInstance().clearMemoryCache();
        BundleCache.getBundleInstance().clearMemoryCache();
    }
}

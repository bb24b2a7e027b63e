/*
 * Keeps Parcelable values and lists of them in a 25-entry in-memory LRU map and also writes each
 * one to LocalStorage, returning a string key that callers store in a Bundle in place of the
 * object. Reads take that key from the Bundle, try memory first and fall back to LocalStorage when
 * memory has no entry. Every access to memoryCache is synchronized on that map, while LocalStorage
 * calls run outside the lock. Two RatioTrackers record lookup outcomes for analytics, and
 * subclasses change their event names through the protected init methods.
 */
package com.dorrenia.wish.cache;

import android.os.Bundle;
import android.os.Parcelable;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.analytics.RatioTracker;

import androidx.collection.LruCache;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ParcelCache {
    private static ParcelCache sharedInstance = new ParcelCache();
    private RatioTracker diskHitRatio;
    private RatioTracker memoryHitRatio;
    private LruCache<String, Object> memoryCache;

    protected ParcelCache() {
        // Capacity 25 counts entries, since LruCache sizes each entry as 1 unless sizeOf is
        // overridden, so a whole list takes one slot however long it is.
        memoryCache = new LruCache<>(25);

        initDiskHitRatio(EventTracker.EventName.MOBILE_STATE_PARCEL_DISK_CACHE_HIT_RATIO);
        initMemoryHitRatio(EventTracker.EventName.MOBILE_STATE_PARCEL_MEMORY_CACHE_HIT_RATIO);
    }

    public static ParcelCache getInstance() {
        return sharedInstance;
    }

    public void clearMemoryCache() {
        synchronized (memoryCache) {
            memoryCache.evictAll();
        }
    }

    /**
     * Returns null when the Bundle is null or holds no string under key; otherwise that string is
     * the cache key a save method returned.
     */
    public <T extends Parcelable> T getParcelable(Bundle savedInstanceState, String key, Class clazz) {
        if (savedInstanceState == null) {
            return null;
        }

        String cacheKey = savedInstanceState.getString(key);
        if (cacheKey != null) {
            return loadParcelable(cacheKey, clazz);
        }
        return null;
    }

    public <T extends Parcelable> T loadParcelable(String cacheKey, Class clazz) {
        T value;
        synchronized (memoryCache) {
            value = (T) memoryCache.get(cacheKey);
        }
        // diskHitRatio is fed whether memory had the entry, and memoryHitRatio below is fed
        // whether LocalStorage had it, recorded only after a memory miss.
        diskHitRatio.record(value != null);
        if (value == null) {
            value = LocalStorage.getInstance().getParcelable(cacheKey, clazz);
            memoryHitRatio.record(value != null);
        }
        return value;
    }

    public <T extends Parcelable> ArrayList<T> getParcelableList(Bundle savedInstanceState, String key, Class clazz) {
        if (savedInstanceState == null) {
            return null;
        }

        String cacheKey = savedInstanceState.getString(key);
        if (cacheKey != null) {
            return loadParcelableList(cacheKey, clazz);
        }
        return null;
    }

    public <T extends Parcelable> ArrayList<T> loadParcelableList(String cacheKey, Class clazz) {

        ArrayList<T> parcelableList;
        synchronized (memoryCache) {
            parcelableList = (ArrayList<T>) memoryCache.get(cacheKey);
        }
        diskHitRatio.record(parcelableList != null);
        if (parcelableList == null) {
            parcelableList = LocalStorage.getInstance().getParcelableList(cacheKey, clazz);
            memoryHitRatio.record(parcelableList != null);
        }
        return parcelableList;
    }

    protected void initDiskHitRatio(EventTracker.EventName event) {
        diskHitRatio = new RatioTracker(event);
    }

    protected void initMemoryHitRatio(EventTracker.EventName event) {
        memoryHitRatio = new RatioTracker(event);
    }

    public <T extends Parcelable> String saveParcelable(T parcelable) {
        // A fresh random UUID per call means each save creates a new entry rather than overwriting
        // an earlier one.
        String prefKey = UUID.randomUUID().toString();

        return saveParcelableWithKey(prefKey, parcelable);
    }

    public <T extends Parcelable> String saveParcelableWithKey(String prefKey, T parcelable) {
        synchronized (memoryCache) {
            // A null parcelable removes the key from both memory and LocalStorage instead of
            // storing null.
            if (parcelable == null) {
                memoryCache.remove(prefKey);
            } else {
                memoryCache.put(prefKey, parcelable);
            }
        }
        if (parcelable == null) {
            LocalStorage.getInstance().remove(prefKey);
        } else {
            LocalStorage.getInstance().putParcelable(prefKey, parcelable, false);
        }

        return prefKey;
    }

    public <T extends Parcelable> String saveParcelableList(List<T> parcelableList) {
        String prefKey = UUID.randomUUID().toString();
        synchronized (memoryCache) {
            if (parcelableList == null) {
                memoryCache.remove(prefKey);
            } else {
                memoryCache.put(prefKey, parcelableList);
            }
        }
        if (parcelableList == null) {
            LocalStorage.getInstance().remove(prefKey);
        } else {
            LocalStorage.getInstance().putParcelableList(prefKey, parcelableList, false);
        }
        return prefKey;
    }
}

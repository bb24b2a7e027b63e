package com.adyen.threeds2.internal.storage2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A basic key-value store.
 *
 * @suppress
 */
public interface KeyValueStore {

    /**
     * Retrieve a {@code String} value from the store, if its key exists.
     *
     * @param context {@code Context}
     * @param key Key of the value
     * @return Value, or null if key does not exist.
     */
    @Nullable
    String getString2(@NonNull Context context, @NonNull String key);

    /**
     * Store a {@code String} value.
     *
     * @param context {@code Context}
     * @param key Key of the value
     * @param value Value
     */
    void putString2(@NonNull Context context, @NonNull String key, @Nullable String value);
}

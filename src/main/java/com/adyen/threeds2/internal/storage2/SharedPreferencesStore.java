package com.adyen.threeds2.internal.storage2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import encoded.strings.StringDecoder;

/**
 * The {@code KeyValueStore} implementation for {@code SharedPreferences}.
 *
 * @suppress
 */
public final class SharedPreferencesStore implements KeyValueStore {

    static {
        // The result is discarded; the call runs only at class initialisation.
        StringDecoder.decode(787);
    }

    /**
     * The name of the {@code SharedPreferences} store.
     */
    @NonNull
    private final String preferencesName;

    /**
     * Generated store name.
     *
     * @param name Name of store or null to use default name
     */
    private SharedPreferencesStore(@Nullable final String name) {
        // A null name falls back to one built-in name. getDefault passes yet another fixed name,
        // so it does not use this fallback.
        this.preferencesName = name == null ? StringDecoder.decode(786) : name;
    }

    /**
     * Get the default store for generic use.
     *
     * @return Default shared store, never null.
     */
    @NonNull
    public static SharedPreferencesStore getDefault() {
        return forName(StringDecoder.decode(785));
    }

    /**
     * Get a store for a given name.
     *
     * @param name Name or null for default store name
     * @return Generated store, never null.
     */
    @NonNull
    public static SharedPreferencesStore forName(@Nullable String name) {
        return new SharedPreferencesStore(name);
    }

    @Nullable
    @Override
    public String getString2(@NonNull final Context context, @NonNull final String key) {
        // The preferences are looked up on every call, so one instance can serve any Context.
        // MODE_PRIVATE restricts the file to this app.
        final SharedPreferences sharedPreferences =
                context.getSharedPreferences(this.preferencesName, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, null);
    }

    @Override
    public void putString2(@NonNull final Context context, @NonNull final String key, @Nullable final String value) {
        final SharedPreferences sharedPreferences =
                context.getSharedPreferences(this.preferencesName, Context.MODE_PRIVATE);
        // apply writes asynchronously and ignores failures. Passing a null value removes the key,
        // which makes getString2 return null afterwards.
        sharedPreferences.edit().putString(key, value).apply();
    }
}

/*
 * Stand-in for firebase-config (not served): no Remote Config backend is reachable here, so
 * fetchAndActivate succeeds with no fetched values and every key reads as its static default
 * (0 for numbers, "" for strings), as the real SDK answers for keys it has no value for.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> activeValues = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> fetchAndActivate() {
        // Always completes with false and fetches nothing; when the library cannot reach its
        // backend, this task fails instead.
        return Tasks.forResult(false);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public double getDouble(String key) {
        String value = activeValues.get(key);
        return value == null ? 0 : Double.parseDouble(value);
    }

    public String getString(String key) {
        String value = activeValues.get(key);
        return value == null ? "" : value;
    }
}

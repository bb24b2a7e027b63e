/*
 * Static wrappers read and write two private SharedPreferences files, fetched from the application
 * on every call, so nothing needs setup beyond the application instance. Only the boolean pair
 * reaches the persistent file, and every other method uses the main one. Lists and JSON objects
 * are stored as JSON text under string keys, so getString on such a key returns that text. Writes
 * go through apply: later reads in the process see them at once, while the disk write happens in
 * the background. upsellImpressionCount is a plain static counter that starts at 0 in each process
 * and is stored in neither file.
 */
package com.dorrenia.wish.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrenia.wish.application.WishApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's key-value settings. The persistent ones live in a file of their own that clearing the
 * user's settings leaves alone.
 */
public class PreferenceStore {

    private static final String PREFS = "dorrenia_prefs";
    private static final String PERSISTENT_PREFS = "dorrenia_persistent_prefs";

    /**
     * Add-to-cart upsell impressions of this process.
     */
    public static int upsellImpressionCount;

    private static SharedPreferences prefs() {
        return WishApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static SharedPreferences persistentPrefs() {
        return WishApplication.getInstance().getSharedPreferences(PERSISTENT_PREFS, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        // A key that holds another type makes SharedPreferences throw ClassCastException instead
        // of returning the default.
        return prefs().getBoolean(key, defaultValue);
    }

    public static void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * This is the same write as setBoolean under a second name, and it goes to the main file.
     */
    public static void putBoolean(String key, boolean value) {
        setBoolean(key, value);
    }

    public static boolean getPersistentBoolean(String key) {
        return persistentPrefs().getBoolean(key, false);
    }

    public static void setPersistentBoolean(String key, boolean value) {
        persistentPrefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void setString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putString(String key, String value) {
        setString(key, value);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void setInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void setLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public static Set<String> getStringSet(String key) {
        // Returns null, not an empty set, when the key is missing.
        return prefs().getStringSet(key, null);
    }

    public static void putStringSet(String key, Set<String> values) {
        // The set is copied before it is stored. A null value removes the key, because
        // SharedPreferences treats a null set that way.
        prefs().edit().putStringSet(key, values == null ? null : new HashSet<>(values)).apply();
    }

    public static List<String> getStringList(String key) {
        JSONArray array = getJsonArray(key);
        // Returns null both for a missing key and for text that is not a JSON array.
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // optString turns a non-string element into its text, so the number 3 becomes "3".
            list.add(array.optString(i));
        }
        return list;
    }

    public static void putStringList(String key, Collection<String> values) {
        // A null collection stores a null string, which removes the key.
        setString(key, values == null ? null : new JSONArray(values).toString());
    }

    public static List<Integer> getIntegerList(String key) {
        JSONArray array = getJsonArray(key);
        // Unlike getStringList, a missing or unparsable value gives an empty list. optInt gives 0
        // for an element that is not a number, so "[1,"x",3]" reads as [1, 0, 3].
        List<Integer> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optInt(i));
            }
        }
        return list;
    }

    public static void setIntegerList(String key, Collection<Integer> values) {
        setString(key, values == null ? null : new JSONArray(values).toString());
    }

    public static JSONObject getJson(String key) {
        String value = getString(key);
        try {
            // Missing text and malformed JSON both give null. So does array text such as "[1]",
            // because it is not an object.
            return value == null ? null : new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * getJsonObject and getJSONObject return exactly what getJson returns.
     */
    public static JSONObject getJsonObject(String key) {
        return getJson(key);
    }

    public static JSONObject getJSONObject(String key) {
        return getJson(key);
    }

    public static void putJson(String key, JSONObject value) {
        setString(key, value == null ? null : value.toString());
    }

    public static void putJsonObject(String key, JSONObject value) {
        putJson(key, value);
    }

    private static JSONArray getJsonArray(String key) {
        String value = getString(key);
        try {
            return value == null ? null : new JSONArray(value);
        } catch (JSONException e) {
            return null;
        }
    }
}

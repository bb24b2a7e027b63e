/*
 * Wraps org.json reads so that a missing key and an explicit JSON null are treated alike. It
 * parses arrays into lists through a JsonItemParser and streams org.json trees to a Gson
 * JsonWriter. Every list method ends in the JSONArray form of parseArray, and writeJson recurses
 * through nested objects and arrays.
 */
package com.dorrenia.wish.util2;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reading the server's JSON: optional values, and arrays of items made by a parser.
 */
public class JsonUtils {

    public interface JsonItemParser<T, S> {
        T parse(S item) throws JSONException;
    }

    public static boolean hasKey(JSONObject json, String key) {
        // True even when the key holds an explicit JSON null, which hasValue treats as absent.
        return json != null && json.has(key);
    }

    /**
     * Present and not null.
     */
    public static boolean hasValue(JSONObject json, String key) {
        return json != null && json.has(key) && !json.isNull(key);
    }

    /**
     * The string, or null when the key is missing or null.
     */
    public static String optString(JSONObject json, String key) {
        // org.json's optString turns non-string values into text, so a number 5 comes back as "5".
        return hasValue(json, key) ? json.optString(key) : null;
    }

    /**
     * The string, or the fallback when the key is missing or null.
     */
    public static String optString(JSONObject json, String key, String fallback) {
        return hasValue(json, key) ? json.optString(key) : fallback;
    }

    /**
     * Streams the JSON value (object, array, string, number, boolean or null) to the writer.
     */
    public static void writeJson(Object value, JsonWriter writer) throws IOException {
        // Both Java null and JSONObject.NULL are written as JSON null.
        if (value == null || value == JSONObject.NULL) {
            writer.nullValue();
        } else if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            writer.beginObject();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                writer.name(key);
                // Each value is written by a recursive call, so nesting depth follows the input's
                // own depth.
                writeJson(object.opt(key), writer);
            }
            writer.endObject();
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            writer.beginArray();
            for (int i = 0; i < array.length(); i++) {
                writeJson(array.opt(i), writer);
            }
            writer.endArray();
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else {
            // Any value that is not an object, array, boolean or number is written as its toString
            // text.
            writer.value(value.toString());
        }
    }

    /**
     * The items of the array under the key, each parsed (an empty list when there is none).
     */
    @SuppressWarnings("unchecked")
    public static <T, S> ArrayList<T> parseArray(JSONObject json, String key, JsonItemParser<T, S> parser) throws JSONException {
        // A key holding something other than an array makes getJSONArray throw JSONException.
        return parseArray(hasValue(json, key) ? json.getJSONArray(key) : null, parser);
    }

    @SuppressWarnings("unchecked")
    public static <T, S> ArrayList<T> parseArray(JSONArray array, JsonItemParser<T, S> parser) throws JSONException {
        ArrayList<T> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            // The cast to S is unchecked. An element of another type surfaces as a
            // ClassCastException when the parser uses it, and any parser exception aborts the
            // whole list.
            list.add(parser.parse((S) array.get(i)));
        }
        return list;
    }

    public static <T, S> ArrayList<T> parseList(JSONObject json, String key, JsonItemParser<T, S> parser) throws JSONException {
        return parseArray(json, key, parser);
    }
}

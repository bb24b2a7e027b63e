package com.dorrenia.wish.util2;

import java.util.ArrayList;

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
        return hasValue(json, key) ? json.optString(key) : null;
    }

    /**
     * The items of the array under the key, each parsed (an empty list when there is none).
     */
    @SuppressWarnings("unchecked")
    public static <T, S> ArrayList<T> parseArray(JSONObject json, String key, JsonItemParser<T, S> parser) throws JSONException {
        return parseArray(hasValue(json, key) ? json.getJSONArray(key) : null, parser);
    }

    @SuppressWarnings("unchecked")
    public static <T, S> ArrayList<T> parseArray(JSONArray array, JsonItemParser<T, S> parser) throws JSONException {
        ArrayList<T> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(parser.parse((S) array.get(i)));
        }
        return list;
    }

    public static <T, S> ArrayList<T> parseList(JSONObject json, String key, JsonItemParser<T, S> parser) throws JSONException {
        return parseArray(json, key, parser);
    }
}

/*
 * Converts a streamed JSON object into an org.json JSONObject by recursive descent. readObject
 * consumes one object's names and hands each value to readValue, which recurses into readObject or
 * its own array loop for nested containers. The reader must be positioned at the start of an
 * object, and each call consumes exactly one complete value.
 */
package com.dorrenia.wish.http;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Streams a JSON body into org.json objects.
 */
public class JsonResponseParser {

    public JSONObject parse(JsonReader reader) throws IOException, JSONException {
        return readObject(reader);
    }

    private JSONObject readObject(JsonReader reader) throws IOException, JSONException {
        JSONObject object = new JSONObject();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            object.put(name, readValue(reader));
        }
        reader.endObject();
        return object;
    }

    private Object readValue(JsonReader reader) throws IOException, JSONException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT:
                return readObject(reader);
            case BEGIN_ARRAY:
                JSONArray array = new JSONArray();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.put(readValue(reader));
                }
                reader.endArray();
                return array;
            case STRING:
                return reader.nextString();
            case NUMBER:
                String number = reader.nextString();
                // Numbers are read as text so their form picks the type: a decimal point or
                // exponent gives a Double, e.g. "1.5" or "2e3"; otherwise a Long, narrowed to
                // Integer when it fits, so "42" gives an Integer and "3000000000" stays a Long.
                if (number.contains(".") || number.contains("e") || number.contains("E")) {
                    return Double.parseDouble(number);
                }
                long value = Long.parseLong(number);
                return value == (int) value ? (Object) (int) value : (Object) value;
            case BOOLEAN:
                return reader.nextBoolean();
            // In a value position the only token left is NULL, stored as JSONObject.NULL so the
            // key stays present in the result.
            default:
                reader.nextNull();
                return JSONObject.NULL;
        }
    }
}

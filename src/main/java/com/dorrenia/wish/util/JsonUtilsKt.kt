/*
 * Converts org.json objects to Kotlin lists or string maps, and writes string maps as compact JSON
 * text by string building. The parsing helpers absorb errors per entry or per object instead of
 * failing the caller.
 */
package com.dorrenia.wish.util

import com.dorrenia.wish.logging.CrashReporter
import org.json.JSONException
import org.json.JSONObject

fun <DATA_TYPE, KEY_TYPE> JSONObject.getList(key: String, parseData: (KEY_TYPE?) -> DATA_TYPE): List<DATA_TYPE> {
   // A missing key or a value that is not an array yields a zero count and so an empty result.
   val data = optJSONArray(key)
   val count: Int = data?.length() ?: 0
   val result = ArrayList<DATA_TYPE>()

   for (index in 0..count) {
       try {
           // The cast is unchecked, so an element of the wrong type only fails later inside
           // parseData.
           @Suppress("UNCHECKED_CAST")
           result.add(parseData(data?.get(index) as KEY_TYPE?))
       } catch (e: Throwable) {
           // entries that fail to parse are skipped
       }
   }

   return result
}

fun mapToJsonString(map: Map<String, String>?): String {
   if (map.isNullOrEmpty()) {
       return "{}"
   }

   // Keys and values are placed between quotes as they are, so {a=1, b=2} becomes {"a":"1",
   // "b":"2"}.
   return "{${map.entries.joinToString(", ") {
      "\"${it.key}\":\"${it.value}\""
   }}}"
}

@Throws(JSONException::class)
fun JSONObject.toMap(ignoreErrors: Boolean = true): Map<String, String> {
    // Any failure from getString is caught here. With ignoreErrors set, it is sent to the crash
    // reporter and an empty map is returned; otherwise it is rethrown.
    return runCatching {
        keys()
                .asSequence()
                .map { it to getString(it) }
                .toMap()
    }.getOrElse {
        if (!ignoreErrors) {
            throw it
        }
        CrashReporter.reportException(it)
        mapOf()
    }
}

fun stringMapToJson(map: Map<String, String>?): String {
    if (map.isNullOrEmpty()) {
        return "{}"
    }

    // Produces the same text as mapToJsonString.
    return "{${map.entries.joinToString(", ") {
        "\"${it.key}\":\"${it.value}\""
    }}}"
}

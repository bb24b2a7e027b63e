/*
 * Helpers that copy a collection into a JSONArray in iteration order and insert a Pair into a
 * mutable map.
 */
package com.selviren.mobile.sdk.sdkinfo

import org.json.JSONArray

internal fun <T> Collection<T>.toJsonArray(): JSONArray {
    val jsonArray = JSONArray()
    for (element in this) {
        jsonArray.put(element)
    }
    return jsonArray
}

internal fun <KEY, VALUE> MutableMap<KEY, VALUE>.put(pair: Pair<KEY, VALUE>) {
    put(pair.first, pair.second)
}

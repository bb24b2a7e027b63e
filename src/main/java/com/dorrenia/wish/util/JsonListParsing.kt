/*
 * One helper that maps a JSON array of objects to a typed list.
 */
package com.dorrenia.wish.util

import org.json.JSONObject

/**
 * The objects of the array under [key], each read by [parse], in the array's order; a missing key
 * gives an empty list.
 */
fun <T> JSONObject.parseList(key: String, parse: (JSONObject) -> T): List<T> {
    val array = optJSONArray(key) ?: return emptyList()
    // getJSONObject throws when an element is not an object.
    return (0 until array.length()).map { parse(array.getJSONObject(it)) }
}

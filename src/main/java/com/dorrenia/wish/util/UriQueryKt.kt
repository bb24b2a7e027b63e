/*
 * Maps each query parameter name of a Uri to its value; a null Uri gives an empty map.
 */
package com.dorrenia.wish.util

import android.net.Uri

fun Uri?.parseQueryParams(): Map<String, String?> =
    this?.let { uri ->
        uri.queryParameterNames.fold(mutableMapOf<String, String?>()) { m, k ->
            m.apply { put(k, uri.getQueryParameter(k)) }
        }
    } ?: mapOf()

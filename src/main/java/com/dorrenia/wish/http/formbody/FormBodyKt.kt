/*
 * Copies a form body's encoded name-value pairs into a new builder, keeping their order.
 */
package com.dorrenia.wish.http.formbody

import okhttp3.FormBody

fun FormBody.newBuilder(): FormBody.Builder = FormBody.Builder().also { builder ->
    repeat(size()) { i ->
        builder.addEncoded(encodedName(i), encodedValue(i))
    }
}

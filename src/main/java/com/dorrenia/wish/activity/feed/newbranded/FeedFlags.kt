/*
 * Exposes two private integer constants, 0 and 1, through getter functions.
 */
@file:JvmName("FeedFlags")

package com.dorrenia.wish.activity.feed.newbranded

private val FIRST = 0
private val SECOND = 1

fun getFIRST(): Int {
    return FIRST
}
fun getSECOND(): Int {
    return SECOND
}

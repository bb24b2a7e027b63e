/*
 * Builds a mutable list through a receiver lambda; identity returns its argument unchanged.
 */
package com.dorrenia.wish.util

fun <T> buildList(listBuilder: MutableList<T>.() -> Unit): MutableList<T> =
    mutableListOf<T>().apply(listBuilder)

fun <T> identity(value: T): T = value

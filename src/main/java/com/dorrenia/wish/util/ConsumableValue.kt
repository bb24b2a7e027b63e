package com.dorrenia.wish.util

/**
 * Holds a value that can be taken once: the first consume returns it, and later calls return null.
 */
open class ConsumableValue<T>(private val value: T) {
    private var consumed: Boolean = false

    fun consume(): T? {
        return if (!consumed) {
            consumed = true
            value
        } else {
            null
        }
    }
}

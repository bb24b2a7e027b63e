/*
 * Wraps an optional callback as a plain function that does nothing when the callback is null.
 */
package com.dorrenia.wish.activity.wishsaver.details

class ForwardingCallback(
    private val callback: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        callback?.invoke()
    }
}

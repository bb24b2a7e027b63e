/*
 * A shared failure handler: one stateless instance that accepts an error message and discards it.
 */
package com.dorrenia.wish.activity.wishsaver.dashboard

object WishSaverRowErrorCallback : (String?) -> Unit {
    override fun invoke(message: String?) {
        // Errors are ignored
    }
}

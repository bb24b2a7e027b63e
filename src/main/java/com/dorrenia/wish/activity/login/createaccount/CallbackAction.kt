/*
 * Adapts a lambda into a named () -> Unit that simply runs it.
 */
package com.dorrenia.wish.activity.login.createaccount

internal class CallbackAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}

/*
 * Declares the two reporting calls every error logger must provide.
 */
package com.dorrenia.wish.logging

interface ErrorLogger {

    fun reportException(throwable: Throwable)

    fun reportMessage(message: String)
}

/*
 * Exception that carries a LoginErrorContext for callers that catch it; it sets no message or
 * cause.
 */
package com.dorrenia.wish.authentication

class LoginException(val errorContext: LoginErrorContext) : Exception()

/*
 * An error value that exposes its private message only through getMessage; invalidFields and
 * action may be null.
 */
package com.selviren.mobile.sdk.api.payments

/**
 * An error reported by the payments app.
 */
class KlarnaPaymentError(
    val errorCode: String,
    private val errorMessage: String,
    val errorIsFatal: Boolean,
    val action: String?,
    val invalidFields: List<String>?
) {
    fun getMessage(): String = errorMessage
}

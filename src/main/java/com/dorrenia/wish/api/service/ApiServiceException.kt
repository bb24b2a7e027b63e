/*
 * Exception carrying an optional numeric code, which is -1 when only a message is given.
 */
package com.dorrenia.wish.api.service

class ApiServiceException(val code: Int, message: String?) : Exception(message) {
    constructor(message: String?) : this(-1, message)
}

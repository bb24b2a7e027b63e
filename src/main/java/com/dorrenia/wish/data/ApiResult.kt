/*
 * Built only through success and error, since the constructor is private. An error therefore
 * always has null data, and a success has a null message. @JvmStatic lets Java code call these as
 * static methods.
 */
package com.dorrenia.wish.data

/**
 * The outcome of a service call for a LiveData: the parsed data, or the error message.
 */
class ApiResult<out T> private constructor(
    val status: Status,
    val data: T?,
    val message: String?,
) {
    enum class Status { SUCCESS, ERROR }

    fun isSuccess(): Boolean = status == Status.SUCCESS

    companion object {
        @JvmStatic
        fun <T> success(data: T): ApiResult<T> = ApiResult(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(message: String?): ApiResult<T> = ApiResult(Status.ERROR, null, message)
    }
}

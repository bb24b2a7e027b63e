/*
 * Built only through the three factories, since the constructor is private. Loading carries
 * neither data nor message, success only data and error only the message. Unlike ApiResult, T is
 * invariant and there is no isSuccess, so callers compare status.
 */
package com.dorrenia.wish.data

/**
 * The state of a load for a LiveData: still loading, the loaded data, or the error message.
 */
class Result<T> private constructor(
    val status: Status,
    val data: T?,
    val errorMessage: String?,
) {
    enum class Status { LOADING, SUCCESS, ERROR }

    companion object {
        @JvmStatic
        fun <T> loading(): Result<T> = Result(Status.LOADING, null, null)

        @JvmStatic
        fun <T> success(data: T): Result<T> = Result(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(message: String?): Result<T> = Result(Status.ERROR, null, message)
    }
}

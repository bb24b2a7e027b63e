/*
 * Turns callback-based API services into suspend calls. Each function submits the request and
 * resumes the coroutine with Unit on completion, or throws ApiServiceException on error. If the
 * coroutine is cancelled, it calls cancelAll on the service. ApiCoroutineAwaiter applies the same
 * pattern to a user-status fetch.
 */
package com.dorrenia.wish.api.service.payment.coroutine

import com.dorrenia.wish.api.service.ApiServiceException
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.commerce.CodeErrorService
import com.dorrenia.wish.api.service.commerce.ParameterizedPaymentService
import com.dorrenia.wish.api.service.commerce.PaymentCompletionService
import com.dorrenia.wish.api.service.commerce.UserStatusService
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun PaymentCompletionService.awaitCall() =
    suspendCancellableCoroutine<Unit> { cont ->
        submit(object : BaseApiService.CompletionListener {
            override fun onComplete() {
                cont.resume(Unit)
            }
        }, object : BaseApiService.ValueListener {
            override fun onValue(errorMessage: String?) {
                val exception = ApiServiceException(errorMessage)
                cont.resumeWithException(exception)
            }
        })

        // Cancelling the waiting coroutine calls cancelAll on the service, so the request is
        // stopped instead of being left to resume a cancelled continuation. If the coroutine is
        // already cancelled, this handler runs at once.
        cont.invokeOnCancellation {
            cancelAll()
        }
    }

suspend fun CodeErrorService.awaitCallWithCode() =
    suspendCancellableCoroutine<Unit> { cont ->
        submit(object : BaseApiService.CompletionListener {
            override fun onComplete() {
                cont.resume(Unit)
            }
        }, object : BaseApiService.CodeErrorListener {
            override fun onCodeError(errorMessage: String, code: Int) {
                // Unlike the other waiters, this one keeps the server's numeric code in the
                // exception, so callers can branch on it.
                val exception = ApiServiceException(code, errorMessage)
                cont.resumeWithException(exception)
            }
        })

        cont.invokeOnCancellation {
            cancelAll()
        }
    }

/**
 * arg1 and arg2 are passed to submit in the same order, ahead of the two listeners.
 */
suspend fun ParameterizedPaymentService.awaitCallWithArgs(arg1: String, arg2: String) =
    suspendCancellableCoroutine<Unit> { cont ->
        submit(
            arg1,
            arg2,
            object : BaseApiService.CompletionListener {
                override fun onComplete() {
                    cont.resume(Unit)
                }
            },
            object : BaseApiService.ValueListener {
                override fun onValue(errorMessage: String?) {
                    val exception = ApiServiceException(errorMessage)
                    cont.resumeWithException(exception)
                }
            })

        cont.invokeOnCancellation {
            cancelAll()
        }
    }

/**
 * Waits for the services whose calls the login flow needs finished before it goes on.
 */
object ApiCoroutineAwaiter {
    /**
     * Resumes once the user status has filled the data centers; a failure throws
     * ApiServiceException with the server's message.
     */
    suspend fun await(service: UserStatusService) =
        suspendCancellableCoroutine<Unit> { cont ->
            service.fetch({ cont.resume(Unit) }, { errorMessage ->
                cont.resumeWithException(ApiServiceException(errorMessage))
            })
            // Follows the same cancellation rule as the extension functions: cancelAll is called
            // on the service when the coroutine is cancelled.
            cont.invokeOnCancellation {
                service.cancelAll()
            }
        }
}

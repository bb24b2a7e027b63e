/*
 * Once ApiGuardManager reports ready, swaps each request's headers for the set it computes from
 * the request URL and hands every response back to it. Until then, requests pass through
 * untouched.
 */
package com.dorrenia.wish.http

import com.dorrenia.wish.application.ApiGuardManager
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderDecorationInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return if (!ApiGuardManager.isReady) {
            chain.proceed(chain.request())
        } else {
            decorateRequest(chain)
        }
    }

    @Throws(IOException::class)
    private fun decorateRequest(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Request.Builder.headers replaces the whole header set, so any header not returned by
        // getRequestHeaders is dropped.
        val newRequest = originalRequest.newBuilder()
            .headers(
                Headers.of(
                    ApiGuardManager.getRequestHeaders(
                        originalRequest.url().toString()
                    )
                )
            )
            .build()

        // The response headers are applied after the downstream call returns and before the
        // response goes back up the chain.
        return chain.proceed(newRequest).also { response ->
            ApiGuardManager.applyResponseHeaders(response)
        }
    }
}

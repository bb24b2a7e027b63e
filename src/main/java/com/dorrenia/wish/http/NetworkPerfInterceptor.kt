/*
 * When image performance logging is enabled, times each request and logs one event with its URL,
 * size, elapsed time, CDN hit, source and status code. Otherwise it only proceeds with the
 * request.
 */
package com.dorrenia.wish.http

import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.data.config.AppConfig2
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * NetworkPerfInterceptor uses the okhttp network interceptor to track and report image performance
 * data.
 */
class NetworkPerfInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!AppConfig2.getInstance().isImagePerfLoggingEnabled()) {
            return chain.proceed(chain.request())
        }

        val request = chain.request()
        // Wall-clock time taken around chain.proceed, so it covers the rest of the chain up to the
        // returned response but not the later reading of the body.
        val downloadStartTime = System.currentTimeMillis()
        val response = chain.proceed(request)
        val downloadEndTime = System.currentTimeMillis()

        val url = request.url()
        // A missing body logs 0, while an unknown length is logged as OkHttp reports it, -1.
        val downloadSize = response.body()?.contentLength() ?: 0L
        // This is null when the header is absent, which is later logged as "n/a". "HIT" gives true
        // and any other value gives false.
        val cdnHit = response.header("x-cache")?.let { it.equals("hit", ignoreCase = true) }
        // The request tag holds the image source type: 0 for feed, 1 for detail.
        val source = when (request.tag() as? Int ?: -1) {
            0 -> "feed"
            1 -> "detail"
            else -> "other"
        }

        // Every value is stringified. For example, a start of 1200 ms and an end of 1500 ms log a
        // response_time of "300".
        val paramsMap =
            mapOf(
                "url" to url.toString(),
                "download_size" to downloadSize.toString(),
                "response_time" to
                    (downloadEndTime - downloadStartTime).toString(),
                "cdn_hit" to (cdnHit?.toString() ?: "n/a"),
                "source" to source,
                "response_code" to response.code().toString(),
            )

        EventName.IMPRESSION_MOBILE_NETWORK_IMAGE_PERF.logWithMap(paramsMap)

        // The response is returned as is, with its body still unread, for the caller to consume.
        return response
    }
}

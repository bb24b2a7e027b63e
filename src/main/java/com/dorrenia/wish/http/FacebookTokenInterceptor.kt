/*
 * Adds the current Facebook access token to Graph API picture requests that lack one, and forces
 * those requests to https, while every other request passes through unchanged. intercept decides
 * whether a request qualifies, and addAccessTokenParameter rebuilds its URL from the chain's
 * request.
 */
package com.dorrenia.wish.http

import com.facebook.AccessToken
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class FacebookTokenInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestUrl = request.url()
        // All three must hold: the host matches exactly, "picture" is one of the path segments,
        // and no access_token parameter exists yet. For example,
        // graph.facebook.com/123/picture?type=large qualifies, but a URL that already carries
        // access_token is left alone so the parameter is never duplicated.
        val resultRequest: Request = if (
            GRAPH_HOST_NAME == requestUrl.host()
            && requestUrl.pathSegments().contains("picture")
            && !requestUrl
                .queryParameterNames()
                .contains("access_token")
        ) {
            addAccessTokenParameter(chain)
        } else {
            request
        }
        return chain.proceed(resultRequest)
    }

    private fun addAccessTokenParameter(chain: Interceptor.Chain): Request {
        val request = chain.request()
        val requestUrl = request.url()
        var newRequest: Request
        val accessToken = AccessToken.getCurrentAccessToken()
        val accessTokenString = accessToken.token
        // With no token string the request goes out exactly as it came in, scheme included.
        if (accessTokenString == null) {
            newRequest = request
        } else {
            // The https scheme is forced only on this branch, that is, only when a token is
            // actually appended.
            val newUrl = requestUrl
                .newBuilder()
                .scheme("https")
                .addQueryParameter("access_token", accessTokenString)
                .build()
            newRequest = chain.request()
                .newBuilder()
                .url(newUrl)
                .build()
        }

        return newRequest
    }

    companion object {
        private const val GRAPH_HOST_NAME = "graph.facebook.com"
    }
}

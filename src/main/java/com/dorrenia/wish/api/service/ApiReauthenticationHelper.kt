/*
 * Decides whether a failed API response should trigger a fresh login, and if so logs in again and
 * then either resends the request or falls back to normal response parsing. shouldReauthenticate
 * is the gate. loginAndRetryRequest runs the login on a coroutine scope owned by this helper,
 * which cancelScope tears down.
 */
package com.dorrenia.wish.api.service

import com.dorrenia.wish.authentication.AuthenticationManager
import com.dorrenia.wish.authentication.LoginState
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.data.config.AppConfig2
import com.dorrenia.wish.http.ServerConfig
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.Response

class ApiReauthenticationHelper(
    private val apiService: BaseApiService,
) {
    private val scope = CoroutineScope(Dispatchers.Default)

    fun cancelScope() {
        // Once cancelled, coroutines that loginAndRetryRequest launches later are cancelled before
        // their bodies run.
        scope.cancel()
    }

    fun getApiService(): BaseApiService {
        return apiService
    }

    fun loginAndRetryRequest(
        response: Response,
        apiRequest: ApiRequest,
        apiCallback: BaseApiService.ResponseListener,
    ) {
        // Runs on Dispatchers.Default, so sendRequest and parseResponse are called from that
        // background thread. If relogin does not reach LOGGED_IN, the original 401 or 403 response
        // is parsed and reported as usual.
        scope.launch {
            val loginState = AuthenticationManager.relogin()

            if (loginState.loginState == LoginState.LOGGED_IN) {
                getApiService().sendRequest(apiRequest, apiCallback)
            } else {
                getApiService().parseResponse(response, apiRequest, apiCallback)
            }
        }
    }

    /**
     * All four checks must pass: reauth enabled in config, a 401 or 403 status, the configured
     * server host, and a last path segment outside the login set. For example, a 401 from the
     * configured host on a path ending in email-login returns false, so a failing login call does
     * not start another relogin.
     */
    fun shouldReauthenticate(response: Response): Boolean {
        if (!AppConfig2.getInstance().isReauthEnabled ||
            !RETRY_STATUS_CODES.contains(response.code())
        ) {
            return false
        }
        if (response.request().url().host() != ServerConfig.getInstance().getHost()) {
            return false
        }
        if (response.request().url().pathSegments().last() in EXCLUDED_PATHS) {
            return false
        }
        return true
    }

    companion object {
        private val RETRY_STATUS_CODES =
            listOf(HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN)

        private val EXCLUDED_PATHS =
            setOf(
                "fb-login",
                "google-plus-login",
                "email-login",
                "email-signup",
                "dynamic-email-sign-on",
            )
    }
}

/*
 * Provides reCAPTCHA tokens for login, signup, checkout and payment as flows that emit once. A
 * single handle, initialised with the site key from resources, is cached in recaptchaClient and
 * reused. init() can warm that cache in the background. Each token request maps the handle to an
 * executed token, retries failures and emits null once retries run out. Every failure is logged as
 * an analytics event.
 */
package com.dorrenia.wish.security

import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.application.WishApplication
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaActionType
import com.google.android.gms.recaptcha.RecaptchaHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

object GoogleRecaptchaManager {
    private val application = WishApplication.getInstance()
    private var recaptchaClient: RecaptchaHandle? = null


    fun getLoginToken(): Flow<String?> = getRecaptchaTokenWithRetry(RecaptchaAction(RecaptchaActionType("login")))

    fun getSignupToken(): Flow<String?> = getRecaptchaTokenWithRetry(RecaptchaAction(RecaptchaActionType("signup")))

    fun getCheckoutToken(): Flow<String?> = getRecaptchaTokenWithRetry(RecaptchaAction("checkout"))

    fun getPaymentToken(): Flow<String?> = getRecaptchaTokenWithRetry(RecaptchaAction("payment"))


    /**
     * The handle is discarded here; the call only fills the recaptchaClient cache. An init failure
     * is logged inside getRecaptchaHandle and leaves the cache empty, so a later token request
     * tries again.
     */
    fun init() {
        GlobalScope.launch {
            // Initialize the recaptcha client
            getRecaptchaHandle().single()
        }
    }

    private fun getRecaptchaTokenWithRetry(action: RecaptchaAction): Flow<String?> {
        return getRecaptchaHandle().map { client ->
            getRecaptchaToken(client, action)
        }
        .retryWhen { cause, attempt ->
            logError(action, attempt.toInt(), cause.message)
            // attempt starts at 0, so calls failing at attempts 0, 1 and 2 are retried, and a
            // failure at attempt 3 is not. That gives up to four executions. The last exception
            // then reaches catch, which emits null.
            attempt < 3
        }
        .catch {
            emit(null)
        }
    }

    private fun getRecaptchaHandle(): Flow<RecaptchaHandle?> = flow {
        val cachedClient = recaptchaClient
        // A cached handle skips the network init entirely.
        if (cachedClient != null) {
            emit(cachedClient)
        } else {
            try {
                val client = Recaptcha.getClient(application)
                    .init(application.getString(R.string.google_recaptcha))
                    .await()
                recaptchaClient = client
                emit(client)
            } catch (e: Exception) {
                // Init errors become a null handle rather than an exception, so retryWhen never
                // sees them. getRecaptchaToken then yields null without any retry. The attempt is
                // logged as 0.
                logError(RecaptchaAction("init"), 0, e.message)
                emit(null)
            }
        }
    }
    .flowOn(Dispatchers.Main)

    private fun logError(action: RecaptchaAction, attempt: Int, errorMessage: String?) {
        mapOf(
            "action_type" to action.action.toString(),
            "attempt_number" to attempt.toString(),
            "error_message" to errorMessage
        ).run {
            EventTracker.EventName.CLICK_REQUEST_RECAPTCHA_TOKEN_ERROR.logWithMap(this)
        }
    }

    private suspend fun getRecaptchaToken(
        client: RecaptchaHandle?,
        action: RecaptchaAction
    ): String? = client?.let {
        // A null client returns null here without calling execute. Otherwise the token comes from
        // the awaited result's tokenResult, and a failed task throws into retryWhen.
        Recaptcha.getClient(application)
            .execute(it, action)
            .await()
            .tokenResult
    }
}

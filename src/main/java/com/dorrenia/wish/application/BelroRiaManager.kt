/*
 * Wires the BelroRia SDK into the app. initialize starts the SDK with an app id read from
 * resources. Only after the SDK reports ready does the object log the current user in and
 * subscribe to data-center update events. Later authentication updates re-run the login with the
 * session cookie, and profile updates send the country code as an event. addTag and addEmptyTag
 * return the object so calls can be chained into flush. Debug toasts appear only when the admin
 * log-tags preference is set.
 */
package com.dorrenia.wish.application

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.dorrenia.home.R
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.data.datacenter.AuthenticationDataCenter
import com.dorrenia.wish.data.datacenter.ProfileDataCenter
import com.dorrenia.wish.http.HttpCookieManager
import com.dorrenia.wish.util2.PreferenceStore
import belroria.sdk.BelroRia
import belroria.sdk.ErrorCallback

/**
 * This class is responsible for initializing SDK and providing context for data collection.
 */
object BelroRiaManager : AppServices.EventListener {
    /**
     * Bound to the main looper, so showDebugToast can be called from any thread and still show the
     * toast on the main thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Read once on first use, so changing the preference later has no effect until the process
     * restarts.
     */
    private val logTagsEnabled by lazy { PreferenceStore.getBoolean("adminPreferenceShowLogTags") }

    /**
     * Looked up from the application's string resources on every access.
     */
    private val appId: String
        get() = WishApplication.getInstance().getString(R.string.secured_touch_app_id)

    private fun setUidAndSession() {
        val uid = AuthenticationDataCenter.getInstance().getUserId()
        // No user id means nobody is logged in, so neither SDK login call is made.
        if (uid.isNullOrEmpty()) return

        val currentSessionCookie = HttpCookieManager.getInstance().cookies.getSessionCookie()
        val sessionId = currentSessionCookie?.value
        // With a session cookie the SDK gets both user and session. Otherwise the missing session
        // is reported as an exception and the user is logged in by id alone.
        if (sessionId != null) {
            showDebugToast("Setting UID and Session")
            BelroRia.loginWithSession(uid, sessionId)
        } else {
            CrashReporter.reportException(
                NullPointerException(
                    """
                    Session is null when user is logged in $uid
                    """.trimIndent()
                )
            )

            showDebugToast("Setting UID WITHOUT Session!")
            BelroRia.login(uid)
        }
    }

    /**
     * Tags are matched against the Class.toString() form of each data-center class, which is
     * "class " followed by the qualified name. Any other tag is ignored.
     */
    private fun handleDataCenterUpdate(eventTag: String?) {
        when (eventTag) {
            AuthenticationDataCenter::class.java.toString() -> {
                setUidAndSession()
            }
            ProfileDataCenter::class.java.toString() -> {
                updateCountryCode()
            }
        }
    }

    private fun updateCountryCode() {
        // The country code is sent only when the profile is loaded and the code is non-null, and
        // flush is called straight after the event.
        if (ProfileDataCenter.getInstance().isProfileLoaded()) {
            ProfileDataCenter.getInstance().getCountryCode()?.also { countryCode ->
                addTag("country_code", countryCode).flush()
            }
        }
    }

    private fun registerDataCenterListener() {
        AppServices.getInstance().addEventListener(AppServices.EventType.DATA_CENTER_UPDATED, this)
    }

    private fun initSdk(application: WishApplication) {
        // The listener is set before start, so the rest of setup waits for onReady. Only then is
        // the user logged in and the data-center listener registered.
        BelroRia.setListener(object : ErrorCallback {
            override fun onError(uuid: String, message: String, code: Int) {
                // A failure is only shown and reported; the data-center listener is never
                // registered in this case, so no later login comes from events.
                showDebugToast("Initialization Failed: $code | $uuid | $message")

                CrashReporter.reportException(
                    Exception("$code | $uuid | $message")
                )
            }

            override fun onReady(requestId: String) {
                showDebugToast("Initialization Done.")
                setUidAndSession()
                registerDataCenterListener()
            }
        })

        val builder = BelroRia.create(application, appId)
        // Debug mode is off and auto tracking is on; start begins initialization, whose result
        // arrives in the listener above.
        builder.setDebug(false)
        builder.setAutoTracking(true)

        builder.start()
    }

    private fun showDebugToast(
        msg: String
    ) {
        if (logTagsEnabled) {
            mainHandler.post {
                Toast.makeText(
                    WishApplication.getInstance(),
                    "BelroRia\n-------------\n$msg", Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * A null value sends a plain tag, while a value makes this a tracked event named by the tag.
     * For example, addTag("country_code", "US") calls trackEvent("country_code", "US").
     */
    fun addTag(tagName: String, value: String? = null): BelroRiaManager {
        showDebugToast(" Tag: $tagName\n ${if (value != null) "Value: $value\n" else ""}")

        if (value == null) {
            BelroRia.tag(tagName)
        } else {
            BelroRia.trackEvent(tagName, value)
        }

        return this
    }

    fun addEmptyTag(tagName: String): BelroRiaManager {
        addTag(tagName)
        return this
    }

    fun flush() {
        BelroRia.flush()
    }

    override fun onEvent(
        eventType: AppServices.EventType,
        eventTag: String?,
        extras: Bundle?,
        apiRequest: ApiRequest?,
        responseListener: BaseApiService.ResponseListener?,
        apiResponse: ApiResponse?
    ) {
        // Only DATA_CENTER_UPDATED is handled; extras, request, listener and response arguments
        // are not used here.
        when (eventType) {
            AppServices.EventType.DATA_CENTER_UPDATED -> handleDataCenterUpdate(eventTag)
            else -> {}
        }
    }

    /**
     * Starts the SDK only; login and event registration follow later from onReady.
     */
    fun initialize(application: WishApplication) = initSdk(application)

    fun getSessionId(): String? = BelroRia.getSessionId()

    fun logout() {
        showDebugToast("Logging out")
        BelroRia.logout()
    }
}

/*
 * Filters analytics events by a severity level and posts each accepted one as JSON over HTTP on an
 * IO coroutine. `logEvent` checks the level and launches a coroutine that builds the event and
 * calls `postEvent`. `postEvent` extends the analytics URL with the event name, installation id,
 * session id and timestamp. That URL is resolved lazily from the configuration, or from explicit
 * endpoints, picking test or production by `DeviceInfo.isTestMode` and falling back to built-in
 * defaults. The companion keeps the singleton, which `initialize` must create before `getInstance`
 * works, plus process-wide ids and the default level.
 */
package com.selviren.mobile.sdk.events

import com.google.gson.Gson
import com.selviren.mobile.sdk.a.logging.Logger
import com.selviren.mobile.sdk.config.ConfigManager
import com.selviren.mobile.sdk.core.io.configuration.sdk.endpoints.EndPoints
import com.selviren.mobile.sdk.core.io.configuration.sdk.endpoints.Level
import com.selviren.mobile.sdk.core.io.configuration.sdk.endpoints.toUrl
import com.selviren.mobile.sdk.dispatch.AppDispatchers
import com.selviren.mobile.sdk.logging.event.AnalyticsEvent
import com.selviren.mobile.sdk.logging.event.Event
import com.selviren.mobile.sdk.logging.event.LogLevel
import com.selviren.mobile.sdk.sdkinfo.DeviceInfo
import java.io.IOException
import java.util.Random
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Only `initialize` can construct this, so every caller shares one instance and one coroutine
 * scope.
 */
class AnalyticsController private constructor(
    private val dispatchers: AppDispatchers,
    private val client: OkHttpClient
) : CoroutineScope {

    private val job = Job()
    /**
     * Coroutines started by `logEvent` become children of `job` and run on the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext = job + dispatchers.io
    private val gson = Gson()
    /**
     * Starts from the companion's `defaultLevel`; `setLogLevel` later changes both values
     * together.
     */
    private var level = defaultLevel

    // Resolved from the configuration on first access when not set explicitly.
    var analyticsUrl: HttpUrl? = null
        get() {
            // A null result is not cached, so resolution is tried again on the next access.
            if (field == null) {
                field = buildAnalyticsUrl()
            }
            return field
        }
        private set

    internal fun postEvent(event: Event) {

        // With no URL the event is dropped and only an error is logged.
        analyticsUrl?.let { url ->

            try {
                // Gives base/eventName?iid=123&sid=<uuid>&timestamp=<millis>.
                val urlBuilder = url.newBuilder()
                    .addPathSegment(event.eventName)
                    .addQueryParameter("iid", getOrCreateInstallationId().toString())
                    .addQueryParameter("sid", AnalyticsController.getOrCreateSessionId())
                    .addQueryParameter("timestamp", System.currentTimeMillis().toString())

                // The request body is the JSON of `collectParams()`, while the name and ids travel
                // in the URL.
                val jsonString = gson.toJson(event.collectParams())
                val mediaType = MediaType.get("application/json")
                val requestBody = RequestBody.create(mediaType, jsonString)

                val request = Request.Builder()
                    .post(requestBody)
                    .url(urlBuilder.build())
                    .build()

                // `execute()` blocks until the response arrives, which is why `logEvent` calls
                // this on the IO dispatcher.
                val respond = client.newCall(request).execute()

                // A non-2xx response is logged as a warning with its code and message and is not
                // retried.
                if (respond.isSuccessful) {
                    Logger.debug(this, "Analytics Dispatcher: Submitted $level: ${event.eventName}")
                } else {
                    Logger.warning(this, "${event.eventName} + failed: ${respond.code()}, ${respond.message()}")
                }
                respond.close()
            } catch (@Suppress("TooGenericExceptionCaught") exception: Throwable) {
                Logger.error(this, "Failed to post event with exception: ${exception.message}")
            }

        } ?: Logger.error(this, "Failed to post event. Analytics url was not correctly set.")

    }

    /**
     * Endpoints passed here take precedence over the configuration file for all later posts.
     */
    fun updateAnalyticsUrl(endPoints: EndPoints) {
        try {
            analyticsUrl = buildAnalyticsUrl(endPoints)
        }  catch (@Suppress("TooGenericExceptionCaught") exception: Throwable) {
            Logger.error(this, "Failed to update analytics url, exception: ${exception.message}")
        }
    }

    internal fun logEvent(analyticBuilder: AnalyticsEvent): Boolean {
        // For example, level `info` accepts `Info` and `Error` events but rejects `Debug`, `error`
        // accepts only `Error`, and `off` rejects everything.
        val canLog = when (level) {
            Level.error -> analyticBuilder.level == LogLevel.Error
            Level.info -> analyticBuilder.level == LogLevel.Info || analyticBuilder.level == LogLevel.Error
            Level.all -> true
            Level.off -> false
        }

        if (!canLog) {
            return false
        }

        // Building and posting happen off the caller's thread, so `true` means the event passed
        // the level filter, not that it was delivered.
        launch(dispatchers.io) {
            try {
                val event = analyticBuilder.build()
                postEvent(event)
            } catch(e: IOException) {
                e.printStackTrace()
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }

        return true
    }

    @Suppress("TooGenericExceptionCaught")
    private fun resolveBaseUrl(points: EndPoints?): String {
        return try {
            // Test mode selects the test endpoint and test host, otherwise the production ones.
            val isTestMode = DeviceInfo.isTestMode()
            val endpointURL = if (isTestMode) {
                points?.testEndpointUrl
            } else {
                points?.prodEndPointUrl
            }
            // A missing endpoint, or one whose `toUrl()` yields null, falls back to the default
            // path on the host for the current mode.
            return endpointURL?.toUrl()?.toString()
                ?: if (isTestMode) {
                    "$analyticsTestHost/v1/in-app/inappsdk-android-v2.0.20"
                } else {
                    "$analyticsHost/v1/in-app/inappsdk-android-v2.0.20"
                }
        } catch (exception: Throwable) {
            Logger.error(this, "Failed to get base url, exception: ${exception.message}")
            return ""
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun buildAnalyticsUrl(endPoints: EndPoints? = null): HttpUrl? {
        try {
            // Explicit endpoints win; otherwise the analytics section of the loaded configuration
            // is used, and a missing config yields null, which leads to the defaults.
            var baseUrl = endPoints ?: ConfigManager.getInstance()?.getConfigFile()?.configuration?.klarnaSdk?.analytics
            // If parsing fails, the production default is returned even in test mode.
            return HttpUrl.parse(resolveBaseUrl(baseUrl))?.newBuilder()?.build() ?: run {
                Logger.error(this, "Unparsable base url, make sure you are working with right url")
                return HttpUrl.parse("$analyticsHost/v1/in-app/inappsdk-android-v2.0.20")?.newBuilder()?.build()
            }
        } catch (ex: Throwable) {
            val prodBaseUrl = "$analyticsHost/v1/in-app/inappsdk-android-v2.0.20"
            Logger.error(this, "Failed to resolve endpoints for analytics, setting production endpoints as default.")
            return HttpUrl.parse(prodBaseUrl)?.newBuilder()?.build()
        }
    }

    companion object {
        @Volatile
        private var instance: AnalyticsController? = null
        /**
         * The session and installation ids last for the process and are attached to every posted
         * event.
         */
        private var sessionId: String? = null
        private var installationId: Int? = null
        private var defaultLevel = Level.info

        /** Hosts of the default endpoints; the setting selviren.analytics.url replaces both. */
        private val analyticsHost: String get() = System.getProperty("selviren.analytics.url") ?: "https://analytics.example"
        private val analyticsTestHost: String get() = System.getProperty("selviren.analytics.url") ?: "https://analytics-test.example"

        /**
         * Throws `IllegalStateException` until `initialize` has run.
         */
        @Suppress("MemberVisibilityCanBePrivate")
        fun getInstance() = instance
            ?: throw IllegalStateException("Analytic logger needs to be initialized first")

        /**
         * If an instance already exists, it is returned and the given dispatchers and client are
         * ignored.
         */
        internal fun initialize(dispatchers: AppDispatchers, client: OkHttpClient = OkHttpClient.Builder().build()) =
            instance ?: synchronized(this) {
                AnalyticsController(dispatchers, client).also { instance = it }
            }

        /**
         * Calling this before `initialize` only sets the default that the future instance starts
         * with.
         */
        fun setLogLevel(level: Level) {
            defaultLevel = level
            instance?.level = defaultLevel
        }

        /**
         * Draws a non-negative value below `Integer.MAX_VALUE` once and stores it, so later calls
         * return the same id.
         */
        fun getOrCreateInstallationId() = (installationId ?: Random().nextInt(Integer.MAX_VALUE)).also {
            if (installationId == null) {
                synchronized(this) {
                    installationId = it
                }
            }
        }

        fun randomUuid() = UUID.randomUUID().toString()

        /**
         * Generates a random UUID on the first call and reuses it for the rest of the process.
         */
        fun getOrCreateSessionId(): String = (sessionId ?: randomUuid()).also {
            if (sessionId == null) {
                synchronized(this) {
                    sessionId = it
                }
            }
        }
    }

}

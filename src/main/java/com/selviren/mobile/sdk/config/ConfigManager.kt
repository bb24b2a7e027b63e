/*
 * Keeps a JSON configuration and a wrapper init script in the app's private files directory, holds
 * them in memory and refreshes both from a CDN in the background. initialize first loads the
 * stored copies, filling them from bundled assets when they are absent. It then starts two
 * independent IO coroutines. Each one reads a preconditions file, sends a conditional GET with
 * If-Modified-Since, and on a 200 writes the new body and a new preconditions file before
 * reloading the result into memory. configFile and initScript are the shared state, written by the
 * @Synchronized load and update methods, and the single instance comes from the companion's
 * initialize, which must run before requireInstance.
 */
package com.selviren.mobile.sdk.config

import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import android.webkit.WebView
import com.google.gson.Gson
import com.selviren.mobile.sdk.a.logging.Logger
import com.selviren.mobile.sdk.api.ApplicationHolder
import com.selviren.mobile.sdk.core.io.configuration.ConfigFile
import com.selviren.mobile.sdk.core.io.configuration.overrides.ConfigOverridesHandler
import com.selviren.mobile.sdk.core.io.configuration.sdk.endpoints.toUrlString
import com.selviren.mobile.sdk.dispatch.AppDispatchers
import com.selviren.mobile.sdk.dispatch.DefaultAppDispatchers
import com.selviren.mobile.sdk.events.AnalyticsController
import com.selviren.mobile.sdk.events.AnalyticsEventFactory
import com.selviren.mobile.sdk.events.AnalyticsEventSender
import com.selviren.mobile.sdk.sdkinfo.DeviceInfo
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * The private constructor means instances come only from the companion's initialize; as its own
 * CoroutineScope, every refresh it launches runs on the IO dispatcher under one shared Job.
 */
internal class ConfigManager private constructor(
    private val client: OkHttpClient,
    private val coroutinesContextProvider: AppDispatchers
) : CoroutineScope {

    /**
     * A plain Job, not a supervisor, so an uncaught child failure would cancel its sibling; both
     * refresh coroutines catch Throwable, so neither failure reaches it.
     */
    private val job = Job()

    /**
     * Combines the supplied IO dispatcher with the job, so tests can pass their own AppDispatchers
     * to control threading.
     */
    override val coroutineContext: CoroutineContext = coroutinesContextProvider.io + job

    /**
     * The parsed config after overrides, analytics level and versioned paths have been applied;
     * null until a load succeeds, and left at its previous value when a later parse fails.
     */
    private var configFile: ConfigFile? = null

    /**
     * The init script text as last read from the files directory; null until a read succeeds.
     */
    private var initScript: String? = null

    /**
     * The synchronous loads come first, so the getters have data before any network call, and
     * fetchInitScript can take initScriptUrl from the config that was just loaded.
     */
    internal fun initialize() {
        loadPersistedConfig()
        loadPersistedInitScript()
        // Without an application context neither refresh starts, but WebView debugging is still
        // applied from whatever config was loaded.
        ApplicationHolder.application?.applicationContext?.let { context ->

            launch(coroutinesContextProvider.io) {
                try {
                    // A missing preconditions file resets both config.json and its preconditions
                    // to the bundled assets, overwriting any config.json already on disk, so the
                    // stored Last-Modified matches the stored content.
                    val preconditionsFile = File(context.filesDir, CONFIG_PRECONDITIONS_FILENAME)
                    if (!preconditionsFile.exists()) {
                        copyConfigAssets()
                    }
                    // Left null, fetchConfig sends no If-Modified-Since, so the server returns a
                    // full 200 body.
                    var preconditions: JSONObject? = null
                    try {
                        // readPreconditions catches its own errors and returns null for a missing,
                        // unreadable or malformed file.
                        preconditions = readPreconditions(preconditionsFile)
                    } catch (readPreconditionsFileException: Throwable) {
                        val preconditionFileContents = try {
                            preconditionsFile.readText()
                        } catch (readTextException: Throwable) {
                            Logger.warning(this, "Failed to read text from preconditions file")
                            "not-available"
                        }
                        val message =
                            "Failed to read config preconditions file from file system. ${readPreconditionsFileException.message}. Contents: $preconditionFileContents"
                        Logger.warning(this, message)
                        AnalyticsEventSender.send(
                            from = this,
                            analyticsEvent = AnalyticsEventFactory.createErrorEvent(
                                from = this,
                                eventName = FAILED_TO_READ_CONFIG_PRECONDITIONS,
                                message = message
                            )
                        )
                        // The fallback reads the bundled preconditions, so the request can still
                        // be conditional on the bundled config version.
                        try {
                            preconditions = readAssetPreconditions(CONFIG_PRECONDITIONS_FILENAME)
                        } catch (readPreconditionsAssetException: Throwable) {
                            val message =
                                "Failed to read config preconditions file from assets. ${readPreconditionsAssetException.message}."
                            Logger.warning(this, message)
                            AnalyticsEventSender.send(
                                from = this,
                                analyticsEvent = AnalyticsEventFactory.createErrorEvent(
                                    from = this,
                                    eventName = FAILED_TO_READ_ASSET_PRECONDITIONS,
                                    message = message
                                )
                            )
                        }
                    }
                    // getString throws JSONException when the preconditions lack a Last-Modified
                    // key; the outer catch then logs it and skips this refresh.
                    val response = fetchConfig(preconditions)
                    handleConfigResponse(response)
                } catch (exception: Throwable) {
                    Logger.error(this, "Failed to update config, exception: ${exception.message}")
                }
            }
            // Runs in parallel with the config refresh and has no asset fallback: null
            // preconditions simply mean an unconditional request.
            launch(coroutinesContextProvider.io) {
                try {
                    val preconditionsFile = File(context.filesDir, INIT_PRECONDITIONS_FILENAME)
                    if (!preconditionsFile.exists()) {
                        copyInitScriptAssets()
                    }
                    val preconditions = readPreconditions(preconditionsFile)
                    val response = fetchInitScript(preconditions)
                    handleInitScriptResponse(response)
                } catch (exception: Throwable) {
                    Logger.error(this, "Failed to update init script, exception: ${exception.message}")
                }
            }
        }
        applyWebViewDebugging()
    }

    /**
     * Runs once, right after the coroutines are launched, so it uses the config loaded from disk,
     * not a newly fetched one. Release builds only. A false or missing flag changes nothing, and
     * the API 19 guard skips older devices.
     */
    private fun applyWebViewDebugging() {
        if (DeviceInfo.isDebugBuild.not()) {
            configFile?.configuration?.klarnaSdk?.debugging?.android?.makeWebViewsDebuggable?.let { makeWebViewsDebuggable ->
                if (makeWebViewsDebuggable) {
                    Logger.debug(this, "Enabling WebView contents debugging.")
                    try {
                        // setWebContentsDebuggingEnabled is available from API 19
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            // The flag is always true here, since the false case is filtered out
                            // above.
                            WebView.setWebContentsDebuggingEnabled(makeWebViewsDebuggable)
                        }
                    } catch (exception: Throwable) {
                        Logger.error(this, "Failed to set web contents debugging enabled, exception: ${exception.message}")
                    }
                }
            }
        }
    }

    /**
     * Synchronized with updateConfig, so a reload never reads config.json while it is being
     * rewritten. Parse or read errors are logged and reported, and the old configFile is kept.
     */
    @Synchronized
    private fun loadPersistedConfig() {
        ApplicationHolder.application?.applicationContext?.let { context ->
            try {
                var file = File(context.filesDir, CONFIG_FILENAME)
                // If the asset copy fails, no file appears, readText throws FileNotFoundException,
                // and the outer catch reports a load failure.
                if (!file.exists()) {
                    copyAssetToFiles(CONFIG_FILENAME, CONFIG_FILENAME)
                    file = File(context.filesDir, CONFIG_FILENAME)
                }
                try {
                    val newConfigFile = Gson().fromJson(file.readText(), ConfigFile::class.java)
                    // Overrides are applied before the analytics level and the path suffix, so
                    // both use overridden values; configFile is assigned only after every step
                    // succeeds.
                    ConfigOverridesHandler.applyOverrides(newConfigFile)
                    applyAnalyticsLevel(newConfigFile)
                    appendSdkVersionToPaths(newConfigFile)
                    configFile = newConfigFile
                    AnalyticsEventSender.send(
                        from = this,
                        analyticsEvent = AnalyticsEventFactory.createDebugEvent(
                            from = this,
                            eventName = LOADED_PERSISTED_CONFIG_SUCCESS
                        )
                    )
                } catch (e: Throwable) {
                    Logger.error(this, "Failed to parse $CONFIG_FILENAME")
                    AnalyticsEventSender.send(
                        from = this,
                        analyticsEvent = AnalyticsEventFactory.createErrorEvent(
                            from = this,
                            eventName = FAILED_TO_PARSE_CONFIG,
                            message = "Config manager failed to parse json ${e.message}"
                        )
                    )
                }
            } catch (exception: Throwable) {
                Logger.error(this, "Failed to read config file, exception: ${exception.message}")
                AnalyticsEventSender.send(
                    from = this,
                    analyticsEvent = AnalyticsEventFactory.createErrorEvent(
                        from = this,
                        eventName = FAILED_TO_LOAD_PERSISTED_CONFIG,
                        message = "Config could not be loaded from persistence, exception: ${exception.message}"
                    )
                )
            }
        }
    }

    @Synchronized
    internal fun copyConfigAssets() {
        copyAssetToFiles(CONFIG_FILENAME, CONFIG_FILENAME)
        copyAssetToFiles(CONFIG_PRECONDITIONS_FILENAME, CONFIG_PRECONDITIONS_FILENAME)
    }

    /**
     *  Appends the Android SDK version to analytics endpoint paths that contain "in-app".
     */
    private fun appendSdkVersionToPaths(configFile: ConfigFile) {
        // Example: with sdkVersion "2.1.0", a path "/v1/in-app" becomes
        // "/v1/in-app/inappsdk-android-v2.1.0". The suffix goes onto each newly parsed object, so
        // repeated loads never double it. An empty version, a null URL or a null path leaves
        // things unchanged.
        val analyticsConf = configFile.configuration.klarnaSdk.analytics
        val sdkVersion = DeviceInfo.sdkVersionName
        if (sdkVersion.isNotEmpty()) {
            analyticsConf.testEndpointUrl?.apply {
                if (path?.contains("in-app") == true) {
                    path += "/inappsdk-android-v$sdkVersion"
                }
            }

            analyticsConf.prodEndPointUrl?.apply {
                if (path?.contains("in-app") == true) {
                    path += "/inappsdk-android-v$sdkVersion"
                }
            }
        }
    }

    @Synchronized
    internal fun copyInitScriptAssets() {
        copyAssetToFiles(INIT_SCRIPT_FILENAME, INIT_SCRIPT_FILENAME)
        copyAssetToFiles(INIT_PRECONDITIONS_FILENAME, INIT_PRECONDITIONS_FILENAME)
    }

    /**
     * A null level leaves AnalyticsController's current level unchanged.
     */
    private fun applyAnalyticsLevel(configFile: ConfigFile) {
        configFile.configuration.klarnaSdk.analytics.level?.let { level ->
            AnalyticsController.setLogLevel(level)
        }
    }

    /**
     * Deletes the target first, then streams the asset into a MODE_PRIVATE file. Errors are only
     * logged, so callers see a failure only as a missing file. Every call passes the same name for
     * both arguments.
     */
    private fun copyAssetToFiles(
        assetFileName: String,
        filesFileName: String
    ) {
        ApplicationHolder.application?.applicationContext?.let { appContext ->
            try {
                appContext.deleteFile(filesFileName)
                val assets = appContext.assets

                val inputStream = assets.open(assetFileName, AssetManager.ACCESS_UNKNOWN)
                val outputStream = appContext.openFileOutput(filesFileName, Context.MODE_PRIVATE)
                inputStream.copyTo(outputStream)
                inputStream.close()
                outputStream.close()
            } catch (e: Throwable) {
                Logger.error(this, "Failed to copy from assets, exception: ${e.message}")
            }
        }
    }

    @Synchronized
    private fun loadPersistedInitScript() {
        ApplicationHolder.application?.applicationContext?.let { context ->
            try {
                var file = File(context.filesDir, INIT_SCRIPT_FILENAME)
                if (!file.exists()) {
                    copyAssetToFiles(INIT_SCRIPT_FILENAME, INIT_SCRIPT_FILENAME)
                    file = File(context.filesDir, INIT_SCRIPT_FILENAME)
                }
                initScript = file.readText()
                AnalyticsEventSender.send(
                    from = this,
                    analyticsEvent = AnalyticsEventFactory.createDebugEvent(
                        from = this,
                        eventName = LOADED_PERSISTED_INIT_SCRIPT_SUCCESS
                    )
                )
            } catch (e: Throwable) {
                Logger.error(this, "Failed to read init script, exception: ${e.message}")
                AnalyticsEventSender.send(
                    from = this,
                    analyticsEvent = AnalyticsEventFactory.createErrorEvent(
                        from = this,
                        eventName = FAILED_TO_LOAD_PERSISTED_INIT_SCRIPT,
                        message = "Init script could not be loaded from persistence, exception: ${e.message}"
                    )
                )
            }
        }
    }

    @Synchronized
    private fun updateInitScript(newScript: String?, lastModified: String?): Boolean {
        ApplicationHolder.application?.applicationContext?.let { context ->
            newScript?.takeIf { it.isNotBlank() }?.let {
                try {
                    val file = File(context.filesDir, INIT_SCRIPT_FILENAME)
                    file.writeText(it)
                    lastModified?.takeIf { it.isNotBlank() }?.let {
                        val newPreconditions = "{\"Last-Modified\":\"$lastModified\"}"
                        File(context.filesDir, INIT_PRECONDITIONS_FILENAME).writeText(newPreconditions)
                        Logger.debug(this, "Wrapper init script updated to version: $newPreconditions")
                    } ?: Logger.debug(this, "Wrapper init script updated to newest version.")

                    AnalyticsEventSender.send(
                        from = this,
                        analyticsEvent = AnalyticsEventFactory.createDebugEvent(
                            from = this,
                            eventName = UPDATE_CONFIG_SUCCESS
                        )
                    )
                    // load init script to member after updating
                    loadPersistedInitScript()
                    // A non-local return out of the inline let lambdas, ending the whole method.
                    return true
                } catch (e: Throwable) {
                    Logger.error(this, "Failed to update wrapper init script, exception: ${e.message}")
                    AnalyticsEventSender.send(
                        from = this,
                        analyticsEvent = AnalyticsEventFactory.createErrorEvent(
                            from = this,
                            eventName = FAILED_TO_UPDATE_INIT_SCRIPT,
                            message = "Failed to update init script file, exception: ${e.message}"
                        )
                    )
                    return false
                }
            }
        }
        return false
    }

    /**
     * Executes the call synchronously on the calling coroutine's thread. On an IOException,
     * fileType picks the error event; other throwables are only logged. Every failure returns
     * null, which the handle methods treat as no update.
     */
    private fun fetch(request: Request, fileType: String?): Response? {
        var response: Response? = null
        try {
            response = client.newCall(request).execute()
        } catch (ioException: IOException) {
            if (fileType == CONFIG_FILENAME) {
                Logger.error(this, "Failed to load config: ${ioException.message}")
                AnalyticsEventSender.send(
                    from = this,
                    analyticsEvent = AnalyticsEventFactory.createErrorEvent(
                        from = this,
                        eventName = FAILED_TO_FETCH_CONFIG,
                        message = "Failed to fetch config, message: ${ioException.message}"
                    )
                )
            } else if (fileType == INIT_SCRIPT_FILENAME) {
                Logger.error(this, "Failed to load Wrapper init script: ${ioException.message}")
                AnalyticsEventSender.send(
                    from = this,
                    analyticsEvent = AnalyticsEventFactory.createErrorEvent(
                        from = this,
                        eventName = FAILED_TO_FETCH_INIT_SCRIPT,
                        message = "Failed to fetch wrapper init script, message: ${ioException.message}"
                    )
                )
            }
        } catch (throwable: Throwable) {
            Logger.error(this, "Failed to make call, exception: ${throwable.message}")
        }
        return response
    }

    /**
     * Retries the disk load whenever nothing is cached, for example after an earlier parse
     * failure, so each call may read the file again.
     */
    internal fun getConfigFile(): ConfigFile? {
        if (configFile == null) {
            loadPersistedConfig()
        }
        return configFile
    }

    /**
     * Same lazy retry as getConfigFile, for the init script.
     */
    internal fun getInitScript(): String? {
        if (initScript == null) {
            loadPersistedInitScript()
        }
        return initScript
    }

    /**
     * The success event fires for any 2xx, but only a 200 updates anything; a 304 is not
     * isSuccessful, so it sends no event. A null response makes the when subject null and falls to
     * else. Returns true only when updateConfig stored the new body.
     */
    internal fun handleConfigResponse(response: Response?): Boolean {

        if (response?.isSuccessful == true) {
            AnalyticsEventSender.send(
                from = this,
                analyticsEvent = AnalyticsEventFactory.createDebugEvent(
                    from = this,
                    eventName = FETCH_CONFIG_SUCCESS
                )
            )
        }

        return when (response?.code()) {
            HttpURLConnection.HTTP_OK -> {
                // string() reads the whole body; a null body reaches updateConfig as null, which
                // returns false.
                val newConfigString = response.body()?.string()
                updateConfig(newConfigString, response.header("Last-Modified"))
            }
            HttpURLConnection.HTTP_NOT_MODIFIED -> {
                Logger.debug(this, "Config already up to date")
                false
            }
            else -> {
                false
            }
        }
    }

    /**
     * Mirrors handleConfigResponse: a 200 stores the script through updateInitScript, and 304, any
     * other code or null returns false.
     */
    internal fun handleInitScriptResponse(response: Response?): Boolean {

        if (response?.isSuccessful == true) {
            AnalyticsEventSender.send(
                from = this,
                analyticsEvent = AnalyticsEventFactory.createDebugEvent(
                    from = this,
                    eventName = FETCH_INIT_SCRIPT_SUCCESS
                )
            )
        }

        return when (response?.code()) {
            HttpURLConnection.HTTP_OK -> {
                val newScript = response.body()?.string()
                updateInitScript(newScript, response.header("Last-Modified"))
            }
            HttpURLConnection.HTTP_NOT_MODIFIED -> {
                Logger.debug(this, "Wrapper init script already up to date")
                false
            }
            else -> {
                false
            }
        }
    }

    @Synchronized
    internal fun updateConfig(newConfigString: String?, lastModified: String?): Boolean {

        ApplicationHolder.application?.applicationContext?.let { context ->
            newConfigString?.takeIf { it.isNotBlank() }?.let {
                try {
                    val configFile = File(context.filesDir, CONFIG_FILENAME)
                    configFile.writeText(it)
                    lastModified?.takeIf { it.isNotEmpty() }?.let {
                        val newPreconditions = "{\"Last-Modified\":\"$lastModified\"}"
                        File(context.filesDir, CONFIG_PRECONDITIONS_FILENAME).writeText(newPreconditions)
                        Logger.debug(this, "Config updated to version: $newPreconditions")
                    } ?: Logger.debug(this, "Config updated to newest version.")

                    AnalyticsEventSender.send(
                        from = this,
                        analyticsEvent = AnalyticsEventFactory.createDebugEvent(
                            from = this,
                            eventName = UPDATE_CONFIG_SUCCESS
                        )
                    )
                    // load config file to member after updating
                    loadPersistedConfig()
                    return true
                } catch (e: Throwable) {
                    Logger.error(this, "Failed to update config file, exception: ${e.message}")
                    AnalyticsEventSender.send(
                        from = this,
                        analyticsEvent = AnalyticsEventFactory.createErrorEvent(
                            from = this,
                            eventName = FAILED_TO_UPDATE_CONFIG,
                            message = "Failed to update config file, exception: ${e.message}"
                        )
                    )
                    return false
                }
            }
        }

        return false
    }

    @Throws(JSONException::class)
    internal fun fetchConfig(headers: JSONObject?): Response? {

        // Example: preconditions {"Last-Modified":"X"} add the header If-Modified-Since: X. A
        // missing key throws before any request is sent.
        val request = Request.Builder()
            .url("$cdnUrl/mobile-sdk/sdk-client-configuration/v0/configuration/v1/config.json")
            .get()
            .apply {
                headers?.let {
                    header("If-Modified-Since", headers.getString("Last-Modified"))
                }
            }.build()
        return fetch(request, CONFIG_FILENAME)
    }

    @Throws(JSONException::class)
    internal fun fetchInitScript(headers: JSONObject?): Response? {

        // The URL comes from the loaded config's initScriptUrl when one is set, otherwise the
        // default script path on cdnUrl, so the result depends on configFile when this is called.
        val request = Request.Builder()
            .url(
                configFile?.configuration?.klarnaSdk?.initialization?.initScriptUrl?.toUrlString()
                        ?: "$cdnUrl/mobile-sdk/wrapper-init-script/v0/script/v1/WrapperInitScript.js"
            )
            .get()
            .apply {
                headers?.let {
                    header("If-Modified-Since", headers.getString("Last-Modified"))
                }
            }.build()
        return fetch(request, INIT_SCRIPT_FILENAME)
    }

    @Throws(IOException::class, JSONException::class)
    internal fun readAssetPreconditions(preconditionsFileName: String): JSONObject? {
        val jsonString = ApplicationHolder.application?.applicationContext?.assets
            ?.open(preconditionsFileName, AssetManager.ACCESS_UNKNOWN)?.bufferedReader()
            ?.use { it.readText() }
        return jsonString?.let { JSONObject(it) }
    }

    /**
     * Catches every Throwable, so a missing, unreadable or malformed file gives null plus a log
     * entry and never an exception.
     */
    internal fun readPreconditions(preconditionsFile: File): JSONObject? {
        var preconditions: JSONObject? = null
        try {
            preconditions = JSONObject(preconditionsFile.readText())
        } catch (e: Throwable) {
            Logger.error(this, "Failed to read config preconditions file")
        }
        return preconditions
    }

    companion object {
        /**
         * A plain static slot; setInstance can replace or clear it, and after setInstance(null),
         * requireInstance throws.
         */
        private var instance: ConfigManager? = null

        internal fun setInstance(instance: ConfigManager?) {
            Companion.instance = instance
        }

        internal fun getInstance(): ConfigManager? {
            return instance
        }

        /**
         * The first call wins; a later call only logs a warning and ignores its client and
         * dispatchers. Creating the instance starts nothing: loading begins when the instance's
         * own initialize runs.
         */
        internal fun initialize(client: OkHttpClient, coroutinesContextProvider: AppDispatchers = DefaultAppDispatchers()) {
            if (getInstance() == null) {
                setInstance(
                    ConfigManager(
                        client = client,
                        coroutinesContextProvider = coroutinesContextProvider
                    )
                )
            } else {
                Logger.warning(this, "Tried to initialize config manager twice")
            }
        }

        /**
         * Throws IllegalStateException rather than returning null, for callers that need the
         * manager to exist.
         */
        internal fun requireInstance(): ConfigManager {
            return getInstance() ?: throw IllegalStateException("Initialize config manager before accessing it")
        }
    }
}

/** The CDN the configuration and the init script come from; the setting selviren.cdn.url replaces it. */
private val cdnUrl: String get() = System.getProperty("selviren.cdn.url") ?: "https://x.klarnacdn.net"

/**
 * Each name is used both as the asset name and as the files-directory name, because
 * copyAssetToFiles always receives the same name twice.
 */
private const val CONFIG_FILENAME = "config.json"
/**
 * Holds JSON shaped like {"Last-Modified":"X"}, written by updateConfig and read back by
 * readPreconditions.
 */
private const val CONFIG_PRECONDITIONS_FILENAME = "config.preconditions"
private const val INIT_SCRIPT_FILENAME = "WrapperInitScript.js"
private const val INIT_PRECONDITIONS_FILENAME = "init.preconditions"

/**
 * Event names handed to AnalyticsEventFactory for error and debug events.
 */
private const val FAILED_TO_FETCH_CONFIG = "failedToFetchConfig"
private const val FAILED_TO_FETCH_INIT_SCRIPT = "failedToFetchInitScript"
private const val FETCH_CONFIG_SUCCESS = "fetchConfigSuccess"
private const val FETCH_INIT_SCRIPT_SUCCESS = "fetchInitScriptSuccess"
/**
 * Sent by both updateConfig and updateInitScript, so this event alone does not show which file
 * changed.
 */
private const val UPDATE_CONFIG_SUCCESS = "updateConfigSuccess"
private const val FAILED_TO_UPDATE_CONFIG = "failedToUpdateConfig"
private const val FAILED_TO_UPDATE_INIT_SCRIPT = "failedToUpdateInitScript"
private const val LOADED_PERSISTED_CONFIG_SUCCESS = "loadedPersistedConfigSuccess"
private const val FAILED_TO_PARSE_CONFIG = "failedToParseConfig"
private const val FAILED_TO_LOAD_PERSISTED_CONFIG = "failedToLoadPersistedConfig"
private const val LOADED_PERSISTED_INIT_SCRIPT_SUCCESS = "loadedPersistedInitScriptSuccess"
private const val FAILED_TO_LOAD_PERSISTED_INIT_SCRIPT = "failedToLoadPersistedInitScript"
/**
 * Sent when the files-directory preconditions cannot be read, before the asset fallback is tried.
 */
private const val FAILED_TO_READ_CONFIG_PRECONDITIONS = "failedToReadConfigPreconditionsFile"
/**
 * Sent when the asset fallback also fails; the config is then fetched without If-Modified-Since.
 */
private const val FAILED_TO_READ_ASSET_PRECONDITIONS = "failedToReadConfigPreconditionsAsset"

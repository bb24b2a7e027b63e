/*
 * Keeps a copy of the wrapper page under filesDir. On the first install it is copied from the
 * assets on the calling thread. If the configuration gives a wrapper URL, a download is then
 * started on the IO dispatcher. A successful download replaces the local copy. install returns
 * before the download finishes, and getWrapperPath reports the file only once it exists.
 */
package com.selviren.mobile.sdk.config

import android.content.Context
import com.selviren.mobile.sdk.a.logging.Logger
import com.selviren.mobile.sdk.core.io.configuration.sdk.endpoints.toUrlString
import com.selviren.mobile.sdk.dispatch.AppDispatchers
import java.io.File
import java.net.HttpURLConnection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Installs the wrapper page of the payments app on the local file system: the copy shipped in the
 * assets first, then the one at the configuration's wrapper URL when it can be downloaded.
 */
internal class WrapperInstaller(
    private val dispatchers: AppDispatchers,
    private val context: Context,
    private val client: OkHttpClient
) : CoroutineScope {

    /**
     * Uses its own Job, so the downloads are not tied to a caller's lifecycle or cancelled with
     * it.
     */
    override val coroutineContext: CoroutineContext = dispatchers.io + Job()

    fun install() {
        val file = wrapperFile(context)
        // Copies the asset only on the first install; a later download overwrites the file.
        if (!file.exists()) {
            try {
                // The asset path has a subfolder, so the matching folder under filesDir must exist
                // before writing.
                file.parentFile?.mkdirs()
                context.assets.open(WRAPPER_ASSET).use { input -> file.outputStream().use { input.copyTo(it) } }
            } catch (e: Throwable) {
                Logger.error(this, "Failed to copy the wrapper from assets, exception: ${e.message}")
            }
        }
        // Stops here if the configuration, its payments section or the wrapper URL is absent; the
        // assets copy then stays.
        val url = ConfigManager.getInstance()?.getConfigFile()?.configuration?.klarnaSdk?.payments?.wrapperUrl?.toUrlString()
            ?: return
        launch {
            try {
                client.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
                    val body = response.body()?.string()
                    // Only a 200 response with a non-blank body replaces the file, so an error
                    // page or empty body keeps the current copy.
                    if (response.code() == HttpURLConnection.HTTP_OK && !body.isNullOrBlank()) {
                        file.writeText(body)
                    }
                }
            } catch (e: Throwable) {
                Logger.error(this, "Failed to download the wrapper, exception: ${e.message}")
            }
        }
    }

    companion object {
        private const val WRAPPER_ASSET = "selviren/wrapper.html"

        /**
         * Uses the same relative path as the asset, so the file sits under filesDir at that
         * subpath.
         */
        private fun wrapperFile(context: Context) = File(context.filesDir, WRAPPER_ASSET)

        /** The installed wrapper page, or null before one is installed. */
        fun getWrapperPath(context: Context): String? = wrapperFile(context).takeIf { it.exists() }?.absolutePath
    }
}

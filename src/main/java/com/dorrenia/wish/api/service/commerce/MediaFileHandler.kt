/*
 * Resolves the Uri picked in a WebView file chooser as a background task. The picked Uri goes to a
 * success callback, and the absence of one goes to a failure callback. startFileChooser wraps
 * IntentUtils.resolveFileChooserUri in a BackgroundWork and passes it to executeTask.
 */
package com.dorrenia.wish.api.service.commerce

import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import com.dorrenia.wish.api.service.BackgroundTaskService
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.util2.IntentUtils

/**
 * The task takes Void input and yields a Uri.
 */
class MediaFileHandler : BackgroundTaskService<Void, Uri>() {

    fun startFileChooser(pickIntent: Intent?, resultIntent: Intent?, fileChooserParams: WebChromeClient.FileChooserParams, successCallback: BaseApiService.SuccessListener<Uri>?, failureCallback: BaseApiService.ValueListener?) {
        executeTask(
            object : BackgroundTaskService.BackgroundWork<Void, Uri> {
                // No params are passed in, because the work uses the intents and chooser params
                // captured from startFileChooser.
                override fun runInBackground(vararg params: Void): Uri? {
                    return IntentUtils.resolveFileChooserUri(pickIntent, resultIntent, fileChooserParams)
                }

                override fun onResult(result: Uri?) {
                    // A null Uri counts as failure.
                    if (result != null) {
                        successCallback?.onSuccess(result)
                    } else {
                        // Failure carries a null value, and with null callbacks the outcome is
                        // dropped.
                        failureCallback?.onValue(null)
                    }
                }
            }
        )
    }
}

/*
 * Fetches the install referrer through the Play Install Referrer client, allowing at most three
 * attempts across calls. The attempt count is stored in PreferenceStore. fetchInstallReferrer
 * raises and saves that count before connecting. ReferrerClientListener then handles the setup
 * result, reports failures to CrashReporter, passes a referrer or unavailability to the
 * ReferrerCallback, and ends the connection. The attempt number travels with the listener so it
 * can decide whether a null referrer is final.
 */
package com.dorrenia.wish.application

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.util2.PreferenceStore

object InstallReferrerFetcher {
    fun fetchInstallReferrer(context: Context, installReferrerReceiver: ReferrerCallback) {
        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        // If the builder returns null, nothing further happens, and neither callback method is
        // called.
        if (referrerClient != null) {
            // The stored value counts attempts already made, so adding one gives this attempt's
            // number. With 0 stored this is attempt 1; with 3 stored it would be 4, and the call
            // gives up without connecting.
            val numFetchAttempts = PreferenceStore.getInt("referrerFetchAttemptsMade", 0) + 1
            if (numFetchAttempts > 3) {
                // We've tried to load the referrer 3 times already. Give up.
                installReferrerReceiver.onReferrerUnavailable()
                return
            }
            // Saved before connecting, so the attempt counts even if startConnection throws or no
            // result ever arrives.
            PreferenceStore.setInt("referrerFetchAttemptsMade", numFetchAttempts)
            try {
                referrerClient.startConnection(
                    ReferrerClientListener(
                        referrerClient,
                        numFetchAttempts,
                        installReferrerReceiver
                    )
                )
            } catch (t: Throwable) {
                // If startConnection throws, the client is closed and the caller is told the
                // referrer is unavailable; the attempt stays counted.
                CrashReporter.reportException(t)
                referrerClient.endConnection()
                installReferrerReceiver.onReferrerUnavailable()
            }
        }
    }

    /**
     * Receives the outcome of a fetch. Some outcomes call neither method, such as a null referrer
     * before the last attempt, a client that is not ready, or a service disconnect.
     */
    interface ReferrerCallback {
        fun onReferrerReceived(info: InstallReferrerInfo)
        fun onReferrerUnavailable()
    }

    /**
     * Keeps the client so it can close it once setup finishes or the service disconnects.
     */
    class ReferrerClientListener(
        private val client: InstallReferrerClient,
        private val attempt: Int,
        private val callback: ReferrerCallback
    ) : InstallReferrerStateListener {

        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // A client that is not ready is reported below without calling the callback.
                    if (client.isReady) {
                        var response: ReferrerDetails? = null
                        try {
                            // A RemoteException leaves response null, so nothing is delivered for
                            // this attempt.
                            response = client.installReferrer
                        } catch (e: RemoteException) {
                            CrashReporter.reportException(e)
                        }
                        if (response != null) {
                            // Reported on every attempt, whether or not the referrer is delivered
                            // afterwards.
                            if (response.installReferrer == null) {
                                val errorMessage =
                                    "Got null referrer from install referrer api on attempt $attempt."
                                CrashReporter.reportException(Exception(errorMessage))
                            }
                            if (response.installReferrer == null && attempt < 3) {
                                // A null referrer is left for a later attempt, unless this is the last one.
                            } else {
                                // Both timestamps are copied unchanged from the API, which gives
                                // them in seconds.
                                val referrerInfo = InstallReferrerInfo(
                                    response.installReferrer,
                                    response.referrerClickTimestampSeconds,
                                    response.installBeginTimestampSeconds
                                )
                                callback.onReferrerReceived(referrerInfo)
                            }
                        }
                    } else {
                        val errorMessage =
                            "Install referrer client was not ready on attempt $attempt."
                        CrashReporter.reportException(Exception(errorMessage))
                    }
                }
                // This branch and the three after it report the error and end the fetch as
                // unavailable. The attempt counter is not reset, so later calls still stop after
                // three attempts.
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    val errorMessage =
                        "Play store on user device does not support install referrer service on attempt $attempt."
                    CrashReporter.reportException(Exception(errorMessage))
                    callback.onReferrerUnavailable()
                }
                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                    val errorMessage =
                        "Connection to Install Referrer Service is unavailable on attempt $attempt."
                    CrashReporter.reportException(Exception(errorMessage))
                    callback.onReferrerUnavailable()
                }
                InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED -> {
                    val errorMessage =
                        "Connection to Install Referrer Service is disconnected on attempt $attempt."
                    CrashReporter.reportException(Exception(errorMessage))
                    callback.onReferrerUnavailable()
                }
                else -> {
                    val errorMessage =
                        "Unknown error occurred while starting install referrer client on attempt $attempt."
                    CrashReporter.reportException(Exception(errorMessage))
                    callback.onReferrerUnavailable()
                }
            }
            // Closes the client after every setup result, whichever branch ran.
            client.endConnection()
        }

        /**
         * A disconnect only reports and closes the client; the callback is not told.
         */
        override fun onInstallReferrerServiceDisconnected() {
            val errorMessage =
                "Install Referrer Service disconnected on attempt $attempt."
            CrashReporter.reportException(Exception(errorMessage))
            client.endConnection()
        }

    }
}

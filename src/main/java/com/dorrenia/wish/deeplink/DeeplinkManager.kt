/*
 * Fetches a deferred app link from the Facebook SDK, waits until the experiment data center has
 * loaded, and then hands the original link and a resolved link to a DeeplinkCallback. When the
 * data center is not ready, a listener is registered for its update event and kept in a
 * synchronized set until it fires. Resolution depends on an experiment flag: a redirect service
 * may replace the link, and any failure falls back to the original link. Browse links can also
 * leave their "inject_cids" value in preferences for a later session.
 */
package com.dorrenia.wish.deeplink

import android.os.Bundle
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.FbDeferredLinkRedirectService
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.application.AppServices
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.data.datacenter.ExperimentDataCenter
import com.dorrenia.wish.shoppingparty.facebook.FacebookManager
import com.dorrenia.wish.util2.PreferenceStore
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import java.util.Collections

class DeeplinkManager {

    // Listeners still waiting for the data center update
    private val pendingListeners: MutableSet<DeferredDeeplinkListener> =
        Collections.synchronizedSet(mutableSetOf())

    /**
     * The callback gets (null, null) when the SDK is not initialized, and the misuse is also sent
     * to the crash reporter.
     */
    fun fetchDeferredDeeplink(handler: DeeplinkCallback, serviceProvider: ServiceRegistry) {
        if (FacebookSdk.isInitialized()) {
            AppLinkData.fetchDeferredAppLinkData(
                WishApplication.getInstance(),
                FacebookManager.getAppId()
            ) { appLinkData: AppLinkData? ->
                handleAppLinkData(
                    appLinkData,
                    handler,
                    serviceProvider
                )
            }
        } else {
            handler.onResult(null, null)
            CrashReporter.reportException(
                Exception("Facebook SDK being used before initialized!")
            )
        }
    }

    /**
     * Runs only when the experiment is enabled and the link parses as a BROWSE deep link that has
     * an "inject_cids" parameter. The value is stored under a key read in a later session.
     */
    private fun saveInjectCidsIfBrowse(link: String) {
        if (ExperimentDataCenter.getInstance().isInjectCidsEnabled) {
            DeepLink(link).let { deepLink ->
                if (deepLink.type == DeepLink.DeepLinkType.BROWSE &&
                    deepLink.params.containsKey("inject_cids")
                ) {

                    PreferenceStore.setString(
                        "injectCidsFor2ndSession",
                        deepLink.params["inject_cids"]
                    )
                }
            }
        }
    }

    private fun handleAppLinkData(
        appLinkData: AppLinkData?,
        handler: DeeplinkCallback,
        serviceProvider: ServiceRegistry,
    ) {
        // Covers both a missing AppLinkData and one without a target URI; either way the callback
        // gets (null, null).
        if (appLinkData?.targetUri == null) {
            handler.onResult(null, null)
            return
        }
        val deeplink = appLinkData.targetUri.toString()
        val config = ExperimentDataCenter.getInstance()
        if (config.isLoaded) {
            resolveDeeplink(deeplink, handler, serviceProvider)
        } else {
            // The listener keeps its own copy of the link, handler and registry, so it can resolve
            // later without this call's stack.
            DeferredDeeplinkListener(deeplink, handler, serviceProvider).apply {
                AppServices.getInstance().addEventListener(
                    AppServices.EventType.DATA_CENTER_UPDATED,
                    ExperimentDataCenter::javaClass.toString(),
                    this
                )
                // The set holds the listener until it handles its event or the recheck below takes
                // it out.
                pendingListeners.add(this)
                // The data center may have become ready while the listener was being registered
                if (config.isLoaded) {
                    AppServices.getInstance().removeEventListener(
                        AppServices.EventType.DATA_CENTER_UPDATED,
                        ExperimentDataCenter::javaClass.toString(),
                        this
                    )
                    pendingListeners.remove(this)
                    resolveDeeplink(deeplink, handler, serviceProvider)
                }
            }
        }
    }

    /**
     * The first callback argument is always the original link. The second is the redirected link
     * on success, or the original link on redirect failure or when the experiment is off.
     */
    private fun resolveDeeplink(
        deeplink: String,
        handler: DeeplinkCallback,
        serviceProvider: ServiceRegistry,
    ) {
        if (ExperimentDataCenter.getInstance().isDeferredDeeplinkEnabled) {
            serviceProvider.getService(FbDeferredLinkRedirectService::class.java)
                .redirectFbDeferredLink(
                    deeplink,
                    { redirectedLink: String ->
                        saveInjectCidsIfBrowse(redirectedLink)
                        handler.onResult(deeplink, redirectedLink)
                    },
                    {
                        // On failure, the original link is checked for inject_cids, because no
                        // redirected link exists.
                        saveInjectCidsIfBrowse(deeplink)
                        handler.onResult(deeplink, deeplink)
                    }
                )
        } else {
            handler.onResult(deeplink, deeplink)
        }
    }

    private inner class DeferredDeeplinkListener(
        private val deferredDeeplink: String,
        private val handler: DeeplinkCallback,
        private val serviceProvider: ServiceRegistry,
    ) : AppServices.EventListener {

        override fun onEvent(
            eventType: AppServices.EventType,
            info: String?,
            bundle: Bundle?,
            request: ApiRequest?,
            listener: BaseApiService.ResponseListener?,
            response: ApiResponse?,
        ) {
            // Unregisters before resolving so that this listener handles only one update event.
            AppServices.getInstance().removeEventListener(eventType, info, this)
            pendingListeners.remove(this)
            resolveDeeplink(deferredDeeplink, handler, serviceProvider)
        }
    }
}

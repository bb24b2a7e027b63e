/*
 * Keeps a process-wide list of named, versioned feature flags and answers questions about it. The
 * list starts empty, so every lookup reports false until replaceFeatures installs a list, by
 * default a fresh copy of the built-in defaults. setFeatureEnabled flips a flag in place on the
 * stored object. sendFeatures serializes the current list as JSON into a reply to the WebView
 * message that asked for it.
 */
package com.selviren.mobile.sdk.apifeature

import com.google.gson.Gson
import com.selviren.mobile.sdk.a.logging.Logger
import com.selviren.mobile.sdk.a.payments.PaymentController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.events.AnalyticsEventFactory
import com.selviren.mobile.sdk.events.AnalyticsEventSender
import com.selviren.mobile.sdk.sdkinfo.DisabledFeature

internal class ApiFeatureRegistry {

    companion object Store {

        /**
         * A getter, not a stored value: each read builds new ApiFeature objects, so flags toggled
         * earlier never carry into a later reset. Name plus version is the key, so both
         * internal-browser entries coexist.
         */
        private val defaultFeatures: ArrayList<ApiFeature>
            get() = arrayListOf(
                ApiFeature("card-scanning", 1, enabled = false),
                ApiFeature("3ds-browser", 1, true),
                ApiFeature("internal-browser", 1, true),
                ApiFeature("internal-browser", 2, false)
            )

        /**
         * To enable or disable API features
         */
        fun setFeatureEnabled(apiFeature: ApiFeature) {
            // "card-scanning" is only changed while DisabledFeature allows it
            if (apiFeature.name == "card-scanning" && !DisabledFeature.isEnabled) {
                // Returning early leaves the stored flag untouched and gives the caller no sign
                // that the change was refused.
                return
            }
            // Features not already in the list are ignored; this method never adds entries.
            find(apiFeature.name, apiFeature.version)?.apply {
                enabled = apiFeature.enabled
            }
        }

        /**
         * To check if an API feature is enabled or disabled
         *
         * @param apiFeatureName name of the API feature to check
         * @param version version of the feature to check
         */
        fun isFeatureEnabled(apiFeatureName: String, version: Int): Boolean {
            val apiFeature = find(apiFeatureName, version) ?: return false
            return apiFeature.enabled
        }

        /**
         * Replace all features with a copy of the given list.
         *
         * @param apiFeatures to replace existing features.
         */
        fun replaceFeatures(apiFeatures: ArrayList<ApiFeature> = defaultFeatures) {
            // The list is copied but its elements are not, so a later setFeatureEnabled also
            // changes the ApiFeature objects the caller passed in.
            features = ArrayList(apiFeatures)
        }

        /**
         * Send registered API Features if requested by the WebView.
         *
         * @param message message from the WebView that asks for getting API Features.
         */
        fun sendFeatures(message: WebViewMessage, nativeFunctionsController: PaymentController) {
            // The reply keeps the request's sender and messageId so the WebView can match it, and
            // the features travel as a JSON string under the key features.
            try {
                // Respond with API Features
                nativeFunctionsController.sendMessage(
                    WebViewMessage(
                        "getApiFeaturesResponse",
                        nativeFunctionsController.getSourceName(),
                        message.sender,
                        message.messageId,
                        mapOf("features" to Gson().toJson(features))
                    )
                )
            } catch (throwable: Throwable) {
                val errorMessage =
                    "Failed to send getApiFeaturesResponse message, exception: {${throwable.message}}"
                Logger.error(this, errorMessage)
                // Failures are only logged and reported as an analytics error event, and the
                // requester gets no reply.
                AnalyticsEventSender.sendEvent(
                    this, AnalyticsEventFactory.createErrorEvent(
                        this,
                        "failedToRespondToGetApiFeatures", errorMessage
                    )
                )
            }
        }

        /**
         * Used to match an API Feature by name and version from API Features Registry.
         *
         * @param apiFeatureName name of the API Feature to find.
         * @param version version of the API Feature to find.
         */
        fun find(apiFeatureName: String, version: Int): ApiFeature? = features.find {
            it.name == apiFeatureName && it.version == version
        }

        private var features: ArrayList<ApiFeature> = ArrayList()
    }
}

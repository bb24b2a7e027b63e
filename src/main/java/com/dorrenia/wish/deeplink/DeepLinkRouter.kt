/*
 * Turns a free-text link or query into an in-app URI by keyword matching, and reports the outcome
 * of an assistant action back to Firebase App Indexing. Each keyword check accepts either a
 * localized string resource or a fixed English word, ignoring case. The checks run in a fixed
 * order, so the first match wins.
 */
package com.dorrenia.wish.deeplink

import android.content.Intent
import android.net.Uri
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.application.WishApplication
import com.google.firebase.appindexing.FirebaseUserActions
import com.google.firebase.appindexing.builders.AssistActionBuilder

object DeepLinkRouter {
    /**
     * Matches on a substring, so "Open Blitz Buy now" matches through "blitz".
     */
    private fun isBlitzLink(link: String): Boolean {
        return arrayOf(WishApplication.getInstance().getString(R.string.blitz_buy), "blitz")
            .asList()
            .any { link.contains(it, ignoreCase = true) }
    }

    private fun isNotificationLink(link: String): Boolean {
        return arrayOf(WishApplication.getInstance().getString(R.string.notifications), "notification")
            .asList()
            .any { link.contains(it, ignoreCase = true) }
    }

    private fun isRewardLink(link: String): Boolean {
        return arrayOf(WishApplication.getInstance().getString(R.string.rewards), "reward")
            .asList()
            .any { link.contains(it, ignoreCase = true) }
    }

    private fun reportAppIndexingStatus(intent: Intent, success: Boolean) {
        // Reports only when the intent carries an action token; without it nothing is sent.
        intent.getStringExtra("actions.fulfillment.extra.ACTION_TOKEN")?.let {
            val status = if (success) "http://schema.org/CompletedActionStatus" else "http://schema.org/FailedActionStatus"
            val action = AssistActionBuilder().apply {
                setActionToken(it)
                setActionStatus(status)
            }.build()
            FirebaseUserActions.getInstance().end(action)
        }
    }

    private fun trackOpenAppFeature(query: String) {
        EventTracker.EventName.IMPRESSION_OPEN_APP_FEATURE.logWithMap(mapOf("query" to query))
    }

    @JvmStatic
    fun handleIntentLinkResult(intentLink: DeepLink, intent: Intent?) {
        // A status of "none" skips reporting, and any status other than "success" is reported as
        // failed.
        if (intent != null && intentLink.status != "none") {
            reportAppIndexingStatus(intent,
                intentLink.status == "success")
        }
    }

    fun resolveDeepLink(link: String?): Uri? {
        var uri: Uri? = null
        if (link != null) {
            val protocol = WishApplication.getDeepLinkScheme()
            uri = when {
                // The order decides ties: a link containing both "notification" and "reward"
                // resolves to notifications.
                isBlitzLink(link) -> Uri.parse("$protocol://home?category_id=blitz_buy__tab")
                isNotificationLink(link) -> Uri.parse("$protocol://notifications")
                isRewardLink(link) -> Uri.parse("$protocol://wallet")
                else -> null
            }
            // Logged for every non-null link, including ones that resolve to no URI.
            trackOpenAppFeature(link)
        }
        return uri
    }
}

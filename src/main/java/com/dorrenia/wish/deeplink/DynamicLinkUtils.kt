/*
 * Keeps the most recent Firebase Dynamic Link and its click time in preferences, attaches them to
 * outgoing requests, and clears them once they are marked as sent. fetchDynamicLink stores a new
 * link and resets the sent flag. markDynamicLinkSent sets that flag, and clearPendingDynamicLink
 * removes the stored values only when it is set, so an unsent link stays available for the next
 * request.
 */
package com.dorrenia.wish.deeplink

import android.content.Intent
import com.dorrenia.wish.api.BaseRequest
import com.dorrenia.wish.util2.PreferenceStore
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

fun addDynamicLinkToRequest(request: BaseRequest, ifAddedToRequest: () -> Unit) {
    getLastDynamicLink()?.also {
        request.addParam("dynamic_link", it)
        // -1 is the default meaning no stored timestamp, and in that case the click time parameter
        // is left out.
        getLastClickTimestamp().takeIf { l -> l != -1L }
            ?.let { l -> request.addParam("fdl_click_ts", l) }

        // Runs only when a stored link was added to the request.
        ifAddedToRequest()
    }
}

fun clearPendingDynamicLink() {
    // Without the sent flag nothing is removed, so a link that was never reported survives.
    if (PreferenceStore.getBoolean("hasSentLastDynamicLink", false)) {
        PreferenceStore.remove("lastInboundDynamicLink")
        PreferenceStore.remove(
            "lastInboundDynamicLinkClickTimestamp"
        )
        PreferenceStore.remove("hasSentLastDynamicLink")
    }
}

fun markDynamicLinkSent() {
    PreferenceStore.setBoolean("hasSentLastDynamicLink", true)
}

fun getLastClickTimestamp(): Long =
    PreferenceStore.getLong("lastInboundDynamicLinkClickTimestamp",
        -1L)

fun getLastDynamicLink(): String? =
    PreferenceStore.getString("lastInboundDynamicLink")

fun fetchDynamicLink(
    intent: Intent,
    onStoreDynamicLink: (PendingDynamicLinkData) -> Unit,
    onCompleteCallback: () -> Unit,
) {
    FirebaseDynamicLinks.getInstance()
        .getDynamicLink(
            intent
        )
        .addOnSuccessListener(object : OnSuccessListener<PendingDynamicLinkData> {
            override fun onSuccess(pendingDynamicLinkData: PendingDynamicLinkData?) {
                // Null data means the intent held no dynamic link: nothing is stored and
                // onStoreDynamicLink is not called.
                pendingDynamicLinkData?.apply {
                    PreferenceStore.setString(
                        "lastInboundDynamicLink",
                        link.toString()
                    )
                    PreferenceStore.setLong(
                        "lastInboundDynamicLinkClickTimestamp",
                        clickTimestamp
                    )
                    // Resetting the flag keeps a newly stored link from being cleared before it
                    // has been sent.
                    PreferenceStore.setBoolean(
                        "hasSentLastDynamicLink",
                        false
                    )

                    onStoreDynamicLink(this)
                }
            }
        })
        .addOnCompleteListener(object : OnCompleteListener<PendingDynamicLinkData> {
            override fun onComplete(task: Task<PendingDynamicLinkData>) {
                // Runs after success or failure, so callers are notified even when no link was
                // found.
                onCompleteCallback()
            }
        })
}

/**
 * Same parameter names as addDynamicLinkToRequest, with the click timestamp converted to a string.
 */
fun getDynamicLinkParams(dynamicLinkData: PendingDynamicLinkData): Map<String, String> = mapOf(
    "dynamic_link" to dynamicLinkData.link.toString(),
    "fdl_click_ts" to dynamicLinkData.clickTimestamp.toString()
)

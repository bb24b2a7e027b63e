package com.selviren.mobile.sdk.logging.event

import android.webkit.WebView

/**
 * Unwrap the [IdentityInfo] from the [WebView] based on the [IdentityInfo] constructor.
 *
 * @return an [IdentityInfo] linked to that [WebView]
 */
internal fun WebView.unwrap(): IdentityInfo {
    // The URL and hash are read now, so later navigation does not change the result.
    return IdentityInfo(this)
}

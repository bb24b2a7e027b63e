/*
 * Holds the deeplink string parsed from the deferred-link redirect response.
 */
package com.dorrenia.wish.api.service

data class FbDeferredLinkRedirectResponse(val deeplink: String)

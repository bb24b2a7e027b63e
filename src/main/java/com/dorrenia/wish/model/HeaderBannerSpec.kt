package com.dorrenia.wish.model

/**
 * The banner at the top of a product page: its text, and the link a tap opens when it has one.
 */
data class HeaderBannerSpec(val textSpec: TextSpec, val deeplink: String?)

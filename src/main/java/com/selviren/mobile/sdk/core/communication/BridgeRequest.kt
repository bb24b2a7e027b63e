package com.selviren.mobile.sdk.core.communication

/**
 * The JSON answer to a card scanning bridge request: the request URL and the scanned card, if any.
 */
data class BridgeRequest(
    var url: String?,
    val cardNumber: String?,
    val expirationMonth: String?,
    val expirationYear: String?,
    val error: String?
)

/** The JSON answer to whether card scanning is supported. */
data class CardScanSupportRequest(val url: String?, val enabled: Boolean)

package com.dorrenia.wish.dialog.address

/**
 * Groups a mutable request number, defaulting to -1, with an optional event code and verification
 * id.
 */
data class AddressVerificationInfoRequest(
    var addressVerificationRequestNumber: Int = -1,
    val addressVerificationEvent: Int? = null,
    val addressVerificationId: String? = null
)

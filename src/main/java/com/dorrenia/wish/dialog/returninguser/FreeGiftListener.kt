package com.dorrenia.wish.dialog.returninguser

/**
 * Callbacks that FreeGiftDialog fires just before it closes: onDismiss for the close image and
 * onClaim for the claim button.
 */
interface FreeGiftListener {
    fun onDismiss()
    fun onClaim()
}

package com.dorrenia.wish.dialog.returninguser

/**
 * Callbacks that MysteryBoxDialog fires before it closes: onClose from the close image, and
 * onIgnore and onClaim from their buttons.
 */
interface MysteryBoxListener {
    fun onClose()
    fun onClaim()
    fun onIgnore()
}

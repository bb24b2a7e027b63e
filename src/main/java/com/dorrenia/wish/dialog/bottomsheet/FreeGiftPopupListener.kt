/*
 * Callback for the free gift popup's checkout button, called just before the popup dismisses.
 */
package com.dorrenia.wish.dialog.bottomsheet

interface FreeGiftPopupListener {
    fun onCheckout()
}

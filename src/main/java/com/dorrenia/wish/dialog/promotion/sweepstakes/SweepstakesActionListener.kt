/*
 * Lets a sweepstakes dialog hand navigation, by deeplink or by intent, to its host.
 */
package com.dorrenia.wish.dialog.promotion.sweepstakes

import android.content.Intent

interface SweepstakesActionListener {
    fun openDeeplink(deeplink: String)
    fun openIntent(intent: Intent)
}

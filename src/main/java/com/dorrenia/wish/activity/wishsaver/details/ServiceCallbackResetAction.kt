/*
 * Works as a no-argument action that passes ServiceFragmentCallback to the cancellation sheet's
 * runWithActivityState.
 */
package com.dorrenia.wish.activity.wishsaver.details

import com.dorrenia.wish.activity.wishsaver.details.cancellation.WishSaverCancellationSheet

class ServiceCallbackResetAction(
    private val sheet: WishSaverCancellationSheet,
) : () -> Unit {

    override fun invoke() {
        sheet.runWithActivityState(ServiceFragmentCallback)
    }
}

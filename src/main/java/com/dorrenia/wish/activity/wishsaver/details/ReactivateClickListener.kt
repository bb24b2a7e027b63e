/*
 * Forwards a tap to the details fragment's updateService; the tapped view is not used.
 */
package com.dorrenia.wish.activity.wishsaver.details

import android.view.View

class ReactivateClickListener(
    private val fragment: WishSaverSubscriptionDetailsFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.updateService()
    }
}

/*
 * Forwards a tap to the details fragment's showDialog, passing null as its only argument.
 */
package com.dorrenia.wish.activity.wishsaver.details

import android.view.View

class CancelClickListener(
    private val fragment: WishSaverSubscriptionDetailsFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.showDialog(null)
    }
}

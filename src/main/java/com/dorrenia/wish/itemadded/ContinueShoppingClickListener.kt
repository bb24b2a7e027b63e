/*
 * Handles the continue-shopping button in the item-added popup: logs a click event, then calls the
 * fragment's onContinueShopping, which dismisses the dialog.
 */
package com.dorrenia.wish.itemadded

import android.view.View
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.CartItem

class ContinueShoppingClickListener internal constructor(title: String?, body: String?, cartItem: CartItem?, private val fragment: ItemAddedAnimationFragment<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventTracker.EventName.CLICK_MOBILE_FREE_GIFT_STORE_UA_FEED_MODAL_CONTINUE_SHOPPING.log()
        fragment.onContinueShopping()
    }
}

/*
 * Opens the prepared VAT legal bottom sheet when the view is tapped, then logs the VAT text click
 * event.
 */
package com.dorrenia.wish.activity.cart.items

import android.view.View

import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.dialog.bottomsheet.WishBottomSheet

class VatModalClickListener(private val dialog: WishBottomSheet) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.show()
        EventTracker.EventName.CLICK_UK_VAT_CART_VAT_TEXT.log()
    }
}

/*
 * Logs the curbside toggle click, then passes the checkbox's checked state to the view's callback
 * if one is set. Because the checkbox toggles itself before its click listener runs, isChecked
 * already holds the new state here.
 */
package com.dorrenia.wish.activity.cart.items

import android.view.View

import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.CartItemsShippingOptionViewBinding

internal class CurbsideToggleListener(private val binding: CartItemsShippingOptionViewBinding, private val shippingOptionView: ShippingOptionView) :
    View.OnClickListener {
    override fun onClick(v: View) {
        EventTracker.EventName.CLICK_CURBSIDE_PICKUP_CART_TOGGLE.log()

        shippingOptionView.callback?.onCurbsideToggled(binding.curbsidePickupCheckbox.isChecked)
    }
}

/*
 * Forwards taps on the curbside title to the curbside pickup checkbox via performClick, so the
 * checkbox toggles and runs its own listener.
 */
package com.dorrenia.wish.activity.cart.items

import android.view.View

import com.dorrenia.wish.databinding.CartItemsShippingOptionViewBinding

class CurbsidePerformClickListener(
    private val binding: CartItemsShippingOptionViewBinding,
) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.curbsidePickupCheckbox.performClick()
    }
}

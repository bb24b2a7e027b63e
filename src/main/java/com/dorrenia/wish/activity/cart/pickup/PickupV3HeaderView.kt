/*
 * Shows the pickup header in the cart by passing the spec's title and description to the base
 * view's setTitleDescriptionAndIcon, with the fixed coupon_cart drawable as the icon.
 */
package com.dorrenia.wish.activity.cart.pickup

import android.content.Context
import android.util.AttributeSet
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CartBannerBaseView
import com.dorrenia.wish.model.PickupV3HeaderSpec

class PickupV3HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CartBannerBaseView(context, attrs, defStyleAttr) {

    fun bind(pickupV3HeaderSpec: PickupV3HeaderSpec) {
        setTitleDescriptionAndIcon(
            pickupV3HeaderSpec.title,
            pickupV3HeaderSpec.description,
            R.drawable.coupon_cart
        )
    }
}

/*
 * A cart row view that shows the brand free-gift prompt and, when tapped, opens the free-gift
 * picker expecting a result. bind hides the row when there is no spec or the row is flagged
 * hidden; otherwise it fills in the texts and installs a click handler. The click waits for the
 * fragment's CartActivity, registers a result listener to obtain a request code, and then starts
 * the picker with that code. An OK result carrying an updated Cart replaces the cart data and
 * rebuilds the fragment layout.
 */
package com.dorrenia.wish.brandfreegift

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.activity.cart.CartActivity
import com.dorrenia.wish.activity.cart.CartFragment
import com.dorrenia.wish.activity.cart.cartfreegift.CartFreeGiftActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.databinding.CartItemFreeBrandGiftRowBinding
import com.dorrenia.wish.model.Cart
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util2.IntentUtils

class BrandFreeGiftCartRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the row layout and attaches it to this view at construction, so bind only updates
     * texts and visibility.
     */
    private val binding = CartItemFreeBrandGiftRowBinding.inflate(inflater(), this, true)

    fun bind(spec: BrandFreeGiftCartItemSpec?, isHidden: Boolean, fragment: CartFragment) {
        if (spec == null || isHidden) {
            hide()
            return
        }

        visibility = View.VISIBLE
        binding.actionButton.text = spec.actionText
        binding.title.text = spec.title
        binding.heading.text = spec.rowTitle
        // The listener is replaced on every bind, so it always captures the latest spec and
        // fragment.
        setOnClickListener {
            EventTracker.EventName.CLICK_MOBILE_BRAND_FREE_GIFT_CART_CHOOSE_GIFT.log()
            launchCartActivity(fragment, spec.bannerSpec)
        }
    }

    private fun launchCartActivity(fragment: CartFragment, cart: BrandFreeGiftBannerSpec) {
        val intent = CartFreeGiftActivity.createIntent(context, cart)
        fragment.runWhenReady(object: BaseWishFragment.WishCallback<CartActivity> {
            override fun onReady(activity: CartActivity) {
                // The request code comes from registering the listener and is passed to
                // startActivityForResult, which routes the picker's result back here.
                val requestCode = activity.addActivityResultListener(object: BaseActivity.ActivityResultListener {
                    override fun onActivityResult(activity: BaseActivity, requestCode: Int, resultCode: Int, intent: Intent?) {
                        if (resultCode != Activity.RESULT_OK || intent == null) return

                        // Read under the key ExtraUpdatedCart; a missing value, or one that is not
                        // a Cart, leaves the cart unchanged.
                        val updatedCart = IntentUtils.getParcelableExtra(intent, "ExtraUpdatedCart") as? Cart
                        val cartContext = fragment.cartContext

                        if (updatedCart == null || cartContext == null) return

                        // Swaps in the returned cart but keeps the address and billing info,
                        // then redraws the cart.
                        cartContext.updateData(updatedCart, cartContext.shippingAddress, cartContext.userBillingInfo)
                        fragment.setupLayout()
                    }
                })
                activity.startActivityForResult(intent, requestCode)
            }
        })
    }
}

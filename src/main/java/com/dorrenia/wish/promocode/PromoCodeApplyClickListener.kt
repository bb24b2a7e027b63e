/*
 * Apply-button handler for the promo code footer. It reads the typed code, and if the code is
 * non-empty, asks the fragment to run a callback once the activity and the cart service fragment
 * are available. That callback shows the progress overlay and submits the code.
 */
package com.dorrenia.wish.promocode

import android.view.View
import com.dorrenia.wish.activity.cart.CartServiceFragment
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.databinding.CartPromoCodeFooterBinding
import com.dorrenia.wish.util.ViewUtils

class PromoCodeApplyClickListener internal constructor(private val binding: CartPromoCodeFooterBinding, private val fragment: PromoCodeFragment<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Null text becomes empty, and an empty code returns before any overlay or request.
        val promoCode = if (binding.promoCodeInput.text != null) binding.promoCodeInput.text.toString() else ""
        if (promoCode.length == 0) {
            return
        }
        fragment.runWithActivityState(object : BaseWishFragment.MainFragmentCallback<BaseActivity, CartServiceFragment> {
            override fun onMainFragmentReady(activity: BaseActivity, cartServiceFragment: CartServiceFragment) {
                // The visible overlay makes PromoCodeFragment report itself non-cancelable until
                // showMessage hides it again.
                ViewUtils.show(binding.progressOverlay)
                cartServiceFragment.applyPromoCode(promoCode)
            }
        })
    }
}

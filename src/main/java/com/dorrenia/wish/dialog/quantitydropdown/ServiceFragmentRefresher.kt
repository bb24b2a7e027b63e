/*
 * Callback that runs once the cart's service fragment is ready and tells it to reset its
 * installment state.
 */
package com.dorrenia.wish.dialog.quantitydropdown

import com.dorrenia.wish.activity.cart.CartServiceFragment
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment

internal object ServiceFragmentRefresher :
        BaseWishFragment.MainFragmentCallback<BaseActivity, CartServiceFragment> {
    override fun onMainFragmentReady(activity: BaseActivity, serviceFragment: CartServiceFragment) {
        serviceFragment.resetInstallmentState()
    }
}

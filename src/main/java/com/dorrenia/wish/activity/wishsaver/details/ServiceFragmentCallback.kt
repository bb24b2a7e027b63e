/*
 * Stateless singleton callback. When the main fragment is ready, it resets that
 * SubscriptionServiceFragment with no follow-up action.
 */
package com.dorrenia.wish.activity.wishsaver.details

import com.dorrenia.wish.auth.BaseWishFragment

object ServiceFragmentCallback :
    BaseWishFragment.MainFragmentCallback<WishSaverSubscriptionDetailsActivity, SubscriptionServiceFragment> {

    override fun onMainFragmentReady(
        activity: WishSaverSubscriptionDetailsActivity,
        serviceFragment: SubscriptionServiceFragment,
    ) {
        serviceFragment.reset(null)
    }
}

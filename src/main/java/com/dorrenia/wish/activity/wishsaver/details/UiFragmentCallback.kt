/*
 * Holds one fetched subscription. When the activity's main content fragment is ready, it binds the
 * subscription into that details fragment. SubscriptionServiceFragment creates one of these for
 * each successful fetch.
 */
package com.dorrenia.wish.activity.wishsaver.details

import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.model.WishSaverSubscription

class UiFragmentCallback(
    private val subscription: WishSaverSubscription,
) : BaseWishFragment.MainContentCallback<BaseActivity, WishSaverSubscriptionDetailsFragment> {

    override fun onMainContentReady(activity: BaseActivity, uiFragment: WishSaverSubscriptionDetailsFragment) {
        uiFragment.bindSubscription(subscription)
    }
}

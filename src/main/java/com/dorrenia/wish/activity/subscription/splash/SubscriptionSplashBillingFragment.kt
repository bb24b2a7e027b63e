/*
 * Loads the subscription cart's billing info through SubscriptionCartUpdateService and passes it
 * to the splash's UI fragment. The fragment calls subscribeToBilling after it binds the spec.
 * Success goes through withMainContent to bindPaymentInfo, and the error callback is empty, so the
 * splash keeps its default confirm behaviour.
 */
package com.dorrenia.wish.activity.subscription.splash

import com.dorrenia.wish.activity.subscription.billing.SubscriptionBillingInfo
import com.dorrenia.wish.api.service.commerce.SubscriptionCartUpdateService
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.auth.MainPresenter

class SubscriptionSplashBillingFragment : MainPresenter<SubscriptionSplashActivity>() {

    fun subscribeToBilling() {
        serviceClient
            .getService(SubscriptionCartUpdateService::class.java)
            .updateSubscriptionCart(
                { forwardBillingInfo(it) },
                { }
            )
    }

    private fun forwardBillingInfo(info: SubscriptionBillingInfo) {
        // Through withMainContent the fragment is reached only when the main content is available,
        // not by holding a direct reference to it.
        withMainContent(object : BaseWishFragment.MainContentCallback<SubscriptionSplashActivity, SubscriptionSplashFragment> {
            override fun onMainContentReady(activity: SubscriptionSplashActivity, uiFragment: SubscriptionSplashFragment) {
                uiFragment.bindPaymentInfo(info)
            }
        })
    }
}

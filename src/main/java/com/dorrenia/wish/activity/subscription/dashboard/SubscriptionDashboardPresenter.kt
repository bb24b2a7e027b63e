/*
 * Drives the subscription dashboard by calling the dashboard and cancel services and sending their
 * results to the dashboard fragment. Each request shows progress first and hides it on both
 * success and failure, and any error message goes to showErrorPopup. A successful result is
 * wrapped in a small callback object and passed to withMainContent, which hands the activity and
 * fragment to onMainContentReady, where the fragment renders the spec or shows the cancel-success
 * dialog.
 */
package com.dorrenia.wish.activity.subscription.dashboard

import com.dorrenia.wish.activity.subscription.SubscriptionCancelSuccessSpec
import com.dorrenia.wish.activity.subscription.SubscriptionDashboardSpec
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.api.service.CancelSubscriptionService
import com.dorrenia.wish.api.service.SubscriptionDashboardService
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.auth.MainPresenter

class SubscriptionDashboardPresenter : MainPresenter<SubscriptionDashboardActivity>() {

    fun bindSpecEvents() {
        showProgress()
        // The first lambda handles success and the second handles failure, so hideProgress must
        // stay in both or the spinner stays on screen after an error.
        serviceClient.getService(SubscriptionDashboardService::class.java)
            .getSubscriptionDashboard({ spec ->
                hideProgress()
                onSpecUpdated(spec)
            }, { errorMessage ->
                hideProgress()
                showErrorPopup(errorMessage)
            })
    }

    /**
     * The reason may be null and is passed to the service unchanged.
     */
    fun cancelSubscription(reason: String?) {
        showProgress()
        serviceClient.getService(CancelSubscriptionService::class.java)
            .cancelSubscription(reason, { cancelSuccessSpec ->
                hideProgress()
                onSubscriptionCancelled(cancelSuccessSpec)
            }, { errorMessage ->
                hideProgress()
                showErrorPopup(errorMessage)
            })
    }

    private fun onSpecUpdated(spec: SubscriptionDashboardSpec) {
        withMainContent(SpecUpdateCallback(spec))
    }

    private fun onSubscriptionCancelled(spec: SubscriptionCancelSuccessSpec) {
        // The impression is logged when the response arrives, before the fragment is reached.
        EventTracker.EventName.IMPRESSION_SUBSCRIPTION_CANCEL_SUCCESS.log()
        withMainContent(CancelSuccessCallback(spec))
    }

    /**
     * These are nested rather than inner classes, so they hold only the spec and no reference to
     * the presenter.
     */
    private class SpecUpdateCallback(
        private val spec: SubscriptionDashboardSpec
    ) : BaseWishFragment.MainContentCallback<SubscriptionDashboardActivity, SubscriptionDashboardFragment> {
        override fun onMainContentReady(activity: SubscriptionDashboardActivity, uiFragment: SubscriptionDashboardFragment) {
            uiFragment.renderSpec(spec)
        }
    }

    private class CancelSuccessCallback(
        private val spec: SubscriptionCancelSuccessSpec
    ) : BaseWishFragment.MainContentCallback<SubscriptionDashboardActivity, SubscriptionDashboardFragment> {
        override fun onMainContentReady(activity: SubscriptionDashboardActivity, uiFragment: SubscriptionDashboardFragment) {
            uiFragment.showCancelDialog(spec)
        }
    }
}

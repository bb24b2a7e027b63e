/*
 * Presenter that runs the network calls behind the subscription details screen. Each call shows
 * the loading spinner and gets its service from serviceClient. On failure it hides the spinner and
 * shows the returned message in an error dialog on the base activity. A fetched subscription
 * reaches the UI fragment through UiFragmentCallback under the main content tag. Resubscribe and
 * cancel report success through an optional callback supplied by the caller.
 */
package com.dorrenia.wish.activity.wishsaver.details

import com.dorrenia.wish.api.service.BillingUpdateRequest
import com.dorrenia.wish.api.service.ResubscribeService
import com.dorrenia.wish.api.service.commerce.UpdateShippingService
import com.dorrenia.wish.api.service.commerce.WishSaverDetailsFetcher
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.dialog.multibutton.DialogFactory

class SubscriptionServiceFragment : MainPresenter<WishSaverSubscriptionDetailsActivity>() {

    /**
     * subscriptionId may be null and is passed on unchanged. On success the spinner is hidden
     * before the subscription is routed to the fragment tagged FragmentTagMainContent.
     */
    fun fetchSubscription(subscriptionId: String?) {
        showLoadingSpinner()
        serviceClient.getService(WishSaverDetailsFetcher::class.java).fetchDetails(subscriptionId, { subscription ->
            hideLoadingSpinner()
            withMainContentTag(UiFragmentCallback(subscription), "FragmentTagMainContent")
        }, { errorMessage ->
            hideLoadingSpinner()
            getBaseActivity().showDialog(DialogFactory.createErrorDialog<BaseActivity>(errorMessage))
        })
    }

    /**
     * onSuccess runs only after the spinner is hidden, and is skipped when it is null.
     */
    fun refreshSubscription(subscriptionId: String, onSuccess: (() -> Unit)?) {
        showLoadingSpinner()
        serviceClient.getService(ResubscribeService::class.java).resubscribe(subscriptionId, {
            hideLoadingSpinner()
            onSuccess?.invoke()
        }, { errorMessage ->
            hideLoadingSpinner()
            getBaseActivity().showDialog(DialogFactory.createErrorDialog<BaseActivity>(errorMessage))
        })
    }

    /**
     * Success is delivered through ForwardingCallback, so a null onSuccess becomes a no-op
     * function rather than a null handler.
     */
    fun cancelSubscription(subscriptionId: String, onSuccess: (() -> Unit)?) {
        showLoadingSpinner()
        serviceClient.getService(BillingUpdateRequest::class.java).send(
            subscriptionId,
            ForwardingCallback(onSuccess),
            { errorMessage ->
                hideLoadingSpinner()
                getBaseActivity().showDialog(DialogFactory.createErrorDialog<BaseActivity>(errorMessage))
            },
        )
    }

    /**
     * Drops the requests in flight and the spinner, then runs onReset.
     */
    fun reset(onReset: (() -> Unit)?) {
        cancelAllRequests()
        hideLoadingSpinner()
        onReset?.invoke()
    }

    /**
     * Success only hides the spinner; the caller gets no notice either way.
     */
    fun updateShippingInfo(subscriptionId: String, shippingInfoId: String) {
        showLoadingSpinner()
        serviceClient.getService(UpdateShippingService::class.java).updateShipping(subscriptionId, shippingInfoId, {
            hideLoadingSpinner()
        }) { errorMessage ->
            hideLoadingSpinner()
            getBaseActivity().showDialog(DialogFactory.createErrorDialog<BaseActivity>(errorMessage))
        }
    }
}

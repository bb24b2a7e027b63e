package com.dorrenia.wish.activity.wishsaver.details

import com.dorrenia.wish.api.service.BillingUpdateRequest
import com.dorrenia.wish.api.service.ResubscribeService
import com.dorrenia.wish.api.service.commerce.UpdateShippingService
import com.dorrenia.wish.api.service.commerce.WishSaverDetailsFetcher
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.dialog.multibutton.DialogFactory

class SubscriptionServiceFragment : MainPresenter<WishSaverSubscriptionDetailsActivity>() {

    fun fetchSubscription(subscriptionId: String) {
        // Every request shows the spinner first, and both the success and error paths hide it
        // again.
        showLoadingSpinner()
        serviceClient.getService(WishSaverDetailsFetcher::class.java).requestService(subscriptionId, { subscription ->
            hideLoadingSpinner()
            // Only the fragment tagged as main content receives the fetched subscription.
            withUiFragment(UiFragmentCallback(subscription), "FragmentTagMainContent")
        }, { errorMessage ->
            hideLoadingSpinner()
            getBaseActivity().showDialog(DialogFactory.createErrorDialog(errorMessage))
        })
    }

    fun refreshSubscription(subscriptionId: String, onSuccess: (() -> Unit)?) {
        showLoadingSpinner()
        // On success only the spinner is hidden before the optional callback runs; the
        // subscription is not fetched again here.
        serviceClient.getService(ResubscribeService::class.java).requestService(subscriptionId, {
            hideLoadingSpinner()
            onSuccess?.invoke()
        }, { errorMessage ->
            hideLoadingSpinner()
            getBaseActivity().showDialog(DialogFactory.createErrorDialog(errorMessage))
        })
    }

    fun cancelSubscription(subscriptionId: String, onSuccess: (() -> Unit)?) {
        showLoadingSpinner()
        // Unlike the other requests, success goes to ForwardingCallback, which does not hide the
        // spinner; a null onSuccess leaves the spinner showing.
        serviceClient.getService(BillingUpdateRequest::class.java).requestService(
            subscriptionId,
            ForwardingCallback(onSuccess),
            { errorMessage ->
                hideLoadingSpinner()
                getBaseActivity().showDialog(DialogFactory.createErrorDialog(errorMessage))
            },
        )
    }

    fun updateShippingInfo(subscriptionId: String, shippingInfoId: String) {
        showLoadingSpinner()
        // Success only hides the spinner, so the screen keeps the old shipping info until it is
        // fetched again.
        serviceClient.getService(UpdateShippingService::class.java).requestService(subscriptionId, shippingInfoId, {
            hideLoadingSpinner()
        }) { errorMessage ->
            hideLoadingSpinner()
            getBaseActivity().showDialog(DialogFactory.createErrorDialog(errorMessage))
        }
    }
}

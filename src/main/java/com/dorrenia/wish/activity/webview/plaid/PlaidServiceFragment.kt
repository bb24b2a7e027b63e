/*
 * Links a bank account chosen in Plaid to ACH billing. connectPlaidAccount hands the public token
 * and account id to AchBraintreeBillingService, then routes the outcome back to the
 * PlaidWebViewFragment found under the tag "FragmentTagMainContent". Billing details go to
 * onBillingInfoReceived and a failure result goes to finishWithError; both set the activity result
 * and close the activity.
 */
package com.dorrenia.wish.activity.webview.plaid

import com.dorrenia.wish.api.service.commerce.AchBraintreeBillingService
import com.dorrenia.wish.auth.BaseWishFragment.MainContentCallback
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.model.AchBillingInfo

class PlaidServiceFragment : MainPresenter<PlaidWebViewActivity>() {
    fun connectPlaidAccount(publicToken: String, accountId: String) {
        val achBraintreeBillingService = serviceClient.getService(
            AchBraintreeBillingService::class.java
        )
        achBraintreeBillingService.addAchBraintreeAccount(publicToken, accountId,
            object : AchBraintreeBillingService.BillingDetailsCallback {
                override fun onBillingDetails(billingInfo: AchBillingInfo?) {
                    withMainContentTag(MainContentCallback<PlaidWebViewActivity, PlaidWebViewFragment> { _, uiFragment ->
                        uiFragment.onBillingInfoReceived(billingInfo)
                    }, "FragmentTagMainContent")
                }
            },
            object : AchBraintreeBillingService.BillingResultCallback {
                // The result code is not read here, so every failure reaches the UI only as its
                // message, which may be null.
                override fun onResult(message: String?, resultCode: Int) {
                    withMainContentTag(MainContentCallback<PlaidWebViewActivity, PlaidWebViewFragment> { _, uiFragment ->
                        uiFragment.finishWithError(message)
                    }, "FragmentTagMainContent")
                }
            })
    }
}

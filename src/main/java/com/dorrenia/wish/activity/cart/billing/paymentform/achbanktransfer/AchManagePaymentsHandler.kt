/*
 * Runs the network side of deleting a saved bank account for the manage-payments screen. On
 * success it hides progress and passes the returned billing info, which may be null, to
 * AchManagePaymentsFragment once the main content is ready. On failure it shows the error message
 * in a popup.
 */
package com.dorrenia.wish.activity.cart.billing.paymentform.achbanktransfer

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.commerce.AchBankAccountService
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.model.AchBillingInfo

class AchManagePaymentsHandler : MainPresenter<AchManagePaymentsActivity>() {
    fun deleteBankAccount(cardId: String) {
        // The cart session is reset before the request is sent, whether or not the delete then
        // succeeds.
        resetCartSession()
        val achBankAccountService = serviceClient.getService(
            AchBankAccountService::class.java
        )
        achBankAccountService.delete(cardId, object : AchBankAccountService.SuccessCallback {
            override fun onSuccess(billingInfo: AchBillingInfo?) {
                hideProgress()
                withMainContent(object : BaseWishFragment.MainContentCallback<AchManagePaymentsActivity, AchManagePaymentsFragment> {
                    override fun onMainContentReady(activity: AchManagePaymentsActivity, uiFragment: AchManagePaymentsFragment) {
                        uiFragment.updateBillingInfo(billingInfo)
                    }
                })
            }
        }, object : BaseApiService.ValueListener {
            override fun onValue(errorMessage: String?) {
                showErrorPopup(errorMessage)
            }
        })
    }
}

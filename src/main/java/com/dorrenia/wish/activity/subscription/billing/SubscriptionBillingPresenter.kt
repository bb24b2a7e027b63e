/*
 * Coordinates the membership billing sheet. requestBillingInfo fetches the subscription cart, and
 * onBillingInfoEntered stores it in the payment context and pushes it to the sheet.
 * startVaultProcessing saves a card and then fetches again, and submitSubscription places the
 * order and closes the screen with RESULT_OK. The card flow and the order handler get this
 * presenter as their host, whose getCartContext hands them the same paymentContext the billing
 * info was applied to. Each network step shows the activity's spinner first and hides it on every
 * outcome, and a missing error text falls back to a general message.
 */
package com.dorrenia.wish.activity.subscription.billing

import android.app.Activity
import android.os.Bundle
import com.dorrenia.home.R
import com.dorrenia.wish.api.service.commerce.SubscriptionCartUpdateService
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.cart.CartContext
import com.dorrenia.wish.cart.SubscriptionPaymentContext
import com.dorrenia.wish.cart.action.CreditCardPaymentFlow
import com.dorrenia.wish.cart.action.PaymentFlow
import com.dorrenia.wish.cart.action.PaymentFlowListener
import com.dorrenia.wish.cart.placeorder.BraintreePlaceOrderHandler
import com.dorrenia.wish.cart.placeorder.PlaceOrderHandler
import com.dorrenia.wish.cart.placeorder.PlaceOrderHost
import com.dorrenia.wish.checkout.braintree.BraintreeCallback

/**
 * Presenter of the membership billing sheet: it loads the subscription cart
 * (commerce-subscription-cart/update), saves a new card through the card payment flow and pays the
 * membership through the Braintree order handler.
 */
class SubscriptionBillingPresenter : MainPresenter<SubscriptionBillingActivity>(),
    PlaceOrderHost<SubscriptionBillingActivity>, PaymentFlowListener<SubscriptionBillingActivity> {

    /**
     * One context for the presenter's whole lifetime; every fetched billing info is applied to
     * this same object.
     */
    private val paymentContext = SubscriptionPaymentContext()

    override fun getCartContext(): CartContext = paymentContext

    fun requestBillingInfo() {
        showLoadingSpinner()
        serviceClient.getService(SubscriptionCartUpdateService::class.java).updateSubscriptionCart(
            { info ->
                hideLoadingSpinner()
                // A fetch after a card save also goes through here, so the sheet receives the
                // billing info again after a save.
                onBillingInfoEntered(info)
            },
            { message ->
                hideLoadingSpinner()
                showErrorPopup(message)
            })
    }

    fun onBillingInfoEntered(info: SubscriptionBillingInfo) {
        paymentContext.applyBillingInfo(info)
        withMainContent(object : BaseWishFragment.MainContentCallback<BaseActivity, SubscriptionBillingSheet> {
            override fun onMainContentReady(activity: BaseActivity, sheet: SubscriptionBillingSheet) {
                sheet.setBillingInfo(info)
            }
        })
    }

    /**
     * Saves the card entered in the sheet's form, then loads the billing info again.
     */
    fun startVaultProcessing(parameters: Bundle) {
        CreditCardPaymentFlow(this).save(object : PaymentFlow.SaveListener {
            override fun onSuccess(flow: PaymentFlow) {
                requestBillingInfo()
            }

            override fun onError(flow: PaymentFlow, errorMessage: String?) {
                // A null message becomes the general error text in showErrorPopup.
                showErrorPopup(errorMessage)
            }
        }, parameters)
    }

    /**
     * Pays the membership with the saved card; the sheet closes once it went through.
     */
    fun submitSubscription() {
        showLoadingSpinner()
        BraintreePlaceOrderHandler(this).placeOrder(
            PlaceOrderHandler.PlaceOrderSuccessListener { _, _ ->
                hideLoadingSpinner()
                // Only a success closes the sheet; RESULT_OK lets whoever started the activity see
                // that the membership was paid.
                runWhenReady { activity ->
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            },
            object : PlaceOrderHandler.PlaceOrderListener {
                override fun onFailure(handler: PlaceOrderHandler, result: PlaceOrderHandler.PlaceOrderResult?) {
                    hideLoadingSpinner()
                    showErrorPopup(result?.errorMessage)
                }

                // A cancel only hides the spinner, with no error popup.
                override fun onCancel(handler: PlaceOrderHandler) {
                    hideLoadingSpinner()
                }
            })
    }

    override fun showErrorPopup(errorMessage: String?) {
        // Used alike by the fetch, card save and order failures.
        showErrorMessage(errorMessage ?: getString(R.string.general_error))
    }

    override fun hideProgress() {
        hideLoadingSpinner()
    }

    override fun resetCartSession() {
        PlaceOrderHandler.clearPaymentState()
    }

    override fun showLoadingSpinner() {
        // Both spinner methods reach the activity through runWhenReady rather than holding a
        // reference to it.
        runWhenReady { activity -> activity.showLoadingSpinner() }
    }

    override fun hideLoadingSpinner() {
        runWhenReady { activity -> activity.hideLoadingSpinner() }
    }

    override fun requestClientToken(callback: BraintreeCallback) {
        // Both Braintree hooks call getBraintreeClient with the callback they receive.
        getBraintreeClient(callback)
    }

    override fun withBraintreeFragment(listener: BraintreeCallback) {
        getBraintreeClient(listener)
    }
}

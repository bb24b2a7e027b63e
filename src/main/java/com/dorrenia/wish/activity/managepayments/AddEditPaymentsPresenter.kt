/*
 * Keeps one CartContext for as long as the presenter lives and hands it to the card payment flow,
 * which saves the bundle of card fields. On success the screen closes with a result. On failure an
 * error popup is shown and the screen stays open.
 */
package com.dorrenia.wish.activity.managepayments

import android.os.Bundle
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.cart.CartContext
import com.dorrenia.wish.cart.action.CreditCardPaymentFlow
import com.dorrenia.wish.cart.action.PaymentFlow
import com.dorrenia.wish.cart.action.PaymentFlowListener
import com.dorrenia.wish.checkout.braintree.BraintreeCallback

/**
 * Presenter of the add/edit card screen: it saves the card the form collected through the card
 * payment flow, for the processor the screen was opened with, and answers the manage payments
 * list with result 1001 once the card is saved.
 */
class AddEditPaymentsPresenter : MainPresenter<AddEditPaymentsActivity>(), PaymentFlowListener<AddEditPaymentsActivity> {
    private val paymentContext = CartContext()

    /**
     * Each call reads the processor from the attached activity again before returning the same
     * context. With no activity attached, the context keeps the processor it had last.
     */
    override fun getCartContext(): CartContext = paymentContext.apply {
        wishActivity?.let { updatePaymentProcessor(it.paymentType) }
    }

    override fun withBraintreeFragment(listener: BraintreeCallback) {
        getBraintreeClient(listener)
    }

    fun saveCard(parameters: Bundle) {
        CreditCardPaymentFlow(this).save(object : PaymentFlow.SaveListener {
            override fun onSuccess(flow: PaymentFlow) {
                // setResult runs before finish so that the result is already set when the screen
                // closes and the list receives 1001.
                runWhenReady { activity ->
                    activity.setResult(RESULT_PAYMENT_SAVED)
                    activity.finish()
                }
            }

            override fun onError(flow: PaymentFlow, errorMessage: String?) {
                // The message is passed on as received, even when it is null.
                showErrorPopup(errorMessage)
            }
        }, parameters)
    }

    companion object {
        /**
         * The result ManagePaymentsView reloads its list on.
         */
        const val RESULT_PAYMENT_SAVED = 1001
    }
}

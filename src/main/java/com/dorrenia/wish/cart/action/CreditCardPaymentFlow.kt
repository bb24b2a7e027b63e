/*
 * Card payment flow that asks the base flow to tokenize the card and then sends the Braintree
 * nonce, device data and billing address to the payment service. Only the first six and last four
 * digits of the card number go with that request. Both the success and failure callbacks are
 * passed straight through, and onSave adds no work of its own.
 */
package com.dorrenia.wish.cart.action

import android.os.Bundle
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.data.model.ShippingAddress
import com.dorrenia.wish.util2.CardIconResolver

class CreditCardPaymentFlow(serviceFragment: PaymentFlowListener<*>) : CardPaymentFlow(serviceFragment) {
    override fun shouldTokenize(): Boolean {
        return true
    }

    override fun onSave(saveListener: PaymentFlow.SaveListener, parameters: Bundle) {
    }

    override fun submitCardPayment(
            parameters: Bundle,
            braintreeToken: String?,
            nonce: String,
            deviceData: String,
            billingAddress: ShippingAddress,
            savePaymentMethod: Boolean,
            makeDefault: Boolean,
            successCallback: PaymentSuccessCallback,
            failureCallback: BaseApiService.ValueListener) {
        val sanitizedCardNumber = CardIconResolver.sanitizeCardNumber(
                parameters.getString("ParamCreditCardNumber"))
        // For example, a sanitized number of 1234567890123456 gives 123456 here and 3456 below.
        // The sanitized number needs at least six characters, or substring throws.
        val cardFirstSix = sanitizedCardNumber.substring(0, 6)
        val cardLastFour = sanitizedCardNumber.substring(sanitizedCardNumber.length - 4)
        paymentService.submitCard(
                braintreeToken,
                nonce,
                deviceData,
                billingAddress,
                savePaymentMethod,
                makeDefault,
                cardFirstSix,
                cardLastFour,
                successCallback,
                failureCallback)
    }
}

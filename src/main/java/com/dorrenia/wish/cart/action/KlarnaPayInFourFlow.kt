/*
 * Klarna pay-in-four flow that reports ready as soon as it is prepared; saving only records the
 * outgoing payment mode and switches the cart to the Klarna mode.
 */
package com.dorrenia.wish.cart.action

import android.os.Bundle

class KlarnaPayInFourFlow(serviceFragment: PaymentFlowListener<*>) : PaymentFlow(serviceFragment) {

    override fun prepare(prepareListener: PaymentFlow.PrepareListener) {
        // immediately return success
        prepareListener.onPrepared(this)
    }

    override fun save(saveListener: PaymentFlow.SaveListener, parameters: Bundle) {
        // The current mode is read before the overwrite below, so the previous mode keeps the one
        // being replaced.
        mServiceFragment.cartContext.setPreviousPaymentMode(mServiceFragment.cartContext.paymentMode)
        mServiceFragment.cartContext.setPaymentMode("PaymentModeKlarnaPayInFour")
    }
}

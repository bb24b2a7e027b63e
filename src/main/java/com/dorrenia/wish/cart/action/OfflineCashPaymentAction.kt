/*
 * Makes offline cash the cart's payment method for a given store. prepare reports readiness at
 * once. save reads the store id from the bundle and asks the offline-cash service to update its
 * info. On success it writes the returned payment source into the shared cart context and tells
 * the save listener; on error it passes the message on. The loading spinner is shown before the
 * request and hidden in both callbacks.
 */
package com.dorrenia.wish.cart.action

import android.os.Bundle
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.commerce.OfflineCashInfoRequest

class OfflineCashPaymentAction(serviceFragment: PaymentFlowListener<*>) : PaymentFlow(serviceFragment) {
    private val serviceProvider = ServiceRegistry()
    override fun prepare(prepareListener: PaymentFlow.PrepareListener) {
        prepareListener.onPrepared(this)
    }

    override fun save(
        saveListener: PaymentFlow.SaveListener,
        parameters: Bundle
    ) {
        val storeId = parameters.getString("paramStoreId")
        // When the bundle has no "paramStoreId", no request is made and neither saveListener
        // callback fires.
        if (storeId != null) {
            mServiceFragment.showLoadingSpinner()
            serviceProvider.getService(OfflineCashInfoRequest::class.java).updateOfflineCashInfo(
                storeId,
                { paymentSource ->
                    mServiceFragment.cartContext.updateData(mServiceFragment.cartContext.getCart(), mServiceFragment.cartContext.getShippingAddress(), paymentSource)
                    mServiceFragment.cartContext.updatePaymentProcessor(mServiceFragment.cartContext.getCreditCardProcessor())
                    mServiceFragment.cartContext.setPaymentMode("PaymentModeOfflineCash")
                    saveListener.onSuccess(this@OfflineCashPaymentAction)
                    mServiceFragment.hideLoadingSpinner()
                },
                { message: String? ->
                    saveListener.onError(this@OfflineCashPaymentAction, message)
                    mServiceFragment.hideLoadingSpinner()
                }
            )
        }
    }
}

/*
 * Adds a bank account through a Plaid web view and stores the result in the shared cart context.
 * save shows a spinner and logs a click event. It then waits for an activity and launches the web
 * view for a result, registering a listener whose request code routes that result back here.
 * handlePlaidResult then branches on the result code. Success and failure end the save through the
 * SaveListener; the user-exit case hides the spinner.
 */
package com.dorrenia.wish.cart.action

import android.content.Intent
import android.os.Bundle
import com.dorrenia.home.R
import com.dorrenia.wish.activity.webview.plaid.PlaidWebViewActivity
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.model.AchBillingInfo

class PlaidBankFlow(serviceFragment: PaymentFlowListener<*>) : PaymentFlow(serviceFragment) {
    private fun handlePlaidResult(
            resultCode: Int,
            data: Intent?,
            saveListener: PaymentFlow.SaveListener,
            flow: PaymentFlow) {
        val map = HashMap<String, String>()
        map["cart_type"] = mServiceFragment.cartContext.cartType.toString()
        // Result code 3 is logged as the user leaving Plaid; code 1 with data is the success path,
        // and any other outcome, including code 1 without data, falls to the failure branch.
        if (resultCode == 3) {
            EventName.CLICK_MOBILE_NATIVE_PLAID_ADD_BANK_USER_EXIT.log()
            mServiceFragment.hideLoadingSpinner()
        } else if (resultCode == 1 && data != null) {
            EventName.CLICK_MOBILE_NATIVE_PLAID_ADD_BANK_SUCCESS.log()
            // The extra may be absent, so billingInfo can be null; it is still passed to
            // updateData together with the cart's existing cart and shipping address.
            val billingInfo: AchBillingInfo? = data.getParcelableExtra("UserBillingInfo")
            mServiceFragment.hideLoadingSpinner()
            mServiceFragment.cartContext.setPaymentMode("PaymentModeAchBankTransfer")
            mServiceFragment.cartContext.updateData(
                    mServiceFragment.cartContext.cart,
                    mServiceFragment.cartContext.shippingAddress, billingInfo)
            // Success is reported only after the payment mode and cart data are updated, so the
            // listener sees the new bank account in the cart context.
            saveListener.onSuccess(flow)
        } else {
            EventName.CLICK_MOBILE_NATIVE_PLAID_ADD_BANK_FAIL.log()
            // failure
            mServiceFragment.hideLoadingSpinner()
            // A generic message is the default, and a non-empty ErrorMessage extra from the web
            // view replaces it. For example, a null or empty extra leaves the generic text.
            var errorMessage = WishApplication.getInstance().getString(R.string.ach_payment_error)
            if (data != null) {
                val dataErrorMessage = data.getStringExtra("ErrorMessage")
                if (dataErrorMessage != null && dataErrorMessage.isNotEmpty()) {
                    errorMessage = dataErrorMessage
                }
            }
            EventName.CLICK_MOBILE_NATIVE_PLAID_ADD_BANK_FAIL
                    .logWithMap(mapOf("error_message" to errorMessage))
            saveListener.onError(flow, errorMessage)
        }
    }

    override fun prepare(prepareListener: PaymentFlow.PrepareListener) {
        // immediately return success
        prepareListener.onPrepared(this)
    }

    override fun save(saveListener: PaymentFlow.SaveListener, parameters: Bundle) {
        mServiceFragment.showLoadingSpinner()
        val map = HashMap<String, String>()
        map["cart_type"] = mServiceFragment.cartContext.cartType.toString()
        EventName.CLICK_MOBILE_NATIVE_BILLING_ADD_BANK_ACCOUNT.logWithMap(map)
        // The listener is typed with a wildcard, so it is cast to accept a callback that needs a
        // BaseActivity; the cast is not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        (mServiceFragment as PaymentFlowListener<BaseActivity>).withActivity(PlaidLaunchListener(saveListener))
    }

    private inner class PlaidLaunchListener constructor(
            private val saveListener: PaymentFlow.SaveListener)
        : BaseWishFragment.WishCallback<BaseActivity> {
        override fun onReady(activity: BaseActivity) {
            val intent = Intent()
            intent.setClass(activity, PlaidWebViewActivity::class.java)
            // addActivityResultListener supplies the request code, so the later result reaches
            // PlaidResultListener. That listener ignores requestCode and forwards only the result
            // code and data.
            activity.startActivityForResult(
                    intent, activity.addActivityResultListener(PlaidResultListener()))
        }

        private inner class PlaidResultListener : BaseActivity.ActivityResultListener {
            override fun onActivityResult(
                    activity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?) {
                handlePlaidResult(resultCode, data, saveListener, this@PlaidBankFlow)
            }
        }
    }
}

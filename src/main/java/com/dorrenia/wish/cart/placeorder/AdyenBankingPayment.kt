/*
 * Pays for an order by bank redirect through Adyen. placeOrder reads a saved bank issuer and asks
 * BankIssuerApi to start the payment. handleResult expects a RedirectShopper answer and, once the
 * host is ready, opens that answer's redirect URL in WebViewActivity. When the web view returns,
 * the payload query parameter of its result URI is sent to SubmitPaymentDetails, together with the
 * redirect action's paymentData and the payment method from the start call. Outcomes go through
 * succeedPayment, failPayment or cancelPayment, which log an event and then call the matching
 * listener.
 */
package com.dorrenia.wish.cart.placeorder

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CheckoutErrorSpec
import com.dorrenia.wish.activity.webview.WebViewActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.commerce.BankIssuerApi
import com.dorrenia.wish.api.service.commerce.SubmitPaymentDetails
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.util2.PreferenceStore
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.components.model.payments.response.RedirectAction
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps one client for each API for the handler's lifetime. The nested inner classes call back
 * into the outer methods, so the whole redirect flow reports through this one handler.
 */
class AdyenBankingPayment(serviceFragment: PlaceOrderHost<*>) : PlaceOrderHandler(serviceFragment) {
    private val bankIssuerApi: BankIssuerApi = BankIssuerApi()
    private val paymentApi: SubmitPaymentDetails = SubmitPaymentDetails()

    /**
     * These names are only used as the failure_source value that failPayment logs. Each value
     * marks one point in the flow where the payment can stop.
     */
    private enum class FailureReason {
        RESULTCODE_REDIRECT_SHOPPER_ACTION_MISSING,
        PAYLOAD_PARAMETER_JSONEXCEPTION,
        PAYLOAD_PARAMETER_MISSING,
        SUBMIT_PAYMENT_DETAILS_API_FAILURE,
        REDIRECT_DATA_MISSING,
        INITIATE_PAYMENT_API_FAILURE,
        SAVED_ISSUER_MISSING
    }

    override fun placeOrder(
        successListener: PlaceOrderSuccessListener,
        failureListener: PlaceOrderListener
    ) {
        // The issuer has to be stored under this key beforehand. If it is missing, no API call is
        // made and the failure is reported with source SAVED_ISSUER_MISSING.
        val issuer = PreferenceStore.getJsonObject("AdyenBankingIssuer")
        if (issuer != null) {
            // The cart session is reset before the payment starts, and again in redirectToAction
            // before the web view opens.
            host.resetCartSession()
            // On success, the payment method and the response go to handleResult. On error, a null
            // message falls back to the generic bank_payment_error text, and the API's error code
            // and detail are passed on.
            bankIssuerApi.initiatePayment(
                issuer,
                { paymentMethod, result ->
                    handleResult(
                        successListener,
                        failureListener,
                        paymentMethod,
                        result
                    )
                },
                { message, errorCode, errorDetail ->
                    failPayment(
                        failureListener,
                        message
                            ?: WishApplication.getInstance().getString(R.string.bank_payment_error),
                        FailureReason.INITIATE_PAYMENT_API_FAILURE.name,
                        errorCode,
                        errorDetail
                    )
                }
            )
            // This is logged as soon as the request is started, not when it completes. So it
            // counts attempts, whatever the API later answers.
            EventTracker.EventName.CLICK_ADYEN_BANKING_PAYMENT_INITIATE.log()
        } else {
            failPayment(
                failureListener,
                WishApplication.getInstance().getString(R.string.bank_payment_error),
                FailureReason.SAVED_ISSUER_MISSING.name
            )
        }
    }

    /**
     * A cancel is reported through onCancel rather than onFailure, and it logs its own cancel
     * event instead of the failure event.
     */
    fun cancelPayment(failureListener: PlaceOrderListener) {
        EventTracker.EventName.CLICK_ADYEN_BANKING_PAYMENT_CANCEL.log()
        failureListener.onCancel(this)
    }

    /**
     * The transaction id returned by the submit step becomes the order id of the result.
     */
    fun succeedPayment(
        successListener: PlaceOrderSuccessListener,
        transactionId: String
    ) {
        EventTracker.EventName.CLICK_ADYEN_BANKING_PAYMENT_SUCCESS.log()
        host.hideProgress()
        val result = PlaceOrderResult()
        result.orderId = transactionId
        successListener.onSuccess(this, result)
    }

    /**
     * Failures detected locally keep the defaults, errorCode 0 and no errorDetail. Only the
     * start-payment error path passes values from the API.
     */
    fun failPayment(
        failureListener: PlaceOrderListener,
        errorMessage: String?,
        failureSource: String,
        errorCode: Int = 0,
        errorDetail: CheckoutErrorSpec? = null
    ) {
        EventTracker.EventName.CLICK_ADYEN_BANKING_PAYMENT_FAILURE.logWithKeyValue(
            "failure_source",
            failureSource
        )
        val result = PlaceOrderResult()
        result.errorMessage = errorMessage
        result.errorCode = errorCode
        result.applyCartResult(errorDetail)
        failureListener.onFailure(this, result)
    }

    fun redirectToAction(
        successListener: PlaceOrderSuccessListener,
        failureListener: PlaceOrderListener,
        action: RedirectAction,
        paymentMethod: JSONObject
    ) {
        host.resetCartSession()
        // The launcher is handed to the host, which runs it once a BaseActivity is available.
        host.runWhenReady(
            RedirectLauncher(
                action,
                failureListener,
                paymentMethod,
                successListener
            )
        )
    }

    fun handleResult(
        successListener: PlaceOrderSuccessListener,
        failureListener: PlaceOrderListener,
        paymentMethod: JSONObject,
        result: JSONObject
    ) {
        // All three checks must hold. For example, a response with resultCode "Authorised", or a
        // RedirectShopper response with no action, is reported as
        // RESULTCODE_REDIRECT_SHOPPER_ACTION_MISSING.
        if (result.has("resultCode") && result.getString("resultCode") == "RedirectShopper"
            && result.has("action")
        ) {
            // The action is rebuilt with Adyen's Action serializer and cast to RedirectAction. Its
            // url feeds the web view and its paymentData feeds the later submit call.
            val action = Action.SERIALIZER.deserialize(result.getJSONObject("action"))
            redirectToAction(
                successListener,
                failureListener,
                (action as RedirectAction),
                paymentMethod
            )
        } else {
            failPayment(
                failureListener,
                WishApplication.getInstance().getString(R.string.bank_payment_error),
                FailureReason.RESULTCODE_REDIRECT_SHOPPER_ACTION_MISSING.name
            )
        }
    }

    private inner class RedirectLauncher(
        private val action: RedirectAction,
        private val failureListener: PlaceOrderListener,
        private val paymentMethod: JSONObject,
        private val successListener: PlaceOrderSuccessListener
    ) : BaseWishFragment.WishCallback<BaseActivity> {
        override fun onReady(baseActivity: BaseActivity) {
            // Opens the redirect URL in the app's web view with the action bar items hidden.
            val intent = Intent()
            intent.setClass(baseActivity, WebViewActivity::class.java)
            intent.putExtra("ExtraUrl", action.url)
            intent.putExtra("ExtraHideActionBarItems", true)
            // addActivityResultListener returns the request code used to launch the activity,
            // which ties the eventual result to this listener.
            baseActivity.startActivityForResult(
                intent,
                baseActivity.addActivityResultListener(RedirectResultListener())
            )
        }

        private inner class RedirectResultListener : BaseActivity.ActivityResultListener {
            override fun onActivityResult(
                activity: BaseActivity,
                requestCode: Int,
                resultCode: Int,
                intent: Intent?
            ) {
                // The listener is removed before the result is handled, so it runs only once for
                // this request code.
                activity.removeActivityResultListener(requestCode)
                if (resultCode == RESULT_OK) {
                    if (intent != null && intent.data != null) {
                        val uri = intent.data
                        val result = JSONObject()
                        if (uri != null) {
                            // Only the query parameter named payload is copied into result; any
                            // other parameters are ignored.
                            for (name in uri.queryParameterNames) {
                                if ("payload" == name) {
                                    try {
                                        result.put("payload", uri.getQueryParameter(name))
                                    } catch (e: JSONException) {
                                        failPayment(
                                            failureListener,
                                            WishApplication.getInstance().getString(R.string.bank_payment_error),
                                            FailureReason.PAYLOAD_PARAMETER_JSONEXCEPTION.name
                                        )
                                        // Returning here ensures that a payload that could not be
                                        // stored never reaches the submit call.
                                        return
                                    }
                                }
                            }
                        }
                        // If the return URI has data but no payload parameter, for example only
                        // other parameters, the failure source is PAYLOAD_PARAMETER_MISSING.
                        if (result.has("payload")) {
                            // The body is {"payload": value}. The redirect's paymentData and the
                            // payment method from the start call travel alongside it, so the
                            // submit step has everything from both earlier stages.
                            paymentApi.submit(
                                action.paymentData,
                                result,
                                paymentMethod,
                                TransactionSuccessCallback(),
                                SubmitFailureCallback(),
                                SubmitCancelCallback()
                            )
                        } else {
                            failPayment(
                                failureListener,
                                WishApplication.getInstance().getString(R.string.bank_payment_error),
                                FailureReason.PAYLOAD_PARAMETER_MISSING.name
                            )
                        }
                    } else {
                        // A successful result that carries no intent or no URI is reported as
                        // REDIRECT_DATA_MISSING.
                        failPayment(
                            failureListener,
                            WishApplication.getInstance().getString(R.string.bank_payment_error),
                            FailureReason.REDIRECT_DATA_MISSING.name
                        )
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    cancelPayment(failureListener)
                }
            }

            /**
             * Completes the order with the transaction id that SubmitPaymentDetails returns.
             */
            private inner class TransactionSuccessCallback : SubmitPaymentDetails.PaymentTokenCallback {
                override fun onSuccess(transactionId: String) {
                    succeedPayment(successListener, transactionId)
                }
            }

            private inner class SubmitFailureCallback : BaseApiService.ValueListener {
                /**
                 * A null error message from the submit call is replaced with the generic
                 * bank_payment_error text.
                 */
                override fun onValue(errorMessage: String?) {
                    failPayment(
                        failureListener,
                        errorMessage
                            ?: WishApplication.getInstance().getString(R.string.bank_payment_error),
                        FailureReason.SUBMIT_PAYMENT_DETAILS_API_FAILURE.name
                    )
                }
            }

            private inner class SubmitCancelCallback : SubmitPaymentDetails.CancelCallback {
                /**
                 * A cancel during submission is reported the same way as cancelling the web view.
                 */
                override fun onCancel() {
                    cancelPayment(failureListener)
                }
            }
        }
    }
}

/*
 * Sends Adyen payment details and maps the reply onto one of three required callbacks: a merchant
 * reference on success, a cancel signal, or an error message. The result code inside the response
 * picks the path, and an error reply with code 21 also counts as a cancel.
 */
package com.dorrenia.wish.api.service.commerce

import java.util.Locale
import com.dorrenia.home.R
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import org.json.JSONException
import org.json.JSONObject

class SubmitPaymentDetails : SingleRequestService() {
    interface PaymentTokenCallback {
        fun onSuccess(token: String)
    }

    interface CancelCallback {
        fun onCancel()
    }

    fun submit(paymentData: String?, details: JSONObject?, paymentMethod: JSONObject, successCallback: PaymentTokenCallback, failureCallback: BaseApiService.ValueListener, cancelCallback: CancelCallback) {
        val request = ApiRequest("payment/adyen/submit-payment-details")
        // The client value is always androidapp; paymentData and details may be null and are
        // passed as given.
        request.addParameter("client", "androidapp")
        request.addParameter("payment_data", paymentData)
        request.addParameter("details", details)
        request.addParameter("payment_method", paymentMethod)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                try {
                    val respData = response.data
                    val result = respData.getJSONObject("result")
                    val resultCode = result.getString("resultCode")
                    // merchantReference is read before the result code is examined, so a reply
                    // without it goes to the JSONException branch and reports an error even when
                    // resultCode is cancelled.
                    val merchantReference = result.getString("merchantReference")
                    // Matching ignores case: "Authorised" becomes "authorised" and yields success.
                    // Authorised, received and pending are success; any code other than cancelled
                    // shows the bank payment error string.
                    when (resultCode.lowercase(Locale.getDefault())) {
                        "authorised" -> runOnMainThread(Runnable { successCallback.onSuccess(merchantReference) })
                        "received" -> runOnMainThread(Runnable { successCallback.onSuccess(merchantReference) })
                        "pending" -> runOnMainThread(Runnable { successCallback.onSuccess(merchantReference) })
                        "cancelled" -> runOnMainThread(Runnable { cancelCallback.onCancel() })
                        else ->
                            runOnMainThread(Runnable { failureCallback.onValue(WishApplication.getInstance().getString(R.string.bank_payment_error)) })
                    }
                } catch (e: JSONException) {
                    // A missing result, resultCode or merchantReference gives the same localized
                    // error as an unknown code.
                    runOnMainThread(Runnable { failureCallback.onValue(WishApplication.getInstance().getString(R.string.bank_payment_error)) })
                }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                if (response != null && response.code == 21) { //canceled
                    runOnMainThread(Runnable { cancelCallback.onCancel() })
                } else {
                    runOnMainThread(Runnable { failureCallback.onValue(errorMessage) })
                }
            }
        })
    }
}

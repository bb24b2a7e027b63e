/*
 * Submits a cash-out request carrying an amount, a payment account id and the CashoutMethod as
 * account_type. The success path reads success_title and success_message with getString before
 * checking the listener, then posts the callback through postRunnable. The error path calls the
 * error listener directly.
 */
package com.dorrenia.wish.activity.engagementreward.cashout.request;

import com.dorrenia.wish.activity.engagementreward.cashout.payment.CashoutMethod;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;

import org.json.JSONException;

public class WithdrawService extends SingleRequestService {
    public interface CashoutSuccessListener {
        void onSuccess(String title, String subtitle);
    }

    /**
     * amount and paymentMethod are sent as strings exactly as given. paymentMethod goes out under
     * payment_account_id, so it must hold the account id, not a method name.
     */
    public void requestCashout(String amount, String paymentMethod,
                               CashoutMethod withdrawMethod,
                               final CashoutSuccessListener successListener,
                               final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("aer/cash-out");
        request.addParameter("amount", amount);
        request.addParameter("payment_account_id", paymentMethod);
        request.addEnumParameter("account_type", withdrawMethod);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) throws JSONException {
                // getString throws JSONException when either key is missing, and onSuccess
                // declares that exception. Because these reads come before the null check, a
                // response lacking them throws even when no success listener was passed.
                final String responseTitle = response.getData().getString("success_title");
                final String responseDesc = response.getData().getString("success_message");

                if (successListener != null) {
                    postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            successListener.onSuccess(responseTitle, responseDesc);
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                if (errorListener != null) {
                    errorListener.onValue(errorMessage);
                }
            }

            @Override
            public String getTag() {
                return null;
            }
        });
    }
}

/*
 * Sends a preverify request for a payout account, passing the email and the CashoutMethod as
 * account_type, and reports the outcome through two listeners. On success it reads success_title
 * and success_message with optString and posts the success callback through postRunnable. On error
 * it calls the error listener directly with the message, without posting.
 */
package com.dorrenia.wish.activity.engagementreward.cashout.request;

import com.dorrenia.wish.activity.engagementreward.cashout.payment.CashoutMethod;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.util2.JsonUtils;

public class VerifyAccountService extends SingleRequestService {
    public interface VerifySuccessListener {
        void onSuccess(String title, String subtitle);
    }

    public void preverifyAccount(String paypalEmail,
                                 CashoutMethod withdrawMethod,
                                 final VerifySuccessListener successListener,
                                 final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("aer/account/preverify");
        request.addParameter("email", paypalEmail);
        request.addEnumParameter("account_type", withdrawMethod);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Reading the response is skipped entirely when no success listener is given.
                // optString keeps missing keys from raising an exception here.
                if (successListener != null) {
                    final String responseTitle = JsonUtils.optString(response.getData(), "success_title");
                    final String responseDesc = JsonUtils.optString(response.getData(), "success_message");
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

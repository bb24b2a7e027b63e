/*
 * Requests the referral history with no parameters and builds a ReferralHistory from the whole
 * data object of the answer.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.ReferralHistory;

/**
 * Loads the user's referral history (referral/history).
 */
public class ReferralHistoryService extends SingleRequestService {

    public interface Callback {
        void onSuccess(ReferralHistory referralHistory);
    }

    public void requestReferralHistory(final Callback callback, final BaseApiService.CodeErrorListener errorListener) {
        executeRequest(new ApiRequest("referral/history"), new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The whole data object is parsed, not a nested field. callback must be non-null.
                final ReferralHistory history = new ReferralHistory(response.getData());
                post(() -> callback.onSuccess(history));
            }

            @Override
            public void onError(final ApiResponse response, final String error) {
                // The error listener gets the response code when a response exists, and -1 when
                // response is null. errorListener must be non-null.
                post(() -> errorListener.onCodeError(error, response != null ? response.getCode() : -1));
            }
        });
    }
}

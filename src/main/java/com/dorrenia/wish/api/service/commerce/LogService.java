/*
 * Sends one user id to mobile/log-profile-state and reports only completion or an error message;
 * the answer's data is never read. Both listeners are optional, and each is called through post
 * only when it is present.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

/**
 * Tells the server that a login left the profile logged out (mobile/log-profile-state).
 */
public class LogService extends SingleRequestService {

    public void sendLog(String userId, final BaseApiService.CompletionListener completionListener,
                        final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("mobile/log-profile-state");
        request.addParameter("user_id", userId);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (completionListener != null) {
                    // The method reference binds completionListener at the moment post is called,
                    // which is after the null check above.
                    post(completionListener::onComplete);
                }
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                if (errorListener != null) {
                    post(() -> errorListener.onValue(error));
                }
            }
        });
    }
}

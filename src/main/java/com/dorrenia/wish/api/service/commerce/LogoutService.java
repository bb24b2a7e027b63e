/*
 * Implements PaymentCompletionService.submit as a logout request with no parameters. Both outcomes
 * call AuthenticationDataCenter.logout on the response thread before posting, so local state is
 * already cleared when either listener runs.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.datacenter.AuthenticationDataCenter;

/**
 * Ends the session on the server (logout); the session and the logged-in user are forgotten here
 * whatever the server answers.
 */
public class LogoutService extends SingleRequestService implements PaymentCompletionService {

    @Override
    public void submit(final BaseApiService.CompletionListener completionListener,
                       final BaseApiService.ValueListener errorListener) {
        executeRequest(new ApiRequest("logout"), new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                AuthenticationDataCenter.getInstance().logout();
                post(completionListener::onComplete);
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // Clearing on error too means the app ends up logged out even when the server call
                // fails, for example with no network.
                AuthenticationDataCenter.getInstance().logout();
                post(() -> errorListener.onValue(error));
            }
        });
    }
}

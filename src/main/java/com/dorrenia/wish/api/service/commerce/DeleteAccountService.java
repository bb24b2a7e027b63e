/*
 * Asks the backend to delete the current user's account through "account/delete" and reports only
 * whether that worked. The request has no parameters. On success an optional CompletionListener
 * gets onComplete, and on failure an optional ValueListener receives the error message; both calls
 * go through postRunnable.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;

public class DeleteAccountService extends SingleRequestService {

    /**
     * Call this to delete the user's account.
     */
    public void deleteAccount(final BaseApiService.CompletionListener completionListener,
                              final BaseApiService.ValueListener valueListener) {
        ApiRequest request = new ApiRequest("account/delete");
        startRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                // Only the message string reaches the listener; the ApiResponse is not passed on.
                if (valueListener != null) {
                    postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            valueListener.onValue(errorMessage);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                // The response body is not read, so success alone triggers onComplete; with a null
                // listener the result is not reported.
                if (completionListener != null) {
                    postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            completionListener.onComplete();
                        }
                    });
                }
            }

            @Override
            public String getTag() {
                return null;
            }
        });
    }
}

/*
 * Fetches return-policy info from the API. fetchReturnPolicyInfo builds a request, hands it to
 * executeRequest with a listener, and that listener turns the reply into either a ReturnPolicyInfo
 * or an error message. Either result is handed to the caller through postRunnable. Each caller
 * listener is optional; when it is null, that outcome is dropped.
 */
package com.dorrenia.wish.api.service;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.model.ReturnPolicyInfo;

import java.util.List;

public class ReturnPolicyService extends SingleRequestService {
    public void fetchReturnPolicyInfo(List<Integer> sectionsToExpand,
                                      final ReturnPolicyCallback callback,
                                      final BaseApiService.FailureListener errorListener) {
        ApiRequest request = new ApiRequest("return-policy/get-info");
        // When the list is null, no expand parameter is sent at all. An empty list is still handed
        // to addParameter.
        if (sectionsToExpand != null) {
            request.addParameter("collapsible_sections_to_expand[]", sectionsToExpand);
        }

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                if (errorListener != null) {
                    // The message is passed through postRunnable rather than to the listener
                    // directly, the same way results are delivered.
                    ReturnPolicyService.this.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            errorListener.onFailure(errorMessage);
                        }
                    });
                }
            }

            @Override
            public String getTag() {
                return null;
            }

            @Override
            public void onSuccess(ApiResponse response) {
                // Parsing runs in the listener before the callback null check, so the object is
                // built even when nobody receives it. Only the finished object is posted.
                final ReturnPolicyInfo returnPolicyInfo = new ReturnPolicyInfo(response.getData());

                if (callback != null) {
                    ReturnPolicyService.this.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(returnPolicyInfo);
                        }
                    });
                }
            }
        });
    }

    /**
     * Receives only successful results; failures go to the separate FailureListener instead.
     */
    public interface ReturnPolicyCallback {
        void onSuccess(ReturnPolicyInfo returnPolicyInfo);
    }
}

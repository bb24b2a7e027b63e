/*
 * Fetches the user's billing details from "billing-details/get" and hands them back as a
 * BillingSpec. On success the response data object is wrapped into a BillingSpec and passed to the
 * BillingDetailsCallback through postRunnable. On failure the error message goes to the
 * ValueListener, if one was given.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.model.BillingSpec;

public class BillingDetailsService extends SingleRequestService {
    public interface BillingDetailsCallback {
        void onSuccess(BillingSpec spec);
    }

    /**
     * Call this to get the billing details.
     */
    public void getBillingDetails(final BillingDetailsCallback callback,
                                  final BaseApiService.ValueListener valueListener) {
        ApiRequest request = new ApiRequest("billing-details/get");
        startRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The BillingSpec is built before posting, so the runnable carries only the
                // finished object and the callback receives no raw response data.
                final BillingSpec billingSpec = new BillingSpec(response.getData());
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(billingSpec);
                    }
                });
            }

            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                // A null ValueListener is allowed; the error message is then dropped.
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
            public String getTag() {
                return null;
            }
        });
    }
}

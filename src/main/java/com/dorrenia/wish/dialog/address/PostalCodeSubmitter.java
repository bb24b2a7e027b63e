/*
 * Sends a postal code to the "address/submit-postal-code" endpoint and delivers the outcome to the
 * caller. submit adapts a LoginActionsService callback by passing on only the result's popup info,
 * and otherwise delegates to submitPostalCode. submitPostalCode builds the request with the code
 * and the error_if_ineligible flag and runs it through the inherited executeRequest. Each error or
 * success is forwarded through postRunnable rather than called directly. A null listener means
 * that outcome is dropped, and a null success callback also skips parsing the response.
 */
package com.dorrenia.wish.dialog.address;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.service.commerce.LoginActionsService;
import com.dorrenia.wish.api.service.commerce.PostalCodeCallbacks;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.data.model.PostalCodeResult;

/**
 * Submits a postal code to the address service.
 */
public class PostalCodeSubmitter extends SingleRequestService {
    /**
     * Submits the postal code and hands on the pop-ups the server asks to show next.
     */
    public void submit(String postalCode, boolean errorIfIneligible,
                       LoginActionsService.SuccessCallback successCallback,
                       BaseApiService.ValueListener errorListener) {
        // A null callback is passed on as null rather than wrapped, so submitPostalCode skips
        // building a PostalCodeResult.
        submitPostalCode(postalCode, errorIfIneligible,
                successCallback == null ? null : result -> successCallback.onSuccess(result.getPopupInfo()),
                errorListener);
    }

    public void submitPostalCode(String postalCode,
                                 boolean errorIfIneligible,
                                 PostalCodeCallbacks.SuccessCallback successCallback,
                                 BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("address/submit-postal-code");
        request.addParameter("postal_code", postalCode);
        request.addParameter("error_if_ineligible", errorIfIneligible);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onError(ApiResponse response, final String message) {
                // Errors with no listener are ignored; otherwise the message is delivered through
                // postRunnable instead of on the thread that calls onError.
                if (errorListener != null) {
                    PostalCodeSubmitter.this.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            errorListener.onValue(message);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (successCallback != null) {
                    // The response data is parsed before posting, so only the finished result
                    // object is handed to the posted runnable.
                    final PostalCodeResult postalCodeResult = new PostalCodeResult(response.getData());

                    PostalCodeSubmitter.this.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            successCallback.onSuccess(postalCodeResult);
                        }
                    });
                }
            }

            @Override
            public String getTag() {
                // The tag repeats the endpoint path used when the request was built.
                return "address/submit-postal-code";
            }
        });
    }
}

/*
 * Calls the logged-out device-reset endpoint with no parameters and reports only whether it
 * succeeded. The response body is ignored. Success fires the optional completion listener and
 * failure passes the error message to the optional value listener, each through runOnUiThread. A
 * null listener means that outcome is not reported.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

public class ResetDevice extends SingleRequestService {
    public void resetDevice(final BaseApiService.CompletionListener completionListener, final BaseApiService.ValueListener valueListener) {
        // The request is built inline with no fields and goes out with only its path.
        executeRequest(new ApiRequest("logged-out/reset-device"), new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (completionListener != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            completionListener.onComplete();
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                if (valueListener != null) {
                    runOnUiThread(new Runnable() {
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

/*
 * Reports a signup deep-link URL to the server and signals completion without reading the response
 * body. Success only triggers the optional completion listener, posted via runOnUiThread, and
 * failure posts the error message to the optional value listener. When a listener is null, that
 * outcome is dropped with no report.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

public class LogSignupDeeplink extends SingleRequestService {
    public void logSignupDeeplink(final String url, final BaseApiService.CompletionListener completionListener, final BaseApiService.ValueListener valueListener) {
        ApiRequest request = new ApiRequest("mobile/signup-deeplink-log");
        // The url is forwarded as passed, with no check here.
        request.put("url", url);
        executeRequest(request, new BaseApiService.ResponseListener() {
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

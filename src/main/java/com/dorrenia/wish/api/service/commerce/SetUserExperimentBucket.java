/*
 * Posts an experiment name and a bucket name to the admin experiment-bucket endpoint and reports
 * only completion. The experiment goes under the name key and the bucket under the bucket key, and
 * the response body is ignored. Success fires the optional completion listener and failure passes
 * the message to the optional value listener, both via runOnUiThread.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

public class SetUserExperimentBucket extends SingleRequestService {
    /**
     * Neither name is checked here before sending, so whatever the caller passes is written into
     * the request as it is.
     */
    public void setUserExperimentBucket(final String experimentName, final String bucketName,
                                        final BaseApiService.CompletionListener completionListener, final BaseApiService.ValueListener valueListener) {
        ApiRequest request = new ApiRequest("admin/user-experiment-bucket/set");
        request.put("name", experimentName);
        request.put("bucket", bucketName);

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

/*
 * Sends a list of string-keyed event maps to the "mobile/batch-log" endpoint in one request and
 * reports the outcome through optional listeners. sendBatchLog puts the whole list into a single
 * JSON parameter and starts the request with credentials from the HttpAuthCredentials singleton.
 * On success it posts onComplete to the CompletionListener; on failure it posts the error message
 * to the ValueListener.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.http.HttpAuthCredentials;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class BatchLogService extends SingleRequestService {

    /**
     * Send batch log requests to backend
     */
    public void sendBatchLog(List<HashMap<String, String>> eventList,
                             final BaseApiService.CompletionListener completionListener,
                             final BaseApiService.ValueListener valueListener) {
        ApiRequest request = new ApiRequest("mobile/batch-log", HttpAuthCredentials.getInstance().getCredentials());
        Gson gson = new Gson();
        // Gson turns the list into one JSON array string, so a list holding the single map
        // {"id":"7"} becomes [{"id":"7"}], and a null list becomes the text null.
        String gsonEventList = gson.toJson(eventList);
        request.addParameter("event_list_json", gsonEventList);
        startRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                // Either listener may be null; when it is, that outcome is dropped and nothing is
                // posted.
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

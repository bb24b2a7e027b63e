/*
 * Upvotes a rating by ID through the "rating/upvote" endpoint. The response body is ignored.
 * Success calls the completion listener and failure passes the error string to the value listener;
 * each call is posted to the main thread and skipped when that listener is null.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

public class RatingUpvoteService extends SingleRequestService {
    public void upvoteRating(String ratingId, BaseApiService.CompletionListener completion, BaseApiService.ValueListener listener) {
        ApiRequest request = new ApiRequest("rating/upvote");
        // The rating ID is added without a null check.
        request.addParam("rating_id", ratingId);

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (completion != null) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            completion.onComplete();
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                if (listener != null) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onValue(error);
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

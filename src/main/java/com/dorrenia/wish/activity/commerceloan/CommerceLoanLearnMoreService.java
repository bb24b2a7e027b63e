/*
 * Fetches the learn-more content with a single API request to commerce-loan/learn-more and reports
 * back through two optional listeners. On success the response data is parsed into LearnMoreData
 * before the callback is posted; on error the service's message is posted to the error listener.
 * Either listener may be null, and then that outcome is dropped without notice.
 */
package com.dorrenia.wish.activity.commerceloan;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.model.LearnMoreData;

public class CommerceLoanLearnMoreService extends SingleRequestService {
    public static interface LearnMoreCallback {
        public void onLearnMoreLoaded(LearnMoreData learnMoreData);
    }

    public void fetchLearnMore(final LearnMoreCallback callback, final BaseApiService.ValueListener errorListener) {
        executeRequest(new ApiRequest("commerce-loan/learn-more"),
                new BaseApiService.ResponseListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // Parsing happens here, before posting, so only the finished LearnMoreData
                        // is carried into the posted Runnable.
                        final LearnMoreData learnMoreData = new LearnMoreData(response.getData());
                        if (callback != null) {
                            postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onLearnMoreLoaded(learnMoreData);
                                }
                            });
                        }

                    }

                    @Override
                    public void onError(final ApiResponse response, final String message) {
                        if (errorListener != null) {
                            postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    // The message is passed on as received and may be null;
                                    // CommerceLoanLearnMorePresenter substitutes its own text in
                                    // that case.
                                    errorListener.onValue(message);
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

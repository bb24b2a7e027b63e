/*
 * Issues one parameterless mobile/get-promotion request. It wraps the feed_banner object, if any,
 * in a FeedBanner before posting it to the success listener.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.FeedBanner;

import org.json.JSONObject;

/**
 * Fetches the current promotion banner (mobile/get-promotion); none gives null.
 */
public class PromotionService extends SingleRequestService {

    /**
     * Both listeners are called without a null check, so callers must pass non-null ones.
     */
    public void fetch(final BaseApiService.SuccessListener<FeedBanner> successListener,
                      final BaseApiService.ValueListener errorListener) {
        executeRequest(new ApiRequest("mobile/get-promotion"), new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // A missing feed_banner is a normal outcome: the listener gets a null success, not
                // an error.
                JSONObject banner = response.getData().optJSONObject("feed_banner");
                final FeedBanner feedBanner = banner != null ? new FeedBanner(banner) : null;
                post(() -> successListener.onSuccess(feedBanner));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}

/*
 * Requests the price-watch summary, optionally sorted, and wraps the whole response data object in
 * a WishPriceWatchSpec for the callback. Both the result and any failure message are delivered
 * through postRunnable, and a null callback or listener simply drops that outcome.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.model.WishPriceWatchSpec;

public class PriceWatchSummaryRequest extends SingleRequestService {
    public interface PriceWatchSummaryCallback {
        void onPriceWatchSummaryLoaded(WishPriceWatchSpec spec);
    }

    public void fetchPriceWatchSummary(final PriceWatchSummaryCallback callback, final BaseApiService.ValueListener listener) {
        // The unsorted variant is the sorted one with sort fixed to false, so both entry points
        // always send a sort parameter.
        fetchPriceWatchSummarySorted(false, callback, listener);
    }

    public void fetchPriceWatchSummarySorted(boolean sort, final PriceWatchSummaryCallback callback, final BaseApiService.ValueListener listener) {
        ApiRequest request = new ApiRequest("price-watch/summary");
        request.addBooleanParameter("sort", sort);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The spec is built before the null check on callback, so it is constructed even
                // when nobody receives it; unlike its siblings, this onSuccess declares no
                // JSONException.
                final WishPriceWatchSpec spec = new WishPriceWatchSpec(response.getData());
                if (callback != null) {
                    postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            callback.onPriceWatchSummaryLoaded(spec);
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, String failureMessage) {
                if (listener != null) {
                    postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            listener.onValue(failureMessage);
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

/*
 * Submits a bid on an auction for a chosen variation and returns the auction feed info from the
 * response. The bid is sent as the raw value of the AuctionPrice. The response data is wrapped in
 * an AuctionFeedInfo on the network callback, and that model reaches the optional callback through
 * runOnUiThread. Errors go to the optional value listener in the same way.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.model.AuctionFeedInfo;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

public class SubmitAuctionBid extends SingleRequestService {
    /**
     * bidPrice must be non-null, because getValue() is called on it while the request is built,
     * before anything is sent.
     */
    public void submitBid(String auctionId, final AuctionPrice bidPrice, String variationChoice, final SubmitAuctionBidCallback callback, final BaseApiService.ValueListener valueListener) {
        ApiRequest request = new ApiRequest("auction/submit-bid");
        request.put("auction_id", auctionId);
        request.put("bid_price", bidPrice.getValue());
        request.put("variation_choice", variationChoice);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // This is built before the null check, so it is constructed even when no callback
                // will receive it.
                final AuctionFeedInfo auctionFeedInfo = new AuctionFeedInfo(response.getData());
                if (callback != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(auctionFeedInfo);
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

    public interface SubmitAuctionBidCallback {
        void onSuccess(AuctionFeedInfo auctionFeedInfo);
    }
}

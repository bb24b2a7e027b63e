/*
 * Fetches a set of auctions by id from auction/get-auctions and reports either a parsed
 * AuctionFeedInfo or the server's error message. fetchAuctions encodes the ids and two flags into
 * one ApiRequest. executeRequest then drives an anonymous ResponseListener whose success and error
 * branches each forward their result through post(...), but only when the matching listener is
 * non-null.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.AuctionFeedInfo;

import java.util.List;

public class AuctionsFetchApi extends SingleRequestService {
    public interface Callback2 {
        void onResult(AuctionFeedInfo info);
    }

    public void fetchAuctions(List<String> auctionIds, boolean refreshAuctions, boolean includePaymentInfo, final Callback2 callback, final BaseApiService.ValueListener listener) {
        ApiRequest request = new ApiRequest("auction/get-auctions");
        // The ids are passed as a list under the bracketed key auction_ids[]. The two boolean
        // flags that follow are always sent, whatever their values.
        request.putList("auction_ids[]", auctionIds);
        request.putBoolean("include_payment_info", includePaymentInfo);
        request.putBoolean("refresh_auctions", refreshAuctions);

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final AuctionFeedInfo info = new AuctionFeedInfo(response.getData());
                if (callback != null) {
                    AuctionsFetchApi.this.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(info);
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String serverMessage) {
                // Failures reach only listener; callback is not called when the request fails.
                if (listener != null) {
                    AuctionsFetchApi.this.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onValue(serverMessage);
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

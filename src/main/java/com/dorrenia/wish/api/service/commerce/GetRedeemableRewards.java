/*
 * Fetches redeemable point rewards with a request that has no parameters and wraps the response
 * data in a PointRewards. The model is built on the network callback before the null check. It is
 * then passed to the optional callback via runOnUiThread. An error message goes to the optional
 * value listener in the same way, and the tag is null.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.model.PointRewards;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

public class GetRedeemableRewards extends SingleRequestService {
    public void fetchRedeemableRewards(final RedeemableRewardsCallback callback, final BaseApiService.ValueListener valueListener) {
        // No fields are added, so the request carries only its endpoint path.
        executeRequest(new ApiRequest("redeemable-rewards/get-redeemable"), new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // This is constructed even when callback is null, so an exception thrown by the
                // PointRewards constructor surfaces whether or not anyone is listening.
                final PointRewards pointRewards = new PointRewards(response.getData());
                if (callback != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(pointRewards);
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

    public interface RedeemableRewardsCallback {
        void onSuccess(PointRewards pointRewards);
    }
}

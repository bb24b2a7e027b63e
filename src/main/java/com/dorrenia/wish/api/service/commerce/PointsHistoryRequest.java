/*
 * Fetches one page of points history from redeemable-rewards/points-history, using offset and
 * count to choose the page. A successful response yields the parsed points_history items, the
 * rewards_end flag and next_offset, which are handed together to the callback through
 * postRunnable; failure messages go to the value listener the same way.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.data.model.PointsHistoryItem;
import com.dorrenia.wish.util2.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PointsHistoryRequest extends SingleRequestService {
    public interface PointsHistoryCallback {
        void onPointsHistoryLoaded(List<PointsHistoryItem> items, boolean rewardsEnd, int nextOffset);
    }

    public void fetchPointsHistory(final int offset, final int numResults, final PointsHistoryCallback callback, final BaseApiService.ValueListener listener) {
        ApiRequest request = new ApiRequest("redeemable-rewards/points-history");
        request.addParameter("offset", offset);
        request.addParameter("count", numResults);

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) throws JSONException {
                // Returning before parsing means a null callback also hides any malformed
                // response.
                if (callback == null) {
                    return;
                }

                final ArrayList<PointsHistoryItem> items = JsonUtils.parseArray(response.getData(),
                        "points_history", PointsHistoryItem.PARSER);
                // getBoolean and getInt throw JSONException when rewards_end or next_offset is
                // missing, so both fields are required even when the items array parses.
                final boolean rewardsEnd = response.getData().getBoolean("rewards_end");
                // next_offset is passed on exactly as the server sent it, so a caller that asked
                // with offset 0 can send the returned value as offset in its next call.
                final int nextOffset = response.getData().getInt("next_offset");
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPointsHistoryLoaded(items, rewardsEnd, nextOffset);
                    }
                });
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

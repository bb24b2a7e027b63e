/*
 * Loads the cross-promotion app list from mobile/app-list, building a CrossPromoItem for each
 * object in the response's apps array. Results and failures are both delivered through
 * postRunnable rather than inline, and either listener may be null, in which case that outcome is
 * dropped.
 */
package com.dorrenia.wish.api.service.commerce;

import org.json.JSONException;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.model.CrossPromoItem;
import com.dorrenia.wish.util2.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class AppListRequest extends SingleRequestService {
    public interface AppListCallback {
        void onAppListLoaded(ArrayList<CrossPromoItem> apps);
    }

    public void fetchAppList(final AppListCallback callback, final BaseApiService.ValueListener listener) {
        executeRequest(new ApiRequest("mobile/app-list"), new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(final ApiResponse response) throws JSONException {
                // Parsing runs before the null check on callback, so a JSONException from a bad
                // apps array escapes onSuccess even when no one wants the result.
                final ArrayList<CrossPromoItem> list = JsonUtils.parseArray(response.getData(), "apps", new JsonUtils.JsonItemParser<CrossPromoItem, JSONObject>() {
                            @Override
                            public CrossPromoItem parse(JSONObject obj) {
                                return new CrossPromoItem(obj);
                            }
                        });
                if (callback != null) {
                    // The qualified AppListRequest.this makes explicit that postRunnable belongs
                    // to the enclosing request, not to the anonymous listener.
                    AppListRequest.this.postRunnable(new Runnable() {
                        public void run() {
                            callback.onAppListLoaded(list);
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

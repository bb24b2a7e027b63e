/*
 * Fetches the notifications for one bucket and category from notifications/get, together with the
 * server's count, and returns both on the main thread. It keeps one piece of state, hasMore, which
 * starts true and is cleared by the first successful response. Nothing in this class sets it back,
 * so after any one load the same instance reports no more pages.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.data.model.NotificationItem;
import com.dorrenia.wish.util2.JsonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsFetcher extends SingleRequestService {
    public interface NotificationsCallback {
        void onNotificationsLoaded(ArrayList<NotificationItem> notifications, int unseenCount);
    }

    /**
     * Written only by the success path of fetchNotifications and read by hasMore().
     */
    private boolean hasMore = true;

    /**
     * Whether more notifications may come: a group's list comes whole, so false once one came.
     */
    public boolean hasMore() {
        return hasMore;
    }

    public void fetchNotifications(int bucket, String category,
                                   final NotificationsCallback callback,
                                   final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("notifications/get");
        request.addParameter("bucket", bucket);
        request.addParameter("category", category);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public String getTag() {
                return null;
            }

            @Override
            public void onSuccess(ApiResponse response) throws JSONException {
                // The list and the unseen count are both read before hasMore changes. A
                // JSONException from either step, such as getInt throwing on a missing count key,
                // leaves hasMore true and posts no callback.
                final ArrayList<NotificationItem> notifications =
                        JsonUtils.parseArray(response.getData(), "notifications",
                                new JsonUtils.JsonItemParser<NotificationItem, JSONObject>() {
                                    @Override
                                    public NotificationItem parse(JSONObject data) {
                                        return new NotificationItem(data);
                                    }
                                });

                final int unseenCount = response.getData().getInt("count");
                // Cleared before the callback is posted, so code in onNotificationsLoaded already
                // sees hasMore() as false.
                hasMore = false;

                if (callback != null) {
                    postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onNotificationsLoaded(notifications, unseenCount);
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                if (errorListener != null) {
                    postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            errorListener.onValue(errorMessage);
                        }
                    });
                }
            }
        });
    }
}

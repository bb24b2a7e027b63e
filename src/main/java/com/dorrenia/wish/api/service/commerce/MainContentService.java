/*
 * Fetches the notification groups with no parameters and turns the answer's groups array into
 * NotificationTag objects for a single callback. Results and errors are delivered through post; a
 * null errorListener drops errors.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.NotificationTag;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The groups of the notifications screen (notifications/get-groups), one tab each; their items come
 * from NotificationsFetcher.
 */
public class MainContentService extends SingleRequestService {

    public interface Callback {
        void onMainContentLoaded(ArrayList<NotificationTag> tagGroups);
    }

    public void fetch(final Callback callback, final BaseApiService.ValueListener errorListener) {
        executeRequest(new ApiRequest("notifications/get-groups"), new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final ArrayList<NotificationTag> groups = new ArrayList<>();
                JSONArray array = response.getData().optJSONArray("groups");
                // A missing groups array yields an empty list, not null. Each element is passed to
                // NotificationTag exactly as optJSONObject returns it, so a non-object entry
                // arrives there as null.
                for (int i = 0; array != null && i < array.length(); i++) {
                    groups.add(new NotificationTag(array.optJSONObject(i)));
                }
                post(() -> callback.onMainContentLoaded(groups));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                if (errorListener != null) {
                    post(() -> errorListener.onValue(error));
                }
            }
        });
    }
}

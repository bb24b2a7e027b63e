/*
 * Fetches a page of users by offset and count. Each users element becomes a RatingAuthor, and the
 * list is posted with a has-more flag to the callback, or the error text is posted to the error
 * listener.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.RatingAuthor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of the users in a user's follow list (user/list).
 */
public class UserListService extends SingleRequestService {

    /**
     * Receives one page of users and whether another page exists.
     */
    public interface UserListCallback {
        void onSuccess(ArrayList<RatingAuthor> users, boolean hasMore);
    }

    public void fetchUsers(String userId, int offset, int count, final UserListCallback callback,
                           final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("user/list");
        request.addParameter("user_id", userId);
        request.addParameter("offset", offset);
        request.addParameter("count", count);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject data = response.getData();
                final ArrayList<RatingAuthor> users = new ArrayList<>();
                JSONArray array = data.optJSONArray("users");
                // The null check inside the loop condition makes a missing users array yield an
                // empty list instead of an exception.
                for (int i = 0; array != null && i < array.length(); i++) {
                    // optJSONObject gives null for an element that is not an object, and that null
                    // is passed to RatingAuthor.
                    users.add(new RatingAuthor(array.optJSONObject(i)));
                }
                // no_more_items defaults to true, so an absent key gives hasMore false; an
                // explicit false gives true.
                final boolean hasMore = !data.optBoolean("no_more_items", true);
                post(() -> callback.onSuccess(users, hasMore));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}

/*
 * Builds the unfollow request and passes it to CompletionService.send, which reports completion or
 * an error message to the given listeners.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.model.profile.ProfileListType;

/**
 * Stops following a user (user/unfollow); the list the tap came from goes along as src, as
 * UserFollowService sends it.
 */
public class UnfollowService extends CompletionService {

    public void unfollowUser(String followeeId, ProfileListType src, CompletionListener completionListener, ValueListener errorListener) {
        ApiRequest request = new ApiRequest("user/unfollow");
        request.addParameter("followee_id", followeeId);
        // A null src stays null instead of calling getValue on it.
        request.addParameter("src", src != null ? src.getValue() : null);
        send(request, completionListener, errorListener);
    }
}

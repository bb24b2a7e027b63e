/*
 * Follows another user through "user/follow", sending the source list the follow came from. The
 * service extends RequestTrackingService and overrides its excluded codes with 10 and 11; what
 * exclusion does is decided in that base class. On success a USER_FOLLOW event is logged with the
 * followee ID and the completion listener runs on the main thread; errors go to the value
 * listener.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.model.profile.ProfileListType;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.RequestTrackingService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.application.AppServices;

public class UserFollowService extends RequestTrackingService {
    @Override
    protected int[] getExcludedCodes() {
        // A new array is returned on every call.
        return new int[] { 10, 11 };
    }

    public void followUser(final String followeeId, ProfileListType src, BaseApiService.CompletionListener completion, BaseApiService.ValueListener listener) {
        ApiRequest request = new ApiRequest("user/follow");
        request.addParam("followee_id", followeeId);
        // src must be non-null, since getValue() is called on it directly.
        request.addParam("src", src.getValue());

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (completion != null) {
                    // The event is logged only inside the completion check, so a follow made with
                    // a null completion listener logs nothing.
                    AppServices.getInstance().logEvent(AppServices.EventType.USER_FOLLOW, followeeId, null);
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            completion.onComplete();
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                if (listener != null) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onValue(error);
                        }
                    });
                }
            }

            @Override
            public String getTag() {
                // Tagging with the followee ID gives each followed user its own tag.
                return followeeId;
            }
        });
    }
}

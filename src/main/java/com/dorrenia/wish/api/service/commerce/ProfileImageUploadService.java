/*
 * Sends a bitmap as an ImageUploadRequest and reads the answer's user object into a RatingAuthor.
 * The result callback and the error listener may each be null, and then that outcome is dropped.
 * Results reach them through post.
 */
package com.dorrenia.wish.api.service.commerce;

import android.graphics.Bitmap;

import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.ImageUploadRequest;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.RatingAuthor;

import org.json.JSONObject;

/**
 * Uploads the user's new profile photo (profile/update-profile-image); the answer is the updated
 * user, with the new picture.
 */
public class ProfileImageUploadService extends SingleRequestService {

    public interface ImageUploadCallback {
        void onImageUploaded(RatingAuthor profileImage);
    }

    public void uploadImage(Bitmap bitmap, final ImageUploadCallback callback,
                            final BaseApiService.ValueListener errorListener) {
        ImageUploadRequest request = new ImageUploadRequest("profile/update-profile-image", bitmap);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject data = response.getData();
                // A missing data object or user field does not fail the call. The author becomes
                // null and the callback still runs with null, so receivers must accept null.
                JSONObject user = data != null ? data.optJSONObject("user") : null;
                final RatingAuthor author = user != null ? new RatingAuthor(user) : null;
                if (callback != null) {
                    post(() -> callback.onImageUploaded(author));
                }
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

/*
 * Uploads a bitmap as an ImageUploadRequest together with the caller's image id, and reports the
 * stored image's url and id on success. Results and errors reach the listeners through post.
 * Either listener may be null, in which case that outcome is dropped.
 */
package com.dorrenia.wish.api.service.commerce;

import android.graphics.Bitmap;

import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.ImageUploadRequest;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

import org.json.JSONObject;

/**
 * Uploads an image a web page asked for (mobile/upload-image); the answer gives the image's url
 * and id.
 */
public class ImageUploadService extends SingleRequestService {

    public interface ImageUploadListener {
        void onImageUploaded(String imageUrl, String imageId);
    }

    public void uploadImage(Bitmap bitmap, String imageId, final ImageUploadListener listener,
                            final BaseApiService.ValueListener errorListener) {
        ImageUploadRequest request = new ImageUploadRequest("mobile/upload-image", bitmap);
        request.addParameter("image_id", imageId);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject data = response.getData();
                // A null data object or a missing key gives null rather than throwing, so the
                // listener can receive null for either value.
                final String url = data != null ? data.optString("image_url", null) : null;
                final String id = data != null ? data.optString("image_id", null) : null;
                if (listener != null) {
                    post(() -> listener.onImageUploaded(url, id));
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

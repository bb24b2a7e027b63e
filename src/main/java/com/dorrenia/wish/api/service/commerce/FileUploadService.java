/*
 * Uploads the file at a path through a FileUploadRequest and hands back the file id from the
 * response. The id is read from the response data on the network callback. The optional listener
 * then receives it via runOnUiThread, and errors reach the optional value listener in the same
 * way.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.FileUploadRequest;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

import org.json.JSONException;

public class FileUploadService extends SingleRequestService {
    public void uploadFile(String path, String tag, final FileUploadListener listener, final BaseApiService.ValueListener valueListener) {
        FileUploadRequest request = new FileUploadRequest(path, tag);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) throws JSONException {
                // getString throws JSONException when file_id is absent or null. It runs before
                // the listener check, so a response without the id fails even when listener is
                // null.
                final String fileId = response.getData().getString("file_id");
                if (listener != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(fileId);
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String message) {
                if (valueListener != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            valueListener.onValue(message);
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

    public interface FileUploadListener {
        void onSuccess(String fileId);
    }
}

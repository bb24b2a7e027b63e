/*
 * Requests a map payload from the "blue/map/get" endpoint, optionally scoped by latitude and
 * longitude, and builds a BlueMap from the response JSON. Success and error are each posted to the
 * main thread before reaching the caller's callback or listener, either of which may be null.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.model.BlueMap;

public class BlueMapService extends SingleRequestService {
    public interface BlueMapCallback {
        void onMapLoaded(BlueMap blueMap);
    }

    public void fetchBlueMap(Double lat, Double lng, BlueMapCallback callback, BaseApiService.ValueListener listener) {
        ApiRequest request = new ApiRequest("blue/map/get");
        // Each coordinate is sent only when it is non-null, so passing a null latitude with a real
        // longitude sends just "lng".
        if (lat != null) {
            request.addParam("lat", lat);
        }
        if (lng != null) {
            request.addParam("lng", lng);
        }

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The model is built on the response thread even when no callback is given; only
                // its delivery is posted to the main thread.
                final BlueMap blueMap = new BlueMap(response.getJson());
                if (callback != null) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onMapLoaded(blueMap);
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
                return null;
            }
        });
    }
}

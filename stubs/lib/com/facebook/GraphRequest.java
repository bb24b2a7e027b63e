/*
 * Stand-in for the Facebook SDK's GraphRequest (facebook-core): the Graph API can't be reached
 * here, so a request completes on the main thread with no user data and no error object.
 */
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private volatile Callback callback;

    private GraphRequest(Callback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(response -> {
            if (callback != null) {
                callback.onCompleted(null, response);
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The SDK's executeAsync returns the GraphRequestAsyncTask it starts; here it returns nothing.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Callback current = callback;
            if (current != null) {
                current.onCompleted(new GraphResponse(null));
            }
        });
    }
}

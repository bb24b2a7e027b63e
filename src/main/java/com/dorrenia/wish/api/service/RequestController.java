/*
 * Runs one JSON request at a time outside the ApiResponse pipeline. fetch cancels whatever is in
 * flight, wraps the listener in a CancelableResult, and enqueues the request with an OkHttp
 * callback that parses the body and reports onSuccess or onError. The call and activeCallback
 * fields hold the current request until a result is delivered or cancel runs, and a cancelled
 * wrapper drops any late result. HTTP status codes are not checked: any body that parses to JSON
 * is a success.
 */
package com.dorrenia.wish.api.service;

import android.os.Handler;
import android.os.Looper;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.http.HttpRequestManager;
import com.dorrenia.wish.http.JsonResponseParser;
import com.dorrenia.wish.util2.DebugFlags;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class RequestController {

    private CancelableResult activeCallback;
    private Call call;
    protected Handler handler;

    public RequestController() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Flags the active wrapper before cancelling the call, so a result already on its way is
     * ignored, then clears posted runnables.
     */
    public void cancel() {
        if (activeCallback != null) {
            activeCallback.cancel();
            activeCallback = null;
        }

        if (call != null) {
            HttpRequestManager.getInstance().cancel(call);
            call = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    protected void post(Runnable runnable) {
        handler.post(runnable);
    }

    public interface JsonResultListener {
        void onSuccess(JSONObject response);

        void onError(String error);
    }

    public interface ErrorListener {
        void onError(String error);
    }

    /**
     * Inner class so the anonymous subclass in fetch can clear the controller's call and
     * activeCallback fields.
     */
    public abstract class CancelableResult implements JsonResultListener {

        private boolean cancelled;

        public boolean isCancelled() {
            return cancelled;
        }

        public void cancel() {
            this.cancelled = true;
        }
    }

    protected Call fetch(ApiRequest request, final JsonResultListener listener) {
        // Cancelling first keeps at most one request and one live wrapper per controller.
        cancel();

        final CancelableResult callback = new CancelableResult() {
            @Override
            public void onSuccess(JSONObject response) {
                // The fields are cleared before the listener runs, so a listener that starts a new
                // fetch from its callback does not have that new request wiped afterwards.
                if (!isCancelled()) {
                    call = null;
                    activeCallback = null;
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(String error) {
                if (!isCancelled()) {
                    call = null;
                    activeCallback = null;
                    listener.onError(error);
                }
            }
        };

        activeCallback = callback;

        return call = HttpRequestManager.getInstance().enqueue(request.toHttpRequest(false), new Callback() {
            @Override
            public void onFailure(Call okHttp3Call, IOException e) {
                // Transport failures report a lost-network message only when the device is
                // offline, and a null error otherwise.
                if (!DebugFlags.isNetworkConnected()) {
                    callback.onError(WishApplication.getInstance().getString(R.string.device_lost_network));
                } else {
                    callback.onError(null);
                }
            }

            @Override
            public void onResponse(Call okHttp3Call, Response okHttp3Response) {
                InputStreamReader input = null;
                JsonReader reader = null;

                JSONObject json = null;

                try {
                    input = new InputStreamReader(okHttp3Response.body().byteStream(), "UTF-8");
                    reader = new JsonReader(input);
                    json = new JsonResponseParser().parse(reader);
                } catch (Throwable ignored) {
                } finally {
                    try {
                        reader.close();
                    } catch (Throwable ignored) {}
                    try {
                        input.close();
                    } catch (Throwable ignored) {}
                    try {
                        if (okHttp3Response != null && okHttp3Response.body() != null) {
                            okHttp3Response.body().close();
                        }
                    } catch (Throwable ignored) {}
                }

                if (json == null) {
                    if (!DebugFlags.isNetworkConnected()) {
                        callback.onError(WishApplication.getInstance().getString(R.string.device_lost_network));
                    } else {
                        callback.onError(null);
                    }
                } else {
                    // If the listener's onSuccess throws, the wrapper has already cleared its
                    // fields and is not cancelled, so the same listener then also gets onError.
                    try {
                        callback.onSuccess(json);
                    } catch (Throwable ignored)  {
                        if (!DebugFlags.isNetworkConnected()) {
                            callback.onError(WishApplication.getInstance().getString(R.string.device_lost_network));
                        } else {
                            callback.onError(null);
                        }
                    }
                }
            }
        }, request.getTag());
    }
}

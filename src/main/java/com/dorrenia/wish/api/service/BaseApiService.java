/*
 * Base for API services that send an ApiRequest through HttpRequestManager and turn the JSON reply
 * into ResponseListener calls. startRequest resets the retry counter, and sendRequest counts each
 * send, tracks it and hands ResponseCallback the listener. ResponseCallback retries,
 * re-authenticates or calls back into parseResponse, which reads the body, builds an ApiResponse
 * and routes it to onSuccess, onError, or a logout or MFA event. Subclasses decide how many
 * requests run at once through cancelAll and the ResultCallback they wrap listeners in.
 */
package com.dorrenia.wish.api.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.analytics.EventTracker.EventName;
import com.dorrenia.wish.api.service.commerce.ApiErrorLogger;
import com.dorrenia.wish.api.service.callbacks.UiThreadPoster;
import com.dorrenia.wish.api.service.lifecycle.ServiceLifecycle;
import com.dorrenia.wish.application.AppServices;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.data.datacenter.AuthenticationDataCenter;
import com.dorrenia.wish.http.HttpRequestManager;
import com.dorrenia.wish.http.JsonResponseParser;
import com.dorrenia.wish.util2.DebugFlags;
import com.google.gson.stream.JsonReader;

import java.io.InputStreamReader;
import java.text.ParseException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseApiService implements ServiceLifecycle, UiThreadPoster {

    private static final String LOG_TAG = "com.dorrenia.wish.api.service.e";

    /**
     * Handler bound to the main looper. Every post variant and the delayed retries from
     * ResponseCallback run through it, so removing its callbacks also drops pending retries.
     */
    protected Handler handler;

    /**
     * Counts sends since the last startRequest, including the first; RetryRunnable's resends add
     * to it, and ResponseCallback reads it to pick the retry delay. There is one counter per
     * service instance, shared by every request the service runs.
     */
    int retryCount;

    ApiReauthenticationHelper retrier;

    public BaseApiService() {
        handler = new Handler(Looper.getMainLooper());
        retrier = new ApiReauthenticationHelper(this);
    }

    /**
     * The four other posting methods all delegate here, so a subclass that overrides post changes
     * them all.
     */
    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postRunnable(Runnable runnable) {
        post(runnable);
    }

    public void runOnMainThread(Runnable runnable) {
        post(runnable);
    }

    public void postToMainThread(Runnable runnable) {
        post(runnable);
    }

    public void runOnUiThread(Runnable runnable) {
        post(runnable);
    }

    public interface ValueListener {
        void onValue(String value);
    }

    public interface CodeErrorListener {
        void onCodeError(String error, int code);
    }

    public interface CompletionListener {
        void onComplete();
    }

    public interface SuccessListener<T> {
        void onSuccess(T value);
    }

    public interface SuccessCallback<T> {
        void onSuccess(T value);
    }

    public interface FailureListener {
        void onFailure(String error);
    }

    public interface FailureCallback {
        void onFailure(String error);
    }

    public interface ResponseListener {
        void onSuccess(ApiResponse response) throws ParseException, JSONException;

        void onError(ApiResponse response, String error);

        default String getTag() {
            return null;
        }
    }

    /**
     * Code 2 while a user is logged in raises LOGOUT_REQUIRED and returns true, so parseResponse
     * calls no listener method. When logged out, code 2 goes to onError like any other error.
     */
    private boolean handleLogout(ApiResponse response) {
        if (response != null && response.getCode() == 2 && AuthenticationDataCenter.getInstance().isLoggedIn()) {
            AppServices.getInstance().postEvent(AppServices.EventType.LOGOUT_REQUIRED, null, null);
            return true;
        }

        return false;
    }

    /**
     * Code 5 with an mfa_url posts an MFA_POPUP event carrying the URL, the server message, the
     * request, the listener and the response, and gives the listener no callback here. Code 5
     * without the URL only logs an impression and returns false, so the caller reports onError.
     */
    private boolean handleMfa(ApiResponse response, ApiRequest request, ResponseListener listener) throws JSONException {
        if (response != null && response.getJson() != null && response.getJson().has("mfa_url") && response.getCode() == 5) {
            String url = response.getJson().getString("mfa_url");
            Bundle data = new Bundle();
            String message = response != null ? response.getMessage() : null;

            data.putString("ExtraMFAUrl", url);
            data.putString("ExtraMFAErrorMessage", message);
            AppServices.getInstance().postEventWithData(AppServices.EventType.MFA_POPUP, data, request, listener, response);
            return true;
        } else if (response != null && response.getCode() == 5) {
            EventName.IMPRESSION_MFA_MISSING_DATA.log();
        }

        return false;
    }

    public abstract void cancelAll();

    public void cancelAllRequests() {
        cancelAll();
    }

    public void cancel() {
        cancelAll();
    }

    /**
     * Subclasses return codes that parseResponse passes to onSuccess even though the response has
     * an error; null or empty means none.
     */
    protected int[] getExcludedCodes() {
        return null;
    }

    /**
     * Excluded codes are handed to onSuccess instead of being treated as errors.
     */
    private boolean matchesExcludedCode(ApiResponse response) {
        int[] excludedCodes = getExcludedCodes();

        if (excludedCodes != null && excludedCodes.length > 0) {
            for (int excludedCode : excludedCodes) {
                if (excludedCode == response.getCode()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns defaultError only for codes of 10 and above; for example, code 12 gives
     * defaultError, while code 5 or a null response gives null.
     */
    protected String getErrorMessage(ApiResponse response, String defaultError) {
        return response != null && response.getCode() >= 10 ? defaultError : null;
    }

    protected void parseResponse(Response okHttp3Response, ApiRequest originalRequest, ResponseListener listener) {
        InputStreamReader input = null;
        JsonReader reader = null;

        JSONObject json = null;

        try {
            input = new InputStreamReader(okHttp3Response.body().byteStream(), "UTF-8");
            reader = new JsonReader(input);
            json = new JsonResponseParser().parse(reader);
        } catch (Throwable ignored) {
        } finally {
            // Each close sits in its own try, so a failure, including a null reader when setup
            // threw, does not skip closing the stream and the response body.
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

        // Any read or parse failure leaves json null. The listener then gets onError with a null
        // response, with a lost-network message only when the device is offline.
        if (json == null) {
            if (!DebugFlags.isNetworkConnected()) {
                listener.onError(null, WishApplication.getInstance().getString(R.string.device_lost_network));
            } else {
                listener.onError(null, null);
            }
            return;
        }

        try {
            ApiResponse response = new ApiResponse(json);
            // An error response whose code is in getExcludedCodes counts as success. For other
            // errors, logout and MFA handling get the first claim before onError.
            if (response.hasError() && !matchesExcludedCode(response)) {
                if (!handleLogout(response) && !handleMfa(response, originalRequest, listener)) {
                    listener.onError(response, okHttp3Response != null ? response.getMessage() : null);
                }
            } else {
                listener.onSuccess(response);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error parsing JSON", e);

            if (!DebugFlags.isNetworkConnected()) {
                listener.onError(null, WishApplication.getInstance().getString(R.string.device_lost_network));
            } else {
                ApiErrorLogger.logException(originalRequest.getUrl(), e);
                listener.onError(null, null);
            }
        }
    }

    protected Call sendRequest(ApiRequest request, ResponseListener listener) {
        retryCount++;
        AnalyticsContext.getInstance().trackRequest(request);
        return HttpRequestManager.getInstance().enqueue(request.toHttpRequest(true), new ResponseCallback(this, listener, request), request.getTag());
    }

    /**
     * Entry point for a new request: zeroing retryCount first makes the first send count as 1.
     */
    protected Call startRequest(ApiRequest request, ResponseListener listener) {
        retryCount = 0;
        return sendRequest(request, listener);
    }

    /**
     * Inner class so that cancel can reach the service's retrier; subclasses built outside this
     * class construct it with service.super().
     */
    public abstract class ResultCallback implements ResponseListener {

        private boolean cancelled;

        public boolean isCancelled() {
            return cancelled;
        }

        /**
         * Marks the callback so that subclasses ignore later results, and cancels the retrier's
         * scope.
         */
        public void cancel() {
            this.cancelled = true;
            retrier.cancelScope();
        }

        @Override
        public String getTag() {
            return RequestTags.tagOf(this);
        }

    }
}

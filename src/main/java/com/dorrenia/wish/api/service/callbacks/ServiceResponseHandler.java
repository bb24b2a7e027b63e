/*
 * Turns a raw API response callback into typed callbacks. On success, the response data is parsed
 * with the supplied parser, and a non-null result is handed to the success listener through the
 * poster. On error, only the message string reaches the error listener, also through the poster.
 * Either listener may be null, and then that outcome is silently dropped.
 */
package com.dorrenia.wish.api.service.callbacks;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.util2.JsonUtils;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceResponseHandler<T> implements BaseApiService.ResponseListener {
	private JsonUtils.JsonItemParser<T, JSONObject> responseParser;
	private BaseApiService.SuccessListener<T> successCallback;
	private BaseApiService.ValueListener errorCallback;
	private UiThreadPoster uiPoster;

	public ServiceResponseHandler(UiThreadPoster uiPoster,
			BaseApiService.SuccessListener<T> successCallback,
			BaseApiService.ValueListener errorCallback, JsonUtils.JsonItemParser<T, JSONObject> responseParser) {
		this.successCallback = successCallback;
		this.errorCallback = errorCallback;
		this.responseParser = responseParser;
		this.uiPoster = uiPoster;
	}

	@Override
	public void onSuccess(final ApiResponse response) throws ParseException,
			JSONException {
		if (successCallback != null) {
			// Parse failures propagate out of onSuccess as ParseException or JSONException. A null
			// parse result produces no callback at all.
			final T result = responseParser.parse(response.getData());
			if (result != null) {
				uiPoster.post(new Runnable() {
					@Override
					public void run() {
						successCallback.onSuccess(result);
					}
				});
			}
		}
	}

	@Override
	public void onError(ApiResponse response, final String errorMessage) {
		if (errorCallback != null) {
				uiPoster.post(new Runnable() {
					@Override
					public void run() {
						errorCallback.onValue(errorMessage);
					}
				});
		}
	}
	
	@Override
	public String getTag() {
		// No tag is supplied for this listener.
		return null;
	}
}

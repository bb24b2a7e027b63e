/*
 * Asks the blue/get-wish-blue-location-provided endpoint whether a location has been provided, and
 * hands back either that flag or an error message. Each call to fetchLocationProvided sends one
 * request. The response is parsed in the callback, and each listener is invoked through
 * postRunnable rather than directly.
 */
package com.dorrenia.wish.activity.feed.blue;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;

import org.json.JSONException;

public class BlueLocationService extends SingleRequestService {
  /**
   * Either listener may be null; a null listener means that outcome is ignored, and on success
   * nothing is parsed.
   */
  public void fetchLocationProvided(final BaseApiService.SuccessListener<Boolean> successListener, final BaseApiService.ValueListener valueListener) {
    executeRequest(new ApiRequest("blue/get-wish-blue-location-provided"), new BaseApiService.ResponseListener() {
      @Override
      public String getTag() {
        // Same string as the endpoint path, used as this request's tag.
        return "blue/get-wish-blue-location-provided";
      }

      @Override
      public void onError(ApiResponse response, String message) {
        if (valueListener != null) {
          BlueLocationService.this.postRunnable(new Runnable() {
            @Override
            public void run() {
              valueListener.onValue(message);
            }
          });
        }
      }

      @Override
      public void onSuccess(ApiResponse response) throws JSONException {
        if (successListener != null) {
          // Read before posting so only a primitive is captured by the runnable. getBoolean throws
          // JSONException when the key is missing or not a boolean, and onSuccess lets that
          // propagate.
          final boolean locationProvided = response.getData().getBoolean("location_provided");
          BlueLocationService.this.postRunnable(new Runnable() {
            @Override
            public void run() {
              successListener.onSuccess(locationProvided);
            }
          });
        }
      }
    });
  }
}

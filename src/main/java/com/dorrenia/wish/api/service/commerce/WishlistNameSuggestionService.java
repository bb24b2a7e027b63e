/*
 * Asks "user/wishlist/name-suggestion" for wishlist name suggestions, optionally for one product,
 * and returns them as a list of strings. JsonUtils.parseList turns the "suggestions" array in the
 * response data into an ArrayList, using an item parser that casts each element to String and
 * returns it unchanged. The list is built on the response thread and handed to the callback on the
 * main thread; errors go to the value listener.
 */
package com.dorrenia.wish.api.service.commerce;

import org.json.JSONException;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.util2.JsonUtils;

import java.util.ArrayList;

public class WishlistNameSuggestionService extends SingleRequestService {
    public interface NameSuggestionCallback {
        void onSuggestionsLoaded(ArrayList<String> suggestions);
    }

    public void fetchNameSuggestions(String productId, NameSuggestionCallback callback, BaseApiService.ValueListener listener) {
        ApiRequest request = new ApiRequest("user/wishlist/name-suggestion");
        // Without a product ID, the request goes out with no product parameter.
        if (productId != null) {
            request.addParam("product_id", productId);
        }

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) throws JSONException {
                // A JSONException from parsing is thrown out of onSuccess before any callback
                // runs.
                final ArrayList<String> list = JsonUtils.parseList(response.getData(), "suggestions",
                        new JsonUtils.JsonItemParser() {
                            @Override
                            public Object parse(Object object) {
                                // The cast expects each array element to be a String; any other
                                // element type throws ClassCastException here.
                                String jsonObject = (String) object;
                                return toItem(jsonObject);
                            }

                            // toItem returns its argument unchanged, so each suggestion comes back
                            // exactly as the server sent it.
                            public String toItem(String jsonObject) {
                                return jsonObject;
                            }
                        });
                if (callback != null) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuggestionsLoaded(list);
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // The error listener is posted to the main thread like the success path.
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

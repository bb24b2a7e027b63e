/*
 * Fetches search suggestions for a query and returns them as a list of strings. The query is the
 * only parameter sent. On success the "suggestions" array in the response data is read into an
 * ArrayList and posted to the optional callback. On failure the error message is posted to the
 * optional ValueListener.
 */
package com.dorrenia.wish.api.service.commerce;

import org.json.JSONException;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.util2.JsonUtils;

import java.util.ArrayList;

public class SearchAutocompleteService extends SingleRequestService {
    public interface SearchAutocompleteCallback {
        void onSuccess(ArrayList<String> finalSuggestions);
    }

    public void searchAutocomplete(String query,
                            final SearchAutocompleteCallback callback,
                            final BaseApiService.ValueListener valueListener) {
        ApiRequest request = new ApiRequest("search/autcomplete");
        request.addParameter("query", query);
        startRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                if (valueListener != null) {
                    postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            valueListener.onValue(errorMessage);
                        }
                    });
                }
            }
            @Override
            public void onSuccess(ApiResponse response) throws JSONException {
                // The item parser returns each suggestion unchanged, so the list holds the strings
                // exactly as the response gave them.
                final ArrayList<String> finalSuggestions =
                        JsonUtils.parseArray(response.getData(), "suggestions",
                                new JsonUtils.JsonItemParser<String, String>() {
                            @Override
                            public String parse(String suggestion) {
                                return suggestion;
                            }
                        });

                // Parsing runs before this check, so a JSONException can leave onSuccess even when
                // no callback is set; the check only decides whether the result is delivered.
                if (callback != null) {
                    postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(finalSuggestions);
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

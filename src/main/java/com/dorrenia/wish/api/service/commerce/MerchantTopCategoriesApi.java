/*
 * Searches merchant top categories for a text query. The class is also a PagedLoader of Category,
 * and its page hooks forward to PagedLoaderDefaults with this object as the loader. With a
 * non-null query, fetchTopCategories sends merchant_top_categories and, on success, posts the
 * parsed category list and the response's request_id to callback. Both the error path and the
 * null-query path fall through to fetchPage, so listener is handed to the paged-loader defaults
 * rather than called here.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.service.callbacks.UiThreadPoster;
import com.dorrenia.wish.model.Category;

import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONException;

public class MerchantTopCategoriesApi extends SingleRequestService implements PagedLoader<Category> {

    public static class QueryParams {
        public String query;
    }

    public interface Callback2 {
        void onResult(ArrayList<Category> categories, String requestId);
    }

    /**
     * queryParams itself must be non-null, because query is read from it before any check.
     */
    public void fetchTopCategories(QueryParams queryParams, final Callback2 callback, final BaseApiService.ValueListener listener) {
        ApiRequest request = new ApiRequest("merchant_top_categories");
        String query = queryParams.query;
        if (query != null) {
            request.put("query", query);
            executeRequest(request, new BaseApiService.ResponseListener() {
                @Override
                public void onSuccess(ApiResponse response) throws JSONException {
                    final ArrayList<Category> categories = Category.parseList(response.getData());
                    // getString throws JSONException when request_id is absent, and that exception
                    // leaves onSuccess before anything is posted to callback.
                    final String requestId = response.getData().getString("request_id");
                    if (callback != null) {
                        MerchantTopCategoriesApi.this.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResult(categories, requestId);
                            }
                        });
                    }
                }

                @Override
                public void onError(ApiResponse response, String serverMessage) {
                    fetchPage(response, serverMessage, listener);
                }

                @Override
                public String getTag() {
                    return null;
                }
            });
        } else {
            // With no query, no request is sent, and fetchPage receives null for both the response
            // and the message.
            fetchPage(null, null, listener);
        }
    }

    @Override
    public void loadPage(ApiResponse response, ArrayList<Category> categories, int nextStart, boolean isFinalPage, PagedResultCallback callback) throws ParseException, JSONException {
        PagedLoaderDefaults.loadPage(this, response, categories, nextStart, isFinalPage, callback);
    }

    @Override
    public UiThreadPoster getHandler() {
        // The service returns itself as its UiThreadPoster. This is the same object whose
        // post(...) delivers the callback results above.
        return this;
    }

    @Override
    public void fetchPage(ApiResponse response, String errorMessage, BaseApiService.ValueListener listener) {
        PagedLoaderDefaults.fetchPage(this, response, errorMessage, listener);
    }
}

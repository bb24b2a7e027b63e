package com.dorrenia.wish.api.service.commerce.feed;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.Product;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A service that loads one page of a product feed: the answer's "products", "next_offset" and
 * "no_more_items" (like feed/get), and the page info (its title). The listener gets the products,
 * whether more follow, the offset of the next page and the page info.
 */
public abstract class PaginatedFeedService extends SingleRequestService {

    public boolean isLoading() {
        return hasPendingRequest();
    }

    protected void fetchPage(ApiRequest request, final int startIndex, final PaginatedFeedListener<Object> listener,
                             final BaseApiService.ValueListener errorListener) {
        request.addParameter("offset", startIndex);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject data = response.getData();
                JSONArray list = data.optJSONArray("products");
                final ArrayList<Object> items = new ArrayList<>();
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject product = list.optJSONObject(i);
                    if (product != null) {
                        items.add(new Product(product));
                    }
                }
                final boolean more = !data.optBoolean("no_more_items");
                final int next = data.optInt("next_offset", startIndex + items.size());
                final FeedPageInfo pageInfo = new FeedPageInfo(data);
                post(() -> listener.onFeed(items, more, next, pageInfo));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                if (errorListener != null) {
                    post(() -> errorListener.onValue(error));
                }
            }
        });
    }
}

package com.dorrenia.wish.activity.feed.blue.browsebystore;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.WishBluePickupLocation;
import com.dorrenia.wish.util.ApiResponseParser;
import com.dorrenia.wish.util2.JsonUtils;

import java.util.List;

import org.json.JSONException;

/**
 * Fetches the pickup stores the browse-by-store tab lists (blue/browse-by-store/locations).
 */
public class BrowseByStoreService extends SingleRequestService {

    public void fetchLocations(final BaseApiService.SuccessListener<List<WishBluePickupLocation>> successListener,
                               final BaseApiService.ValueListener valueListener) {
        executeRequest(new ApiRequest("blue/browse-by-store/locations"), new BaseApiService.ResponseListener() {
            @Override
            public String getTag() {
                return "blue/browse-by-store/locations";
            }

            @Override
            public void onError(ApiResponse response, final String message) {
                if (valueListener != null) {
                    post(() -> valueListener.onValue(message));
                }
            }

            @Override
            public void onSuccess(ApiResponse response) throws JSONException {
                final List<WishBluePickupLocation> locations = JsonUtils.parseList(response.getData(),
                        "pickup_locations", ApiResponseParser::parseWishBluePickupLocation);
                if (successListener != null) {
                    post(() -> successListener.onSuccess(locations));
                }
            }
        });
    }
}

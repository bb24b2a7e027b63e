/*
 * Sends one blue/pickup-locations/get request with a country and postal code, switches for lockers
 * and stores, a distance-sort flag and a count. Each entry of the answer's pickup_locations list
 * is parsed with ApiResponseParser, and details_text is read beside it. Both are posted to the
 * LocationsCallback. Errors are posted to the FailureListener when one is given.
 */
package com.dorrenia.wish.api.service.commerce;

import org.json.JSONException;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.PopupInfo;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.model.WishBluePickupLocation;
import com.dorrenia.wish.util.ApiResponseParser;
import com.dorrenia.wish.util2.JsonUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Pickup stores and lockers near a postal code (blue/pickup-locations/get), with the line that
 * introduces them.
 */
public class PickupLocationService extends SingleRequestService {

    /**
     * Hears the pickup address that a location or postal-code lookup saved, and the pop-ups the
     * server asks to show next.
     */
    public interface SuccessListener {
        void onSuccess(ShippingAddress address, PopupInfo popupInfo);
    }

    public interface LocationsCallback {
        void onSuccess(List<WishBluePickupLocation> pickupLocations, String detailsText);
    }

    public void requestLocations(String countryCode, String postalCode, boolean includeLockers, boolean includeStores,
                                 boolean sortByDistance, int count, final LocationsCallback callback,
                                 final BaseApiService.FailureListener failureListener) {
        ApiRequest request = new ApiRequest("blue/pickup-locations/get");
        request.addParameter("country_code", countryCode);
        request.addParameter("postal_code", postalCode);
        request.addBooleanParameter("include_lockers", includeLockers);
        request.addBooleanParameter("include_stores", includeStores);
        request.addBooleanParameter("sort_by_distance", sortByDistance);
        request.addParameter("count", count);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) throws JSONException {
                JSONObject data = response.getData();
                final List<WishBluePickupLocation> locations = JsonUtils.parseList(data, "pickup_locations", ApiResponseParser::parseWishBluePickupLocation);
                // isNull is checked first so that a JSON null becomes null rather than the text
                // "null" from optString; a missing key also gives null.
                final String detailsText = data.isNull("details_text") ? null : data.optString("details_text", null);
                // Both values are final before post. A parse failure throws out of onSuccess,
                // which declares JSONException, and the callback is not called.
                post(() -> callback.onSuccess(locations, detailsText));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // With no failure listener the error is dropped.
                if (failureListener != null) {
                    post(() -> failureListener.onFailure(error));
                }
            }
        });
    }
}

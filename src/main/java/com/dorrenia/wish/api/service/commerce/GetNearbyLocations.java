/*
 * Builds a nearby pickup-location query from optional coordinates, ids, radius and result cap,
 * plus seven mode flags, then parses the returned locations and header. Each nullable argument
 * becomes a request field only when it is non-null. Every boolean flag is always sent, so a false
 * flag is still present as a field. On success the list and the header text are parsed on the
 * network callback and passed together to the callback through runOnUiThread. Errors reach the
 * value listener in the same way, and both listeners are optional.
 */
package com.dorrenia.wish.api.service.commerce;

import org.json.JSONException;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.model.WishBluePickupLocation;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.util.ApiResponseParser;
import com.dorrenia.wish.util2.JsonUtils;

import java.util.List;

import org.json.JSONObject;

public class GetNearbyLocations extends SingleRequestService {
    /**
     * Boxed types let callers leave a field out by passing null. For example, destLat 37.7, radius
     * 5.0 and every other boxed argument null produce a lat field, a radius field and the seven
     * flag fields, with no lng, cid or max_results.
     */
    public void getNearbyLocations(Double destLat,
                                   Double destLng,
                                   String cid,
                                   String vid,
                                   Float radius,
                                   Double myLat,
                                   Double myLng,
                                   Integer maxResults,
                                   boolean isFusion,
                                   boolean isFusionExpress,
                                   boolean isCashPayment,
                                   boolean isPostPurchase,
                                   boolean includeHeader,
                                   boolean errorIfEmpty,
                                   boolean forceShowSelected,
                                   final NearbyLocationsCallback callback,
                                   final BaseApiService.ValueListener valueListener) {
        ApiRequest request = new ApiRequest("blue/nearby-locations/get");
        if (destLat != null) {
            request.put("lat", destLat);
        }
        if (destLng != null) {
            request.put("lng", destLng);
        }
        if (cid != null) {
            request.put("cid", cid);
        }
        if (vid != null) {
            request.put("vid", vid);
        }
        if (radius != null) {
            request.put("radius", radius);
        }
        if (myLat != null) {
            request.put("my_lat", myLat);
        }
        if (myLng != null) {
            request.put("my_lng", myLng);
        }
        if (maxResults != null) {
            request.put("max_results", maxResults);
        }

        request.putBoolean("is_fusion", isFusion);
        request.putBoolean("is_fusion_express", isFusionExpress);
        request.putBoolean("is_cash_payment", isCashPayment);
        request.putBoolean("is_post_purchase", isPostPurchase);
        request.putBoolean("include_header", includeHeader);
        request.putBoolean("error_if_empty", errorIfEmpty);
        request.putBoolean("force_show_selected", forceShowSelected);

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) throws JSONException {
                // Parsing is skipped entirely when there is no callback, so in that case the
                // response data is never read.
                if (callback != null) {
                    final JSONObject data = response.getData();
                    // Each element of pickup_locations is turned into a WishBluePickupLocation by
                    // ApiResponseParser::parseWishBluePickupLocation. Both results are final
                    // locals, which lets the lambda below capture them.
                    final List<WishBluePickupLocation> pickupLocations = JsonUtils.parseList(data, "pickup_locations", ApiResponseParser::parseWishBluePickupLocation);
                    final String headerText = JsonUtils.optString(data, "header_text");
                    runOnUiThread(() -> {
                        callback.onSuccess(pickupLocations, headerText);
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                if (valueListener != null) {
                    runOnUiThread(() -> {
                        valueListener.onValue(errorMessage);
                    });
                }
            }

            @Override
            public String getTag() {
                return null;
            }
        });
    }

    public interface NearbyLocationsCallback {
        void onSuccess(List<WishBluePickupLocation> locations, String headerText);
    }
}

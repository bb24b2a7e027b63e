/*
 * Sends the "address/register-location" request with coordinates and two flags, and runs the
 * success or failure callback on the main thread. The first overload adapts popup-style callbacks
 * to the second one, which builds the request and handles the responses.
 */
package com.dorrenia.wish.dialog.address;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.model.SavedAddress;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.RequestTrackingService;
import com.dorrenia.wish.api.service.commerce.LocationPicker;
import com.dorrenia.wish.api.service.commerce.LoginActionsService;
import com.dorrenia.wish.data.model.ShippingAddress;

import java.util.UUID;

public class RegisterLocationService extends RequestTrackingService {
    /**
     * Registers the location and hands on the pop-ups the server asks to show next.
     */
    public void registerLocation(double lat, double lng, boolean forcePriority, boolean errorIfIneligible,
                                 LoginActionsService.SuccessCallback successCallback, BaseApiService.ValueListener errorListener) {
        // Null callbacks stay null so the other overload skips them. The cast to SavedAddress
        // holds because that overload only ever passes a SavedAddress to onAddressSaved.
        registerLocation(lat, lng, forcePriority, errorIfIneligible, successCallback == null ? null
                : (ShippingAddress address) -> successCallback.onSuccess(((SavedAddress) address).getPopupInfo()),
                errorListener == null ? null : errorListener::onValue);
    }

    public void registerLocation(double lat, double lng, boolean forcePriority, boolean errorIfIneligible,
                                 LocationPicker.Listener listener, BaseApiService.FailureCallback callback) {
        // Each call gets a fresh random tag, which the listener returns from getTag to identify
        // this request.
        String tag = UUID.randomUUID().toString();
        ApiRequest request = new ApiRequest("address/register-location");
        request.addParam("lat", lat);
        request.addParam("lng", lng);
        request.addParam("force_priority", forcePriority);
        request.addParam("error_if_ineligible", errorIfIneligible);

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (listener != null) {
                    // The response is parsed on the callback's thread, and only the listener call
                    // is moved to the main thread. Nothing is parsed when there is no listener.
                    SavedAddress savedAddress = new SavedAddress(response.getJson());
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAddressSaved(savedAddress);
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, String message) {
                // Only the message reaches the failure callback; the error response itself is
                // dropped.
                if (callback != null) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(message);
                        }
                    });
                }
            }

            @Override
            public String getTag() {
                return tag;
            }
        });
    }
}

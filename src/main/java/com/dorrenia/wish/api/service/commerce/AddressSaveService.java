/*
 * Sends an address as add-or-update fields and gives the answer to one of two receivers. One is
 * the cart update listener built by CartLoadService.updateListener; the other is
 * AddressSaveCallback, which gets the address list and selected id read as AddressListService
 * reads them. Both overloads build their request with request, and AddressService also uses
 * addAddress, so every address save sends the same field names.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.ShippingAddress;

import java.util.ArrayList;

/**
 * Adds or updates a shipping address and makes it the cart's (shipping-address/add-or-update).
 * The answer holds the updated cart and the user's addresses.
 */
public class AddressSaveService extends SingleRequestService {

    public interface AddressSaveCallback {
        void onSaveSuccess(ArrayList<ShippingAddress> addresses, String selectedAddressId);
    }

    /**
     * Use this overload when the caller needs the updated cart, and the callback overload when it
     * needs the address list.
     */
    public void saveAddress(ShippingAddress address, CartLoadService.CartUpdateListener listener,
                            BaseApiService.FailureListener failureListener) {
        // Hands the whole answer to CartLoadService's cart update handling, with this service
        // passed in alongside the two listeners.
        executeRequest(request(address), CartLoadService.updateListener(this, listener, failureListener));
    }

    public void saveAddress(ShippingAddress address, final AddressSaveCallback callback, final BaseApiService.ValueListener errorListener) {
        executeRequest(request(address), new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Only the address list and selected id are read here; any cart in the answer is
                // ignored.
                final ArrayList<ShippingAddress> addresses = AddressListService.addresses(response.getData());
                final String selectedId = response.getData().optString("selected_address_id", null);
                post(() -> callback.onSaveSuccess(addresses, selectedId));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }

    /**
     * Builds the request for both saveAddress overloads, so they always send identical fields.
     */
    private static ApiRequest request(ShippingAddress address) {
        ApiRequest request = new ApiRequest("shipping-address/add-or-update");
        addAddress(request, address);
        return request;
    }

    /**
     * The address's fields as the request's, named as the address JSON names them.
     */
    static void addAddress(ApiRequest request, ShippingAddress address) {
        // All nine fields are added unconditionally, whatever their values.
        request.addParameter("id", address.getId());
        request.addParameter("name", address.getName());
        request.addParameter("street_address1", address.getStreetAddressLineOne());
        request.addParameter("street_address2", address.getStreetAddressLineTwo());
        request.addParameter("city", address.getCity());
        request.addParameter("state", address.getState());
        request.addParameter("zipcode", address.getZipCode());
        request.addParameter("country_code", address.getCountryCode());
        request.addParameter("phone_number", address.getPhoneNumber());
    }
}

/*
 * Fetches the user's shipping addresses and the id of the selected one, or deletes one and reads
 * the same answer shape back. Every success goes through addresses to build the list and reads
 * selected_address_id. It then posts to one of two callback shapes: AddressListCallback for
 * fetchAddresses, or the cart screen's AddressListListener, which requestAddresses and
 * deleteAddress share through listListener.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.activity.cart.CartServiceFragment;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.ShippingAddress;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's shipping addresses and which one the cart uses (shipping-address/get-all); deleting
 * one (shipping-address/delete) answers with the list that is left.
 */
public class AddressListService extends SingleRequestService {

    public interface AddressListCallback {
        void onFetchSuccess(List<ShippingAddress> addresses, String selectedAddressId);
    }

    /**
     * The selected id is null when the answer has no selected_address_id.
     */
    public void fetchAddresses(final AddressListCallback callback, final BaseApiService.ValueListener errorListener) {
        executeRequest(new ApiRequest("shipping-address/get-all"), new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final ArrayList<ShippingAddress> addresses = addresses(response.getData());
                final String selectedId = response.getData().optString("selected_address_id", null);
                post(() -> callback.onFetchSuccess(addresses, selectedId));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }

    /**
     * Same request as fetchAddresses, but the answer goes to the cart screen's listener.
     */
    public void requestAddresses(CartServiceFragment.AddressListListener listener) {
        executeRequest(new ApiRequest("shipping-address/get-all"), listListener(listener));
    }

    /**
     * The answer to a delete carries the remaining list and selected id, so the listener sees the
     * list without the deleted address.
     */
    public void deleteAddress(String addressId, CartServiceFragment.AddressListListener listener) {
        ApiRequest request = new ApiRequest("shipping-address/delete");
        request.addParameter("id", addressId);
        executeRequest(request, listListener(listener));
    }

    /**
     * One listener shape serves both get-all and delete, since both answers carry the full address
     * list and selected id.
     */
    private ResponseListener listListener(final CartServiceFragment.AddressListListener listener) {
        return new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final ArrayList<ShippingAddress> addresses = addresses(response.getData());
                final String selectedId = response.getData().optString("selected_address_id", null);
                post(() -> listener.onAddressesUpdated(addresses, selectedId));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> listener.onFailure(error));
            }
        };
    }

    /**
     * Package-private, so AddressSaveService can read its answer the same way. A missing addresses
     * array gives an empty list, never null; an array of three objects gives three addresses in
     * array order.
     */
    static ArrayList<ShippingAddress> addresses(JSONObject data) {
        ArrayList<ShippingAddress> addresses = new ArrayList<>();
        JSONArray array = data.optJSONArray("addresses");
        for (int i = 0; array != null && i < array.length(); i++) {
            addresses.add(new ShippingAddress(array.optJSONObject(i)));
        }
        return addresses;
    }
}

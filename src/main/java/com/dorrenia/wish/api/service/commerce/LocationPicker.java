/*
 * Declares only the Listener callback, which receives the saved ShippingAddress once a picked
 * location has been stored.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.data.model.ShippingAddress;

/**
 * Picking the user's location (a position or a postal code) and saving it as their address.
 */
public interface LocationPicker {

    interface Listener {
        void onAddressSaved(ShippingAddress address);
    }
}

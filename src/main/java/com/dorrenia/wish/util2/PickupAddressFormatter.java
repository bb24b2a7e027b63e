/*
 * Turns a pickup location into display text. format appends the server's distance to a caller's
 * text and keeps its spans, while formatStoreAddress puts the street under a name. Both read the
 * location directly, so it must not be null.
 */
package com.dorrenia.wish.util2;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.dorrenia.wish.model.WishBluePickupLocation;

/**
 * The lines that name a pickup store in the pickup lists and the cart.
 */
public class PickupAddressFormatter {

    private static final String SEPARATOR = " \u00B7 ";

    /**
     * The text (its spans kept) followed by the store's distance, when the server sent one.
     */
    public static CharSequence format(CharSequence text, WishBluePickupLocation location) {
        // A null text starts empty, so the result is then only the separator and the distance.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (!TextUtils.isEmpty(location.getStoreDistance())) {
            // With a distance D, the text "Pickup" becomes "Pickup · D".
            builder.append(SEPARATOR).append(location.getStoreDistance());
        }
        return builder;
    }

    public static CharSequence format(Truss text, WishBluePickupLocation location) {
        // The Truss is built first and then takes the same path as a plain CharSequence.
        return format(text.build(), location);
    }

    /**
     * The store name over its street address.
     */
    public static CharSequence formatStoreAddress(String storeName, WishBluePickupLocation location) {
        // getAddress() must not return null. An empty street gives the name alone, with no
        // trailing newline.
        String street = location.getAddress().getStreetAddress();
        if (TextUtils.isEmpty(street)) {
            return storeName;
        }
        return storeName + "\n" + street;
    }
}

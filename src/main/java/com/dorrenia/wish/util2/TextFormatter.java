/*
 * Formats a shipping address for display, where a null address gives an empty string rather than
 * null.
 */
package com.dorrenia.wish.util2;

import com.dorrenia.wish.data.model.ShippingAddress;

/**
 * Models as the one line of text a label shows.
 */
public class TextFormatter {

    public static String format(ShippingAddress address) {
        return address != null ? address.toDisplayString(false) : "";
    }
}

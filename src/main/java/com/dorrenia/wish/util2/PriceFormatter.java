/*
 * Picks between a price's own formatted text and a caller's free label. formatShippingPrices first
 * reduces a list to its cheapest and dearest prices, then formats them.
 */
package com.dorrenia.wish.util2;

import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.model.ShippingOption;

import java.util.List;

/**
 * A price as a label: the formatted amount, or the "free" text when there is nothing to pay.
 */
public class PriceFormatter {

    public static String formatPrice(AuctionPrice price, String currencyCode, String freeText) {
        // A value of 0 or below counts as free, and so does a null price.
        return price == null || price.getValue() <= 0 ? freeText : price.toFormattedString();
    }

    /**
     * The free text when the price is not above the threshold.
     */
    public static String formatPrice(AuctionPrice price, AuctionPrice freeThreshold, String freeText) {
        double threshold = freeThreshold != null ? freeThreshold.getValue() : 0;
        // A null threshold means 0. With a threshold of 5.00, a price of 5.00 is free and 5.01 is
        // shown.
        return price == null || price.getValue() <= threshold ? freeText : price.toFormattedString();
    }

    public static String formatPrice(AuctionPrice price) {
        return price != null ? price.toFormattedString() : "";
    }

    /**
     * The prices of a country's shipping options as one label: the single price, or the range from
     * the cheapest to the dearest (e.g. "$1.00 - $3.00").
     */
    public static String formatShippingPrices(List<ShippingOption> options) {
        AuctionPrice min = null;
        AuctionPrice max = null;
        for (ShippingOption option : options) {
            AuctionPrice price = option.getPrice();
            // Options with no price are skipped. The list itself must not be null.
            if (price == null) {
                continue;
            }
            if (min == null || price.getValue() < min.getValue()) {
                min = price;
            }
            if (max == null || price.getValue() > max.getValue()) {
                max = price;
            }
        }
        if (min == null) {
            // An empty list, or one in which no option has a price, gives an empty label.
            return "";
        }
        // Prices 3, 1, 3 give min 1 and max 3, so "1 - 3" in formatted form. Equal min and max
        // give a single price.
        return min.getValue() == max.getValue() ? formatPrice(min) : formatPrice(min) + " - " + formatPrice(max);
    }
}

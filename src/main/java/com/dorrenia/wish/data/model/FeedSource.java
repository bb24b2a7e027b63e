/*
 * Four plain constants with no fields or methods of their own.
 */
package com.dorrenia.wish.data.model;

/**
 * Which feed a secondary or promoted feed page is loaded from.
 */
public enum FeedSource {
    HOME,
    PRODUCT_DETAILS,
    CART,
    ORDER_CONFIRMED
}

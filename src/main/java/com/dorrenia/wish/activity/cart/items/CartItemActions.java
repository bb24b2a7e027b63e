package com.dorrenia.wish.activity.cart.items;

/**
 * What a cart row can do with its item. SaveForLaterItem takes one but sends its clicks through
 * the CartFragment.
 */
public interface CartItemActions {
}

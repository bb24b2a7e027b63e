package com.dorrenia.wish.api.service.commerce.cart;

/**
 * What a feed service hands its fragment along with a page (BaseFeedFragment.onServiceResult).
 */
public interface UpdateCartCallback {
}

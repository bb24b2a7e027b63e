/*
 * Gives a gift list adapter the gifts it shows and the fragment hosting them, both from one
 * source.
 */
package com.dorrenia.wish.activity.signup.freegift;

import com.dorrenia.wish.data.model.Product;

import java.util.List;

/**
 * The gifts that FreeGiftGridAdapter lists, and the fragment they are shown in.
 */
public interface FreeGiftDataSource {
    FreeGiftBaseFragment getFreeGiftFragment();

    List<Product> getProducts();
}

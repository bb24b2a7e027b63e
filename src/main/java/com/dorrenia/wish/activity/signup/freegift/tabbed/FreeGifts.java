/*
 * Holds the female and male gift lists side by side and never hands out null for either.
 */
package com.dorrenia.wish.activity.signup.freegift.tabbed;

import com.dorrenia.wish.data.model.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * The free gifts offered at signup, one list per gender; a missing list is empty.
 */
public class FreeGifts {
    private final List<Product> femaleFreeGifts;
    private final List<Product> maleFreeGifts;

    public FreeGifts(List<Product> femaleFreeGifts, List<Product> maleFreeGifts) {
        // A given list is stored as the same object, so later changes by the caller show through;
        // null becomes a new empty list.
        this.femaleFreeGifts = femaleFreeGifts == null ? new ArrayList<>() : femaleFreeGifts;
        this.maleFreeGifts = maleFreeGifts == null ? new ArrayList<>() : maleFreeGifts;
    }

    public List<Product> getFemaleFreeGifts() {
        return femaleFreeGifts;
    }

    public List<Product> getMaleFreeGifts() {
        return maleFreeGifts;
    }
}

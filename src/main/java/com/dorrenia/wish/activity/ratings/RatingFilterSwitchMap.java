package com.dorrenia.wish.activity.ratings;

import com.dorrenia.wish.activity.productdetails.ProductRatingFilter;

/**
 * Lookup tables that turn a ProductRatingFilter into a dense case number for switch statements. Zero
 * means the filter has no case in that table.
 */
public final class RatingFilterSwitchMap {
    // Case index for every rating filter, keyed by the filter's ordinal
    public static final int[] RATING_FILTER_CASES = new int[ProductRatingFilter.values().length];
    // Case index for the "all" and "photo" filters only, keyed by the filter's ordinal
    public static final int[] ALL_OR_PHOTO_CASES;

    static {
        ProductRatingFilter all = ProductRatingFilter.ALL;
        RATING_FILTER_CASES[all.ordinal()] = 1;
        RATING_FILTER_CASES[ProductRatingFilter.RATING_1.ordinal()] = 2;
        RATING_FILTER_CASES[ProductRatingFilter.RATING_2.ordinal()] = 3;
        RATING_FILTER_CASES[ProductRatingFilter.RATING_3.ordinal()] = 4;
        RATING_FILTER_CASES[ProductRatingFilter.RATING_4.ordinal()] = 5;
        RATING_FILTER_CASES[ProductRatingFilter.RATING_5.ordinal()] = 6;
        ProductRatingFilter photo = ProductRatingFilter.PHOTO;
        RATING_FILTER_CASES[photo.ordinal()] = 7;
        // Sized by every filter, but only ALL and PHOTO are set, so each other filter reads as 0
        // here.
        ALL_OR_PHOTO_CASES = new int[ProductRatingFilter.values().length];
        ALL_OR_PHOTO_CASES[all.ordinal()] = 1;
        ALL_OR_PHOTO_CASES[photo.ordinal()] = 2;
    }
}

/*
 * A price-chop status bar built only from code, with no attribute set. setup(status, isNewRow)
 * passes the status to the parent's setup.
 */
package com.dorrenia.wish.activity.productdetails.featureviews;

import android.content.Context;

import com.dorrenia.wish.data.model.PriceChopStatus;

/**
 * The price-chop row of the home page: the status bar of the product's price chop, made in code.
 */
public class PriceChopView extends PriceChopStatusBarView {
    public PriceChopView(Context context) {
        // Null attributes, since this view is only constructed in code.
        super(context, null);
    }

    /**
     * Binds the status; a row that is only refreshed (isNewRow false) shows the new status in place.
     */
    public void setup(PriceChopStatus status, boolean isNewRow) {
        setup(status);
    }
}

/*
 * A shipping row that keeps ShippingRowView's behavior but inflates the collapsable shipping row
 * layout.
 */
package com.dorrenia.wish.activity.productdetails;

import android.content.Context;

import com.dorrenia.home.R;

public class ShippingRowView2 extends ShippingRowView {

    public ShippingRowView2(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.product_details_collapsable_shipping_row;
    }
}

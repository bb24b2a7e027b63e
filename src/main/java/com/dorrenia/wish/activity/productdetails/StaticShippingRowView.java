/*
 * Concrete shipping row whose one specialization is the layout resource the base class inflates in
 * its constructor.
 */
package com.dorrenia.wish.activity.productdetails;

import android.content.Context;

import com.dorrenia.home.R;

public class StaticShippingRowView extends ShippingRowView {
    public StaticShippingRowView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResourceId() {
        // The constant return does not depend on subclass fields, which are still unset when the
        // base constructor calls this.
        return R.layout.product_details_static_shipping_row;
    }
}

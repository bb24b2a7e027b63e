/*
 * Static shipping section. bind inflates product_details_static_shipping into this view, fetches
 * its ShippingRowContainer and passes it the product's country-keyed options and auction flag. It
 * then adds one StaticShippingRowView per shipping option, with no product-level row. resetRows
 * hides those rows' prices.
 */
package com.dorrenia.wish.activity.productdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.model.ShippingOption;

public class ShippingStaticSection extends LinearLayout {
    private ShippingRowContainer rowContainer;

    public ShippingStaticSection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This needs an earlier bind with a non-null product, since rowContainer is assigned only
     * there.
     */
    public void resetRows() {
        rowContainer.hideAllPrices();
    }

    public void bind(Product product, boolean auction) {
        if (product == null) {
            setVisibility(GONE);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View _rootView = inflater.inflate(R.layout.product_details_static_shipping, this);
        rowContainer = _rootView.findViewById(R.id.product_details_shipping_row_container);
        // The shipping data is stored before any rows are added, so each option's price is picked
        // with it in place.
        rowContainer.setShippingData(product.getShippingOptionsByCountry(), auction);

        for (ShippingOption option : product.getShippingOptions()) {
            rowContainer.addShippingOption(option, new StaticShippingRowView(getContext()));
        }
    }
}

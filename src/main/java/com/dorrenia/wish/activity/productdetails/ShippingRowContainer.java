/*
 * Vertical container of shipping rows. setShippingData stores the country-keyed options and
 * whether auction prices read "shipping included". addShippingOption uses that state to choose
 * each row's price and combined description, then binds and appends a ShippingRowView.
 * addProductRow binds the product's blue shipping row instead. Every added row is also kept in
 * rows so that hideAllPrices can hide their prices later.
 */
package com.dorrenia.wish.activity.productdetails;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.model.ShippingOption;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.util2.CollectionUtils;
import com.dorrenia.wish.util2.PriceFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShippingRowContainer extends LinearLayout {
    /**
     * Rows are kept in the order added, which is also their order as children; only hideAllPrices
     * reads this list.
     */
    private List<ShippingRowView> rows = new ArrayList<>();
    /**
     * True only when the config flag and the auction argument are both true.
     */
    private boolean shippingIncluded;
    private Map<String, List<ShippingOption>> shippingOptionsByCountry;

    public ShippingRowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The product must have a blue shipping row; it is bound with no description or merchant
     * record, no express icon and the blue icon shown.
     */
    public void addProductRow(Product product, ShippingRowView row, ProductDetailsFragment productDetailsFragment) {
        row.bindRow(product.getBlueShippingRow().getTitle(), product.getBlueShippingRow().getPriceText(),
                product.getBlueShippingRow().getShippingTimeText(), null, null,
                false, true);
        // The fragment has to be set before a shipping-time tap, because the add-to-cart path
        // reads it.
        row.setFragment(productDetailsFragment);
        row.setupShippingTimeText(product);
        addView(row);
        rows.add(row);
    }

    public void addShippingOption(ShippingOption shippingOption, ShippingRowView row) {
        // The price stays empty when the option hides its price.
        String price = "";

        String cid = shippingOption.getCountryId();
        // The price is picked in order: auction "shipping included" text, then formatted prices of
        // the option's country list when that list is non-empty, then the option's own price.
        if (!shippingOption.isPriceHidden()) {
            if (shippingIncluded) {
                price = getContext().getString(R.string.auction_shipping_included);
            } else if (shippingOptionsByCountry != null && !CollectionUtils.isListEmpty(shippingOptionsByCountry.get
                    (cid))) {
                price = PriceFormatter.formatShippingPrices(shippingOptionsByCountry.get(cid));
            } else if (!shippingOption.isPriceHidden()) {
                price = PriceFormatter.formatPrice(shippingOption.getPrice());
            }
        }
        String shippingTime = shippingOption.getShippingTimeText();

        // Detail "A" and description "B" give "A\nB"; a null detail leaves the description alone,
        // which may itself be null.
        String description = shippingOption.getDetailText();
        if (description != null) {
            if (shippingOption.getDescription() != null) {
                description += "\n" + shippingOption.getDescription();
            }
        } else {
            description = shippingOption.getDescription();
        }

        // Any non-empty combined description clears the price, so such rows carry description text
        // and no price.
        if (!TextUtils.isEmpty(description)) {
            price = "";
        }

        row.bindRow(shippingOption.getTitle(), price, shippingTime, description, shippingOption.getMerchantRecordSpec(),
                shippingOption.isExpressShipping(), shippingOption.isBlueShipping());
        addView(row);
        rows.add(row);
    }

    public void hideAllPrices() {
        for (ShippingRowView row : rows) {
            row.hidePrice();
        }
    }

    /**
     * Later calls affect only rows added afterwards, because rows read these fields when they are
     * added.
     */
    public void setShippingData(Map<String, List<ShippingOption>> shippingOptionsByCountry, boolean auction) {
        this.shippingOptionsByCountry = shippingOptionsByCountry;
        this.shippingIncluded = AppConfig2.getInstance().shouldShowAuctionShippingIncluded() && auction;
    }
}

package com.dorrenia.wish.activity.feed.promotion;

import com.dorrenia.wish.activity.orderconfirmed.ProductRowAdapter;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.data.model.Product;

import java.util.List;
import java.util.Map;

/**
 * The product row of a promotion splash: a row of the splash's products, whose taps are logged as
 * promo splash tiles with the splash's logging parameters.
 */
public class PromotionSplashActivity extends ProductRowAdapter {
    public PromotionSplashActivity(BaseActivity activity, List<Product> products, Map<String, String> loggingParams) {
        super(activity, products, RowType.PRODUCTS_SPLASH, null, null, null, loggingParams, false);
    }
}

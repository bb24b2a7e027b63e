/*
 * Opens a ratings screen in one of two modes, merchant or product, chosen by a serialized enum
 * extra. The two intent builders write the mode and ids into extras. createMainFragment reads them
 * back and hands them to the matching fragment's newInstance, and the same mode picks the
 * impression screen and the title.
 */
package com.dorrenia.wish.activity.ratings;

import android.content.Context;
import android.content.Intent;

import com.dorrenia.home.R;
import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.data.model.Product;

import java.io.Serializable;

public class RatingsActivity extends BaseActivity2 {
    /**
     * Extra keys shared by the intent builders and createMainFragment.
     */
    private static final String EXTRA_MODE = "ExtraMode";
    private static final String EXTRA_MERCHANT_ID = "ExtraMerchantId";
    private static final String EXTRA_PRODUCT_ID = "ExtraProductId";
    private static final String EXTRA_RATING_ID = "ExtraRatingId";
    private static final String EXTRA_REQUEST_ID = "ExtraRequestId";

    private enum Mode {
        PRODUCT, MERCHANT;
    }

    /**
     * Despite its name, this builder opens merchant mode; it carries the product's merchant,
     * product and request ids.
     */
    public static Intent createIntent(Context context, Product product) {
        Intent intent = new Intent(context, RatingsActivity.class);
        intent.putExtra(EXTRA_MODE, Mode.MERCHANT);
        intent.putExtra(EXTRA_MERCHANT_ID, product.getMerchantId());
        intent.putExtra(EXTRA_PRODUCT_ID, product.getProductId());
        intent.putExtra(EXTRA_REQUEST_ID, product.getRequestId());
        return intent;
    }

    /**
     * Product mode carries a rating id instead of a merchant id.
     */
    public static Intent createProductIntent(final Context context, final Product product, final String ratingId) {
        Intent intent = new Intent(context, RatingsActivity.class);
        intent.putExtra(EXTRA_MODE, Mode.PRODUCT);
        intent.putExtra(EXTRA_PRODUCT_ID, product.getProductId());
        intent.putExtra(EXTRA_RATING_ID, ratingId);
        intent.putExtra(EXTRA_REQUEST_ID, product.getRequestId());
        return intent;
    }

    /**
     * A missing extra or a value of another type falls back to PRODUCT.
     */
    private Mode getMode() {
        Serializable mode = getIntent().getSerializableExtra(EXTRA_MODE);
        if (mode instanceof Mode) {
            return (Mode) mode;
        }

        return Mode.PRODUCT;
    }

    @Override
    protected BaseMainFragment<BaseActivity> createMainFragment() {
        // The default branch covers PRODUCT and the fallback mode, so a merchant fragment is
        // created only when the extra says MERCHANT.
        switch (getMode()) {
            case MERCHANT:
                return MerchantRatingsFragment.newInstance(
                        getIntent().getStringExtra(EXTRA_MERCHANT_ID),
                        getIntent().getStringExtra(EXTRA_PRODUCT_ID),
                        getIntent().getStringExtra(EXTRA_REQUEST_ID)
                );
            default:
                return ProductRatingsFragment.newInstance(
                        getIntent().getStringExtra(EXTRA_PRODUCT_ID),
                        getIntent().getStringExtra(EXTRA_RATING_ID),
                        getIntent().getStringExtra(EXTRA_REQUEST_ID)
                );
        }
    }

    @Override
    public Screen getImpressionScreen() {
        if (getMode() == Mode.PRODUCT) {
            return Screen.PRODUCT_RATING;
        } else {
            return Screen.MERCHANT_RATING;
        }
    }

    @Override
    public String getActionBarTitle() {
        // Merchant mode uses the store-ratings title; every other case uses the product-ratings
        // title.
        return getString(getMode() == Mode.MERCHANT ? R.string.store_ratings : R.string.product_ratings);
    }
}

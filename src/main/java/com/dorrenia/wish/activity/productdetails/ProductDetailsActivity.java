/*
 * Hosts the product details screen and defines the intent extras that say which product to show
 * and how the user got there. The static put helpers write the extras before the activity starts,
 * and the instance getters read them back with fallbacks. The id falls back from the parcelled
 * product to the separate id string, the add-to-cart source falls back to DEFAULT, and a missing
 * blitz buy end becomes null. The base activity builds the fragment and presenter from the two
 * factory methods, and the drawer is switched off for this screen.
 */
package com.dorrenia.wish.activity.productdetails;

import android.content.Intent;

import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.DrawerActivity;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.feed2.FeedTileLoggerData;

import java.util.Date;

/**
 * The product details screen: {@link ProductDetailsFragment} shows the product that the intent
 * names and {@link ProductDetailsPresenter} loads it. Callers fill the intent with the helpers
 * below.
 */
public class ProductDetailsActivity extends DrawerActivity {
    public static final String EXTRA_PRODUCT = "ArgExtraProduct";
    public static final String EXTRA_PRODUCT_ID = "ArgExtraProductId";
    public static final String EXTRA_IMAGE_URL = "ArgExtraImageUrl";
    /**
     * getAddToCartSource reads this key as a Serializable AddToCartSource.
     */
    public static final String EXTRA_SOURCE = "ArgExtraSource";
    public static final String EXTRA_FEED_TILE_LOGGER_DATA = "ArgExtraFeedTileLoggerData";
    public static final String EXTRA_BLITZ_BUY_END_DATE = "ArgExtraBlitzBuyEndDate";
    public static final String EXTRA_BLITZ_BUY_ID = "ArgExtraBlitzBuyId";
    public static final String EXTRA_BLITZ_BUY_SESSION_ID = "ArgExtraBlitzBuySessionId";

    /** Names the product to show; its id is also put on its own so a restored screen can reload it. */
    public static void putProductExtras(Intent intent, Product product, String imageUrl) {
        intent.putExtra(EXTRA_PRODUCT, product);
        // product must be non-null, since its id is read here.
        putProductId(intent, product.getProductId());
        // A null URL leaves the extra unset; getImageUrlExtra returns null in that case as well.
        if (imageUrl != null) {
            intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
        }
    }

    public static void putProductExtras(Intent intent, Product product) {
        putProductExtras(intent, product, null);
    }

    public static void putProductId(Intent intent, String productId) {
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
    }

    public static void putFeedTileLoggerData(Intent intent, FeedTileLoggerData data) {
        intent.putExtra(EXTRA_FEED_TILE_LOGGER_DATA, data);
    }

    /** Marks the product as a blitz buy deal that ends at endDate. */
    public static void addBlitzBuyExtras(Intent intent, Date endDate, String blitzBuyId, String sessionId) {
        // endDate must be non-null. It is stored as epoch milliseconds. Because getBlitzBuyEndDate
        // treats any negative value as absent, a date before 1970 would read back as null.
        intent.putExtra(EXTRA_BLITZ_BUY_END_DATE, endDate.getTime());
        intent.putExtra(EXTRA_BLITZ_BUY_ID, blitzBuyId);
        intent.putExtra(EXTRA_BLITZ_BUY_SESSION_ID, sessionId);
    }

    public Product getProductExtra() {
        return getIntent().getParcelableExtra(EXTRA_PRODUCT);
    }

    public String getProductIdExtra() {
        Product product = getProductExtra();
        // The parcelled product takes priority over the separate id extra. The id extra matters
        // only when putProductId was called without putProductExtras.
        return product != null ? product.getProductId() : getIntent().getStringExtra(EXTRA_PRODUCT_ID);
    }

    public String getImageUrlExtra() {
        return getIntent().getStringExtra(EXTRA_IMAGE_URL);
    }

    public AddToCartSource getAddToCartSource() {
        // The cast throws ClassCastException if a value of another type is stored under
        // EXTRA_SOURCE.
        AddToCartSource source = (AddToCartSource) getIntent().getSerializableExtra(EXTRA_SOURCE);
        return source != null ? source : AddToCartSource.DEFAULT;
    }

    public FeedTileLoggerData getFeedTileLoggerData() {
        return getIntent().getParcelableExtra(EXTRA_FEED_TILE_LOGGER_DATA);
    }

    /** The end of the blitz buy deal, or null when the product was not opened from one. */
    public Date getBlitzBuyEndDate() {
        long time = getIntent().getLongExtra(EXTRA_BLITZ_BUY_END_DATE, -1);
        // The default of -1 marks a missing extra. For example, a stored 1500000000000 becomes
        // that Date, while an intent with no blitz buy extras yields -1 and so null.
        return time < 0 ? null : new Date(time);
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new ProductDetailsFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new ProductDetailsPresenter();
    }

    @Override
    public boolean isDrawerEnabled() {
        return false;
    }
}

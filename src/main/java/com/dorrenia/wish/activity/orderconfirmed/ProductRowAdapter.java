/*
 * Feeds a horizontal product list with one feed card per product and handles the list's clicks and
 * impressions. The row type fixed at construction decides which click event is logged and which
 * feed type name goes into click and impression logging data. A click logs its event, then opens
 * product details with logging data, product extras and anything in the shared extras bundle.
 * Impressions are logged once per product id for the adapter's lifetime. Callers bind the adapter
 * to a list and then call bindVisibilityListener and bindItemClickListener on that same list.
 */
package com.dorrenia.wish.activity.orderconfirmed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.feed.BaseFeedCardView;
import com.dorrenia.wish.feed2.FeedData;
import com.dorrenia.wish.feed2.FeedTileLoggerData;
import com.dorrenia.wish.feed2.ProductEventTracker;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.util2.DensityUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ProductRowAdapter extends HorizontalListView.HorizontalListAdapter {

    public enum RowType {
        ALSO_BOUGHT,
        WISHLIST,
        PICKUP_FEED_ROW,
        FEED_ROW,
        PRODUCTS_SPLASH,
        FREE_GIFT,
        OUT_OF_STOCK_REPLACEMENT,
        SEARCH_HEADER_ROW,
        COLLECTION_PREVIEW;
    }

    private BaseActivity activity;
    private ImagePrefetcher imagePrefetcher;
    private List<Product> products;
    private RowType rowType;
    private String analyticsSource;
    /**
     * Starts as the PRODUCT_ROW feed type name. It is sent as the source in click and impression
     * data and is also the feed type name for pickup rows.
     */
    private String defaultRowSource = ProductEventTracker.FeedType.PRODUCT_ROW.toString();
    /**
     * Product ids that already logged an impression; the set is never cleared, so scrolling back
     * does not log again.
     */
    private HashSet<String> trackedProductIds;
    /**
     * Starts empty. Callers fill it through getExtras, and its contents are copied into each
     * product details intent when it is not empty.
     */
    private Bundle extras;
    private boolean paddingEnabled = false;
    /**
     * Map passed to click events, which may be null; a showViewButton key makes each new card show
     * its view button.
     */
    private Map<String, String> extraInfo;
    private boolean smallCells;
    /**
     * Pixel sizes returned for every item, fixed at construction.
     */
    protected int cellWidth;
    protected int cellHeight;

    public ProductRowAdapter(BaseActivity activity, List<Product> products,
                             RowType rowType, Integer cellWidth, Integer cellHeight, String analyticsSource,
                             Map<String, String> extra, boolean smallCells) {
        this.activity = activity;
        this.products = products;
        this.rowType = rowType;
        this.analyticsSource = analyticsSource;
        this.extraInfo = extra;
        this.trackedProductIds = new HashSet<>();
        this.extras = new Bundle();

        // Explicit sizes are treated as dp and converted to px, and both must be given. For
        // example, a width of 120 with a null height ignores the 120 and uses the dimension
        // resources. smallCells becomes true only on the small resource path, so explicit sizes
        // always get the normal card layout.
        if (cellWidth == null || cellHeight == null) {
            if (smallCells) {
                this.cellWidth = activity.getResources().getDimensionPixelOffset(R.dimen.horizontal_row_product_cell_small_width);
                this.cellHeight = activity.getResources().getDimensionPixelOffset(R.dimen.horizontal_row_product_cell_small_height);
                this.smallCells = true;
            } else {
                this.cellWidth = activity.getResources().getDimensionPixelOffset(R.dimen.horizontal_row_product_cell_large_width);
                this.cellHeight = activity.getResources().getDimensionPixelOffset(R.dimen.horizontal_row_product_cell_large_height);
            }
        } else {
            this.cellWidth = (int) DensityUtil.dpToPx(cellWidth.intValue());
            this.cellHeight = (int) DensityUtil.dpToPx(cellHeight.intValue());
        }
    }

    /**
     * FEED_ROW, PRODUCTS_SPLASH and types with no case here (FREE_GIFT, OUT_OF_STOCK_REPLACEMENT,
     * COLLECTION_PREVIEW) keep UNSPECIFIED.
     */
    private String getFeedTypeName() {
        String feedTypeName = ProductEventTracker.FeedType.UNSPECIFIED.toString();
        switch (this.rowType) {
            case FEED_ROW:
            case PRODUCTS_SPLASH:
                break;
            case ALSO_BOUGHT:
                feedTypeName = ProductEventTracker.FeedType.ORDER_CONFIRMATION_RELATED_PRODUCTS.toString();
                break;
            case WISHLIST:
                feedTypeName = ProductEventTracker.FeedType.ORDER_CONFIRMATION_WISHLIST_RELATED_PRODUCTS.toString();
                break;
            case PICKUP_FEED_ROW:
                feedTypeName = this.defaultRowSource;
                break;
            case SEARCH_HEADER_ROW:
                feedTypeName = ProductEventTracker.FeedType.SEARCH_HEADER_PRODUCT_ROW.toString();
                break;
        }
        return feedTypeName;
    }

    private void onItemClick(int position, View view) {
        Product product = getItem(position);
        // The product id is in the map only while the click event is logged and is removed
        // afterwards, so it does not carry over to the next click.
        if (extraInfo != null) {
            extraInfo.put("product", product.getProductId());
        }

        switch (rowType) {
            case ALSO_BOUGHT :
                // ALSO_BOUGHT is the only case that passes analyticsSource along with the map.
                EventTracker.EventName.CLICK_ORDER_CONFIRMED_VIEW_ALSO_BOUGHT_PRODUCT.logWithInfoMap(analyticsSource, extraInfo);
                break;
            case WISHLIST:
                EventTracker.EventName.CLICK_ORDER_CONFIRMED_VIEW_WISHLIST_PRODUCT.logWithMap(extraInfo);
                break;
            case PICKUP_FEED_ROW:
                EventTracker.EventName.CLICK_PICKUP_FEED_BANNER_PRODUCT_TILE.logWithMap(extraInfo);
                // falls through: a pickup row click is also logged as a feed row click
            case FEED_ROW:
                EventTracker.EventName.CLICK_FEED_ROW_PRODUCT.logWithMap(extraInfo);
                break;
            case SEARCH_HEADER_ROW:
                EventTracker.EventName.CLICK_SEARCH_PRODUCT_ROW_ITEM.logWithMap(extraInfo);
                break;
            case PRODUCTS_SPLASH:
                EventTracker.EventName.CLICK_PRODUCT_PROMO_SPLASH_TILE.logWithMap(extraInfo);
                break;
            case OUT_OF_STOCK_REPLACEMENT:
                EventTracker.EventName.CLICK_OOSR_TILE.logWithMap(extraInfo);
                break;
            case FREE_GIFT:
                EventTracker.EventName.CLICK_FREE_GIFT_PRODUCT_ROW_TILE.logWithMap(extraInfo);
                break;
            case COLLECTION_PREVIEW:
                // The position entry is not removed afterwards, so it stays in the map for later
                // clicks on this row.
                extraInfo.put("position", Integer.toString(position));
                EventTracker.EventName.CLICK_COLLECTION_PREVIEW_TILE_ITEM.logWithMap(extraInfo);
                break;
        }

        if (extraInfo != null) {
            extraInfo.remove("product");
        }

        // Navigation happens after logging. The logger data records the click at this position,
        // with no video and with this row's feed type name and source.
        if (product != null) {
            Intent intent = new Intent();
            intent.setClass(activity, ProductDetailsActivity.class);
            ProductDetailsActivity.putFeedTileLoggerData(intent,
                    new FeedTileLoggerData(ProductEventTracker.FeedAction.CLICKED,
                            product.getLoggingFields(),
                            position,
                            Product.ProductVideoStatus.NO_VIDEO,
                            new FeedData(
                                    this.getFeedTypeName(),
                                    this.defaultRowSource)
                    )
            );
            ProductDetailsActivity.putProductExtras(intent, product);

            // Free gift products open details with the FREE_GIFT add-to-cart source.
            if (product.isFreeGift()) {
                intent.putExtra("ArgExtraSource", AddToCartSource.FREE_GIFT);
            }

            // The bundle is copied last, so one of its keys replaces an extra of the same name put
            // earlier, such as ArgExtraSource.
            if (extras != null && !extras.isEmpty()) {
                intent.putExtras(extras);
            }

            activity.startActivity(intent);
        }
    }

    public void setImagePrefetcher(ImagePrefetcher imagePrefetcher) {
        this.imagePrefetcher = imagePrefetcher;
    }

    public void setPaddingEnabled(boolean paddingEnabled) {
        this.paddingEnabled = paddingEnabled;
    }

    @Override
    public int getItemHeight(int index) {
        // Every item has the same size, whatever its index.
        return this.cellHeight;
    }

    @Override
    public int getItemWidth(int index) {
        return this.cellWidth;
    }

    @Override
    public int getCount() {
        return this.products.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is cast to BaseFeedCardView, so the list must hand back only views this
        // adapter created.
        BaseFeedCardView cardView = null;
        if (convertView != null) {
            cardView = (BaseFeedCardView)convertView;
        } else {
            cardView = createCardView();
        }

        if (smallCells) {
            cardView.useSmallLayout();
        }

        cardView.setProduct(getItem(position));
        cardView.setPosition(position);
        return cardView;
    }

    @Override
    public boolean hasStartPadding() {
        // One flag controls the padding at both ends; it stays false until setPaddingEnabled is
        // called.
        return paddingEnabled;
    }

    @Override
    public boolean hasEndPadding() {
        return paddingEnabled;
    }

    public void bindItemClickListener(HorizontalListView listView) {
        // The list reports a position and a view, and only the position is used to choose the
        // product.
        listView.setOnItemClickListener((itemPosition, itemView) -> onItemClick(itemPosition, itemView));
    }

    public void bindVisibilityListener(HorizontalListView listView) {
        listView.setOnViewVisibleListener(new HorizontalListView.OnItemVisibleListener() {
            @Override
            public void onViewVisible(int index, View view) {
                // The visible index is also the position recorded in the impression log, and a
                // null product at that index is skipped.
                Product product = (Product)products.get(index);
                if (product != null) {
                    String productId = product.getProductId();
                    // Deduplication is by product id, so a product listed twice logs one
                    // impression, at whichever index becomes visible first.
                    if (!trackedProductIds.contains(productId)) {
                        ProductEventTracker.getInstance().logFeedEvent(product.getLoggingFields(), ProductEventTracker.FeedAction.IMPRESSION, index, Product.ProductVideoStatus.NO_VIDEO.ordinal(), getFeedTypeName(), defaultRowSource);
                        trackedProductIds.add(productId);
                    }
                }

            }
        });
    }

    /**
     * Each card gets the prefetcher held at the moment it is created, so cards made before
     * setImagePrefetcher do not see the later value.
     */
    public BaseFeedCardView createCardView() {
        BaseFeedCardView cardView = new BaseFeedCardView(this.activity);
        cardView.setImagePrefetcher(this.imagePrefetcher);
        // Only the key's presence is checked; its value is ignored.
        if (extraInfo != null && extraInfo.get("showViewButton") != null) {
            cardView.setShowViewButton(true);
        }

        return cardView;
    }

    public BaseActivity getActivity() {
        return activity;
    }

    /**
     * Returns the live bundle, so extras that callers add are passed to product details on later
     * clicks.
     */
    public Bundle getExtras() {
        return extras;
    }

    public ImagePrefetcher getImagePrefetcher() {
        return imagePrefetcher;
    }

    @Override
    public Product getItem(int position) {
        return (Product)this.products.get(position);
    }

    public void setDefaultRowSource(String defaultRowSource) {
        this.defaultRowSource = defaultRowSource;
    }
}

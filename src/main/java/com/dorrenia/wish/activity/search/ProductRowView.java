/*
 * A titled horizontal strip of product tiles with an optional view-all button. initViews inflates
 * the layout and wires the click and visibility listeners. setProducts then refills one shared
 * product list, prefetches the images, and asks the host fragment to bind a detailed or basic
 * adapter over that same list once its activity is ready. A tap logs an event and opens the
 * product details screen. Each product id is logged as an impression at most once, tracked in
 * seenTiles, and saveState writes that set into a Bundle.
 */
package com.dorrenia.wish.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.feed2.FeedData;
import com.dorrenia.wish.feed2.FeedTileLoggerData;
import com.dorrenia.wish.feed2.ProductEventTracker;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ProductRowView extends LinearLayout {
    /**
     * Fixed at construction. initViews reads it to size the list, and setProducts reads it to
     * choose the adapter type.
     */
    private DisplayMode displayMode;

    public enum DisplayMode {
        DETAILED(1),
        BASIC(2);

        DisplayMode(int value) {
        }
    }

    /**
     * The same list instance lasts for the life of the view. setProducts clears and refills it,
     * and the adapters hold it, so they see new contents without being rebuilt.
     */
    private List<Product> products;
    private HorizontalListView productList;
    private HorizontalListView.HorizontalListAdapter adapter;
    private ImagePrefetcher imagePrefetcher;
    private BaseWishFragment host;
    /**
     * Holds the product ids already logged as impressions, so scrolling back to a tile does not
     * log it again.
     */
    private HashSet<String> seenTiles;
    private ThemedTextView titleView;
    private AutoReleasableImageView titleIconView;
    private ThemedTextView viewAllView;
    /**
     * May be null, in which case the click event is not logged.
     */
    private final EventTracker.EventName trackingSource;
    private ProductEventTracker.FeedType sourceKey;

    public ProductRowView(Context context, BaseWishFragment host, ImagePrefetcher imagePrefetcher,
            EventTracker.EventName trackingSource, DisplayMode mode, ProductEventTracker.FeedType sourceKey) {
        this(context, null, host, imagePrefetcher, trackingSource, mode, sourceKey);
    }

    public ProductRowView(Context context, AttributeSet attrs, BaseWishFragment host, ImagePrefetcher imagePrefetcher,
            EventTracker.EventName trackingSource, DisplayMode mode, ProductEventTracker.FeedType sourceKey) {
        super(context, attrs);

        this.host = host;
        this.imagePrefetcher = imagePrefetcher;
        this.trackingSource = trackingSource;

        this.displayMode = mode;
        this.sourceKey = sourceKey;
        // Must run after displayMode is assigned, because initViews reads it to decide the list
        // height.
        initViews();
    }

    public void resetScroll() {
        if (productList != null) {
            productList.refresh();
            productList.scrollTo(0, 0);
        }
    }

    public void saveState(Bundle outState) {
        ArrayList<String> seenTileArrayList = new ArrayList<>();
        seenTileArrayList.addAll(seenTiles);
        // The key includes the view id so that several rows on one screen keep separate sets. For
        // example, a row with id 5 writes "SavedStateSeenTiles5".
        outState.putStringArrayList("SavedStateSeenTiles" + getId(), seenTileArrayList);
    }

    public boolean hasProducts() {
        // True only after setProducts has stored at least one product.
        return products.size() > 0;
    }

    private void openProductDetails(final int position, final View itemView) {
        // The product is taken at tap time, so the callback opens the tapped item even if the list
        // is refilled before the activity is ready.
        final Product product = products.get(position);

        host.runWhenReady(new BaseWishFragment.WishCallback<BaseActivity>() {
            @Override
            public void onReady(BaseActivity activity) {
                Intent productDetailsIntent = new Intent();
                productDetailsIntent.setClass(activity, ProductDetailsActivity.class);

                // Only a tile that is a NetworkImageView supplies the URL it already loaded; any
                // other tile passes null.
                String lastFetchedUrl = itemView instanceof NetworkImageView ?
                        ((NetworkImageView) itemView).getImageUrl() : null;
                // Records a click at this position, with no video, tagged with the string form of
                // sourceKey.
                ProductDetailsActivity.putFeedTileLoggerData(productDetailsIntent,
                        new FeedTileLoggerData(ProductEventTracker.FeedAction.CLICKED, product.getLoggingFields(), position,
                                Product.ProductVideoStatus.NO_VIDEO,
                                new FeedData(sourceKey.toString(), null)));

                ProductDetailsActivity.putProductExtras(productDetailsIntent, product, lastFetchedUrl);
                activity.startActivity(productDetailsIntent);
            }
        });
    }

    public void pauseImages() {
        if (productList != null) {
            productList.pauseLoading();
        }
    }

    public void resumeImages() {
        if (productList != null) {
            productList.resumeLoading();
        }
    }

    public void setProductsNoIcon(List<Product> products, String title, boolean hasViewAll, ViewAllListener listener) {
        setProducts(products, title, 0, hasViewAll, null, listener);
    }

    public void setProducts(List<Product> newProducts, String title, int iconId, boolean hasViewAll,
            String viewAllButtonText, final ViewAllListener listener) {

        // Because the list is cleared first, calling this with an empty list empties the row and
        // hides it.
        products.clear();

        // The row is shown only once at least one product image could be prefetched
        boolean visibility = false;
        if (newProducts.size() > 0) {
            products.addAll(newProducts);

            // Each prefetch has its own try, so a null entry or a failing image skips only that
            // product and is reported. Visibility becomes true on the first success.
            for (int i = 0; i < products.size(); i++) {
                try {
                    Product product = products.get(i);
                    imagePrefetcher.prefetch(product.getImage());
                    visibility = true;
                } catch (Exception e) {
                    // Describes the failing entry for the crash report, using "null" when the
                    // element itself is null.
                    String productString = "null";
                    if (products.get(i) != null) {
                        productString = products.get(i) + "";
                    }
                    CrashReporter.instance
                            .reportException(new Throwable("Exception: " + e.getMessage()
                                    + ". Actual value of WishProduct at index "
                                    + i + ": " + productString));
                }
            }
        }
        // A new adapter is built on every call, but only once the host has an activity. Until then
        // the list keeps its previous adapter.
        host.runWhenReady(new BaseWishFragment.WishCallback<BaseActivity>() {
            @Override
            public void onReady(BaseActivity activity) {
                if (displayMode == DisplayMode.DETAILED) {
                    adapter = new DetailedProductAdapter(activity, products, imagePrefetcher);
                } else {
                    adapter = new BasicProductAdapter(activity, products, imagePrefetcher);
                }
                productList.bindAdapter(adapter, true);
            }
        });
        // Runs immediately, even though the adapter binding above may still be waiting for the
        // activity.
        productList.refresh();
        setVisibility(visibility ? VISIBLE : GONE);

        // If hasViewAll is false or the listener is null, the button's visibility is left as the
        // layout or an earlier call set it.
        if (hasViewAll && listener != null) {
            viewAllView.setVisibility(VISIBLE);
            // A null or empty label falls back to the view_all string.
            viewAllView.setText(TextUtils.isEmpty(viewAllButtonText) ?
                    getResources().getString(R.string.view_all) : viewAllButtonText);
            viewAllView.setOnClickListener(v -> listener.onViewAllClick());
        }

        titleView.setText(title);
        // setProductsNoIcon passes 0 here. Android's ImageView treats resource id 0 as no image.
        titleIconView.setImageResource(iconId);
    }

    public void initViews() {
        seenTiles = new HashSet<>();
        products = new ArrayList<>();

        // Inflated with this view as the root, so the layout's children become children of the
        // row.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.basic_horizontal_product_list_view, this);
        viewAllView = view.findViewById(R.id.basic_horizontal_product_list_view_all);
        titleView = view.findViewById(R.id.basic_horizontal_product_list_title);
        titleIconView = view.findViewById(R.id.basic_horizontal_product_list_title_drawable);
        productList = view.findViewById(R.id.basic_horizontal_product_list);

        // Only detailed mode sets the list height to the detailed tile height. Basic mode keeps
        // the height from the layout.
        if (displayMode == DisplayMode.DETAILED) {
            ViewGroup.LayoutParams layoutParams = productList.getLayoutParams();
            layoutParams.height = WishApplication.getInstance().getResources().
                    getDimensionPixelOffset(R.dimen.detailed_horizontal_product_list_view_item_height);
            productList.setLayoutParams(layoutParams);
        }

        productList.setOnItemClickListener(new HorizontalListView.OnItemClickListener() {
            @Override
            public void onItemClick(int index, View view) {
                // Ignores indexes that no longer match the list, for example after the products
                // were cleared.
                if (index >= 0 && index < products.size()) {
                    if (null != trackingSource) {
                        EventTracker.logEvent(trackingSource);
                    }
                    openProductDetails(index, view);
                }
            }
        });

        productList.setOnViewVisibleListener(new HorizontalListView.OnItemVisibleListener() {
            @Override
            public void onViewVisible(int index, View view) {
                Product product = products.get(index);
                if (product != null) {
                    String productId = product.getProductId();
                    // Checked by product id, not by index, so a product that appears at two
                    // positions is logged once.
                    if (!seenTiles.contains(productId)) {
                        ProductEventTracker.getInstance().logFeedEvent(
                                product.getLoggingFields(),
                                ProductEventTracker.FeedAction.IMPRESSION,
                                index, sourceKey.toString());
                        seenTiles.add(productId);
                    }
                }
            }
        });
    }

    /**
     * Called when the view-all button is tapped. It is attached only when setProducts gets a
     * listener and hasViewAll is true.
     */
    public interface ViewAllListener {
        void onViewAllClick();
    }
}

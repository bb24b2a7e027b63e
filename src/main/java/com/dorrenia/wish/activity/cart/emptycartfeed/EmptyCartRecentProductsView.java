/*
 * Shows one titled horizontal strip of recent products, used twice by EmptyCartFeedView. setItems
 * refills a list shared with the adapter, prefetches each product image and rebuilds the strip.
 * setup wires the adapter, title, view-all tap, item taps and impression logging, so it must run
 * before any of these are used. Taps open product details through the fragment's activity. Each
 * product id is logged as an impression at most once for the life of this view.
 */
package com.dorrenia.wish.activity.cart.emptycartfeed;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.feed2.FeedData;
import com.dorrenia.wish.feed2.FeedTileLoggerData;
import com.dorrenia.wish.feed2.ProductEventTracker;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.databinding.EmptyCartItemsRowBinding;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class EmptyCartRecentProductsView extends LinearLayout implements ImageLifecycle, ViewLifecycleCallbacks {
    private EmptyCartFeedFragment fragment;
    private EmptyCartItemsRowBinding binding;
    private ArrayList<Product> products;
    private EmptyCartProductsAdapter adapter;
    private ImagePrefetcher imagePrefetcher;
    private EventTracker.EventName clickEvent;
    private ProductEventTracker.FeedType feedType;
    /**
     * Filled by logImpression and never cleared here, so it spans every setItems call.
     */
    private Set<String> loggedProductIds;

    public EmptyCartRecentProductsView(Context context) {
        this(context, null);
    }

    public EmptyCartRecentProductsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyCartRecentProductsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        binding = EmptyCartItemsRowBinding.inflate(LayoutInflater.from(getContext()), this, true);
        products = new ArrayList<>();
        loggedProductIds = new HashSet<>();
        imagePrefetcher = new ImagePrefetcher();

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));

        setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.zero_padding),
                getContext().getResources().getDimensionPixelSize(R.dimen.sixteen_padding),
                getContext().getResources().getDimensionPixelSize(R.dimen.zero_padding),
                getContext().getResources().getDimensionPixelSize(R.dimen.twenty_padding));
    }

    /**
     * Clears the shared list before refilling it, so a null or empty input leaves the strip empty
     * and returns false. For example, three products are copied, three images are prefetched, the
     * list is rebuilt, and the method returns true.
     */
    public boolean setItems(ArrayList<Product> products) {
        this.products.clear();
        boolean listViewVisible = false;
        if ((products != null) && (products.size() > 0)) {
            this.products.addAll(products);
            for (Product product : this.products) {
                this.imagePrefetcher.prefetch(product.getImage());
            }
            listViewVisible = true;
        }

        binding.listView.rebuild(true);
        return listViewVisible;
    }

    public void setup(final EmptyCartFeedFragment fragment, int titleText, EventTracker.EventName clickEvent, ProductEventTracker.FeedType feedType, final ItemsCallback itemsCallback) {
        this.fragment = fragment;
        this.clickEvent = clickEvent;
        this.feedType = feedType;

        // The adapter receives this view's own list, so later setItems calls update it in place.
        // The prefetcher is set before bindAdapter so that the first tiles it builds get it.
        adapter = new EmptyCartProductsAdapter(fragment.getWishActivity(), products);
        adapter.setImagePrefetcher(this.imagePrefetcher);

        binding.listView.bindAdapter(adapter, false);
        binding.titleText.setText(fragment.getContext().getString(titleText));
        // The view-all callback receives the live list, not a copy.
        binding.emptyText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemsCallback != null) {
                    itemsCallback.onViewAll(products);
                }
            }
        });


        binding.listView.setOnItemClickListener(new HorizontalListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // clickEvent may be null; the tap still opens the product.
                if (clickEvent != null) {
                    EventTracker.logEvent(clickEvent);
                }
                onItemClicked(position, view);
            }
        });

        binding.listView.setOnViewVisibleListener((index, view) -> onItemVisible(index, view));
    }

    @Override
    public void pauseLoading() {
        if (this.imagePrefetcher != null) {
            this.imagePrefetcher.pause();
        }
        binding.listView.pauseLoading();
    }

    @Override
    public void resumeLoading() {
        if (this.imagePrefetcher != null) {
            this.imagePrefetcher.resume();
        }
        binding.listView.resumeLoading();
    }

    private void onItemClicked(final int position, final View view) {
        final Product product = adapter.getItem(position);
        // A null product (position out of range) makes the tap do nothing.
        if (product == null) {
        } else {
            fragment.runWhenReady(activity -> openProductDetails(view, product, position, activity));
        }
    }

    private void openProductDetails(View rowView, Product product, int position, EmptyCartActivity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, ProductDetailsActivity.class);
        String backgroundImageUrl = null;
        // A background image URL is passed only when the tapped view is a NetworkImageView;
        // otherwise it stays null.
        if (rowView instanceof NetworkImageView) {
            backgroundImageUrl = ((NetworkImageView) rowView).getImageUrl();
        }
        ProductDetailsActivity.putFeedTileLoggerData(intent, new FeedTileLoggerData(ProductEventTracker.FeedAction.CLICKED, product.getLoggingFields(), position, product.getVideoStatus(), new FeedData(feedType.toString(), null)));
        ProductDetailsActivity.putProductExtras(intent, product, backgroundImageUrl);
        activity.startActivity(intent);
    }

    /**
     * Pauses the prefetcher and the list when the view is detached.
     */
    @Override
    public void onViewDetached() {
        pauseLoading();
    }

    private void onItemVisible(int index, View view) {
        logImpression(index);
    }

    /**
     * The index must fall within the current list, since get throws otherwise. If the product at
     * index 2 scrolls away and back, only the first appearance is logged.
     */
    private void logImpression(int index) {
        Product product = products.get(index);
        if (product != null) {
            String productId = product.getProductId();
            if (!loggedProductIds.contains(productId)) {
                ProductEventTracker.getInstance().logFeedEvent(product.getLoggingFields(), ProductEventTracker.FeedAction.IMPRESSION,
                        index, feedType.toString());
                loggedProductIds.add(productId);
            }
        }

    }

    /**
     * Implemented in EmptyCartFeedView to log the view-all event and open the matching full list.
     */
    public interface ItemsCallback {
        public void onViewAll(ArrayList<Product> products);
    }
}

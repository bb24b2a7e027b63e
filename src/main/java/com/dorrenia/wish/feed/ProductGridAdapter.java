/*
 * Keeps header views and products in two lists shown as one list of positions: headers first, then
 * products shifted by the header count. A GridLayoutManager span lookup gives headers both
 * columns. Header views are moved into an empty FrameLayout holder when they are bound. Selection
 * is a set of product ids that is cleared on every mode change, and each change reports the count
 * to the listener. Pages are appended with range inserts; header changes and clears redraw
 * everything.
 */
package com.dorrenia.wish.feed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.wish.activity.feed.collections.CollectionFeedTileView;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.deeplink.DeepLink;
import com.dorrenia.wish.deeplink.DeepLinkNavigator;
import com.dorrenia.wish.feed.card.state.ProductFeedViewModel;
import com.dorrenia.wish.feed.switchmap.ProductFeedTileRedesign;
import com.dorrenia.wish.feed.tile2.FeatureSpecFactoryKt;
import com.dorrenia.wish.feed2.ProductEventTracker;
import com.dorrenia.wish.feed3.FeedExperimentConfig;
import com.dorrenia.wish.feed3.FeedRenderersKt;
import com.dorrenia.wish.util.ViewUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The grid of a product feed page: header views first (full width), then one tile per product.
 * A tap opens the product, or in selection mode selects or unselects it; each tile shown is
 * logged as an impression of the feed.
 */
public class ProductGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * FeedFilter also uses this to turn its row threshold into an item count.
     */
    static final int SPAN_COUNT = 2;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PRODUCT = 1;
    private static final int TYPE_COLLECTION = 2;
    /**
     * These are live views; each one is moved into a holder's frame when it is bound.
     */
    private final List<View> headers = new ArrayList<>();
    private final List<Product> products = new ArrayList<>();
    private final String feedType;
    /**
     * Keeps ids in selection order and holds each id once, so a product listed twice counts once.
     */
    private final LinkedHashSet<String> selectedIds = new LinkedHashSet<>();
    private boolean selectionMode;
    private SelectionListener selectionListener;

    /** Told how many products are selected whenever the selection changes. */
    interface SelectionListener {
        void onSelectionCountChanged(int selectedCount);
    }

    public ProductGridAdapter(String feedType) {
        this.feedType = feedType;
    }

    /** Lays the grid out in two columns with the headers across both. */
    void attachTo(RecyclerView recycler) {
        GridLayoutManager layoutManager = new GridLayoutManager(recycler.getContext(), SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With one header, position 0 spans 2 columns and every later position spans 1.
                return position < headers.size() ? SPAN_COUNT : 1;
            }
        });
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(this);
    }

    public void addHeaderView(View view, int index) {
        // The index is clamped to the end: index 5 with 2 headers inserts at 2.
        headers.add(Math.min(index, headers.size()), view);
        // Every product position shifts with a new header, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    void setHeaderViews(List<? extends View> views) {
        headers.clear();
        headers.addAll(views);
        notifyDataSetChanged();
    }

    int getHeaderCount() {
        return headers.size();
    }

    int getProductCount() {
        return products.size();
    }

    void addProducts(List<Product> page) {
        // start includes the headers: with 1 header and 20 products, a new page is inserted from
        // position 21.
        int start = getItemCount();
        products.addAll(page);
        notifyItemRangeInserted(start, page.size());
    }

    void clearProducts() {
        products.clear();
        notifyDataSetChanged();
    }

    public ArrayList<Product> getProducts() {
        // Returns a copy, so callers cannot change the adapter's list.
        return new ArrayList<>(products);
    }

    /** Draws every tile again. */
    public void refresh() {
        notifyDataSetChanged();
    }

    void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /** Entering or leaving selection mode starts with nothing selected. */
    void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Each switch, on or off, starts with an empty selection, and the listener then hears a
        // count of 0.
        selectedIds.clear();
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    boolean isSelectionMode() {
        return selectionMode;
    }

    /** The ids of the selected products, in the order they were selected. */
    ArrayList<String> getSelectedProductIds() {
        return new ArrayList<>(selectedIds);
    }

    private void toggleSelected(Product product, int position) {
        // remove returns false when the id was absent, and then it is added; one call toggles the
        // product either way.
        if (!selectedIds.remove(product.getProductId())) {
            selectedIds.add(product.getProductId());
        }
        notifyItemChanged(position);
        notifySelectionChanged();
    }

    private void notifySelectionChanged() {
        if (selectionListener != null) {
            selectionListener.onSelectionCountChanged(selectedIds.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER;
        }
        // Product positions are shifted by the header count; collection tiles get their own view
        // type.
        return products.get(position - headers.size()).isCollectionTile() ? TYPE_COLLECTION : TYPE_PRODUCT;
    }

    @Override
    public int getItemCount() {
        return headers.size() + products.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            // A header holder starts as an empty frame; the header view is put into it on bind.
            view = new FrameLayout(parent.getContext());
        } else if (viewType == TYPE_COLLECTION) {
            view = new CollectionFeedTileView(parent.getContext());
        } else {
            ProductFeedTileRedesign tile = new ProductFeedTileRedesign(parent.getContext(), null, 0);
            // Each product tile gets its own view model and renderer set.
            tile.setFeatures(new ProductFeedViewModel(),
                    FeedRenderersKt.createRenderers(null, new FeedExperimentConfig()));
            view = tile;
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < headers.size()) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            View header = headers.get(position);
            // A view can have only one parent, so the header is removed from any earlier frame
            // before it is added; otherwise addView throws.
            frame.removeAllViews();
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            frame.addView(header);
            return;
        }
        int productPosition = position - headers.size();
        Product product = products.get(productPosition);
        if (holder.itemView instanceof CollectionFeedTileView) {
            // A collection's tile opens the collection its link names
            CollectionFeedTileView collectionTile = (CollectionFeedTileView) holder.itemView;
            collectionTile.setCollectionTileSpec(product.getCollectionTileSpec());
            // The deep link is read from the product's collection spec when tapped.
            collectionTile.setOnClickListener(v -> DeepLinkNavigator.navigate(ViewUtils.getBaseActivity(v),
                    new DeepLink(product.getCollectionTileSpec().getDeeplink()), true, null, false));
            return;
        }
        ProductFeedTileRedesign tile = (ProductFeedTileRedesign) holder.itemView;
        // The spec is built with the product's index among products, not its adapter position.
        tile.setSpec(FeatureSpecFactoryKt.toTileSpec(product, productPosition, false, false));
        // Activated only in selection mode, so tiles show no selection once the mode ends.
        tile.setActivated(selectionMode && selectedIds.contains(product.getProductId()));
        // Unselected tiles are dimmed while selecting.
        tile.setAlpha(selectionMode && !tile.isActivated() ? 0.5f : 1f);
        // The mode is checked at tap time, so a tile bound before a mode switch still acts on the
        // current mode.
        tile.setOnClickListener(v -> {
            if (selectionMode) {
                toggleSelected(product, position);
            } else {
                openProduct(v, product, productPosition);
            }
        });
        // Logged on every bind, so a tile rebound by scrolling back or by a full redraw logs
        // another impression.
        ProductEventTracker.getInstance().logFeedEvent(product.getLoggingFields(), ProductEventTracker.FeedAction.IMPRESSION,
                productPosition, feedType);
    }

    private void openProduct(View view, Product product, int position) {
        // The click is logged before the product screen is started.
        ProductEventTracker.getInstance().logFeedEvent(product.getLoggingFields(), ProductEventTracker.FeedAction.CLICKED,
                position, feedType);
        Intent intent = new Intent(view.getContext(), ProductDetailsActivity.class);
        ProductDetailsActivity.putProductExtras(intent, product);
        view.getContext().startActivity(intent);
    }
}

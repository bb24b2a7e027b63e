package com.dorrenia.wish.feed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.ui.loading.LoadingPageView;
import com.dorrenia.wish.ui.viewpager.LifecyclePage;
import com.dorrenia.wish.ui.viewpager.PagerHelper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * One tab of a tabbed product feed (a merchant's latest products, a product's related items, the
 * empty cart's feed): a product grid under the tab's header views. Its fragment loads the pages and
 * hands them to {@link #onProductsLoaded}; scrolling near the end asks the fragment for more.
 */
public class BaseProductTab extends LoadingPageView implements LoadingPageView.LoadingPageListener, LifecyclePage {
    private static final int LOAD_MORE_THRESHOLD = 6;

    protected final BaseFeedFragment fragment;
    protected final RecyclerView feedView;
    private final int dataIndex;
    private final String title;
    private final ProductGridAdapter adapter;
    private final PagerHelper pagerHelper;
    private boolean hasMore = true;
    private boolean loadingMore;
    private boolean editModeEnabled;

    public BaseProductTab(int dataIndex, BaseActivity2 activity, BaseFeedFragment fragment, String title, String feedType) {
        super(activity);
        this.dataIndex = dataIndex;
        this.fragment = fragment;
        this.title = title;
        adapter = new ProductGridAdapter(feedType);
        feedView = new RecyclerView(activity);
        adapter.attachTo(feedView);
        feedView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                onPageScrolled(getCurrentScrollY(), dy);
                int last = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (hasMore && !loadingMore && last >= adapter.getItemCount() - LOAD_MORE_THRESHOLD) {
                    loadingMore = true;
                    BaseProductTab.this.fragment.onLoadMore();
                }
            }
        });
        addView(feedView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setLoadingPageManager(this);
        pagerHelper = getPagerHelper();
        onViewBound(feedView);
    }

    public int getDataIndex() {
        return dataIndex;
    }

    public String getTitle() {
        return title;
    }

    /** Scroll handling shared with the fragment's tab area; null when the tab has none. */
    protected PagerHelper getPagerHelper() {
        return null;
    }

    /** Called once the grid exists; the default spaces it by {@link #getNewMargins()} dp. */
    public void onViewBound(View v) {
        int margin = (int) (getNewMargins() * getResources().getDisplayMetrics().density);
        v.setPadding(margin, 0, margin, 0);
    }

    public int getNewMargins() {
        return 0;
    }

    /** A page of products; offset 0 replaces what the tab showed. */
    public void onProductsLoaded(ArrayList<Product> products, int offset, boolean hasMore) {
        if (offset == 0) {
            adapter.clearProducts();
        }
        adapter.addProducts(products);
        this.hasMore = hasMore;
        loadingMore = false;
        markLoadingComplete();
        if (!hasMore) {
            markNoMoreItems();
        }
    }

    public void setCustomHeaderViews(ArrayList<View> views) {
        adapter.setHeaderViews(views);
    }

    public void setCustomHeaderView(View view) {
        adapter.setHeaderViews(Collections.singletonList(view));
    }

    /** The tab became the one shown. */
    public void onSelected() {
        onTabSelected();
    }

    public void onTabSelected() {
        if (!hasItems() && !loadingMore) {
            handleReload();
        }
    }

    /** Hands the grid's scroll to the tab area's helper. */
    public void onPageScrolled(int position, int positionOffset) {
        if (pagerHelper != null) {
            pagerHelper.onScrolled(position, positionOffset);
        }
    }

    public Bundle getSavedInstanceState() {
        Bundle state = new Bundle();
        state.putInt("ScrollPosition", ((GridLayoutManager) feedView.getLayoutManager()).findFirstVisibleItemPosition());
        state.putBoolean("EditMode", editModeEnabled);
        return state;
    }

    /** The tab's products that are selected in its grid, in grid order. */
    public ArrayList<Product> getSelectedProducts() {
        ArrayList<String> ids = adapter.getSelectedProductIds();
        ArrayList<Product> selected = new ArrayList<>();
        for (Product product : adapter.getProducts()) {
            if (ids.contains(product.getProductId())) {
                selected.add(product);
            }
        }
        return selected;
    }

    public void scrollToTop() {
        feedView.smoothScrollToPosition(0);
    }

    public void setEditModeEnabled(boolean enabled) {
        editModeEnabled = enabled;
        adapter.setSelectionMode(enabled);
    }

    public void update() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the products again. The loading page's constructor calls this before the adapter is made.
     */
    public void refresh() {
        super.refresh();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Forgets the loaded products; the next selection loads them again. */
    public void reset() {
        adapter.clearProducts();
        hasMore = true;
        loadingMore = false;
        markLoading();
    }

    public void cleanup() {
        feedView.clearOnScrollListeners();
        feedView.setAdapter(null);
    }

    public void pause() {
        onPause();
        pauseImages();
    }

    public void resume() {
        onResume();
        resumeImages();
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void pauseImages() {
    }

    public void resumeImages() {
    }

    // LoadingPageListener

    @Override
    public void handleReload() {
        reset();
        loadingMore = true;
        fragment.onRefresh();
    }

    @Override
    public boolean hasItems() {
        return adapter.getProductCount() > 0;
    }

    @Override
    public int getLoadingContentLayoutResourceId() {
        return 0;
    }

    @Override
    public void initializeLoadingContentView(View view) {
    }

    // LifecyclePage

    @Override
    public void postDelayed(Runnable runnable, int delay) {
        super.postDelayed(runnable, delay);
    }

    @Override
    public int getCurrentScrollY() {
        return feedView.computeVerticalScrollOffset();
    }

    @Override
    public void cancelScroll() {
        feedView.stopScroll();
    }

    @Override
    public void resetScroll() {
        feedView.scrollToPosition(0);
    }
}

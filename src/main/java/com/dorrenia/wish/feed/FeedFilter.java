package com.dorrenia.wish.feed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.activity.browse.FilterSelectionListener;
import com.dorrenia.wish.activity.feed.stories.StoriesHeaderView;
import com.dorrenia.wish.activity.feed.stories.storyviewer.StoryViewerActivity;
import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment;
import com.dorrenia.wish.api.service.commerce.FeedApi;
import com.dorrenia.wish.api.service.commerce.SearchService;
import com.dorrenia.wish.api.service.commerce.WishlistFeedService;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.data.model.FeedTarget;
import com.dorrenia.wish.model.WishBrand;
import com.dorrenia.wish.model.WishStoryHeaderSpec;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.ui.loading.LoadingPageView;
import com.dorrenia.wish.util2.EnumUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the product feed screens (tag, brand, merchant, collection, store upsell ... feeds): a
 * grid of product tiles under optional header views, loaded a page at a time through
 * {@link #loadFeedPage}, whose answer arrives in {@link #showProducts}. Subclasses say which feed
 * they show and how the page around it looks through the hooks below.
 */
public abstract class FeedFilter<A extends BaseActivity2> extends BaseFeedFragment<A> implements FilterSelectionListener {

    /** Which list of products a feed page loads. */
    public enum DataMode {
        FILTERED_FEED,
        SEARCH_RESULTS,
        MERCHANT,
        MERCHANT_TOP_CATEGORY,
        BRAND,
        BRANDED_WISH_STORY,
        AUTHORIZED_BRANDS_FEED,
        AUTHORIZED_BRANDS_FROM_TAB_FEED,
        COLLECTION_TILE,
        SAVED_COLLECTIONS_VIEW_ALL,
        WISHLIST,
        EMPTY_CART_RECENT_WISHLIST_VIEW_ALL,
        PRODUCT_DETAIL_VIEW_ALL_EXPRESS,
        PRODUCT_DETAIL_VIEW_ALL_SELF_1P
    }

    /** What opened a feed from a campaign; travels as its number in intents. */
    public enum ClickSource implements EnumUtils.IntValued {
        NONE(0);

        private final int value;

        ClickSource(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /** Feeds that are not a data mode of their own. */
    public enum FeedType {
        DEFAULT,
        TAG,
        STORE_UPSELL
    }

    /** Rows before the end at which the next page is requested. */
    private static final int LOAD_MORE_THRESHOLD = 4;

    protected ClickSource mCampaignClickSource = ClickSource.NONE;
    protected HashMap<String, String> mQueryParams;
    protected ProductGridAdapter feedAdapter;
    /** The grid of the page once its views exist; null before. */
    protected ProductFeed feed;
    private boolean swipeRefreshEnabled = true;
    /** Full-width column above the products that subclasses add their header rows to. */
    protected LinearLayout headerLayout;
    private int requestId;
    private int nextOffset;
    private boolean hasMore = true;
    private boolean loadingPage;
    private int tabAreaOffset;
    private String feedTitle;
    /** The filters the server sent with the last page (one when the feed has a single filter). */
    private List<com.dorrenia.wish.model.FeedFilter> filters = new ArrayList<>();
    /** The ids picked in the filter drawer, under the id of the filter whose groups hold them. */
    private Map<String, List<String>> chosenFilters = new HashMap<>();
    private TextView headerTitleView;
    private TextView headerSubtitleView;
    private TextView headerFooterView;
    private StoriesHeaderView storiesHeaderView;

    // Hooks

    @Override
    public DataMode getDataMode() {
        return getPageType();
    }

    /** The data mode of the page; getDataMode answers it unless a feed overrides that. */
    public DataMode getPageType() {
        return DataMode.FILTERED_FEED;
    }

    public FeedType getFeedType() {
        return FeedType.DEFAULT;
    }

    /**
     * Asks the presenter for the page of products starting at offset; the answer comes to
     * showProducts or addProducts. The default asks for this feed's data mode, target and tag, as
     * the presenter's page 0 (the feed has one page of tabs); a wishlist asks for its list's page.
     */
    protected void loadFeedPage(int offset, String feedTag, int requestId) {
        if (getDataMode() == DataMode.WISHLIST) {
            // A wishlist's products come from the wishlist feed, under the list's id.
            withMainFragment((BaseActivity activity, MainPagePresenter presenter) ->
                    presenter.loadWishlist(0, feedTag, offset, null));
            return;
        }
        FeedApi.FeedParams params = new FeedApi.FeedParams();
        params.dataMode = getDataMode();
        params.feedTag = feedTag != null ? feedTag : getQueryTagId();
        params.feedTarget = getFeedTarget();
        params.feedTargetId = getFeedTargetId();
        params.requestId = getFeedRequestId();
        params.queryParams = mQueryParams;
        params.clickSource = mCampaignClickSource;
        params.filterQueries = getFilterQueries();
        withMainFragment((BaseActivity activity, MainPagePresenter presenter) ->
                presenter.loadFeedPage(0, offset, params));
    }

    /** What a brand or merchant feed shows the products of; null for other feeds. */
    public FeedTarget getFeedTarget() {
        return null;
    }

    protected String getFeedTargetId() {
        return null;
    }

    /** The request id that the server gave the page that opened this feed. */
    protected String getFeedRequestId() {
        return null;
    }

    public WishBrand getFeedBrand() {
        return null;
    }

    public boolean isBrandFeed() {
        return getFeedBrand() != null;
    }

    /** The id that names this feed in its page requests (tag, brand, collection ...). */
    protected String getFeedTag() {
        return getFeedId();
    }

    /** The id of the list the feed shows (a wishlist ...); getFeedTag's default. */
    protected String getFeedId() {
        return null;
    }

    /** The tag whose products a tag feed shows; null for other feeds. */
    protected String getQueryTagId() {
        return null;
    }

    /** The search filters chosen on the page, sent with each page request. */
    protected Map<String, List<String>> getFilterQueries() {
        return chosenFilters;
    }

    /** A pick in the filter drawer (none after Clear): the feed loads again from its start with them. */
    @Override
    public void onFilterSelected(int position, List<? extends com.dorrenia.wish.model.FeedFilter> selected) {
        List<String> ids = new ArrayList<>();
        for (com.dorrenia.wish.model.FeedFilter filter : selected) {
            ids.add(filter.getFilterId());
        }
        chosenFilters = new HashMap<>(chosenFilters);
        if (ids.isEmpty()) {
            chosenFilters.remove(filters.get(position).getFilterId());
        } else {
            chosenFilters.put(filters.get(position).getFilterId(), ids);
        }
        handleReload();
    }

    /** The title the feed shows in the action bar; the server may send one with a page. */
    public String getFeedTitle() {
        return feedTitle;
    }

    public void setFeedTitle(String feedTitle) {
        this.feedTitle = feedTitle;
    }

    /** Called once the feed's views exist, with the page's content view. */
    public void onViewCreated(View view) {
    }

    /** Called before the first page is requested. */
    protected void onInitializeFeed() {
    }

    /** Called with each loaded page after its products were added. */
    protected void onFeedLoaded(String feedTag, FeedApi.FeedExtraInfo extraInfo, List<View> headerViews) {
        if (headerViews != null) {
            for (View header : headerViews) {
                feedAdapter.addHeaderView(header, feedAdapter.getHeaderCount());
            }
        }
    }

    public boolean showsHeader() {
        return true;
    }

    public boolean shouldShowTabs() {
        return true;
    }

    public boolean shouldShowFilters() {
        return true;
    }

    public boolean shouldShowSearchBar() {
        return true;
    }

    public boolean isPullToRefreshEnabled() {
        return true;
    }

    public boolean isInfiniteScrollEnabled() {
        return true;
    }

    public boolean shouldShowNavigation() {
        return true;
    }

    protected void setupActionBar() {
    }

    /** A tap on an action bar item; true when the feed handled it. */
    public boolean onMenuItemSelected(int itemId) {
        return onActionItemClicked(itemId);
    }

    /** A tap on one of the items the feed added to the action bar; true when handled. */
    public boolean onActionItemClicked(int item) {
        return false;
    }

    /** Removes the feed's items from the action bar. */
    public void clearActionBar() {
        A activity = getWishActivity();
        if (activity != null) {
            activity.getActionBarManager().clearMenu();
        }
    }

    public boolean canShowBackButton() {
        return true;
    }

    public boolean shouldShowCartIcon() {
        return true;
    }

    /** Whether the page can be pulled to refresh at all. */
    public boolean hasSwipeRefresh() {
        return isPullToRefreshEnabled();
    }

    @Override
    public boolean canPullToRefresh() {
        return swipeRefreshEnabled && hasSwipeRefresh();
    }

    public void enableSwipeRefresh(boolean animate) {
        swipeRefreshEnabled = true;
    }

    public void disableSwipeRefresh(boolean animate) {
        swipeRefreshEnabled = false;
    }

    /** What a product page opened from this feed calls to refresh it; null for none. */
    public ProductDetailsFragment.RefreshListener getRefreshListener() {
        return null;
    }

    // Editing the products of the feed (selection mode)

    /** In edit mode a tap selects a product instead of opening it. */
    public void setEditMode(boolean editMode) {
        if (feed != null) {
            feed.setSelectionMode(editMode);
        }
    }

    @Override
    public void onEditModeChanged(boolean editMode) {
        setEditMode(editMode);
    }

    /** The ids of the products selected in edit mode. */
    public ArrayList<String> getSelectedProducts() {
        return feedAdapter != null ? feedAdapter.getSelectedProductIds() : new ArrayList<>();
    }

    public void onSelectionCountChanged(int selectedCount) {
    }

    /** Selected products were moved or removed: the edit ends and the feed loads again. */
    @Override
    public void onClearItems() {
        onEditCancelled();
    }

    public void onEditCancelled() {
        setEditMode(false);
        handleReload();
    }

    /** The list the feed shows was deleted; the screen closes. */
    @Override
    public void onWishlistDeleted() {
        finishWithResult();
    }

    public void finishWithResult() {
        requireActivity().finish();
    }

    /** The list the feed shows was renamed. */
    @Override
    public void onTitleChanged(String title) {
        setFeedTitle(title);
        renameWishlist(title);
    }

    public void renameWishlist(String name) {
    }

    @Override
    public boolean onOptionsItemSelected(int itemId) {
        if (itemId == android.R.id.home) {
            onHomeButtonClicked();
            return true;
        }
        return onMenuItemSelected(itemId);
    }

    /** The action bar's home button; by default it goes back. */
    protected void onHomeButtonClicked() {
        requireActivity().onBackPressed();
    }

    public void onHeaderVisibilityChanged(boolean visible) {
    }

    public void onFeedScrolled(boolean scrolled) {
    }

    // Content the presenter sends with a page

    public void setFilters(FeedApi.FeedExtraInfo extraInfo) {
        filters = new ArrayList<>(extraInfo.getFilters());
    }

    public void setSingleFilter(com.dorrenia.wish.model.FeedFilter filter) {
        filters = new ArrayList<>();
        filters.add(filter);
    }

    public List<com.dorrenia.wish.model.FeedFilter> getFilters() {
        return filters;
    }

    public void setHeaderTitle(String title) {
        headerTitleView = setHeaderText(headerTitleView, title, 0);
    }

    public void setHeaderSubtitle(String subtitle) {
        headerSubtitleView = setHeaderText(headerSubtitleView, subtitle, headerTitleView != null ? 1 : 0);
    }

    public void setHeaderFooter(String footer) {
        headerFooterView = setHeaderText(headerFooterView, footer, headerLayout != null ? headerLayout.getChildCount() : 0);
    }

    /** Puts text into the header row at index, making the row on first use. */
    private TextView setHeaderText(TextView view, String text, int index) {
        if (headerLayout == null) {
            return view;
        }
        if (view == null) {
            view = new TextView(headerLayout.getContext());
            headerLayout.addView(view, Math.min(index, headerLayout.getChildCount()));
        }
        view.setText(text);
        return view;
    }

    /** Shows the story sets above the products; a tap opens the story viewer at that set. */
    public void setStoryHeader(WishStoryHeaderSpec spec) {
        if (headerLayout == null) {
            return;
        }
        if (storiesHeaderView == null) {
            storiesHeaderView = new StoriesHeaderView(headerLayout.getContext());
            storiesHeaderView.setup((sets, index) ->
                    startActivity(StoryViewerActivity.Companion.createIntent(requireContext(), sets, index)));
            headerLayout.addView(storiesHeaderView, 0);
        }
        storiesHeaderView.setStoryHeaderSpec(spec);
    }

    public void clearStoryHeader() {
        if (storiesHeaderView != null) {
            headerLayout.removeView(storiesHeaderView);
            storiesHeaderView = null;
        }
    }

    /** The coupon was claimed: the feed loads again, so its banner shows the claimed state. */
    public void showCouponBanner() {
        handleReload();
    }

    // Loading

    @Override
    public int getLoadingContentLayoutResourceId() {
        return R.layout.product_feed_2;
    }

    @Override
    public void initializeLoadingContentView(View view) {
        RecyclerView recycler = view.findViewById(R.id.recycler);
        feedAdapter = new ProductGridAdapter(getDataMode().name());
        feedAdapter.setSelectionListener(this::onSelectionCountChanged);
        feed = new ProductFeed();
        headerLayout = new LinearLayout(view.getContext());
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        feedAdapter.addHeaderView(headerLayout, 0);
        feedAdapter.attachTo(recycler);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int last = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (isInfiniteScrollEnabled() && hasMore && !loadingPage
                        && last >= feedAdapter.getItemCount() - LOAD_MORE_THRESHOLD * ProductGridAdapter.SPAN_COUNT) {
                    loadNextPage();
                }
            }
        });
        setupActionBar();
        onViewCreated(view);
        onInitializeFeed();
        loadNextPage();
    }

    private void loadNextPage() {
        loadingPage = true;
        loadFeedPage(nextOffset, getFeedTag(), ++requestId);
    }

    /** A page of products for the request pageId, with the total and title the server gave. */
    public void showProducts(int pageId, ArrayList<Product> products, int totalResults, boolean more, String title) {
        addProducts(pageId, products, nextOffset + products.size(), more);
    }

    /**
     * Appends a page of products; nextStart is the offset of the page after it. A page of an earlier
     * request than the last (ids count from 1; 0 is none) is dropped: a reload has cleared its list.
     */
    public void addProducts(int requestId, ArrayList<Product> products, int nextStart, boolean more) {
        if (requestId != 0 && requestId != this.requestId) {
            return;
        }
        appendPage(products, nextStart, more, null);
    }

    /**
     * A page of products from the presenter's feed requests, with the extra info it came with.
     * startIndex is either where the page starts or where the next one does; the offset kept is
     * whichever lies further on. A page of a request before the last is dropped, as above.
     */
    public void addProducts(int pageId, ArrayList<Product> products, int startIndex, boolean more, boolean hasFilters,
                            SearchService.PagingInfo pagingInfo, FeedApi.FeedExtraInfo extraInfo,
                            WishlistFeedService.WishlistFeedInfo wishlistInfo) {
        if (pageId != 0 && pageId != requestId) {
            return;
        }
        appendPage(products, Math.max(startIndex, nextOffset + products.size()), more, extraInfo);
    }

    private void appendPage(ArrayList<Product> products, int nextStart, boolean more, FeedApi.FeedExtraInfo extraInfo) {
        if (feedAdapter == null) {
            return;
        }
        loadingPage = false;
        hasMore = more;
        nextOffset = nextStart;
        feedAdapter.addProducts(products);
        LoadingPageView loadingPageView = getLoadingPageView();
        if (loadingPageView != null) {
            loadingPageView.markLoadingComplete();
            if (!more) {
                loadingPageView.markNoMoreItems();
            }
        }
        onFeedLoaded(getFeedTag(), extraInfo, null);
    }

    @Override
    public void handleLoadingErrored(int pageId) {
        loadingPage = false;
        super.handleLoadingErrored(pageId);
    }

    @Override
    public void onItemsLoaded(int total, ArrayList<Product> items, int parallaxScrollAdjustment, boolean hasMore) {
        addProducts(requestId, items, nextOffset + items.size(), hasMore);
    }

    @Override
    public boolean hasItems() {
        return feedAdapter != null && feedAdapter.getProductCount() > 0;
    }

    @Override
    public void handleReload() {
        if (feedAdapter != null) {
            feedAdapter.clearProducts();
        }
        nextOffset = 0;
        hasMore = true;
        loadNextPage();
    }

    @Override
    public void onRefresh() {
        handleReload();
    }

    @Override
    public void onVariationSelected(int position, String productId, int quantity) {
    }

    @Override
    public void restoreImages() {
    }

    @Override
    public void releaseImages() {
    }

    // Tab area (the feeds have none of their own)

    @Override
    public void animateTabArea(boolean finish) {
    }

    @Override
    public void snapTabArea(boolean finish) {
    }

    @Override
    public void setTabAreaOffset(int offset) {
        tabAreaOffset = offset;
    }

    @Override
    public int getTabAreaOffset() {
        return tabAreaOffset;
    }

    @Override
    public int getTabAreaSize() {
        return 0;
    }

    @Override
    public int getCurrentIndex() {
        return 0;
    }

    /** The product grid of the page, as the feeds reach it. */
    public class ProductFeed {
        public ProductGridAdapter getAdapter() {
            return feedAdapter;
        }

        public ArrayList<Product> getProducts() {
            return feedAdapter.getProducts();
        }

        public void addHeaderView(View view, int index) {
            feedAdapter.addHeaderView(view, index);
        }

        public void setSelectionMode(boolean selectionMode) {
            feedAdapter.setSelectionMode(selectionMode);
        }

        public boolean isSelectionMode() {
            return feedAdapter.isSelectionMode();
        }

        /** Drops the loaded products and loads the feed from its first page. */
        public void reset() {
            handleReload();
        }
    }
}

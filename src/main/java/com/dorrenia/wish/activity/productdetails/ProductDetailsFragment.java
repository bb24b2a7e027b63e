/*
 * Runs the product details page. It works out which product to show, asks ProductDetailsPresenter
 * for the data through withMainFragment, and binds the page when the results come back.
 * loadProduct sets the loading flags and sends the request, and the presenter answers through the
 * on...Loaded and on...Failed methods, which store the result and call bindProduct. bindProduct
 * fills the title, builds the product sections once per loaded product, and sets the loading page
 * to errored, loading or complete from the flags. The feature views read state back through the
 * getters near the end and call in for sharing, ratings, reporting and cart actions.
 */
package com.dorrenia.wish.activity.productdetails;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartActionHelper;
import com.dorrenia.wish.activity.imageviewer.ImageViewerActivity;
import com.dorrenia.wish.activity.imageviewer.photovideoviewer.LoadMediaSourcesListener;
import com.dorrenia.wish.activity.imageviewer.photovideoviewer.LoadMediaSourcesSuccessSpec;
import com.dorrenia.wish.activity.productdetails.brandissue.BrandIssueReportView;
import com.dorrenia.wish.activity.productdetails.featureviews.DescriptionView;
import com.dorrenia.wish.activity.productdetails.featureviews.RatingSummaryView;
import com.dorrenia.wish.activity.productdetails.featureviews.SizingSummaryView;
import com.dorrenia.wish.activity.ratings.RatingsActivity;
import com.dorrenia.wish.application.ProductBuyBarStore;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.data.model.ProductInfo;
import com.dorrenia.wish.model.ProductIssue;
import com.dorrenia.wish.model.CommentPrompt;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.feed.BaseFeedFragment;
import com.dorrenia.wish.feed2.FeedData;
import com.dorrenia.wish.feed2.FeedTileLoggerData;
import com.dorrenia.wish.feed2.ProductEventTracker;
import com.dorrenia.wish.model.DeliveryFrequency;
import com.dorrenia.wish.model.MediaSource;
import com.dorrenia.wish.model.ProductBuyBarInfo;
import com.dorrenia.wish.ui.scrollview.ObservableScrollView;
import com.dorrenia.wish.util2.IntentUtils;
import com.dorrenia.wish.model.ProductRelatedItemsSpec;
import com.dorrenia.wish.model.Rating;
import com.dorrenia.wish.model.ReportAnIssueViewSpec;
import com.dorrenia.wish.ui.loading.LoadingPageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Main content of the product details screen. It keeps the product that the screen shows and its
 * loading state; {@link ProductDetailsPresenter} loads the data and calls back into it, and the
 * feature views read it.
 */
public class ProductDetailsFragment extends BaseFeedFragment<ProductDetailsActivity>
        implements LoadMediaSourcesListener, com.dorrenia.wish.activity.imageviewer.photovideoviewer.PhotoVideoViewerCallbacks {

    /** Told when the price watch state of the shown product changes. */
    public interface PriceWatchListener {
        void onPriceWatchStateChanged(boolean on);
    }

    /** Told when the product list behind a product page should be reloaded. */
    public interface RefreshListener {
        void onRefresh();
    }

    /** Told when a product tile opened from a feed returns a result. */
    public interface Callback {
        void onProductResult();
    }

    /** A boolean that a callback can set for its caller. */
    public static class BooleanHolder {
        /**
         * Gives a lambda somewhere to write a result, since a lambda cannot assign to a captured
         * local variable.
         */
        public boolean value;

        public BooleanHolder(boolean value) {
            this.value = value;
        }
    }

    /**
     * The page size for both the express and the self-ship requests, which are always asked from
     * offset 0.
     */
    private static final int RELATED_ITEMS_LIMIT = 10;

    /**
     * The product the page names. It starts as the intent's parcelled product, which can be null
     * when only an id was passed, and is replaced by each successful load.
     */
    private Product product;
    /**
     * Set only by onProductLoaded. It stays null until the first load succeeds, so hasItems is
     * false and bindSections does nothing before then.
     */
    private Product loadedProduct;
    /** The loaded product that the page's pictures, sections and buy bar show. */
    private Product boundProduct;
    private Rating topRating;
    private ProductInfo productInfo;
    private ProductRelatedItemsSpec relatedItemsSpec;
    private ProductRelatedItemsSpec expressItemsSpec;
    private ProductRelatedItemsSpec selfShipItemsSpec;
    private final ArrayList<Object> expressFeedItems = new ArrayList<>();
    private final ArrayList<Product> relatedProducts = new ArrayList<>();
    private boolean hasMoreRelatedProducts;
    /**
     * bindProduct reads loading and error to pick the loading page's state, and error takes
     * priority over loading.
     */
    private boolean loading;
    private boolean reloading;
    private boolean error;
    private boolean expressHeaderHidden;
    private boolean priceWatchEnabled;
    /**
     * The add-to-cart click goes in as a recurring order only when this is true and
     * deliveryFrequency is set.
     */
    private boolean subscriptionSelected;
    private DeliveryFrequency deliveryFrequency;
    private String refreshText;
    private PriceWatchListener priceWatchListener;
    private com.dorrenia.wish.activity.productdetails.expressshipping.RelatedItemsView expressStrip;
    private com.dorrenia.wish.activity.productdetails.featureviews.UgcMediaCarouselView mediaCarousel;
    /**
     * Holds the product ids whose wishlist update is still running. Since it is a set, marking the
     * same id twice is undone by a single clear.
     */
    private final Set<String> wishlistUpdatingIds = new HashSet<>();

    @Override
    public int getLoadingContentLayoutResourceId() {
        return R.layout.product_details_fragment;
    }

    @Override
    public void initializeLoadingContentView(View view) {
        // A product this fragment already holds is kept. Otherwise the intent's parcelled product
        // is taken, which may be null when the intent carries only an id.
        if (product == null) {
            product = getWishActivity().getProductExtra();
        }
        // The report item is added every time the content view is initialised.
        getWishActivity().getActionBarManager().addItem(com.dorrenia.wish.actionbar.ActionBarItem.createReportProductItem());
        loadProduct();
        // Binding right after the request puts the page into its loading state, or its error state
        // when no id was found, before any result arrives.
        bindProduct();
    }

    /** The page's menu reports the product: its form's reasons are fetched first. */
    @Override
    public boolean onOptionsItemSelected(int itemId) {
        if (itemId == R.id.action_id_report_product) {
            withMainFragment((BaseActivity activity, ProductDetailsPresenter presenter) -> presenter.fetchShareProductPrompt());
            return true;
        }
        return super.onOptionsItemSelected(itemId);
    }

    @Override
    public boolean hasItems() {
        // The base fragment counts the page as having content once any product has loaded, even if
        // a later reload failed.
        return loadedProduct != null;
    }

    @Override
    public void handleReload() {
        // Unlike retry, this does not rebind afterwards, so the loading page changes only when a
        // result comes back.
        loadProduct();
    }

    private void loadProduct() {
        String productId = getProductId();
        // With no id from either the product or the intent, the page goes straight to error
        // without sending any request.
        if (productId == null) {
            error = true;
            return;
        }
        // loading is set and error cleared before the request, so the next bindProduct shows the
        // spinner until a result clears them.
        loading = true;
        error = false;
        withMainFragment((BaseActivity activity, ProductDetailsPresenter presenter) ->
                presenter.fetchProductDetailsAndFeed(productId, getTrackingExtraInfo()));
    }

    private String getProductId() {
        if (product != null) {
            return product.getProductId();
        }
        // Falls back to the activity's id extra, which itself prefers the parcelled product.
        // Returns null when the fragment is not attached.
        ProductDetailsActivity activity = (ProductDetailsActivity) getActivity();
        return activity == null ? null : activity.getProductIdExtra();
    }

    private void bindProduct() {
        View root = getView();
        // The title comes from product, so it can show the intent's product name before any load
        // has finished.
        TextView title = root == null ? null : root.findViewById(R.id.product_title);
        if (title != null) {
            title.setText(product == null ? null : product.getName());
        }
        bindSections(root);
        // The overview buttons are bound only by bindSections, so the wishlist button is refreshed
        // only after a product has been bound.
        if (root != null && boundProduct != null) {
            ((com.dorrenia.wish.activity.productdetails.featureviews.OverviewButtonsView) root.findViewById(R.id.product_overview_buttons)).updateWishlistButton(false);
        }
        LoadingPageView loadingPageView = getLoadingPageView();
        if (loadingPageView == null) {
            return;
        }
        // The order of these checks matters. For example, a failed reload sets loading to false
        // and error to true, which gives the error page even though a product is still on screen.
        if (error) {
            loadingPageView.markLoadingErrored();
        } else if (loading) {
            loadingPageView.markLoading();
        } else {
            loadingPageView.markLoadingComplete();
        }
    }

    /**
     * Shows the loaded product: its pictures (a tap opens the image viewer), its ratings summary,
     * its sizing summary, its description, and the buy bar with its price and add to cart.
     */
    private void bindSections(View root) {
        // boundProduct is compared by reference, so the sections are rebuilt only when a new
        // Product object arrives, and repeated bindProduct calls for the same result skip this. A
        // missing view or context returns early without touching boundProduct, so a later call can
        // still bind.
        if (root == null || loadedProduct == null || loadedProduct == boundProduct || getContext() == null) {
            return;
        }
        boundProduct = loadedProduct;
        // The listeners below capture shown, so they keep acting on this product even after a
        // newer one is bound.
        final Product shown = loadedProduct;
        ViewPager pager = root.findViewById(R.id.product_media_pager);
        pager.setAdapter(new ProductMediaAdapter(getContext(), new ProductMediaAdapter.MediaActionListener() {
            @Override
            public void onMediaReady() {
            }

            @Override
            public void onMediaClicked(int position) {
                openImageViewer(shown, position);
            }
        }, shown));

        ViewGroup sections = root.findViewById(R.id.product_details_sections);
        ObservableScrollView scrollView = root.findViewById(R.id.product_details_scroll_view);
        ((com.dorrenia.wish.activity.productdetails.featureviews.OverviewButtonsView) root.findViewById(R.id.product_overview_buttons)).bind(this, shown);
        // Cleared first so that rebinding for a newer product does not stack a second set of
        // sections.
        sections.removeAllViews();
        sections.addView(RatingSummaryView.create(getContext(), this, shown));
        sections.addView(SizingSummaryView.create(getContext(), shown));
        sections.addView(DescriptionView.create(getContext(), this, shown, scrollView));
        // the customer photos and videos of its reviews; it shows once some come
        mediaCarousel = (com.dorrenia.wish.activity.productdetails.featureviews.UgcMediaCarouselView)
                com.dorrenia.wish.activity.productdetails.featureviews.UgcMediaCarouselView.Factory.create(getContext(), this, shown);
        sections.addView(mediaCarousel);
        sections.addView(BrandIssueReportView.create(getContext(), this, shown));
        sections.addView(MerchantInfoView.Factory.create(getContext(), this, shown));
        sections.addView(CommerceLoanBannerView.create(getContext(), shown));
        // The saver section is added only for products that carry a saver overview.
        if (shown.getWishSaverOverview() != null) {
            sections.addView(com.dorrenia.wish.activity.productdetails.featureviews.WishSaverView.createView(getContext(), this, shown));
        }
        // the row of items shipped express, which opens them all; it shows once they come
        expressStrip = new com.dorrenia.wish.activity.productdetails.expressshipping.RelatedItemsView(getContext());
        // The field now points at the strip created by this bind, so onExpressItemsLoaded fills
        // the newest one.
        expressStrip.initialize(this, shown.getProductId(), com.dorrenia.wish.feed.FeedFilter.DataMode.PRODUCT_DETAIL_VIEW_ALL_EXPRESS,
                ProductEventTracker.FeedType.PRODUCT_DETAIL_RELATED_EXPRESS_STRIP);
        sections.addView(expressStrip);
        // Requested only after the strip exists, so the answer that reaches onExpressItemsLoaded
        // finds a strip to fill.
        loadExpressProducts();

        ProductBuyBarView buyBar = root.findViewById(R.id.buy_bar);
        // The bar observes the store's live data for this product id, tied to the view's
        // lifecycle. The setBuyBarInfo call below publishes the entry it shows.
        buyBar.bind(getViewLifecycleOwner(), ProductBuyBarStore.INSTANCE.getBuyBarLiveData(), shown.getProductId(),
                Collections.emptySet());
        ProductBuyBarStore.INSTANCE.setBuyBarInfo(shown.getProductId(),
                new ProductBuyBarInfo(null, shown, getAddToCartSource(), false, false, false, false));
        buyBar.setOnAddToCartClickListener((clickedProduct, source) -> {
            // For example, a subscription that is selected but has no frequency chosen yet still
            // takes the normal cart path.
            if (!subscriptionSelected || deliveryFrequency == null) {
                CartActionHelper.showCartActions(getBaseActivity(), clickedProduct, source);
                return;
            }
            // subscribed on the page: the variation picked goes in as a recurring order at the chosen frequency
            Bundle wishSaverInterval = new Bundle();
            // Only the frequency number goes into the bundle, under a fixed key, and the bundle is
            // handed to addToCartWithSource.
            wishSaverInterval.putInt("WishSaverSubscriptionInterval", deliveryFrequency.getFrequency());
            CartActionHelper.dispatchCallback(getBaseActivity(), clickedProduct, source, new CartActionHelper.CartActionCallback() {
                @Override
                public void onItemChosen(String header, String sizeString, int quantity) {
                    // The size string the user picked selects both the variation id and the
                    // analytics id, and the quantity comes from the same choice.
                    getBaseActivity().getServiceFragment().addToCartWithSource(clickedProduct, clickedProduct.getVariationSelectionId(sizeString),
                            null, quantity, clickedProduct.getAnalyticsId(sizeString), clickedProduct.getOriginalPrice(), null, null,
                            wishSaverInterval, null, null);
                }

                @Override
                public void onDismissed() {
                }
            });
        });
    }

    /** Opens the product's pictures in the image viewer at the one tapped. */
    private void openImageViewer(Product product, int position) {
        ArrayList<MediaSource> media = new ArrayList<>();
        // The main image comes first, then the extra photos; the tapped position is used as the
        // start index into this list.
        media.add(new MediaSource(product.getImage()));
        media.addAll(product.getExtraPhotos());
        Intent intent = new Intent(getContext(), ImageViewerActivity.class);
        IntentUtils.putParcelableListExtra(intent, "ExtraMediaSources", media);
        intent.putExtra("ExtraStartIndex", position);
        intent.putExtra("ExtraProductId", product.getProductId());
        startActivity(intent);
    }

    @Override
    public void restoreImages() {
    }

    @Override
    public void releaseImages() {
    }

    // Results from ProductDetailsPresenter

    public void onProductLoaded(Product product) {
        // Both fields take the result, so later id lookups use the loaded product's id.
        this.product = product;
        this.loadedProduct = product;
        loading = false;
        reloading = false;
        error = false;
        // The flags are reset before binding so that the loading page shows as complete.
        bindProduct();
        // The action bar button is added on every successful load, including loads that arrive
        // through the feed and links paths.
        com.dorrenia.wish.engagementreward.earn.EngagementRewardManager.INSTANCE.addActionBarButton(
                getWishActivity().getActionBarManager(), product);
    }

    public void onProductLoadFailed(String message, int errorCode) {
        loading = false;
        reloading = false;
        // The message and code are not shown. Any loaded product and bound sections stay in place,
        // and only the loading page turns to error.
        error = true;
        bindProduct();
    }

    public void onFeedProductLoaded(Product product) {
        onProductLoaded(product);
    }

    public void onFeedProductFailed() {
        // Only the reload flag is cleared; the page is not rebound.
        reloading = false;
    }

    public void onProductLinksLoaded(Product product, Rating rating, String source) {
        this.topRating = rating;
        onProductLoaded(product);
    }

    public void onProductInfoLoaded(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public void onRelatedItemsLoaded(ProductRelatedItemsSpec spec) {
        this.relatedItemsSpec = spec;
    }

    public void onExpressItemsLoaded(ProductRelatedItemsSpec spec) {
        this.expressItemsSpec = spec;
        // The spec is kept even when no strip exists yet, and hasExpressStrip reads it.
        if (expressStrip != null) {
            expressStrip.bindRelatedItems(spec);
        }
    }

    public void onExpressFeedLoaded(ArrayList<Object> items, boolean hasMore, int totalCount) {
        expressFeedItems.addAll(items);
    }

    public void onExpressFeedFailed() {
        // Clearing the spec makes hasExpressStrip return false.
        expressItemsSpec = null;
    }

    /** Asks for the express shipping items related to the product; they come to onExpressItemsLoaded. */
    public void loadExpressProducts() {
        String productId = getProductId();
        withMainFragment((BaseActivity activity, ProductDetailsPresenter presenter) ->
                presenter.fetchExpressShipping(productId, RELATED_ITEMS_LIMIT, 0));
    }

    /** Asks for the self-shipped items related to the product; they come to onSelfShipItemsLoaded. */
    public void loadSelf1pProducts() {
        String productId = getProductId();
        withMainFragment((BaseActivity activity, ProductDetailsPresenter presenter) ->
                presenter.fetchSelfShipOptions(productId, RELATED_ITEMS_LIMIT, 0));
    }

    public void hideExpressHeader() {
        expressHeaderHidden = true;
    }

    public void onSelfShipItemsLoaded(ProductRelatedItemsSpec spec) {
        this.selfShipItemsSpec = spec;
    }

    public void onSelfShipItemsFailed() {
        selfShipItemsSpec = null;
    }

    @Override
    public void onMediaSourcesLoaded(LoadMediaSourcesSuccessSpec spec) {
        // Media that arrives before the sections have been bound is not kept.
        if (mediaCarousel != null) {
            mediaCarousel.onMediaSourcesLoaded(spec);
        }
    }

    @Override
    public void onMediaRequested(String id, int offset, int pageSize) {
        withMainFragment((BaseActivity activity, ProductDetailsPresenter presenter) -> presenter.fetchPhotoVideos(id, offset, pageSize));
    }

    @Override
    public boolean isMediaLoading() {
        BooleanHolder loading = new BooleanHolder(true);
        withMainFragment((BaseActivity activity, ProductDetailsPresenter presenter) -> loading.value = presenter.isDataLoaded());
        return loading.value;
    }

    public void onMediaSourcesFailed() {
    }

    public void onMediaLoadFailed() {
        onMediaSourcesFailed();
    }

    public void setRefreshText(String text) {
        this.refreshText = text;
    }

    public void setPriceWatchEnabled(boolean enabled) {
        this.priceWatchEnabled = enabled;
        // The flag is stored even when no listener is set, and a listener set later is not told
        // the current value.
        if (priceWatchListener != null) {
            priceWatchListener.onPriceWatchStateChanged(enabled);
        }
    }

    public void setPriceWatchListener(PriceWatchListener listener) {
        this.priceWatchListener = listener;
    }

    public void onShareClicked(String source) {
        // Without a product there is nothing to share, so no prompt is requested.
        if (product != null) {
            withMainFragment((BaseActivity activity, ProductDetailsPresenter presenter) ->
                    presenter.showShareProductPrompt(product, source));
        }
    }

    public void onShareDialogHandled() {
    }

    /** The report form's reasons came: the form asks which one, and the presenter sends the report. */
    public void onShareProductPromptLoaded(CommentPrompt shareResult) {
        if (product != null) {
            withMainFragment((BaseActivity activity, ProductDetailsPresenter presenter) ->
                    presenter.postShareResult(product.getProductId(), product.getImageUrl(), shareResult));
        }
    }

    public void onSharePromptFailed() {
    }

    /** Opens the system share sheet with the product's link. */
    public void shareProductLink(Product product, String link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The share is plain text with the product name as the subject and a null chooser title.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, product.getName());
        intent.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Opens the report-an-issue form for the product, with the issue picked and the form the
     * server sent; ReportIssueActivity reads these extras by name.
     */
    public void showReportIssueView(Product product, ProductIssue productIssue, ReportAnIssueViewSpec spec) {
        Intent intent = new Intent(getContext(), com.dorrenia.wish.activity.reportissue.ReportIssueActivity.class);
        intent.putExtra("ProductIssue", productIssue);
        intent.putExtra("ReportAnIssueViewSpec", spec);
        intent.putExtra("ExtraIssueSource", com.dorrenia.wish.activity.reportissue.ReportIssueActivity.ReportIssueSource.PDP);
        intent.putExtra("WishProduct", product);
        startActivity(intent);
    }

    public void openReportIssue(Product product) {
        withMainFragment((BaseActivity activity, ProductDetailsPresenter presenter) -> presenter.fetchRatings(product));
    }

    /** The related products page that the presenter loaded for the related tab. */
    public void setProducts(ArrayList<?> items, boolean more, int startIndex) {
        // startIndex 0 starts a fresh list and any other value appends. For example, a first page
        // of 10 is followed by onItemsLoaded passing startIndex 10, which appends the next page.
        if (startIndex == 0) {
            relatedProducts.clear();
        }
        for (Object item : items) {
            // Only Product entries are kept; other kinds of feed items in the page are skipped.
            if (item instanceof Product) {
                relatedProducts.add((Product) item);
            }
        }
        hasMoreRelatedProducts = more;
    }

    public void showEmptyState() {
        relatedProducts.clear();
        hasMoreRelatedProducts = false;
    }

    @Override
    public void onItemsLoaded(int total, ArrayList<Product> items, int parallaxScrollAdjustment, boolean hasMore) {
        // Passing the current size as startIndex makes this append, except when the list is empty,
        // where the clear it triggers changes nothing.
        setProducts(items, hasMore, relatedProducts.size());
    }

    @Override
    public void onVariationSelected(int position, String productId, int quantity) {
    }

    // The page has no tab strip of its own, so its tab area is empty.

    @Override
    public void animateTabArea(boolean finish) {
    }

    @Override
    public void snapTabArea(boolean finish) {
    }

    @Override
    public void setTabAreaOffset(int offset) {
    }

    @Override
    public int getTabAreaOffset() {
        return 0;
    }

    @Override
    public int getTabAreaSize() {
        return 0;
    }

    @Override
    public int getCurrentIndex() {
        // The page is treated as a single tab, so its index is always 0.
        return 0;
    }

    // State read by the feature views

    public Product getProduct() {
        // Before a load finishes this may still be the intent's product, while getLoadedProduct
        // stays null until a load succeeds.
        return product;
    }

    public Product getLoadedProduct() {
        return loadedProduct;
    }

    public AddToCartSource getAddToCartSource() {
        ProductDetailsActivity activity = (ProductDetailsActivity) getActivity();
        return activity == null ? AddToCartSource.DEFAULT : activity.getAddToCartSource();
    }

    public AddToCartSource getSource() {
        return getAddToCartSource();
    }

    public BaseActivity2 getBaseActivity() {
        return (BaseActivity2) getActivity();
    }

    public Resources getSafeResources() {
        // When detached, the resources come from the activity, which must still be set; otherwise
        // getBaseActivity returns null and this throws.
        return isAdded() ? getResources() : getBaseActivity().getResources();
    }

    /** The feed that opened this product, handed on with add-to-cart. */
    public FeedData getFeedTileLoggerFeedData() {
        ProductDetailsActivity activity = (ProductDetailsActivity) getActivity();
        FeedTileLoggerData data = activity == null ? null : activity.getFeedTileLoggerData();
        // With no logger data, the feed is recorded as UNSPECIFIED with a null second value.
        return data != null ? data.getFeedData() : new FeedData(ProductEventTracker.FeedType.UNSPECIFIED.toString(), null);
    }

    public FeedData getAddToCartExtras() {
        return getFeedTileLoggerFeedData();
    }

    public Map<String, String> getTrackingExtraInfo() {
        HashMap<String, String> info = new HashMap<>();
        // requireActivity throws when the fragment is detached, so loadProduct, which calls this,
        // must run while the fragment is attached.
        FeedTileLoggerData data = ((ProductDetailsActivity) requireActivity()).getFeedTileLoggerData();
        // The fields are copied into a new map, so callers can add entries without changing the
        // logger data.
        if (data != null && data.getLoggingFields() != null) {
            info.putAll(data.getLoggingFields());
        }
        return info;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isReloading() {
        return reloading;
    }

    public boolean isInitialLoad() {
        // True only for the first load: once loadedProduct is set, later loads no longer count as
        // initial.
        return loading && loadedProduct == null;
    }

    public boolean hasError() {
        return error;
    }

    public void retry() {
        // The load comes first and the bind second, so the page switches to its loading state at
        // once.
        loadProduct();
        bindProduct();
    }

    public boolean isPriceWatchHidden() {
        // Price watch is hidden only when the page was opened with the AUCTION source.
        return getAddToCartSource() == AddToCartSource.AUCTION;
    }

    public boolean isWishlistUpdating(String productId) {
        return wishlistUpdatingIds.contains(productId);
    }

    /**
     * Marks the product's wishlist update as running or done; the page is bound again so that its
     * wishlist button follows.
     */
    public void setWishlistUpdating(String productId, boolean updating) {
        if (updating) {
            wishlistUpdatingIds.add(productId);
        } else {
            wishlistUpdatingIds.remove(productId);
        }
        // bindSections skips a product that is already bound, so this only refreshes the title,
        // the wishlist button and the loading state.
        bindProduct();
    }

    /**
     * Logs a tap in the page's share dialog; the action names the control, e.g.
     * "click_share_dialog".
     */
    public void logClick(String action) {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("action", action);
        // The event name is the same for every action; the product id and the action name go in as
        // its id and its extras.
        EventTracker.logEventWithInfoAndExtras(EventTracker.EventName.CLICK_SHARE_PROMPT_SHARE_NOW_BUTTON, getProductId(), extras);
    }

    /**
     * Shares the product's share message through Messenger, or through the share sheet when
     * Messenger is not installed.
     */
    public void shareOnMessenger() {
        if (product == null) {
            return;
        }
        // The event is logged before the target is resolved, so it counts taps that end in the
        // share sheet too.
        EventTracker.EventName.CLICK_MOBILE_FB_MESSENGER_SHARE.log();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, product.getShareMessage());
        // This targets one fixed package. When that cannot be resolved, or there is no context,
        // the package is cleared and a chooser opens instead.
        intent.setPackage("com.facebook.orca");
        if (getContext() == null || intent.resolveActivity(getContext().getPackageManager()) == null) {
            intent.setPackage(null);
            intent = Intent.createChooser(intent, null);
        }
        startActivity(intent);
    }

    public boolean hasExpressStrip() {
        // Needs both a header that was not hidden and a held express spec; a failed express feed
        // clears the spec.
        return !expressHeaderHidden && expressItemsSpec != null;
    }

    public boolean hasPromoBanner() {
        return product != null && product.getAuthorizedBrand() != null;
    }

    public void setSubscriptionSelected(boolean selected) {
        this.subscriptionSelected = selected;
    }

    public void onDeliveryFrequencyChanged(DeliveryFrequency frequency) {
        this.deliveryFrequency = frequency;
    }

    public void hideProgress() {
        withMainFragment((BaseActivity activity, ProductDetailsPresenter presenter) -> presenter.hideProgress());
    }

    /** Runs the callback with the activity and the screen's presenter once both are ready. */
    public void runWithActivity(BaseWishFragment.MainFragmentCallback<BaseActivity, ProductDetailsPresenter> callback) {
        withMainFragment(callback);
    }

    public void onRelatedProductClicked(Product product, String dataMode) {
        // Logs at positions 0 and 0; a null dataMode falls back to the related tab feed type.
        ProductEventTracker.getInstance().logFeedEvent(product.getProductId(), ProductEventTracker.FeedAction.CLICKED, 0, 0,
                dataMode != null ? dataMode : ProductEventTracker.FeedType.PRODUCT_DETAIL_RELATED_TAB.toString());
    }

    public void showAddToCartDialog() {
        if (loadedProduct != null) {
            // Nothing happens until a product has loaded.
            runWithActivity((activity, presenter) -> new PickupNowAction(loadedProduct, this).onMainFragmentReady(activity, presenter));
        }
    }

    public void openRatings() {
        showProductRatings();
    }

    public void showRatingsPage() {
        showProductRatings();
    }

    public void showProductRatings() {
        if (product != null) {
            // Both ratings entries need a product; before there is one, the tap does nothing.
            startActivity(RatingsActivity.createProductIntent(requireContext(), product, null));
        }
    }

    public void showStoreRatings() {
        if (product != null) {
            startActivity(RatingsActivity.createIntent(requireContext(), product));
        }
    }
}

/*
 * Drives the empty-cart feed: onViewCreated builds an EmptyCartFeedView into the content container
 * and installs an error page whose browse button goes home. Product pages are requested through
 * the activity's MainPagePresenter in onVariationSelected. Each result comes back through a
 * FeedPageCallback to onItemsLoaded, which passes the products to the view and updates the loading
 * page. Refresh, resume and reload decide between fetching the first page and refreshing the view
 * by whether the loading page is complete. Image pausing, stopping and banner info are forwarded
 * to the view, which stays null until onViewCreated.
 */
package com.dorrenia.wish.activity.cart.emptycartfeed;

import android.view.View;
import android.widget.FrameLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.api.service.commerce.FeedApi;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.feed.BaseFeedFragment;
import com.dorrenia.wish.feed.FeedFilter;
import com.dorrenia.wish.feed.MainPagePresenter;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.InstallmentsLearnMoreInfo;
import com.dorrenia.wish.model.KlarnaPayInFourLearnMoreInfo;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.ui.loading.LoadingPageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.ArrayList;

public class EmptyCartFeedFragment extends BaseFeedFragment<EmptyCartActivity> {
    private FrameLayout contentContainer;
    private EmptyCartFeedView feedView;
    private Cart cart;
    /**
     * Set only when the first page (start index 0) fails, and never reset here; hasMoreItems
     * reports its negation.
     */
    private boolean noMoreItems = false;

    /**
     * Shared by the error page's browse button; it logs the same continue-shopping event as the
     * empty-cart message title.
     */
    private void onBrowseClicked(View v) {
        EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_EMPTY_CART_CONTINUE_SHOPPING);
        runWhenReady(BaseActivity::goHome);
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isPullToRefreshEnabled() {
        return false;
    }

    @Override
    public FeedFilter.DataMode getDataMode() {
        return FeedFilter.DataMode.FILTERED_FEED;
    }

    /**
     * Here it does not react to scrolling: it only marks the loading page as errored, and
     * onPageEnd calls it for that reason.
     */
    @Override
    public void onScrollPosition(int scrollPosition) {
        LoadingPageView loadingPageView = getLoadingPageView();
        if (loadingPageView != null) {
            loadingPageView.markLoadingErrored();
        }
    }

    @Override
    public int getCurrentIndex() {
        return 0;
    }

    /**
     * Ends up calling markLoadingComplete whether or not products arrived; the footer is refreshed
     * first only when more pages exist.
     */
    @Override
    public void onItemsLoaded(int offset, ArrayList<Product> products, int count, boolean hasMore) {
        if (hasMore && (getLoadingPageView() != null)) {
            getLoadingPageView().refreshLoadingFooter();
        }
        if (feedView != null) {
            feedView.onProductsLoaded(products, count, hasMore);
        }
        if (getLoadingPageView() != null) {
            getLoadingPageView().markLoadingComplete();
        }
    }

    @Override
    public void onViewCreated(View baseView) {
        if (getLoadingPageView() != null) {
            // The error page's views exist only if setErrorLayout returned them, so the browse
            // button is wired only in that case.
            View errorPage = getLoadingPageView().setErrorLayout(R.layout.empty_cart_fullscreen_message_view);
            if (errorPage != null) {
                ThemedTextView browseButton = errorPage.findViewById(R.id.empty_cart_fullscreen_message_browse_button);
                browseButton.setOnClickListener(v -> onBrowseClicked(v));
            }
        }
        contentContainer = baseView.findViewById(R.id.cart_fragment_content_container);
        feedView = new EmptyCartFeedView(getWishActivity(), this);
        if (contentContainer != null) {
            // Clears the container first so a recreated view never sits beside an older feed view.
            contentContainer.removeAllViews();
            contentContainer.addView(feedView);
        }
    }

    /**
     * Both loaders run only once the activity's main fragment is ready, through withMainFragment.
     */
    public void loadSubscriptions() {
        withMainFragment((BaseActivity activity, MainPagePresenter presenter) -> {
            presenter.loadSubscriptions();
        });
    }

    public void loadExpressInfo() {
        withMainFragment((BaseActivity activity, MainPagePresenter presenter) -> {
            presenter.loadExpressInfo();
        });
    }

    public void setRecentProducts(ArrayList<Product> recentlyPurcahsed, ArrayList<Product> recentlyViewed) {
        if (feedView != null) {
            feedView.addRecentSections(recentlyPurcahsed, recentlyViewed);
        }
    }

    /**
     * Builds a request carrying only the feed tag, then asks the presenter for the page at
     * searchResultOffset for tabId.
     */
    @Override
    public void onVariationSelected(int searchResultOffset, String feedOption, int tabId) {
        withMainFragment((BaseActivity activity, MainPagePresenter presenter) -> {
            FeedApi.FeedParams request = new FeedApi.FeedParams();
            request.feedTag = feedOption;
            presenter.loadFeedPageWithCallback(searchResultOffset, tabId, request, new FeedPageCallback() {
                @Override
                public void onSuccess(ArrayList<Product> pageProducts, int adjustedSearchResultOffset, boolean foundMatches) {
                    // Maps the callback onto onItemsLoaded: offset is always 0, the adjusted
                    // offset is passed as the count, and foundMatches becomes hasMore.
                    onItemsLoaded(getCurrentIndex(), pageProducts, adjustedSearchResultOffset, foundMatches);
                }

                @Override
                public void onPageEnd(int pageId) {
                    // Through FeedPageCallback.onError, pageId is the failed start index. If the
                    // page at index 0 fails, onPageEnd(0) sets noMoreItems and marks loading
                    // errored; a failure at a later index, say 20, changes nothing.
                    if (pageId == 0) {
                        noMoreItems = true;
                        onScrollPosition(getCurrentIndex());
                    }
                }
            });
        });
    }

    /**
     * Returns the field after queuing the read. If runWhenReady defers the callback, the caller
     * gets the previous value, which is null on first use.
     */
    public Cart getCart() {
        runWhenReady(new BaseWishFragment.WishCallback<EmptyCartActivity>() {
            @Override
            public void onReady(EmptyCartActivity activity) {
                cart = activity.getCart();
            }
        });
        return cart;
    }

    @Override
    public int getLoadingContentLayoutResourceId() {
        return R.layout.cart_fragment_content_container;
    }

    @Override
    public boolean hasItems() {
        return feedView != null && feedView.hasItems();
    }

    /** A tap on the error reloads the way a refresh does. */
    @Override
    public void handleReload() {
        onRefresh();
    }

    /**
     * The tab area is disabled, so its size and offset are zero and the setters and animators
     * below do nothing.
     */
    @Override
    public boolean isTabAreaEnabled() {
        return false;
    }

    @Override
    public int getTabAreaSize() {
        return 0;
    }

    @Override
    public int getTabAreaOffset() {
        return 0;
    }

    @Override
    public void setTabAreaVisible(boolean visible) {

    }

    @Override
    public void setTabAreaOffset(int yOffset) {

    }

    @Override
    public void animateTabArea(boolean finish) {

    }

    @Override
    public void snapTabArea(boolean finish) {

    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    /**
     * While the loading page is incomplete, the first page is fetched again with the
     * "tabbed_feed_latest" tag on tab 0. Otherwise the view is refreshed in place and loading is
     * marked complete.
     */
    @Override
    public void onRefresh() {
        if ((getLoadingPageView() != null) && !getLoadingPageView().isLoadingComplete()) {
            onVariationSelected(getCurrentIndex(), "tabbed_feed_latest", 0);
        } else {
            if (getLoadingPageView() != null) {
                getLoadingPageView().markLoadingComplete();
            }
            if (feedView != null) {
                feedView.refresh();
            }
        }
    }

    public void updateActionBar() {
        runWhenReady(new BaseWishFragment.WishCallback<EmptyCartActivity>() {
            @Override
            public void onReady(EmptyCartActivity activity) {
                activity.getActionBarManager().setTitle(getContext().getString(R.string.cart));
                activity.updateCloseIcon();
            }
        });
    }

    /**
     * Refreshes the title and close icon on every resume, then either restarts incomplete loading
     * or resumes the existing feed view.
     */
    @Override
    public void handleResume() {
        super.handleResume();
        updateActionBar();
        if ((getLoadingPageView() != null) && !getLoadingPageView().isLoadingComplete()) {
            getLoadingPageView().reload();
        } else if (feedView != null) {
            feedView.onResume();
        }
    }

    /**
     * Both setters use feedView without a null check, so they must be called only after
     * onViewCreated has created it.
     */
    public void setInstallmentsInfo(InstallmentsLearnMoreInfo info) {
        feedView.setInstallmentsInfo(info);
    }

    public void setKlarnaInfo(KlarnaPayInFourLearnMoreInfo info) {
        feedView.setKlarnaInfo(info);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (feedView != null) {
            feedView.onStop();
        }
    }

    @Override
    public void releaseImages() {
        if (feedView != null) {
            feedView.pauseImages();
        }
    }

    /**
     * True until the first page has failed.
     */
    @Override
    public boolean hasMoreItems() {
        return !noMoreItems;
    }

    @Override
    public void restoreImages() {
        if (feedView != null) {
            feedView.resumeImages();
        }
    }

    /**
     * What the presenter hands a page that the caller handles itself: the products, or the failed
     * start index.
     */
    public interface FeedCallback {
        void onFeed(ArrayList<Product> products, int startIndex, boolean more);

        void onError(int startIndex);
    }

    /**
     * A page that ends with an error counts as the end of the feed.
     */
    public interface FeedPageCallback extends FeedCallback {
        void onSuccess(ArrayList<Product> pageProducts, int adjustedSearchResultOffset, boolean foundMatches);
        void onPageEnd(int pageId);

        @Override
        default void onFeed(ArrayList<Product> products, int startIndex, boolean more) {
            onSuccess(products, startIndex, more);
        }

        @Override
        default void onError(int startIndex) {
            onPageEnd(startIndex);
        }
    }
}

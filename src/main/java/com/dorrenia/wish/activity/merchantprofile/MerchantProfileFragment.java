/*
 * Drives the store page in two stages. handleReload asks the presenter for the merchant profile.
 * On success the fragment fills the banner and builds the tabs, and when the store has categories
 * it asks for them in a second request whose answer goes to the pager adapter. The latest tab
 * pages through the store's feed and keeps the next offset between calls. The tab strip's vertical
 * offset is shared state: pages move it, it stays between minus the strip height and 0, and every
 * page switch resets it to 0.
 */
package com.dorrenia.wish.activity.merchantprofile;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.emptycartfeed.EmptyCartFeedFragment;
import com.dorrenia.wish.api.model.ratings.GetRatingsResponse;
import com.dorrenia.wish.api.service.commerce.FeedApi;
import com.dorrenia.wish.api.service.commerce.MerchantTopCategoriesApi;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.feed.BaseFeedFragment;
import com.dorrenia.wish.feed.FeedFilter;
import com.dorrenia.wish.model.Category;
import com.dorrenia.wish.model.Merchant;
import com.dorrenia.wish.ui.loading.LoadingPageView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Main content of a merchant's store page: the merchant banner above the tab strip and a pager of
 * the store's pages. {@link MerchantProfilePresenter} loads the merchant and its categories and
 * hands the results back here; the pages read the merchant and the tab area from this fragment.
 */
public class MerchantProfileFragment extends BaseFeedFragment<MerchantProfileActivity> {
    /**
     * Both limits go with every profile request made from handleReload.
     */
    private static final int MAX_CATEGORIES = 10;
    private static final int MAX_RATINGS = 10;

    private Merchant wishMerchant;
    private MerchantProfileBannerView bannerView;
    private TabLayout tabStrip;
    private ViewPager viewPager;
    private MerchantProfilePagerAdapter pagerAdapter;
    private int tabAreaOffset;
    /**
     * Holds the next offset from the latest feed answer. It starts at 0.
     */
    private int nextOffset;

    @Override
    public int getLoadingContentLayoutResourceId() {
        return R.layout.merchant_profile_fragment;
    }

    @Override
    public void initializeLoadingContentView(View view) {
        bannerView = view.findViewById(R.id.merchant_profile_fragment_banner);
        tabStrip = view.findViewById(R.id.merchant_profile_fragment_tabs);
        viewPager = view.findViewById(R.id.merchant_profile_fragment_pager);
        pagerAdapter = new MerchantProfilePagerAdapter(getWishActivity(), this, viewPager);
        viewPager.setAdapter(pagerAdapter);
        // The strip is linked after the adapter is set, so it takes its tabs from that adapter's
        // pages.
        tabStrip.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The newly shown page starts with the whole tab area in view.
                setTabAreaOffset(0);
                pagerAdapter.trackSelectedPage();
            }
        });
        // The first load starts as soon as the views exist. Later reloads go through the same
        // method.
        handleReload();
    }

    @Override
    public void handleReload() {
        String merchantId = getWishActivity() == null ? null : getWishActivity().getMerchantId();
        if (merchantId == null) {
            // Without a merchant id no request is made, and the page goes straight to its error
            // state.
            handleLoadingProfileFailure();
            return;
        }
        withMainFragment((BaseActivity activity, MerchantProfilePresenter presenter) -> {
            // A pending profile request is not doubled: a call while one is in flight does
            // nothing.
            if (!presenter.isProfileRequestLoading()) {
                presenter.loadMerchantProfile(merchantId, MAX_CATEGORIES, MAX_RATINGS);
            }
        });
    }

    @Override
    public boolean hasItems() {
        return wishMerchant != null;
    }

    public Merchant getWishMerchant() {
        return wishMerchant;
    }

    // Results from MerchantProfilePresenter

    public void handleLoadingProfileSuccess(GetRatingsResponse response) {
        // Once this is set, hasItems reports true and the pages can read the merchant.
        wishMerchant = response.getMerchant();
        if (bannerView != null) {
            bannerView.setMerchantInfo(this, wishMerchant);
        }
        if (pagerAdapter != null) {
            // The tabs are built from the answer's two flags, before the categories themselves
            // arrive.
            pagerAdapter.populateTabs(response.hasCategories(), response.hasMerchantInfo());
        }
        if (response.hasCategories()) {
            MerchantTopCategoriesApi.QueryParams params = new MerchantTopCategoriesApi.QueryParams();
            // The categories query uses the same merchant id as the profile.
            params.query = getWishActivity().getMerchantId();
            withMainFragment((BaseActivity activity, MerchantProfilePresenter presenter) -> presenter.loadMerchantProducts(params));
        }
        LoadingPageView loadingPageView = getLoadingPageView();
        // Loading ends on the profile alone. The categories request may still be running.
        if (loadingPageView != null) {
            loadingPageView.markLoadingComplete();
        }
    }

    public void handleLoadingProfileFailure() {
        LoadingPageView loadingPageView = getLoadingPageView();
        if (loadingPageView != null) {
            loadingPageView.markLoadingErrored();
        }
    }

    public void handleLoadingProductsSuccess(ArrayList<Category> categories, String nextPageOffset) {
        if (pagerAdapter != null) {
            pagerAdapter.updateCategories(categories, null);
        }
    }

    public void handleLoadingProductsFailure() {
        if (pagerAdapter != null) {
            // A failed categories request empties the categories page instead of keeping old rows.
            pagerAdapter.clearCategories();
        }
    }

    /**
     * The key under which a page's state is saved, one per page index.
     */
    public String getSavedStateKey(int index) {
        // For example, index 2 gives "SavedStateMerchantProfilePage2".
        return "SavedStateMerchantProfilePage" + index;
    }

    // The latest tab: the store's products (feed/get with data mode MERCHANT), a page at a time.

    @Override
    public void onRefresh() {
        loadLatest(0);
    }

    @Override
    public void onLoadMore() {
        // Continues from the offset the last answer returned. Before any answer, that offset is 0.
        loadLatest(nextOffset);
    }

    private void loadLatest(int offset) {
        FeedApi.FeedParams params = new FeedApi.FeedParams();
        params.dataMode = FeedFilter.DataMode.MERCHANT;
        params.feedTargetId = getWishActivity().getMerchantId();
        withMainFragment((BaseActivity activity, MerchantProfilePresenter presenter) ->
                presenter.loadFeedPageWithCallback(0, offset, params, new EmptyCartFeedFragment.FeedCallback() {
                    @Override
                    public void onFeed(ArrayList<Product> products, int next, boolean more) {
                        // The offset is stored before the items are handed on, so the next
                        // onLoadMore starts where this page ended.
                        nextOffset = next;
                        // The request's start offset is passed as total: 0 for a refresh, or the
                        // earlier next offset for a later page.
                        onItemsLoaded(offset, products, 0, more);
                    }

                    @Override
                    public void onError(int startIndex) {
                        // The error state replaces the page only when it shows nothing. A failed
                        // later page leaves the loaded products in place.
                        if (pagerAdapter != null && pagerAdapter.getLatestPage() != null
                                && !pagerAdapter.getLatestPage().hasItems()) {
                            pagerAdapter.getLatestPage().markLoadingErrored();
                        }
                    }
                }));
    }

    @Override
    public void onItemsLoaded(int total, ArrayList<Product> items, int parallaxScrollAdjustment, boolean hasMore) {
        if (pagerAdapter != null) {
            pagerAdapter.updateLatestFeed(items, total, hasMore);
        }
    }

    @Override
    public void onVariationSelected(int position, String productId, int quantity) {
    }

    // The tab strip is the tab area: scrolling pages move it up by its offset.

    @Override
    public void animateTabArea(boolean finish) {
        if (tabStrip != null) {
            // Moves the strip to the offset already stored, without changing it.
            tabStrip.animate().translationY(tabAreaOffset);
        }
    }

    @Override
    public void snapTabArea(boolean finish) {
        // With a 120 pixel strip, finishing hides it fully at -120. Otherwise it comes fully back
        // at 0.
        setTabAreaOffset(finish ? -getTabAreaSize() : 0);
    }

    @Override
    public void setTabAreaOffset(int offset) {
        // With a 120 pixel strip, -200 becomes -120 and 30 becomes 0, so the offset never leaves
        // that range.
        tabAreaOffset = Math.max(-getTabAreaSize(), Math.min(0, offset));
        if (tabStrip != null) {
            tabStrip.setTranslationY(tabAreaOffset);
        }
    }

    @Override
    public int getTabAreaOffset() {
        return tabAreaOffset;
    }

    @Override
    public int getTabAreaSize() {
        // Before layout, or without a strip, the size is 0, so the clamp pins the offset to 0.
        return tabStrip == null ? 0 : tabStrip.getHeight();
    }

    @Override
    public int getCurrentIndex() {
        return viewPager == null ? 0 : viewPager.getCurrentItem();
    }
}

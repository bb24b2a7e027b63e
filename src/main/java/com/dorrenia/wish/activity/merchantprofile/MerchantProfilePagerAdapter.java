/*
 * Builds the merchant profile tabs for a ViewPager and keeps them in step. populateTabs must run
 * first; until then tabs is null, getCount is 0 and every title is empty. instantiateItem creates
 * one view per tab and tags it with its position, and the lifecycle loops find pages again through
 * findViewWithTag. It also keeps the latest, categories and reviews pages so the host can push
 * data into them. The two image prefetchers come from setters and must be set before those tabs
 * are created, because the pages are given them and destroyItem releases them.
 */
package com.dorrenia.wish.activity.merchantprofile;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.model.Category;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.api.model.ratings.MerchantRatingsImageData;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.feed.BaseProductTab;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.loading.LoadingPageView;
import com.dorrenia.wish.ui.viewpager.LifecyclePage;
import com.dorrenia.wish.ui.viewpager.PagerPage;

import java.util.ArrayList;

public class MerchantProfilePagerAdapter extends PagerAdapter {

    public enum TabType {
        LATEST, CATEGORIES, REVIEWS, ABOUT
    }

    /**
     * Positions depend on the flags passed to populateTabs, so with no categories REVIEWS sits at
     * position 1 rather than 2.
     */
    private ArrayList<TabType> tabs;
    private BaseActivity2 activity;
    private ViewPager viewPager;
    private MerchantProfileFragment host;
    private ArrayList<ProfileFragmentContainer> pageViews;
    /**
     * Most recent LATEST page created, used by updateLatestFeed, saveTabState and scrollPagesBy;
     * destroyItem does not reset it.
     */
    private BaseProductTab latestPage;
    private CategoriesPage categoriesPage;
    private ReviewsPage reviewsPage;

    /**
     * One flag per tab, so trackSelectedPage logs each tab's click event at most once for the life
     * of this adapter.
     */
    private boolean latestTracked;
    private boolean categoriesTracked;
    private boolean reviewsTracked;
    private boolean aboutTracked;

    private ImagePrefetcher reviewsLoader;
    private ImagePrefetcher categoriesLoader;

    public MerchantProfilePagerAdapter(BaseActivity2 activity, MerchantProfileFragment host, ViewPager viewPager) {
        this.viewPager = viewPager;
        this.activity = activity;
        this.host = host;
        pageViews = new ArrayList<>();
    }

    public void cleanupPages() {
        // The Integer tag set in instantiateItem identifies each page, and positions the pager has
        // not instantiated return null and are skipped.
        for (int i = 0; i < getCount(); i++) {
            PagerPage page = (PagerPage)viewPager.findViewWithTag(i);
            if (page != null) {
                page.cleanup();
            }
        }
    }

    public void resumePages() {
        for (int i = 0; i < getCount(); i++) {
            PagerPage page = (PagerPage)viewPager.findViewWithTag(i);
            if (page != null) {
                page.resume();
            }
        }
    }

    public BaseProductTab getLatestPage() { return latestPage; }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Cleans up and detaches the page, then removes it from pageViews; a LATEST page was never
        // added, so that removal changes nothing for it.
        PagerPage pagerPage = (PagerPage) object;
        pagerPage.cleanup();
        container.removeView((View) pagerPage);
        pageViews.remove(object);
        // Guards against tabs being null or shorter than position, and in that case no loader is
        // released.
        TabType tabType = tabs != null && position < tabs.size() ? tabs.get(position) : null;
        if (tabType == TabType.REVIEWS) {
            reviewsLoader.release();
        } else if (tabType == TabType.CATEGORIES) {
            categoriesLoader.release();
        }
    }

    @Override
    public String getPageTitle(int position) {
        // Positions outside tabs, or any position before populateTabs, get an empty title.
        if (tabs != null && position < tabs.size()) {
            TabType tabType = tabs.get(position);
            switch (tabType) {
                case LATEST:
                    return activity.getString(R.string.latest);
                case CATEGORIES:
                    return activity.getString(R.string.categories);
                case REVIEWS:
                    return activity.getString(R.string.reviews);
                case ABOUT:
                    return activity.getString(R.string.store_info);
                default:
                    return "";
            }
        } else {
            return "";
        }
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LoadingPageView pageView = null;
        ProfileFragmentContainer layout = null;

        // Each case sets either pageView directly (only LATEST) or layout (the container pages),
        // so one view is always ready to tag and add.
        TabType tabType = tabs.get(position);
        switch (tabType) {
            case LATEST: {
                MerchantLatestPage merchantLatestPage = new MerchantLatestPage(position, host.getWishActivity(), host);
                pageView = merchantLatestPage;
                latestPage = merchantLatestPage;
                // The feed starts loading as soon as its page is created.
                merchantLatestPage.reload();
                break;
            }
            case CATEGORIES: {
                CategoriesPage categories = new CategoriesPage(activity);
                layout = categories;
                // Passes the loader from setCategoriesLoader, and destroyItem later releases that
                // same instance when this position is destroyed.
                categories.setup(host.getBaseActivity().getPageContext(), position, host, categoriesLoader);
                categoriesPage = categories;
                break;
            }
            case REVIEWS: {
                ReviewsPage reviews = new ReviewsPage(activity);
                layout = reviews;
                // Passes the loader from setReviewsLoader, and destroyItem releases it again when
                // the reviews position is destroyed.
                reviews.setup(host.getBaseActivity().getPageContext(), position, host, reviewsLoader);
                reviewsPage = reviews;
                break;
            }
            case ABOUT:
                layout = new MerchantInfoLayout(activity);
                layout.initialize(position, host);
                break;
            default:
                break;
        }

        if (layout != null) {
            pageView = layout;
        }

        // Only container pages are recorded for saveTabState and scrollPagesBy; entries are
        // appended on every instantiate and removed in destroyItem.
        if (layout != null) {
            pageViews.add(layout);
        }
        // This tag is what findViewWithTag matches in cleanupPages, resumePages, pausePages,
        // stopPages and trackSelectedPage.
        pageView.setTag(position);
        container.addView(pageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return pageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object returned from instantiateItem, so identity
        // comparison is enough.
        return view == object;
    }

    public void updateLatestFeed(ArrayList<Product> products, int offset, boolean hasMore) {
        if (latestPage != null) {
            latestPage.onProductsLoaded(products, offset, hasMore);
        }
    }

    public void saveTabState(Bundle savedInstanceState) {
        if (latestPage != null) {
            // The latest feed saves its own full state, while each container saves only its first
            // visible item position, keyed by the host's key for its index.
            savedInstanceState.putBundle(host.getSavedStateKey(latestPage.getDataIndex()),
                    latestPage.getSavedInstanceState());
        }
        for (ProfileFragmentContainer container : pageViews) {
            Bundle bundle = new Bundle();
            bundle.putInt("SavedStateFirstItemPosition", container.getFirstItemPosition());
            savedInstanceState.putBundle(host.getSavedStateKey(container.getIndex()), bundle);
        }
    }

    public void clearCategories() {
        if (categoriesPage != null) {
            categoriesPage.clear();
        }
    }

    public void updateCategories(ArrayList<Category> categories, String reviewColor) {
        if (categoriesPage != null) {
            categoriesPage.setCategories(categories, reviewColor);
        }
    }

    public void refreshReviews() {
        if (reviewsPage != null) {
            reviewsPage.refresh();
        }
    }

    public void applyReviewFilter(MerchantRatingsImageData merchantRatingsImageData) {
        if (reviewsPage != null) {
            reviewsPage.applyFilter(merchantRatingsImageData);
        }
    }

    public void trackSelectedPage() {
        for (int i = 0; i < getCount(); i++) {
            // Calls onPageResumed on every instantiated page first, then logs a click event for
            // the host's current tab only the first time that tab is current.
            LifecyclePage page = (LifecyclePage)viewPager.findViewWithTag(i);
            if (page != null) {
                page.onPageResumed();
            }
        }

        int currentIndex = host.getCurrentIndex();
        // A current index beyond the tab list logs nothing.
        if (tabs != null && currentIndex < tabs.size()) {
            TabType tab = tabs.get(currentIndex);
            switch (tab) {
                case LATEST:
                    if (!latestTracked) {
                        latestTracked = true;
                        EventTracker.logEvent(EventTracker.EventName.CLICK_MERCHANT_LATEST_TAB);
                    }
                    break;
                case CATEGORIES:
                    if (!categoriesTracked) {
                        categoriesTracked = true;
                        EventTracker.logEvent(EventTracker.EventName.CLICK_MERCHANT_CATEGORIES_TAB);
                    }
                    break;
                case REVIEWS:
                    if (!reviewsTracked) {
                        reviewsTracked = true;
                        EventTracker.logEvent(EventTracker.EventName.CLICK_MERCHANT_REVIEWS_TAB);
                    }
                    break;
                case ABOUT:
                    if (!aboutTracked) {
                        aboutTracked = true;
                        EventTracker.EventName.CLICK_MERCHANT_ABOUT_TAB.log();
                    }
                    break;
            }
        }
    }

    public void pausePages() {
        for (int i = 0; i < getCount(); i++) {
            PagerPage page = (PagerPage)viewPager.findViewWithTag(i);
            if (page != null) {
                page.pause();
            }
        }
    }

    public void stopPages() {
        for (int i = 0; i < getCount(); i++) {
            // Unlike pausePages, which calls pause on PagerPage, this calls the LifecyclePage
            // onPagePaused hook.
            LifecyclePage page = (LifecyclePage)viewPager.findViewWithTag(i);
            if (page != null) {
                page.onPagePaused();
            }
        }
    }

    public void scrollPagesBy(int pixels, int currentIndex) {
        // LATEST is always position 0, so its header is moved only when another tab is current;
        // with currentIndex 2, for example, it scrolls by pixels, while at 0 it is left to its own
        // scrolling.
        if (currentIndex != 0 && latestPage != null) {
            ((MerchantLatestPage) latestPage).scrollHeaderBy(pixels);
        }
        // pageViews holds only the live non-LATEST pages, each matched to its pager position by
        // the index it was set up with.
        for (int i = 0; i < pageViews.size(); i++) {
            // skip the entry matched to the current pager position
            if (currentIndex != pageViews.get(i).getIndex()) {
                pageViews.get(i).offsetScroll(pixels);
            }
        }
    }

    /**
     * Must be set before the categories tab is instantiated, since that page is given this loader
     * and destroyItem calls release on it.
     */
    public void setCategoriesLoader(ImagePrefetcher categoriesLoader) {
        this.categoriesLoader = categoriesLoader;
    }

    /**
     * Must be set before the reviews tab is instantiated, since that page is given this loader and
     * destroyItem calls release on it.
     */
    public void setReviewsLoader(ImagePrefetcher reviewsLoader) {
        this.reviewsLoader = reviewsLoader;
    }

    public void populateTabs(boolean hasCategoriesContainer, boolean hasMerchantInfo) {
        // Rebuilds the list in fixed order with LATEST first and REVIEWS always present, so
        // (false, true) gives LATEST, REVIEWS, ABOUT.
        tabs = new ArrayList<>();
        tabs.add(TabType.LATEST);
        if (hasCategoriesContainer) {
            tabs.add(TabType.CATEGORIES);
        }
        tabs.add(TabType.REVIEWS);
        if (hasMerchantInfo) {
            tabs.add(TabType.ABOUT);
        }
        // Tells the pager the count and positions changed so it queries getCount and the pages
        // again.
        notifyDataSetChanged();
    }
}

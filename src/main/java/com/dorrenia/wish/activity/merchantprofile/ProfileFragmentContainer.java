/*
 * Provides the base view for pages in the merchant profile pager, tying each page's scrolling and
 * loading to its host fragment. initialize stores the index and host, then builds the scroll
 * listener and adds a bottom-navigation handler when that applies. It then registers the page as
 * its own loading listener and reloads. Subclasses pass their scrolling view to setupScroller, and
 * the reset, cancel and offset calls act on that view. initialize must run before the scroll
 * methods, because scrollHandler stays null until then.
 */
package com.dorrenia.wish.activity.merchantprofile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.ui.bottomnavigation.NavigationScrollHandler;
import com.dorrenia.wish.ui.bottomnavigation.NavigationVisibilityListener;
import com.dorrenia.wish.ui.loading.LoadingHelper;
import com.dorrenia.wish.ui.loading.LoadingPageView;
import com.dorrenia.wish.ui.viewpager.LifecyclePage;
import com.dorrenia.wish.ui.viewpager.PagerPage;

public abstract class ProfileFragmentContainer extends LoadingPageView implements LifecyclePage, PagerPage, LoadingPageView.LoadingPageListener {
    @Override
    public abstract int getCurrentScrollY();

    public abstract int getFirstItemPosition();

    protected int index;
    protected View contentView;
    private View scroller;
    protected MerchantProfileScrollListener scrollHandler;
    protected MerchantProfileFragment pagerHost;

    public ProfileFragmentContainer(Context context) {
        this(context, null);
    }

    @Override
    public void setContentView(View view) {
        this.contentView = view;
    }

    /**
     * Calling this before initialize throws a NullPointerException.
     */
    public void dispatchScroll(int dx, int dy) {
        this.scrollHandler.onScrolled(dx, dy);
    }

    public void postScrollTask(Runnable runnable) {
        this.scrollHandler.postWhenReady(runnable);
    }

    @Override
    public void postDelayed(Runnable runnable, int delay) {
        // The long cast selects View.postDelayed; without it, this method would call itself
        // forever.
        this.postDelayed(runnable, (long) delay);
    }

    @Override
    public void cancelScroll() {
        // A zero smooth scroll stops a running fling.
        if (this.scroller instanceof ScrollView) {
            ((ScrollView) this.scroller).smoothScrollBy(0, 0);
        }
    }

    @Override
    public void resetScroll() {
        // scroller stays null until setupScroller runs, so a reset before that does nothing.
        if (this.scroller != null) {
            this.scroller.scrollTo(0, 0);
        }
    }

    @Override
    public void onPause() {
        pause();
    }

    /**
     * The page goes away; pages that hold requests drop them here.
     */
    @Override
    public void cleanup() {
    }

    /**
     * Scrolls the page's content against the header by the given pixels, as the latest page does.
     */
    public void offsetScroll(int pixels) {
        if (this.scroller != null) {
            // The sign is negated, so pixels of 30 moves the scroll position 30 toward the top.
            this.scroller.scrollBy(0, -pixels);
        }
    }

    public void initialize(int index, MerchantProfileFragment pagerHost) {
        this.index = index;
        this.pagerHost = pagerHost;
        // Each call replaces the listener, so listener state from an earlier initialize is lost.
        this.scrollHandler = new MerchantProfileScrollListener(this.pagerHost, this, this.index);

        if (AppConfig2.getInstance().isBottomNavigationEnabled()) {
            if (this.pagerHost instanceof NavigationVisibilityListener) {
                this.scrollHandler.setScrollListener(new NavigationScrollHandler(this.pagerHost));
            }
        }

        // The page registers as its own loading listener before reload, so its overrides drive the
        // loading state.
        this.setLoadingPageManager(this);

        // The base returns true, and handleReload marks loading complete at once, so plain pages
        // finish loading during initialize.
        if (shouldLoadOnAttach()) {
            reload();
        }
    }

    public int getIndex() {
        return this.index;
    }

    public void onIndexChanged(int index) {
    }

    @Override
    public void onPageResumed() {
        this.scrollHandler.resume();
    }

    @Override
    public void onPagePaused() {
        this.scrollHandler.pause();
    }

    protected void setupScroller(View view) {
        this.scroller = view;
        // This needs scrollHandler, so it must follow initialize.
        this.scrollHandler.attachTouchListener(view);
    }

    // LoadingPageListener: the page's layout is its content; pages that fetch data override
    // handleReload and hasItems.

    @Override
    public void initializeLoadingContentView(View view) {
        setContentView(view);
    }

    @Override
    public void handleReload() {
        markLoadingComplete();
    }

    @Override
    public boolean hasItems() {
        // The page counts as having items once initializeLoadingContentView has stored a view.
        return this.contentView != null;
    }

    @Override
    public boolean canPullToRefresh() {
        return false;
    }

    @Override
    public boolean shouldShowLoading() {
        return LoadingHelper.shouldShowLoading(this);
    }

    @Override
    public boolean shouldShowContentOnLoad() {
        return LoadingHelper.shouldShowContentOnLoad(this);
    }

    @Override
    public boolean shouldLoadOnAttach() {
        return true;
    }

    @Override
    public View getLoadingContentDataBindingView() {
        return LoadingHelper.getLoadingContentDataBindingView(this);
    }

    @Override
    public abstract int getLoadingContentLayoutResourceId();

    @Override
    public void onRetry() {
    }

    public ProfileFragmentContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileFragmentContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // This runs inside the constructor, before initialize, so overrides see null scrollHandler
        // and pagerHost and uninitialized subclass fields.
        this.initLayout();
    }

    protected void initLayout() {
    }
}

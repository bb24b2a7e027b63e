package com.dorrenia.wish.activity.merchantprofile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.ui.bottomnavigation.NavigationScrollHandler;
import com.dorrenia.wish.ui.bottomnavigation.NavigationVisibilityListener;
import com.dorrenia.wish.ui.loading.LoadingHelper;
import com.dorrenia.wish.ui.loading.LoadingPageView;
import com.dorrenia.wish.ui.viewpager.LifecyclePage;
import com.dorrenia.wish.ui.viewpager.PagerPage;

/**
 * Base for the merchant profile pages. It shares the page's scroll state with the host through its
 * own scroll listener and loads content through the loading-page machinery.
 */
public abstract class ProfileFragmentContainer extends LoadingPageView implements LifecyclePage, PagerPage, LoadingPageView.LoadingPageListener {
    @Override
    public abstract int getCurrentScrollY();

    public abstract int getFirstItemPosition();

    protected int index;
    protected View contentView;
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
     * scrollHandler is only created in initialize(), so this method, postScrollTask and the page
     * shown and hidden callbacks all require initialize() to have run first.
     */
    public void dispatchScroll(int dx, int dy) {
        this.scrollHandler.onScrolled(dx, dy);
    }

    public void postScrollTask(Runnable runnable) {
        this.scrollHandler.post(runnable);
    }

    @Override
    public void postDelayedTask(Runnable runnable, int delay) {
        this.postDelayed(runnable, (long) delay);
    }

    /**
     * The order matters here. The scroll listener must exist before the navigation handler is
     * attached to it and before reload() runs, since loading may scroll or post through it.
     */
    public void initialize(int index, MerchantProfileFragment pagerHost) {
        this.index = index;
        this.pagerHost = pagerHost;
        this.scrollHandler = new MerchantProfileScrollListener(this.pagerHost, this, this.index);

        if (AppConfig2.getInstance().isBottomNavigationEnabled()) {
            // The navigation handler is only installed when the host can listen for visibility
            // changes. Otherwise the listener's handler stays null, which its onScrolled checks
            // for.
            if (this.pagerHost instanceof NavigationVisibilityListener) {
                this.scrollHandler.setNavigationHandler(new NavigationScrollHandler(this.pagerHost));
            }
        }

        // This view is its own loading manager, so the LoadingHelper overrides below decide when
        // the loading indicator and content show.
        this.setLoadingPageManager(this);

        // By default a page starts loading as soon as it is initialized. Subclasses can override
        // shouldLoadOnAttach to defer this.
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
    public void onPageShown() {
        this.scrollHandler.onShown();
    }

    @Override
    public void onPageHidden() {
        this.scrollHandler.onHidden();
    }

    protected void setupScroller(View view) {
        this.scrollHandler.attachScroller(view);
    }

    @Override
    public boolean canPullToRefresh() {
        return false;
    }

    @Override
    public boolean shouldShowLoadingIndicator() {
        return LoadingHelper.shouldShowLoadingIndicator(this);
    }

    @Override
    public boolean isLoadingContentVisible() {
        return LoadingHelper.isLoadingContentVisible(this);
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

    /**
     * initLayout runs inside the constructor, before subclass field initializers have run, so
     * overrides must not rely on their own fields.
     */
    public ProfileFragmentContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.initLayout();
    }

    protected void initLayout() {
    }
}

package com.dorrenia.wish.activity.cart.cartfreegift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dorrenia.wish.brandfreegift.BrandFreeGiftBannerSpec;
import com.dorrenia.wish.feed.BaseExpandableView;
import com.dorrenia.wish.ui.image.ImageLifecycle;

/**
 * Header that swaps between the large and small views as the grid scrolls. Both views are null
 * until setup is called.
 */
public class FreeGiftExpandableHeader extends BaseExpandableView implements ImageLifecycle {
    private FreeGiftLargeHeaderView expandedHeader;
    private FreeGiftSmallHeaderView collapsedHeader;

    public FreeGiftExpandableHeader(Context context) {
        this(context, null);
    }

    public FreeGiftExpandableHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void releaseImages() {
    }

    @Override
    public void restoreImages() {
    }

    /**
     * Both headers are bound in setup, so there is nothing to load or refresh.
     */
    @Override
    public void load() {
    }

    @Override
    public void refresh() {
    }

    /**
     * The free gift screen places both views itself (the large one heads the grid, the small one
     * lies over it), so this header holds neither in its own layout.
     */
    @Override
    public boolean isCollapsible() {
        return false;
    }

    public boolean isSticky() {
        return false;
    }

    @Override
    public View getExpandedView() {
        return this.expandedHeader;
    }

    @Override
    public View getCollapsedView() {
        return this.collapsedHeader;
    }

    /**
     * Both views must exist before setupViews runs, because getExpandedView and getCollapsedView
     * return them.
     */
    public void setup(BrandFreeGiftBannerSpec bannerSpec) {
        this.expandedHeader = new FreeGiftLargeHeaderView(getContext());
        this.collapsedHeader = new FreeGiftSmallHeaderView(getContext());

        this.expandedHeader.setup(bannerSpec);
        this.collapsedHeader.setup(bannerSpec);

        refreshViews(true);
    }
}

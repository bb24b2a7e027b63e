/*
 * Abstract binding base for a tabbed main screen: an app bar, a progress bar, a pager tab strip, a
 * view pager and a nested TextAndImageViewBinding header. No inflate method is declared, so the
 * concrete binding is created elsewhere and passes its views in slot order.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.loading.PrimaryProgressBar;
import com.dorrenia.wish.ui.viewpager.PagerSlidingTabStrip;
import com.dorrenia.wish.ui.viewpager.SafeViewPager;
import com.google.android.material.appbar.AppBarLayout;

public abstract class MainTabsBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final com.dorrenia.wish.ui.loading.PrimaryProgressBar progressBar;
    /**
     * A child binding rather than a view; it arrives as the promotionFeedHeader argument.
     */
    public final TextAndImageViewBinding header;
    public final PagerSlidingTabStrip tabStrip;
    public final SafeViewPager viewPager;

    protected MainTabsBinding(final Object dataBindingComp,
            final View root,
            final int localFieldCount,
            final AppBarLayout appBar,
            final TextAndImageViewBinding promotionFeedHeader,
            final PrimaryProgressBar progressBar,
            final SafeViewPager viewPager,
            final PagerSlidingTabStrip tabStrip) {
        super(dataBindingComp, root, localFieldCount);
        this.appBar = appBar;
        this.header = promotionFeedHeader;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
        this.tabStrip = tabStrip;
    }

}

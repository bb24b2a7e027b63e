/*
 * Holds the header view, tab strip and view pager of the saver dashboard layout, which a subclass
 * inflates and maps. The constructor receives the app bar, collapsing toolbar, coordinator and
 * placeholder views too, and stores the header, strip and pager in public final fields.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.activity.wishsaver.dashboard.WishSaverDashboardHeaderView;
import com.dorrenia.wish.ui.viewpager.PagerSlidingTabStrip;
import com.dorrenia.wish.ui.viewpager.SafeViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class WishSaverDashboardBinding extends ViewDataBinding {

    public final WishSaverDashboardHeaderView headerView;
    public final PagerSlidingTabStrip tabStrip;
    /**
     * The tab strip and the pager are separate fields; the binding does not connect the strip to
     * the pager.
     */
    public final SafeViewPager viewPager;

    protected WishSaverDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
        CoordinatorLayout coordinatorLayout, WishSaverDashboardHeaderView headerView,
        PagerSlidingTabStrip tabStrip, View placeholder, SafeViewPager viewPager) {
      super(_bindingComponent, _root, _localFieldCount);
      this.headerView = headerView;
      this.tabStrip = tabStrip;
      this.viewPager = viewPager;
    }

}

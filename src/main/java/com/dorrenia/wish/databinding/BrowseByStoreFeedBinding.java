/*
 * Holds the app bar, feed view and feed header of the browse-by-store feed layout for a subclass
 * to fill in through the protected constructor.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

public abstract class BrowseByStoreFeedBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final com.dorrenia.wish.activity.feed.blue.browsebystore.BrowseByStoreFeedView feedView;
    public final com.dorrenia.wish.activity.feed.blue.browsebystore.BrowseByStoreFeedHeaderView feedHeader;
    /**
     * Takes five views but stores three: coordinatorLayout and toolbarLayout are dropped, and
     * headerView is kept as feedHeader.
     */
    protected BrowseByStoreFeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , com.dorrenia.wish.activity.feed.blue.browsebystore.BrowseByStoreFeedView feedView
        , com.dorrenia.wish.activity.feed.blue.browsebystore.BrowseByStoreFeedHeaderView headerView
        , com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.feedView = feedView;
        this.feedHeader = headerView;
    }
}

/*
 * Wraps a gift pack promo in an expandable feed view whose collapsed state is a spinner strip and
 * whose expanded state is a full promo header. bind builds both child views from their own specs,
 * and the base class reaches them through getCollapsedView and getExpandedView. refresh and load
 * go only to the header.
 */
package com.dorrenia.wish.feed.giftsplash;

import android.content.Context;
import android.view.View;

import com.dorrenia.wish.activity.browse.TabSelector;
import com.dorrenia.wish.model.GiftPackPromoSpec;
import com.dorrenia.wish.feed.BaseExpandableView;

public class ExpandableGiftPackView extends BaseExpandableView {
    private GiftPackSpinnerView spinnerView;
    private GiftPackFeedHeaderView headerView;

    public ExpandableGiftPackView(Context context) {
        super(context);
        setupInterpolator();
    }

    private void setupInterpolator() {
        setInterpolator(new BaseExpandableView.QuadraticInterpolator(0.75f));
    }

    @Override
    public void refresh() {
        // Before bind there is no header, so refresh and load do nothing.
        if (headerView != null) {
            headerView.refresh();
        }
    }

    @Override
    public View getCollapsedView() {
        return spinnerView;
    }

    @Override
    public View getExpandedView() {
        return headerView;
    }

    @Override
    public boolean isCollapsible() {
        return false;
    }

    @Override
    public void load() {
        if (headerView != null) {
            headerView.load();
        }
    }

    public void bind(TabSelector tabSelector, GiftPackPromoSpec.SpinnerCardModel minimizedSpec, GiftPackPromoSpec.PromoCardModel expandedSpec) {
        // Each call builds new spinner and header views, dropping any from an earlier bind.
        spinnerView = new GiftPackSpinnerView(getContext());
        headerView = new GiftPackFeedHeaderView(getContext());
        spinnerView.bind(minimizedSpec, tabSelector);
        headerView.bindSpec(expandedSpec, tabSelector);
        refreshViews(false);
    }
}

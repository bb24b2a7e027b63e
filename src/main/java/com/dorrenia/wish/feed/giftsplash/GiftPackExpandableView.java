/*
 * Shows one gift pack promo header as a feed tile. bind builds a new header from the promo spec
 * and makes it the tile's only child, and refresh and load are forwarded to that header once it
 * exists.
 */
package com.dorrenia.wish.feed.giftsplash;

import android.content.Context;

import com.dorrenia.wish.activity.browse.TabSelector;
import com.dorrenia.wish.model.GiftPackPromoSpec;
import com.dorrenia.wish.feed.BaseFeedTileView;

public class GiftPackExpandableView extends BaseFeedTileView {
    private GiftPackFeedHeaderView expandedView;

    public GiftPackExpandableView(Context context) {
        super(context);
    }

    @Override
    public void refresh() {
        if (expandedView != null) {
            expandedView.refresh();
        }
    }

    public void bind(TabSelector browseSelector, GiftPackPromoSpec.PromoCardModel promoSpec) {
        expandedView = new GiftPackFeedHeaderView(getContext());
        expandedView.bindSpec(promoSpec, browseSelector);
        // Clearing first keeps a rebind from stacking a second header.
        removeAllViews();
        addView(expandedView);
    }

    @Override
    public void load() {
        if (expandedView != null) {
            expandedView.load();
        }
    }
}

/*
 * Supplies ViewPager pages from a list of daily-login models: new-user items get a
 * DailyLoginHeaderView, and the others get a GiftPackCardView bound with the tab selector. Each
 * page's key object is its own view, which isViewFromObject matches by identity, and destroyItem
 * removes that view and releases card pages.
 */
package com.dorrenia.wish.feed.giftsplash;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dorrenia.wish.activity.browse.TabSelector;
import com.dorrenia.wish.model.GiftPackPromoSpec;

import java.util.List;

public class GiftPackPagerAdapter extends PagerAdapter {

    private List<GiftPackPromoSpec.DailyLoginModel> items;
    private TabSelector browseActivity;

    public GiftPackPagerAdapter(TabSelector browseActivity, List<GiftPackPromoSpec.DailyLoginModel> items) {
        this.items = items;
        this.browseActivity = browseActivity;
    }

    public GiftPackPromoSpec.DailyLoginModel getItem(int index) {
        // An index at or past the count gives null; with a null list the count is 0, so every
        // non-negative index gives null.
        return index < getCount() ?  items.get(index) : null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only gift pack cards hold something to release; header views are only removed.
        container.removeView((View) object);
        if (object instanceof GiftPackCardView) {
            ((GiftPackCardView)object).release();
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GiftPackPromoSpec.DailyLoginModel item = getItem(position);
        // New-user items take the header branch and return early, so they never get a card.
        if (item != null && item.isNewUser()) {
            DailyLoginHeaderView headerView = new DailyLoginHeaderView(container.getContext());
            headerView.setup(item);
            container.addView(headerView);
            return headerView;
        }
        GiftPackCardView giftPackCardView = new GiftPackCardView(container.getContext());
        if (item != null) {
            giftPackCardView.bind(item, browseActivity);
            container.addView(giftPackCardView);
        }
        return giftPackCardView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the same view it adds to the container.
        return view == object;
    }

}

/*
 * Feeds the auction tutorial ViewPager one freshly built AuctionTutorialPopup per
 * AuctionTutorialPage value, each bound to the shared AuctionDetailsInfo for its position.
 */
package com.dorrenia.wish.auctiontutorial;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dorrenia.wish.model.AuctionDetailsInfo;

public class AuctionTutorialPagerAdapter extends PagerAdapter {
    private AuctionDetailsInfo model;

    AuctionTutorialPagerAdapter(AuctionDetailsInfo model) {
        this.model = model;
    }

    @Override
    public AuctionTutorialPopup instantiateItem(ViewGroup container, int position) {
        AuctionTutorialPopup view = new AuctionTutorialPopup(container.getContext());
        // bindPage tags the view with its position, and AuctionTutorialView uses that tag to find
        // the page when it is selected.
        view.bindPage(position, this.model);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof AuctionTutorialPopup) {
            AuctionTutorialPopup view = (AuctionTutorialPopup) object;
            // release stops the popup's pending auto-advance callback and recycles its card before
            // the view leaves the container.
            view.release();
            if (container != null) {
                container.removeView(view);
            }
        }
    }

    @Override
    public int getCount() {
        return AuctionTutorialPopup.AuctionTutorialPage.values().length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }
}

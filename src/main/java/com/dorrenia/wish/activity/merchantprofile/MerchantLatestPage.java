/*
 * A product feed tab for the merchant profile pager that keeps its feed in step with the other
 * tabs' scrolling. The constructor creates one MerchantProfileScrollListener. Pager scroll offsets
 * and pause/resume calls are forwarded to that listener. The adapter calls scrollHeaderBy to shift
 * this feed when another tab scrolls. When bottom navigation is enabled in AppConfig2 and a
 * fragment is present, the listener also gets a NavigationScrollHandler.
 */
package com.dorrenia.wish.activity.merchantprofile;

import android.view.View;

import com.dorrenia.wish.feed2.ProductEventTracker.FeedType;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.feed.BaseFeedFragment;
import com.dorrenia.wish.feed.BaseProductTab;
import com.dorrenia.wish.ui.bottomnavigation.NavigationScrollHandler;
import com.dorrenia.wish.ui.loading.LoadingHelper;
import com.dorrenia.wish.ui.viewpager.PagerHelper;

public class MerchantLatestPage extends BaseProductTab {
    /**
     * Created once in the constructor, and onPageScrolled, onPause and onResume all use this one
     * instance, while getPagerHelper builds a separate new listener on each call.
     */
    private MerchantProfileScrollListener pagerHelper;

    public MerchantLatestPage(int dataIndex, BaseActivity2 activity, BaseFeedFragment fragment) {
        super(dataIndex, activity, fragment, null, FeedType.MERCHANT.toString());

        pagerHelper = new MerchantProfileScrollListener(fragment, this, dataIndex);

        if (AppConfig2.getInstance().isBottomNavigationEnabled()) {
            // Checks the inherited fragment field, not the constructor parameter, before wiring
            // the navigation handler.
            final BaseFeedFragment feedFragment = this.fragment;
            if (feedFragment != null) {
                pagerHelper.setScrollListener(new NavigationScrollHandler(feedFragment));
            }
        }
    }
    
    public void scrollHeaderBy(int pixels){
        // The sign is inverted, so pixels 10 becomes scrollBy(0, -10) and the feed moves opposite
        // to the offset the caller reports.
        feedView.scrollBy(0, -pixels);
    }

    @Override
    public void onViewBound(View v) {
        super.onViewBound(v);
        requestLayout();
    }

    @Override
    protected PagerHelper getPagerHelper() {
        return new MerchantProfileScrollListener(fragment, this, getDataIndex());
    }

    @Override
    public void onPageScrolled(int position, int positionOffset) {
        pagerHelper.onScrolled(position, positionOffset);
    }

    @Override
    public void onPause() {
        pagerHelper.pause();
    }

    @Override
    public void onResume() {
        pagerHelper.resume();
    }

    @Override
    public int getNewMargins() {
        return 16;
    }

    @Override
    public View getLoadingContentDataBindingView() {
        return LoadingHelper.getLoadingContentDataBindingView(this);
    }
}

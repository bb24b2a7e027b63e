/*
 * Moves the merchant profile's tab area as the active page scrolls, and passes each scroll on to
 * the bottom-navigation listener when that feature is enabled. Pages other than the host's current
 * tab ignore scroll events.
 */
package com.dorrenia.wish.activity.merchantprofile;

import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.feed.BaseFeedFragment;
import com.dorrenia.wish.ui.viewpager.LifecyclePage;
import com.dorrenia.wish.ui.viewpager.PagerHelper;

public class MerchantProfileScrollListener extends PagerHelper {
    public MerchantProfileScrollListener(BaseFeedFragment pagerHost, LifecyclePage lifecyclePage, int index) {
        super(pagerHost, lifecyclePage, index);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        if (this.tabAreaHost.getCurrentIndex() != this.tabIndex) {
            return;
        }
        // Upward scrolls (negative dy) clamp to zero. With anchorScrollY 0, a dy of 12 gives a
        // yOffset of -12, so the tab area moves to initialTabAreaOffset - 12. A dy of -5 leaves
        // yOffset at 0, so nothing moves.
        int deltaY = Math.max(0, dy);

        int yOffset = this.anchorScrollY - deltaY;

        if (yOffset != 0) {
            this.tabAreaHost.setTabAreaOffset(this.initialTabAreaOffset + yOffset);
        }

        // Lets the bottom navigation react to the scroll when it is enabled
        if (AppConfig2.getInstance().isBottomNavigationEnabled()) {
            if (this.scrollListener != null) {
                this.scrollListener.onScrolled(dy);
            }
        }
    }

    @Override
    public void onScrollStopped() {
        // Only the visible tab lets the base class settle the header when scrolling stops.
        if (this.tabAreaHost.getCurrentIndex() != this.tabIndex) {
            return;
        }

        super.onScrollStopped();
    }
}

/*
 * Moves the fragment's tab area as one page's grid scrolls, using state inherited from
 * PagerHelper. The new tab area offset is the initial offset plus how far the grid has moved from
 * the anchored scroll position. Scroll updates and scroll stops are both ignored unless this
 * helper's page is the one currently shown.
 */
package com.dorrenia.wish.activity.signup.freegift.tabbed;

import com.dorrenia.wish.activity.signup.freegift.SignupFreeGiftFragment2;
import com.dorrenia.wish.ui.viewpager.LifecyclePage;
import com.dorrenia.wish.ui.viewpager.PagerHelper;

public class FreeGiftScrollHelper extends PagerHelper {
    public FreeGiftScrollHelper(SignupFreeGiftFragment2 fragment, LifecyclePage page, int index) {
        super(fragment, page, index);
    }

    @Override
    public void onScrolled(int verticalOffset, int heightDelta) {
        // Only the page currently shown moves the tab area.
        if (tabAreaHost.getCurrentIndex() != tabIndex) {
            return;
        }
        // Negative offsets count as 0.
        verticalOffset = Math.max(0, verticalOffset);
        // With anchorScrollY 100, verticalOffset 160 and initialTabAreaOffset 0, amountScrolled is
        // -60 and the tab area offset becomes -60.
        int amountScrolled = anchorScrollY - verticalOffset;
        if (amountScrolled != 0) {
            int tabAreaOffset = initialTabAreaOffset + amountScrolled;
            tabAreaHost.setTabAreaOffset(tabAreaOffset);
        }
    }

    @Override
    public void onScrollStopped() {
        if (tabAreaHost.getCurrentIndex() != tabIndex) {
            return;
        }
        super.onScrollStopped();
    }

}

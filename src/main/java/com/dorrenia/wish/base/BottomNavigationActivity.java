/*
 * Keeps its own reference to the bar given to setBottomNavigationView and also hands it to the
 * base class. Show and hide requests go to the bar's animations and do nothing until a bar has
 * been set. The swipe flag is only stored here, for pages to read and change.
 */
package com.dorrenia.wish.base;

import com.dorrenia.wish.auth.DrawerActivity;
import com.dorrenia.wish.ui.bottomnavigation.BottomNavigationView;

/**
 * A drawer screen with the app's bottom navigation bar; its pages show or hide the bar while they
 * scroll and may stop the pager from swiping.
 */
public abstract class BottomNavigationActivity extends DrawerActivity {
    private BottomNavigationView bottomNavigation;
    /**
     * Starts true, so swiping is allowed until a page turns it off; nothing in this class resets
     * it.
     */
    private boolean swipeEnabled = true;

    /**
     * The bar this screen shows, set by the screen once it has one.
     */
    @Override
    public void setBottomNavigationView(BottomNavigationView bottomNavigation) {
        this.bottomNavigation = bottomNavigation;
        super.setBottomNavigationView(bottomNavigation);
    }

    public void setBottomNavigationVisible(boolean visible) {
        if (bottomNavigation == null) {
            return;
        }
        if (visible) {
            bottomNavigation.animateShow();
        } else {
            bottomNavigation.animateHide();
        }
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }
}

package com.dorrenia.wish.auth;

/**
 * The standard screen base: a BaseActivity that keeps the navigation drawer and takes its place
 * in the bottom navigation through the hooks below.
 */
public abstract class BaseActivity2 extends BaseActivity {
    @Override
    public boolean isDrawerEnabled() {
        return true;
    }

    /**
     * The bottom-navigation tab this screen highlights, or -1 for none.
     */
    public int getBottomNavigationTabIndex() {
        return -1;
    }

    /**
     * Whether the screen shows the bottom navigation bar at all.
     */
    public boolean showsBottomBar() {
        return true;
    }

    public int getNavigationIndex() {
        return -1;
    }

    public String getMenuKey() {
        return null;
    }

    public String getScreenKey() {
        return null;
    }

    /**
     * The number of tabs the screen's pager shows; 0 without tabs.
     */
    public int getTabCount() {
        return 0;
    }

    /**
     * The line the screen shows under its title; null for none.
     */
    public String getSubtitle() {
        return null;
    }

    /**
     * Whether the screen lets the user go back from it to the one before.
     */
    public boolean canGoBack() {
        return false;
    }

    /**
     * The tag the screen's events are logged under; null when it has none.
     */
    public String getLogTag() {
        return null;
    }

    protected boolean showsActionBarItems() {
        return true;
    }
}

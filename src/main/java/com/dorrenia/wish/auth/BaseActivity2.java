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

    public int getNavigationIndex() {
        return -1;
    }

    public String getMenuKey() {
        return null;
    }

    public String getScreenKey() {
        return null;
    }

    protected boolean showsActionBarItems() {
        return true;
    }
}

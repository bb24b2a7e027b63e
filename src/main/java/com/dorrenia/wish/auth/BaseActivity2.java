/*
 * Adds a bottom navigation bar to screens built on this base, driven by a server setting and the
 * user status. On each resume it subscribes to status data-center updates and binds the bar at
 * once. On pause it drops the subscription, so only the screen in the foreground reacts. The bar
 * is built on the first bind where the setting is on, then only rebound with this screen's tab and
 * the cart count.
 */
package com.dorrenia.wish.auth;

import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.AppServices;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.data.datacenter.StatusDataCenter;
import com.dorrenia.wish.persistence.CartState;
import com.dorrenia.wish.ui.bottomnavigation.BottomNavigationView;

/**
 * The standard screen base: a BaseActivity that keeps the navigation drawer and takes its place
 * in the bottom navigation through the hooks below.
 */
public abstract class BaseActivity2 extends BaseActivity {
    /**
     * Null until the first bind with the setting on; after that the same view is reused, so it is
     * added to the layout at most once per activity.
     */
    private BottomNavigationView bottomNavigationView;
    // The user status brings the client configuration and the cart count: the bar follows it.
    private final AppServices.EventListener statusListener =
            (type, tag, data, request, listener, response) -> bindBottomNavigation();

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

    @Override
    protected void onResume() {
        super.onResume();
        // The event type and key here must match the ones in onPause exactly, or the listener
        // would stay registered after the screen leaves the foreground.
        AppServices.getInstance().addListener(AppServices.EventType.DATA_CENTER_UPDATED,
                StatusDataCenter.class.toString(), statusListener);
        // Binds right away so the bar reflects the current state without waiting for the next
        // update.
        bindBottomNavigation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppServices.getInstance().removeEventListener(AppServices.EventType.DATA_CENTER_UPDATED,
                StatusDataCenter.class.toString(), statusListener);
    }

    /**
     * Puts the bottom navigation bar below the screen's content once the server turns it on, and
     * shows this screen's tab and the cart count on it.
     */
    private void bindBottomNavigation() {
        if (!AppConfig2.getInstance().isBottomNavigationEnabled()) {
            // While the setting is off nothing is built, and an existing bar is not rebound.
            return;
        }
        if (bottomNavigationView == null) {
            bottomNavigationView = new BottomNavigationView(this, null);
            ((ViewGroup) findViewById(R.id.base_activity_secondary_content)).addView(bottomNavigationView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            bottomNavigationView.markShown();
            setBottomNavigationView(bottomNavigationView);
        }
        // Runs on every bind, so each status update refreshes the cart count shown on the bar.
        bottomNavigationView.bindTab(this, CartState.getInstance().getCartCount());
    }

    /**
     * The bar this screen shows: its buttons open the other tabs' screens.
     */
    public void setBottomNavigationView(BottomNavigationView bottomNavigation) {
        bottomNavigation.setup(this);
    }

    protected boolean showsActionBarItems() {
        return true;
    }
}

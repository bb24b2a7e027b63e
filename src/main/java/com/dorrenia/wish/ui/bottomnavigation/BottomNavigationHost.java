/*
 * Both defaults send visibility requests straight to setBottomNavVisible, true for show and false
 * for hide, and ignore the animated flag. Page swiping is never changed by them.
 */
package com.dorrenia.wish.ui.bottomnavigation;

/**
 * A screen inside a bottom-navigation activity that can show or hide the navigation bar and
 * turn page swiping on or off. As a NavigationVisibilityListener it lets a NavigationScrollHandler
 * show the bar on scroll requests and hide it on hide requests.
 */
public interface BottomNavigationHost extends NavigationVisibilityListener {
	void setBottomNavVisible(boolean visible);
	void setSwipeEnabled(boolean enabled);

	@Override
	default void onShow(boolean animated) {
		setBottomNavVisible(true);
	}

	@Override
	default void onHide(boolean animated) {
		setBottomNavVisible(false);
	}
}

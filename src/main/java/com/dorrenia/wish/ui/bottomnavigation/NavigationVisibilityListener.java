/*
 * Receives requests to show or hide navigation, animated or not.
 */
package com.dorrenia.wish.ui.bottomnavigation;

public interface NavigationVisibilityListener {
	void onShow(boolean animated);
	void onHide(boolean animated);
}

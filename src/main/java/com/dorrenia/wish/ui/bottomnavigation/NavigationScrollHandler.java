/*
 * Turns vertical scroll deltas into animated show or hide calls on a NavigationVisibilityListener,
 * ignoring deltas of 20 or less in either direction.
 */
package com.dorrenia.wish.ui.bottomnavigation;

public class NavigationScrollHandler {
	protected NavigationVisibilityListener listener;

	public NavigationScrollHandler(NavigationVisibilityListener listener) {
		this.listener = listener;
	}

	public void onScrolled(int dy) {
		if (Math.abs(dy) <= 20) {
			// dead zone: small scroll movements are ignored
			return;
		}

		// dy 25 calls onShow(true), while dy -21 calls onHide(true).
		if (dy > 0) {
			showNavigation(true);
		} else if (dy < 0) {
			hideNavigation(true);
		}
	}

	public void showNavigation(boolean animated) {
		listener.onShow(animated);
	}

	public void hideNavigation(boolean animated) {
		listener.onHide(animated);
	}
}

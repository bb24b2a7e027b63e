package com.dorrenia.wish.ui.viewpager;

/**
 * Scrolling page that PagerHelper reads and posts its checks on.
 */
public interface LifecyclePage {
	void postDelayed(Runnable r, int delay);
	int getCurrentScrollY();
	void cancelScroll();
	void resetScroll();
	boolean removeCallbacks(Runnable r);
}

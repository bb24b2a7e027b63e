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

	/** The pager shows this page (again). */
	default void onPageResumed() {
	}

	/** The pager moved away from this page. */
	default void onPagePaused() {
	}
}

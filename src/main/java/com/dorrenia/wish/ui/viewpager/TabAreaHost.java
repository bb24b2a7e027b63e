/*
 * Callbacks that PagerHelper uses to move, animate and query the hideable tab area.
 */
package com.dorrenia.wish.ui.viewpager;

public interface TabAreaHost {
	void animateTabArea(boolean finish);
	void snapTabArea(boolean finish);
	void setTabAreaOffset(int offset);
	int getTabAreaOffset();
	int getTabAreaSize();
	int getCurrentIndex();
}

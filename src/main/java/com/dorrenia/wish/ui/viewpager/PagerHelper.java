package com.dorrenia.wish.ui.viewpager;

import android.view.MotionEvent;
import android.view.View;

import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.ui.bottomnavigation.NavigationScrollHandler;
import com.dorrenia.wish.ui.grid.StaggeredGridView.ScrollDirection;

import java.util.ArrayList;

/**
 * Moves a page's tab area along with its scroll, settles it after the touch is released, and holds
 * posted actions until the page is enabled and current.
 */
public class PagerHelper {
	protected LifecyclePage scrollHost;
	protected TabAreaHost tabAreaHost;
	
	protected int tabIndex;
	protected int lastScrollY;
	protected NavigationScrollHandler scrollListener;
	
	/**
	 * -1 means no anchor, so the next onScrolled sets a new one.
	 */
	protected int anchorScrollY;
	protected int initialTabAreaOffset;
	protected ScrollDirection scrollDirection;

	protected boolean enabled;
	protected ArrayList<Runnable> pendingActions;

	protected Runnable scrollCheckRunnable;
	private boolean stickyTop = true;
	protected boolean userTouching;
	
	public PagerHelper(TabAreaHost tabAreaHost, LifecyclePage scrollHost, int tabIndex) {
		this.tabAreaHost = tabAreaHost;
		this.scrollHost = scrollHost;
		this.tabIndex = tabIndex;
		
		initState();
	}

	private void initState() {
		anchorScrollY = -1;
		initialTabAreaOffset = -1;
		scrollDirection = ScrollDirection.UNKNOWN;
		pendingActions = new ArrayList<>();
		enabled = true;
		
		scrollCheckRunnable = new Runnable() {
			@Override
			public void run() {
				int currentScrollY = scrollHost.getCurrentScrollY();
				// Polls every 100 ms until two reads of the scroll position match.
				if (lastScrollY - currentScrollY == 0) {
					onScrollStopped();
				} else {
					lastScrollY = currentScrollY;
					scrollHost.postDelayed(scrollCheckRunnable, 100);
				}
			}
		};
	}

	public void onScrolled(int scrollY, int dY) {
		// Negative overscroll is treated as 0.
		scrollY = Math.max(0, scrollY);
		
		ScrollDirection currentDirection;
		if (dY < 0) {
			currentDirection = ScrollDirection.UP;
		} else if (dY == 0) {
			// A zero delta keeps the previous direction.
			currentDirection = scrollDirection;
		} else {
			currentDirection = ScrollDirection.DOWN;
		}

		// If we are just initializing, or we are changing direction AND the user is in the
		// middle of touching the screen, reset our anchor points.
		if (anchorScrollY == -1 || currentDirection != scrollDirection && userTouching) {
			// The anchor is the position before this delta. Example: scrollY 300, dY 20 gives
			// anchor 280 and offsetDiff -20, so the tab area moves to initial - 20.
			anchorScrollY = scrollY - dY;
			initialTabAreaOffset = tabAreaHost.getTabAreaOffset();
			scrollDirection = currentDirection;
		}

		// The distance scrolled since the last anchor point
		int offsetDiff = anchorScrollY - scrollY;
		
		// call method to hide/show tab area based on the scroll offset since the last
		// anchor point
		if (offsetDiff != 0) {
			tabAreaHost.setTabAreaOffset(initialTabAreaOffset + offsetDiff);
		}
		
		if (AppConfig2.getInstance().isBottomNavScrollEnabled()) {
			if (scrollListener != null) {
				scrollListener.onScrolled(dY);
			}
		}
	}
	
	public void onScrollStopped() {
		if (anchorScrollY == -1) {
			return;
		}

		// When the scroll stops, we finish the tab area animation.
		int currentScrollY = scrollHost.getCurrentScrollY();
		
		// With stickyTop, the tab area is always shown again within its own height of the top.
		// Further down it is shown only if the page ended above the anchor; otherwise it is
		// snapped.
		if (stickyTop && currentScrollY <= tabAreaHost.getTabAreaSize()) {
			tabAreaHost.animateTabArea(true);
		} else if (currentScrollY < anchorScrollY) {
			tabAreaHost.animateTabArea(true);
		} else {
			tabAreaHost.snapTabArea(true);
		}
		
		// Cleared so the next onScrolled re-anchors.
		anchorScrollY = -1;
		initialTabAreaOffset = -1;
		scrollDirection = ScrollDirection.UNKNOWN;
	}
	
	public void resume() {
		enabled = true;
		runPendingActions();
	}
	
	public void pause() {
		enabled = false;
	}

	/**
	 * Actions run in order and are cleared only when the helper is enabled and its tab is current.
	 * Otherwise they stay queued.
	 */
	public void runPendingActions() {
		if (enabled && tabAreaHost.getCurrentIndex() == tabIndex) {
			for (Runnable r : pendingActions) {
				r.run();
			}
			
			pendingActions.clear();
		}
	}
	
	public void postWhenReady(Runnable r) {
		pendingActions.add(r);
		runPendingActions();
	}
	
	public void setScrollListener(NavigationScrollHandler scrollListener) {
		this.scrollListener = scrollListener;
	}
	
	public void attachTouchListener(View view) {
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					userTouching = false;
					onTouchReleased();
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					userTouching = true;
				}

				// Returns false so the view still handles the touch itself.
				return false;
			}
		});
	}

	public void onTouchReleased() {
		// When we detect that there has been no change in the scroll position for a pre-determined
		// amount of time, we assume that the scroll has stopped.
		
		scrollHost.removeCallbacks(scrollCheckRunnable);
		// -1 makes the first check differ from the current position unless that position is -1, so
		// polling waits at least one more 100 ms cycle.
		lastScrollY = -1;
		scrollCheckRunnable.run();
	}
}

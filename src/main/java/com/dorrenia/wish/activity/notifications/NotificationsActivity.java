/*
 * Sets up the notifications screen with bottom tab 4, the notifications menu key and the
 * NOTIFICATIONS impression screen. It also reads from its Intent which notification type to scroll
 * to.
 */
package com.dorrenia.wish.activity.notifications;

import android.content.Intent;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.auth.menu.MenuFragment;

/**
 * Hosts NotificationsContent with NotificationsFragment as its presenter and reports impressions and analytics under
 * the notifications source.
 */
public class NotificationsActivity extends BaseActivity2 {
	@Override
	protected BaseMainFragment createMainFragment() {
		return new NotificationsContent();
	}

	@Override
	protected MainPresenter createPresenter() {
		return new NotificationsFragment();
	}

	@Override
	public Screen getImpressionScreen() {
		return Screen.NOTIFICATIONS;
	}

	@Override
	public int getBottomNavigationTabIndex() {
		return 4;
	}

	@Override
	public String getMenuKey() {
		return MenuFragment.MENU_KEY_NOTIFICATIONS;
	}

	@Override
	public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
		return AnalyticsContext.AnalyticsSource.NOTIFICATIONS;
	}

	@Override
	public String getActionBarTitle() {
		// The title comes from a string resource, so it follows the device language.
		return getString(R.string.notification);
	}

	/**
	 * Reads the "ExtraAutoscrollNotificationType" int extra and returns -1 when the Intent lacks
	 * it, so -1 marks that no type was given.
	 */
	public int getAutoscrollNotificationType() {
		Intent intent = getIntent();
		return intent.getIntExtra("ExtraAutoscrollNotificationType", -1);
	}
}

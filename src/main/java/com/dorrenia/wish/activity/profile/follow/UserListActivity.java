/*
 * Hosts the follower/following user list: it supplies a UserListFragment as main content and a
 * UserListPresenter, and reads from its launching intent which list mode to show and which user
 * set to load. The mode chosen there also picks the action bar title.
 */
package com.dorrenia.wish.activity.profile.follow;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.actionbar.BarTheme;

public class UserListActivity extends BaseActivity2 {
    public static String EXTRA_USER_LIST_MODE = "ExtraUserListMode";
    public static String EXTRA_USER_SET_ID = "ExtraUserSetId";

    @Override
    public void initializeActionBarManager(ActionBarManager builder) {
        super.initializeActionBarManager(builder);
        builder.setBarTheme(BarTheme.createLight());
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new UserListFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new UserListPresenter();
    }

    @Override
    public AnalyticsContext.AnalyticsSource getPageType() {
        return AnalyticsContext.AnalyticsSource.UserList;
    }

    public UserListFragment.UserListMode getUserListMode() {
        // The intent carries the mode as an ordinal int, defaulting to 0 (the first UserListMode
        // constant) when absent; a value outside the enum's range makes this array lookup throw.
        return UserListFragment.UserListMode.values()[getIntent().getIntExtra(EXTRA_USER_LIST_MODE, 0)];
    }

    public String getUserSetId() {
        return getIntent().getStringExtra(EXTRA_USER_SET_ID);
    }

    @Override
    public String getActionBarTitle() {
        // Only the Followers mode gets the follower title; every other mode falls through to the
        // following title.
        return (getUserListMode() == UserListFragment.UserListMode.Followers) ? getString(R.string.follower_title) : getString(R.string.following_title);
    }

    @Override
    public int getToolbarType() {
        return 4;
    }

    public String getSubtitle() {
        return null;
    }
}

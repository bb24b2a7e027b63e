/*
 * The search screen activity. It installs SearchPresenter as the main fragment and
 * SearchActionController as the presenter, and it fixes the back-arrow home button, no transition
 * animation, the analytics source, the screen key and the bottom tab. When launched by a Google
 * search action intent, it keeps that intent's query and logs an impression with it. getQuery
 * prefers that query over the EXTRA_QUERY extra.
 */
package com.dorrenia.wish.activity.search;

import android.content.Intent;
import android.os.Bundle;

import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.auth.navigation.Constants;

import java.util.Collections;

public class SearchActivity extends BaseActivity2 {
    /**
     * Set only from a search action intent; otherwise it stays null.
     */
    private String query = null;

    /**
     * Extra name that getQuery reads when the activity was not opened by a search action.
     */
    public static String EXTRA_QUERY = "ExtraQuery";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Checking the action first means an ordinary launch never reads the "query" extra.
        if (intent != null && "com.google.android.gms.actions.SEARCH_ACTION".equals(intent.getAction())) {
            query = intent.getStringExtra("query");
        }

        if (query != null) {
            // The impression is logged only for queries that came from the search action, with the
            // query as the only map entry.
            EventTracker.EventName.IMPRESSION_GOOGLE_SEARCH_ENTRY.logWithMap(Collections.singletonMap("query", query));
        }
    }

    @Override
    protected BaseActivity.AnimationType getAnimationType() {
        return BaseActivity.AnimationType.NONE;
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new SearchPresenter();
    }

    @Override
    public void initializeActionBarManager(ActionBarManager manager) {
        super.initializeActionBarManager(manager);
        manager.setHomeButtonMode(ActionBarManager.HomeButtonMode.BACK_ARROW);
    }

    @Override
    protected MainPresenter createPresenter() {
        return new SearchActionController();
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.SEARCH;
    }

    @Override
    public String getMenuKey() {
        return null;
    }

    @Override
    public String getScreenKey() {
        return Constants.KEY_SEARCH;
    }

    @Override
    public int getBottomNavigationTabIndex() {
        return 2;
    }

    @Override
    public Screen getImpressionScreen() {
        return Screen.SEARCH;
    }

    public SearchPresenter getSearchPresenter() {
        // The cast relies on createMainFragment always producing a SearchPresenter.
        return (SearchPresenter) findMainFragmentByTag(FRAGMENT_TAG_MAIN_CONTENT);
    }

    public String getQuery() {
        // A search action query wins. Otherwise the EXTRA_QUERY extra is returned, which may be
        // null.
        return query == null ? getIntent().getStringExtra(EXTRA_QUERY) : query;
    }
}

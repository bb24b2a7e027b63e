/*
 * A simple screen that shows a title and a block of text, both read from string extras on the
 * launching Intent. The activity supplies the title and content; its TextViewerFragment pulls the
 * content through getContent and displays it.
 */
package com.dorrenia.wish.activity.textviewer;

import android.os.Bundle;

import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.SimpleBaseFragment;

public class TextViewerActivity extends SimpleBaseFragment {
    @Override
    protected BaseMainFragment createMainFragment() {
        return new TextViewerFragment();
    }

    @Override
    public String getActionBarTitle() {
        // The "ExtraTitle" extra goes straight to the action bar; if the launcher did not set it,
        // getStringExtra returns null.
        return getIntent().getStringExtra("ExtraTitle");
    }

    @Override
    public AnalyticsContext.AnalyticsSource getPageType() {
        return AnalyticsContext.AnalyticsSource.TEXT_VIEWER;
    }

    @Override
    protected void initializeActivity(Bundle savedInstanceState) {
        super.initializeActivity(savedInstanceState);
    }

    /**
     * Reads the "ExtraContent" extra on each call, so the Intent is the only source for the
     * displayed text.
     */
    protected String getContent() {
        return getIntent().getStringExtra("ExtraContent");
    }
}
